/*
 * Passes a result back to an earlier navigation destination through the saved-state handle of its
 * back stack entry. listenNavResult delivers a stored value when that entry resumes, and it stops
 * listening once the caller's view is destroyed.
 */
package com.alrivio.vow.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController

fun <T> Fragment.setNavResult(key: String, value: T) {
    // If there is no previous entry, the value is silently dropped.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

fun <T> Fragment.listenNavResult(viewLifecycleOwner: LifecycleOwner, id: Int, key: String, onResult: (T) -> Unit) {
    // The Navigation library throws if no entry with this id is on the back stack.
    val navBackStackEntry = findNavController().getBackStackEntry(id)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME && navBackStackEntry.savedStateHandle.contains(key)) {
            navBackStackEntry.savedStateHandle.get<T>(key)?.let(onResult)
            // Removing the key delivers each result once; a stored null is removed without calling
            // onResult.
            navBackStackEntry.savedStateHandle.remove<T>(key)
        }
    }

    navBackStackEntry.lifecycle.addObserver(observer)
    // Remove the observer from the back stack entry once the view is destroyed
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            navBackStackEntry.lifecycle.removeObserver(observer)
        }
    })
}
