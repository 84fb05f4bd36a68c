/*
 * Gives moveToHome by delegating to NavigationHomeDirections, and the private constructor leaves
 * only the companion usable.
 */
package com.alrivio.vow.views.audiosoffline

import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections

class AudiosOfflineFragmentDirections private constructor() {
  companion object {
    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
