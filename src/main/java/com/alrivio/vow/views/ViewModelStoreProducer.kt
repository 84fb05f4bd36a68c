/*
 * Returns the activity's ViewModelStore on each call, which scopes the view models to that
 * activity.
 */
package com.alrivio.vow.views

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
