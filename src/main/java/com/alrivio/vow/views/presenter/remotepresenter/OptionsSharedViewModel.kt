/*
 * Stores the chosen image source in fromFileSystem: true for file system, false for camera, and
 * null after clearOption resets it.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.lifecycle.ViewModel
import com.alrivio.vow.utils.SingleLiveEvent
import javax.inject.Inject

class OptionsSharedViewModel @Inject constructor():ViewModel(){

    val fromFileSystem = SingleLiveEvent<Boolean?>()

    fun setFromFileSystem() {
        fromFileSystem.value = true
    }

    fun setFromCamera() {
        fromFileSystem.value = false
    }

    fun clearOption() {
        fromFileSystem.value = null
    }
}
