/*
 * Exposes the messages screen's one navigation action, which reuses the home graph's moveToHome
 * direction.
 */
package com.alrivio.vow.views.presenter.messages

import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections

class MessagesFragmentDirections private constructor() {
    companion object {
        fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
    }
}
