/*
 * Carries the single required roomId navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key room_id. Both readers reject a missing key or a null value with
 * IllegalArgumentException, so a constructed instance always holds a non-null roomId.
 */
package com.alrivio.vow.views.presenter.remotepresenter.largemeetingid

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LargeMeetingIdActivityArgs(
  val roomId: String
) : NavArgs {
  /**
   * Writes roomId under room_id, the same key fromBundle reads, so the two round-trip.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("room_id", this.roomId)
    return result
  }

  /**
   * Uses the same room_id key as fromSavedStateHandle, so the value reads back unchanged.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("room_id", this.roomId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LargeMeetingIdActivityArgs {
      // Sets the class loader so the bundle can unparcel its contents with this app's classes.
      bundle.setClassLoader(LargeMeetingIdActivityArgs::class.java.classLoader)
      val __roomId : String?
      if (bundle.containsKey("room_id")) {
        __roomId = bundle.getString("room_id")
        if (__roomId == null) {
          throw IllegalArgumentException("Argument \"room_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"room_id\" is missing and does not have an android:defaultValue")
      }
      return LargeMeetingIdActivityArgs(__roomId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LargeMeetingIdActivityArgs {
      val __roomId : String?
      if (savedStateHandle.contains("room_id")) {
        __roomId = savedStateHandle["room_id"]
        if (__roomId == null) {
          throw IllegalArgumentException("Argument \"room_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"room_id\" is missing and does not have an android:defaultValue")
      }
      return LargeMeetingIdActivityArgs(__roomId)
    }
  }
}
