/*
 * Carries the three screen arguments and converts them to and from a Bundle or a SavedStateHandle
 * under the keys room_id, show_room_name and is_wifi_presenter. roomId and isWifiPresenter are
 * required, and showRoomName falls back to true when its key is absent. Both readers throw
 * IllegalArgumentException for a missing required key or a null value.
 */
package com.alrivio.vow.views.presenter.remotepresenter.largemeetingid

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LargeMeetingIdWithQRActivityArgs(
    val roomId: String,
    val isWifiPresenter: Boolean,
    val showRoomName: Boolean = true,
) : NavArgs {
    /**
     * Always writes all three keys, so a round trip through fromBundle never uses the showRoomName
     * default.
     */
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("room_id", this.roomId)
        __outBundle.putBoolean("show_room_name", this.showRoomName)
        __outBundle.putBoolean("is_wifi_presenter", this.isWifiPresenter)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle.set("room_id", this.roomId)
        __outSavedStateHandle.set("show_room_name", this.showRoomName)
        __outSavedStateHandle.set("is_wifi_presenter", this.isWifiPresenter)
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LargeMeetingIdWithQRActivityArgs {
            bundle.classLoader = LargeMeetingIdWithQRActivityArgs::class.java.classLoader
            if (!bundle.containsKey("room_id")) {
                throw IllegalArgumentException("Required argument \"room_id\" is missing and does not have an android:defaultValue")
            }
            val room_id : String?
            room_id = bundle.getString("room_id")
            if(room_id == null) {
                throw IllegalArgumentException("Argument \"room_id\" is marked as non-null but was passed a null value.")
            } 
            val show_room_name : Boolean
            // Bundle.getBoolean returns false for an absent key, so presence is checked first to
            // apply the true default. For example, a bundle holding only room_id "abc" and
            // is_wifi_presenter true gives showRoomName true.
            if (bundle.containsKey("show_room_name")){
                show_room_name = bundle.getBoolean("show_room_name")
            } else {
                show_room_name = true
            }
            // Without this check, getBoolean would silently report false for a missing flag.
            if (!bundle.containsKey("is_wifi_presenter")) {
                throw IllegalArgumentException("Required argument \"is_wifi_presenter\" is missing and does not have an android:defaultValue")
            }
            val is_wifi_presenter : Boolean
            is_wifi_presenter = bundle.getBoolean("is_wifi_presenter")
            // Arguments are positional in declaration order, roomId then isWifiPresenter then
            // showRoomName, which differs from the key order used when writing.
            return LargeMeetingIdWithQRActivityArgs(room_id, is_wifi_presenter, show_room_name)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                LargeMeetingIdWithQRActivityArgs {
            if (!savedStateHandle.contains("room_id")) {
                throw IllegalArgumentException("Required argument \"room_id\" is missing and does not have an android:defaultValue")
            }
            val room_id : String?
            room_id = savedStateHandle["room_id"]
            if(room_id == null) {
                throw IllegalArgumentException("Argument \"room_id\" is marked as non-null but was passed a null value")
            } 
            // A SavedStateHandle can hold an explicit null under a key, so presence and non-null
            // are checked separately. A stored null throws instead of falling back to true.
            val show_room_name : Boolean?
            if (savedStateHandle.contains("show_room_name")) {
                show_room_name = savedStateHandle["show_room_name"]
                if (show_room_name == null) {
                    throw IllegalArgumentException("Argument \"show_room_name\" of type boolean does not support null values")
                }
            } else {
                show_room_name = true
            }
            if (!savedStateHandle.contains("is_wifi_presenter")) {
                throw IllegalArgumentException("Required argument \"is_wifi_presenter\" is missing and does not have an android:defaultValue")
            }
            val is_wifi_presenter : Boolean?
            is_wifi_presenter = savedStateHandle["is_wifi_presenter"]
            // Unlike the Bundle path, a present but null flag is rejected here rather than read as
            // false.
            if (is_wifi_presenter == null) {
                throw IllegalArgumentException("Argument \"is_wifi_presenter\" of type boolean does not support null values")
            }
            return LargeMeetingIdWithQRActivityArgs(room_id, is_wifi_presenter, show_room_name)
        }
    }
}
