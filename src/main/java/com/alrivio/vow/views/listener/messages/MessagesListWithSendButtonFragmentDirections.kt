/*
 * Builds the navigation action to the send-message destination by packing the room id and the type
 * into a Bundle under the same keys that the args class reads. moveToHome passes the call on to
 * NavigationHomeDirections.
 */
package com.alrivio.vow.views.listener.messages

import android.os.Bundle
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R

/**
 * The constructor is private, so actions are created only through the companion's factory
 * functions.
 */
class MessagesListWithSendButtonFragmentDirections private constructor() {
  private data class ActionMessagesListWithSendButtonFragmentToSendMessageFragment(
    val roomId: String,
    val type: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_messagesListWithSendButtonFragment_to_sendMessageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("room_id", this.roomId)
        result.putString("type", this.type)
        return result
      }
  }

  companion object {
    fun actionMessagesListWithSendButtonFragmentToSendMessageFragment(roomId: String, type: String):
        NavDirections = ActionMessagesListWithSendButtonFragmentToSendMessageFragment(roomId, type)

    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()
  }
}
