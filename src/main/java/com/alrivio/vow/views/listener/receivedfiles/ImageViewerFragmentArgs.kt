/*
 * Holds the required, non-null image_url argument for the image viewer and converts it to and from
 * a Bundle or SavedStateHandle under one key. It has no default, so both readers throw
 * IllegalArgumentException on a missing key or a null value instead of building an instance.
 */
package com.alrivio.vow.views.listener.receivedfiles

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImageViewerFragmentArgs(
  val imageUrl: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("image_url", this.imageUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("image_url", this.imageUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImageViewerFragmentArgs {
      // Setting the class loader before reading lets the Bundle unparcel its values with this
      // app's classes.
      bundle.setClassLoader(ImageViewerFragmentArgs::class.java.classLoader)
      val __imageUrl : String?
      if (bundle.containsKey("image_url")) {
        __imageUrl = bundle.getString("image_url")
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"image_url\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
      }
      return ImageViewerFragmentArgs(__imageUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ImageViewerFragmentArgs {
      val __imageUrl : String?
      if (savedStateHandle.contains("image_url")) {
        __imageUrl = savedStateHandle["image_url"]
        // The same two checks as in fromBundle, so both paths accept exactly the same input.
        if (__imageUrl == null) {
          throw IllegalArgumentException("Argument \"image_url\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"image_url\" is missing and does not have an android:defaultValue")
      }
      return ImageViewerFragmentArgs(__imageUrl)
    }
  }
}
