/*
 * Holds the room id and type arguments for this destination and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "room_id" and "type". Both readers throw
 * IllegalArgumentException when a key is absent or its value is null, so any instance they return
 * has two non-null strings. The writers and readers must agree on these keys, and so must the
 * directions class that builds the Bundle for navigation.
 */
package com.alrivio.vow.views.listener.messages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MessagesListWithSendButtonFragmentArgs(
  val roomId: String,
  val type: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("room_id", this.roomId)
    result.putString("type", this.type)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("room_id", this.roomId)
    result.set("type", this.type)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessagesListWithSendButtonFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = MessagesListWithSendButtonFragmentArgs::class.java.classLoader
      // roomId is checked before type, so when both are bad only the room_id error is reported.
      val __roomId : String?
      if (bundle.containsKey("room_id")) {
        __roomId = bundle.getString("room_id")
        if (__roomId == null) {
          throw IllegalArgumentException("Argument \"room_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"room_id\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (bundle.containsKey("type")) {
        __type = bundle.getString("type")
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return MessagesListWithSendButtonFragmentArgs(__roomId, __type)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        MessagesListWithSendButtonFragmentArgs {
      val __roomId : String?
      if (savedStateHandle.contains("room_id")) {
        __roomId = savedStateHandle["room_id"]
        if (__roomId == null) {
          throw IllegalArgumentException("Argument \"room_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"room_id\" is missing and does not have an android:defaultValue")
      }
      val __type : String?
      if (savedStateHandle.contains("type")) {
        __type = savedStateHandle["type"]
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      return MessagesListWithSendButtonFragmentArgs(__roomId, __type)
    }
  }
}
