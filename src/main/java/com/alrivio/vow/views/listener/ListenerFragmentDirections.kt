/*
 * Builds the navigation requests that the listener screen hands to the Navigation component. Each
 * request pairs a fixed action id from R with a Bundle of arguments, stored under string keys such
 * as "room_id" that the receiving destination reads back. Callers go only through the companion
 * factories. Each factory returns either a private data class or a plain ActionOnlyNavDirections
 * when no arguments travel, so every request is read-only once built, and the data classes make
 * two requests with equal values compare equal.
 */
package com.alrivio.vow.views.listener

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.alrivio.vow.NavigationHomeDirections
import com.alrivio.vow.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class ListenerFragmentDirections private constructor() {
  private data class ActionListenerFragmentToImageViewerFragment(
    val imageUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_listenerFragment_to_imageViewerFragment

    /**
     * A fresh Bundle is built on every read, so changes a caller makes to it never reach this
     * object.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("image_url", this.imageUrl)
        return result
      }
  }

  /**
   * When fileUrl is omitted, its default is the four-character text "null" rather than a null
   * reference, and that text is what lands under "file_url".
   */
  private data class ActionListenerFragmentToFilesFragment(
    val fileUrl: String? = "null"
  ) : NavDirections {
    override val actionId: Int = R.id.action_listenerFragment_to_filesFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("file_url", this.fileUrl)
        return result
      }
  }

  companion object {
    fun actionListenerFragmentToImageViewerFragment(imageUrl: String): NavDirections =
        ActionListenerFragmentToImageViewerFragment(imageUrl)

    /**
     * This mirrors the class default, so omitting fileUrl here also yields the text "null".
     */
    fun actionListenerFragmentToFilesFragment(fileUrl: String? = "null"): NavDirections =
        ActionListenerFragmentToFilesFragment(fileUrl)

    /**
     * Delegates to the global navigation action [NavigationHomeDirections.moveToHome].
     */
    fun moveToHome(): NavDirections = NavigationHomeDirections.moveToHome()

    fun actionListenerFragmentToMessagesListWithSendButtonFragment(roomId: String, type: String):
        NavDirections = ActionListenerFragmentToMessagesListWithSendButtonFragment(roomId, type)

    /**
     * No arguments travel with this action, so the generic ActionOnlyNavDirections is enough and
     * its Bundle is empty.
     */
    fun actionListenerFragmentToLogsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_listenerFragment_to_logsFragment)

    fun actionListenerFragmentToLargeMeetingIdActivity(roomId: String): NavDirections =
        ActionListenerFragmentToLargeMeetingIdActivity(roomId)

    /**
     * showRoomName defaults to true; for example, passing a room id and false yields
     * show_room_name true and is_wifi_presenter false.
     */
    fun actionListenerFragmentToLargeMeetingIdWithQRActivity(
      roomId: String,
      isWifiPresenter: Boolean,
      showRoomName: Boolean = true
    ): NavDirections = ActionListenerFragmentToLargeMeetingIdWithQRActivity(roomId,
        isWifiPresenter, showRoomName)

    fun actionListenerFragmentToSendMessageFragment2(roomId: String, type: String): NavDirections =
        ActionListenerFragmentToSendMessageFragment2(roomId, type)
  }

  private data class ActionListenerFragmentToMessagesListWithSendButtonFragment(
    val roomId: String,
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_listenerFragment_to_messagesListWithSendButtonFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("room_id", this.roomId)
        result.putString("type", this.type)
        return result
      }
  }

  private data class ActionListenerFragmentToLargeMeetingIdActivity(
    val roomId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_listenerFragment_to_largeMeetingIdActivity

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("room_id", this.roomId)
        return result
      }
  }

  private data class ActionListenerFragmentToLargeMeetingIdWithQRActivity(
    val roomId: String,
    val isWifiPresenter: Boolean,
    val showRoomName: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_listenerFragment_to_largeMeetingIdWithQRActivity

    /**
     * The put order differs from the constructor order, but Bundle lookups go by key, so the order
     * has no effect on the receiver.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("room_id", this.roomId)
        result.putBoolean("show_room_name", this.showRoomName)
        result.putBoolean("is_wifi_presenter", this.isWifiPresenter)
        return result
      }
  }

  private data class ActionListenerFragmentToSendMessageFragment2(
    val roomId: String,
    val type: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_listenerFragment_to_sendMessageFragment2

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("room_id", this.roomId)
        result.putString("type", this.type)
        return result
      }
  }
}
