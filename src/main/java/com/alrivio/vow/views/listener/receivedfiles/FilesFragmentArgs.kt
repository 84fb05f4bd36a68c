/*
 * Carries the file_url argument for the files screen and converts it to and from a Bundle or
 * SavedStateHandle under the same key, so either round trip restores the same value.
 */
package com.alrivio.vow.views.listener.receivedfiles

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FilesFragmentArgs(
  val fileUrl: String? = "null"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("file_url", this.fileUrl)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("file_url", this.fileUrl)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FilesFragmentArgs {
      bundle.setClassLoader(FilesFragmentArgs::class.java.classLoader)
      // A missing key falls back to the four-letter text "null", not a Kotlin null, while a key
      // that is present but holds null yields a real null.
      val __fileUrl : String?
      if (bundle.containsKey("file_url")) {
        __fileUrl = bundle.getString("file_url")
      } else {
        __fileUrl = "null"
      }
      return FilesFragmentArgs(__fileUrl)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FilesFragmentArgs {
      val __fileUrl : String?
      if (savedStateHandle.contains("file_url")) {
        __fileUrl = savedStateHandle["file_url"]
      } else {
        __fileUrl = "null"
      }
      return FilesFragmentArgs(__fileUrl)
    }
  }
}
