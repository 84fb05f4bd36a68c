/*
 * Converts a listener screen's navigation arguments between a typed value, an Android Bundle and a
 * SavedStateHandle, using the same seven snake_case keys in every form. The toBundle and
 * toSavedStateHandle methods write every field, while fromBundle and fromSavedStateHandle read
 * them back. The readers check each key: room_id, type and has_audios must be present, and the
 * other four fall back to defaults. For example, a source holding only room_id "r1", type "t" and
 * has_audios true yields uuid and host "not used", port 0 and languageId "null".
 */
package com.alrivio.vow.views.listener

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Only roomId, type and hasAudios lack defaults. The languageId default is the four-letter text
 * "null", not a null reference, so a null check on it never sees a missing language.
 */
data class ListenerFragmentArgs(
    val roomId: String,
    val type: String,
    val hasAudios: Boolean,
    val uuid: String? = "not used",
    val host: String? = "not used",
    val port: Int = 0,
    val languageId: String? = "null"
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Nullable strings are stored even when null, so their keys still exist. A later
        // fromBundle call therefore returns null for them, not the default.
        val result = Bundle()
            result.putString("room_id", this.roomId)
        result.putString("type", this.type)
        result.putString("uuid", this.uuid)
        result.putString("host", this.host)
        result.putInt("port", this.port)
        result.putString("language_id", this.languageId)
        result.putBoolean("has_audios", this.hasAudios)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // This mirrors toBundle key for key, so fromSavedStateHandle can read back what is written
        // here.
        val result = SavedStateHandle()
            result.set("room_id", this.roomId)
        result.set("type", this.type)
        result.set("uuid", this.uuid)
        result.set("host", this.host)
        result.set("port", this.port)
        result.set("language_id", this.languageId)
        result.set("has_audios", this.hasAudios)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ListenerFragmentArgs {
            // The class loader is set before any read so the Bundle can unpack its values with
            // this app's classes.
            bundle.classLoader = ListenerFragmentArgs::class.java.classLoader
            // For room_id and type, a missing key and a key holding null both throw
            // IllegalArgumentException.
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
            // For optional keys, a missing key gets the default, but a present key holding null
            // keeps the null.
            val __uuid : String?
            if (bundle.containsKey("uuid")) {
                __uuid = bundle.getString("uuid")
            } else {
                __uuid = "not used"
            }
            val __host : String?
            if (bundle.containsKey("host")) {
                __host = bundle.getString("host")
            } else {
                __host = "not used"
            }
            val __port : Int
            // Port is read only when its key is present, so a real value of 0 and an absent key
            // give the same result.
            if (bundle.containsKey("port")) {
                __port = bundle.getInt("port")
            } else {
                __port = 0
            }
            val __languageId : String?
            if (bundle.containsKey("language_id")) {
                __languageId = bundle.getString("language_id")
            } else {
                __languageId = "null"
            }
            // Although it is a primitive, has_audios has no default here, so a Bundle without it
            // is rejected.
            val __hasAudios : Boolean
            if (bundle.containsKey("has_audios")) {
                __hasAudios = bundle.getBoolean("has_audios")
            } else {
                throw IllegalArgumentException("Required argument \"has_audios\" is missing and does not have an android:defaultValue")
            }
            // Arguments go in constructor order, with hasAudios third, not in the order the keys
            // were read.
            return ListenerFragmentArgs(__roomId, __type, __hasAudios, __uuid, __host, __port, __languageId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ListenerFragmentArgs {
            // Unlike fromBundle, this reads each value as a nullable object. An explicit null for
            // port or has_audios is therefore caught below, where fromBundle's getInt and
            // getBoolean could not return null.
            val __roomId : String?
            if (savedStateHandle.contains("room_id")) {
                __roomId = savedStateHandle.get("room_id")
                if (__roomId == null) {
                    throw IllegalArgumentException("Argument \"room_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"room_id\" is missing and does not have an android:defaultValue")
            }
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle.get("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __uuid : String?
            if (savedStateHandle.contains("uuid")) {
                __uuid = savedStateHandle.get("uuid")
            } else {
                __uuid = "not used"
            }
            val __host : String?
            if (savedStateHandle.contains("host")) {
                __host = savedStateHandle.get("host")
            } else {
                __host = "not used"
            }
            val __port : Int?
            if (savedStateHandle.contains("port")) {
                __port = savedStateHandle.get("port")
                if (__port == null) {
                    // A port key holding null throws here, instead of falling back to 0 as a
                    // missing key does.
                    throw IllegalArgumentException("Argument \"port\" of type integer does not support null values")
                }
            } else {
                __port = 0
            }
            val __languageId : String?
            if (savedStateHandle.contains("language_id")) {
                __languageId = savedStateHandle.get("language_id")
            } else {
                __languageId = "null"
            }
            val __hasAudios : Boolean?
            if (savedStateHandle.contains("has_audios")) {
                __hasAudios = savedStateHandle.get("has_audios")
                if (__hasAudios == null) {
                    throw IllegalArgumentException("Argument \"has_audios\" of type boolean does not support null values")
                }
            } else {
                // has_audios is the only required key whose check covers both a null value and a
                // missing key.
                throw IllegalArgumentException("Required argument \"has_audios\" is missing and does not have an android:defaultValue")
            }
            return ListenerFragmentArgs(__roomId, __type, __hasAudios, __uuid, __host, __port, __languageId)
        }
    }
}
