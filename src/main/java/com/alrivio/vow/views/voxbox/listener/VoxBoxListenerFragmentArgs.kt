/*
 * Holds the navigation arguments for the listener screen and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "type" and "voxBoxId". Both readers apply the same rules: a
 * missing type falls back to "local", while a type present as null, or a voxBoxId that is missing
 * or null, throws IllegalArgumentException.
 */
package com.alrivio.vow.views.voxbox.listener

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VoxBoxListenerFragmentArgs(
    val voxBoxId: String,
    val type: String = "local"
) : NavArgs {
    /**
     * Writes both fields, including a default type, so fromBundle on the result gives back an
     * equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("voxBoxId", this.voxBoxId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("type", this.type)
        result.set("voxBoxId", this.voxBoxId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoxBoxListenerFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = VoxBoxListenerFragmentArgs::class.java.classLoader
            // An absent key falls back to "local", but a key that is present and holds null is
            // rejected. For example, an empty Bundle gets type "local" and still fails on voxBoxId
            // below.
            val __type : String?
            if (bundle.containsKey("type")) {
                __type = bundle.getString("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                }
            } else {
                __type = "local"
            }
            // voxBoxId has no fallback, so the key is required.
            if (!bundle.containsKey("voxBoxId")) {
                throw IllegalArgumentException("Required argument \"voxBoxId\" is missing and does not have an android:defaultValue")
            }
            val __voxBoxId : String?
            __voxBoxId = bundle.getString("voxBoxId")
            if (__voxBoxId == null) {
                throw IllegalArgumentException("Argument \"voxBoxId\" is marked as non-null but was passed a null value.")
            }
            // The constructor takes voxBoxId first and type second, the reverse of the order they
            // are read in.
            return VoxBoxListenerFragmentArgs(__voxBoxId, __type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                VoxBoxListenerFragmentArgs {
            // Mirrors fromBundle key by key, so arguments written by toSavedStateHandle read back
            // equal.
            val __type : String?
            if (savedStateHandle.contains("type")) {
                __type = savedStateHandle.get<String?>("type")
                if (__type == null) {
                    throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
                }
            } else {
                __type = "local"
            }
            if (!savedStateHandle.contains("voxBoxId")) {
                throw IllegalArgumentException("Required argument \"voxBoxId\" is missing and does not have an android:defaultValue")
            }
            val __voxBoxId : String?
            __voxBoxId = savedStateHandle.get<String?>("voxBoxId")
            if (__voxBoxId == null) {
                throw IllegalArgumentException("Argument \"voxBoxId\" is marked as non-null but was passed a null value")
            }
            return VoxBoxListenerFragmentArgs(__voxBoxId, __type)
        }
    }
}
