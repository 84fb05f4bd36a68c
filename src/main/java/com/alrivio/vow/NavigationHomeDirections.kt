/*
 * Supplies an argument-free navigation action to the home destination through a companion factory.
 */
package com.alrivio.vow

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavigationHomeDirections private constructor() {
    companion object {
        fun moveToHome(): NavDirections = ActionOnlyNavDirections(R.id.moveToHome)
    }
}
