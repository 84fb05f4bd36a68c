/*
 * Builds navigation actions out of the send-message screen. One returns to the messages list and
 * carries the room id and type, and the other passes through to the shared home action.
 */
package com.alrivio.vow.views.listener.sendmessage

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R

class SendMessageFragmentDirections private constructor() {
    private data class ActionGoBackToMessagesListWithSendButtonFragment(
            val roomId: String,
            val type: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_go_back_to_messagesListWithSendButtonFragment

        /**
         * The Bundle is rebuilt on each read and uses the same keys that SendMessageFragmentArgs
         * reads, so the destination can parse it.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("room_id", this.roomId)
            result.putString("type", this.type)
            return result
        }
    }

    companion object {
        fun actionGoBackToMessagesListWithSendButtonFragment(roomId: String, type: String):
                NavDirections = ActionGoBackToMessagesListWithSendButtonFragment(roomId, type)

        fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
    }
}
