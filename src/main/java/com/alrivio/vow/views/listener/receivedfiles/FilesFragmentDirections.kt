/*
 * Gives the files screen its route home by delegating to the shared NavigationHomeDirections
 * action.
 */
package com.alrivio.vow.views.listener.receivedfiles

import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections

class FilesFragmentDirections private constructor() {
  companion object {
    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
