/*
 * Wraps an owner-returning lambda as a function object; every invoke reruns the lambda without
 * caching.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.lifecycle.ViewModelStoreOwner

@PublishedApi
internal class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
