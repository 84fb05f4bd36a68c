/*
 * Navigation actions that leave the support screen, where the only action delegates to the shared
 * home action.
 */
package com.alrivio.vow.views.support

import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections

class SupportFragmentDirections private constructor() {
    companion object {
        fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
    }
}
