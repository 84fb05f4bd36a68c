/*
 * Carries the two string arguments a messages screen needs, a room id and a type, and moves them
 * into and out of a Bundle or a SavedStateHandle under the keys "room_id" and "type". The
 * to-methods write both keys. The from-methods read the same keys back and reject any missing or
 * null value with IllegalArgumentException, so a round trip gives an equal object. The key strings
 * must match on both sides.
 */
package com.alrivio.vow.views.presenter.messages

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MessagesFragmentArgs(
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
        fun fromBundle(bundle: Bundle): MessagesFragmentArgs {
            // Sets the class loader before any read, so the bundle unmarshals its values with this
            // class's loader.
            bundle.setClassLoader(MessagesFragmentArgs::class.java.classLoader)
            val __roomId : String?
            if (bundle.containsKey("room_id")) {
                __roomId = bundle.getString("room_id")
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"room_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"room_id\" is missing and does not have an android:defaultValue")
            }
            // Follows the same rule as room_id: the key must be present and its value non-null, or
            // construction never happens.
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            return MessagesFragmentArgs(__roomId, __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MessagesFragmentArgs {
            // Mirrors fromBundle on a SavedStateHandle. Here contains separates an absent key from
            // a stored null.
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
            return MessagesFragmentArgs(__roomId, __type)
        }
    }
}
