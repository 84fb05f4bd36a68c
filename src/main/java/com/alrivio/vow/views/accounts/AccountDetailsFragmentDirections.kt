/*
 * Exposes the home navigation action for the account details screen by delegating to
 * NavigationHomeDirections.
 */
package com.alrivio.vow.views.accounts

import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections

class AccountDetailsFragmentDirections private constructor() {
  companion object {
    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
