/*
 * Carries the two required string arguments for the send-message screen, room id and type, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "room_id" and "type".
 * The writers and the readers use the same keys, so a value written by toBundle reads back
 * unchanged through fromBundle. Both readers reject a missing key and a key mapped to null by
 * throwing IllegalArgumentException, so every built instance holds two non-null strings.
 */
package com.alrivio.vow.views.listener.sendmessage

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SendMessageFragmentArgs(
        val roomId: String,
        val type: String
) : NavArgs {
    /**
     * Each call builds a new Bundle, and fromBundle reverses the conversion.
     */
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
        fun fromBundle(bundle: Bundle): SendMessageFragmentArgs {
            bundle.setClassLoader(SendMessageFragmentArgs::class.java.getClassLoader())
            val __roomId : String?
            if (bundle.containsKey("room_id")) {
                __roomId = bundle.getString("room_id")
                // A key that is present but mapped to null gets its own error, separate from the
                // absent-key case below, so the message shows which case failed.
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
            // Both checks must pass before construction, so a bundle holding only "room_id" fails
            // at the "type" check and builds nothing.
            return SendMessageFragmentArgs(__roomId, __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SendMessageFragmentArgs {
            // Makes the same presence and null checks as fromBundle, but reads the handle's stored
            // values, so no class loader setup is needed.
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
            return SendMessageFragmentArgs(__roomId, __type)
        }
    }
}
