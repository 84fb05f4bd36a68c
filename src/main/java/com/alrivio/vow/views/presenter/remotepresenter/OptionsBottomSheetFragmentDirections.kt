/*
 * Exposes the shared navigation action to the home destination under this sheet's own directions
 * class.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections

class OptionsBottomSheetFragmentDirections private constructor() {
  companion object {
    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
