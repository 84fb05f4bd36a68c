/*
 * Exposes navigation from this activity to home by delegating to the shared home directions.
 */
package com.alrivio.vow.views.presenter.remotepresenter.largemeetingid

import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections

class LargeMeetingIdActivityDirections private constructor() {
  companion object {
    public fun moveToHome(): NavDirections =
        NavigationHomeDirections.moveToHome()
  }
}
