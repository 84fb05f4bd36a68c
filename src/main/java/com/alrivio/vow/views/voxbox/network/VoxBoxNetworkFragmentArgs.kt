/*
 * Carries the one required vox_box_id string to the network screen and converts it to and from a
 * Bundle or a SavedStateHandle under that same key. Both factory methods check the key the same
 * way. A missing key and a key holding null each raise IllegalArgumentException, so a built
 * instance always holds a non-null id.
 */
package com.alrivio.vow.views.voxbox.network

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VoxBoxNetworkFragmentArgs(
    val voxBoxId: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("vox_box_id", this.voxBoxId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("vox_box_id", this.voxBoxId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VoxBoxNetworkFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = VoxBoxNetworkFragmentArgs::class.java.classLoader
            val __voxBoxId : String?
            if (bundle.containsKey("vox_box_id")) {
                __voxBoxId = bundle.getString("vox_box_id")
                if (__voxBoxId == null) {
                    throw IllegalArgumentException("Argument \"vox_box_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vox_box_id\" is missing and does not have an android:defaultValue")
            }
            return VoxBoxNetworkFragmentArgs(__voxBoxId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VoxBoxNetworkFragmentArgs {
            val __voxBoxId : String?
            if (savedStateHandle.contains("vox_box_id")) {
                // A key stored with a null value still passes contains, so the null check below is
                // what rejects it.
                __voxBoxId = savedStateHandle["vox_box_id"]
                if (__voxBoxId == null) {
                    throw IllegalArgumentException("Argument \"vox_box_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"vox_box_id\" is missing and does not have an android:defaultValue")
            }
            return VoxBoxNetworkFragmentArgs(__voxBoxId)
        }
    }
}
