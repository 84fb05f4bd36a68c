/*
 * Gives the view-model store of the lazily resolved owner, resolving that owner through the Lazy
 * on the first call.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
