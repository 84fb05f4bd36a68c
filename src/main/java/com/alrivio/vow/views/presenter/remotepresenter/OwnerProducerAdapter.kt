/*
 * Narrows a producer of Any to a ViewModelStoreOwner producer; the cast throws ClassCastException
 * otherwise.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerAdapter(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
