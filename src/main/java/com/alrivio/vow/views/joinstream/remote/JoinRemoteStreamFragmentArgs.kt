/*
 * Holds the arguments for the remote-stream join screen and converts them to and from a Bundle or
 * SavedStateHandle under the keys "type" and "as_presenter". Both readers require "type" to be
 * present and non-null and throw IllegalArgumentException otherwise. When "as_presenter" is
 * missing, they default it to false. For example, a bundle holding only type "x" yields type "x"
 * and asPresenter false.
 */
package com.alrivio.vow.views.joinstream.remote

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JoinRemoteStreamFragmentArgs(
    val type: String,
    val asPresenter: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones read in fromBundle and fromSavedStateHandle, or a round
        // trip loses or rejects the values.
        result.putString("type", this.type)
        result.putBoolean("as_presenter", this.asPresenter)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        result.set("as_presenter", this.asPresenter)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JoinRemoteStreamFragmentArgs {
            // Setting the class loader lets the bundle unparcel its values with this app's
            // classes.
            bundle.setClassLoader(JoinRemoteStreamFragmentArgs::class.java.getClassLoader())
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __asPresenter : Boolean
            if (bundle.containsKey("as_presenter")) {
                // getBoolean returns false when the key maps to null or to a non-boolean value, so
                // this path never throws.
                __asPresenter = bundle.getBoolean("as_presenter")
            } else {
                __asPresenter = false
            }
            return JoinRemoteStreamFragmentArgs(__type, __asPresenter)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                JoinRemoteStreamFragmentArgs {
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle["type"]
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val __asPresenter : Boolean?
            if (savedStateHandle.contains("as_presenter")) {
                // Unlike the Bundle path, a key that is present but holds null is rejected here
                // instead of being read as false.
                __asPresenter = savedStateHandle["as_presenter"]
                if (__asPresenter == null) {
                    throw IllegalArgumentException("Argument \"as_presenter\" of type boolean does not support null values")
                }
            } else {
                __asPresenter = false
            }
            return JoinRemoteStreamFragmentArgs(__type, __asPresenter)
        }
    }
}
