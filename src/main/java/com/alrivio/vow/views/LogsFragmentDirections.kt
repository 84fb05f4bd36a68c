/*
 * Non-instantiable directions holder; its single action moveToHome reuses the global home route.
 */
package com.alrivio.vow.views

import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections

public class LogsFragmentDirections private constructor() {
  public companion object {
    public fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
