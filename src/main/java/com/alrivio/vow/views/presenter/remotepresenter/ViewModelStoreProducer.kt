/*
 * Returns the ViewModelStore of an owner held in a Lazy, so the owner is resolved on the first
 * invoke and reused afterwards.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
