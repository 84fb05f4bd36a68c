/*
 * Offers moveToHome for this screen by returning NavigationHomeDirections.moveToHome unchanged.
 */
package com.alrivio.vow.views.presenter.remotepresenter.largemeetingid

import androidx.navigation.NavDirections

import com.alrivio.vow.NavigationHomeDirections

class LargeMeetingIdWithQRActivityDirections private constructor() {
  companion object {
    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
