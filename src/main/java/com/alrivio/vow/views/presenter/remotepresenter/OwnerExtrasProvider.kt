/*
 * Resolves creation extras in a fixed order: the explicit producer first, then the owner's default
 * extras if it has a default factory, else empty extras.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The lazy owner is read only when no producer is given, because the elvis operator skips
        // its right side otherwise.
        return extrasProducer?.invoke()
            ?: ownerDelegate.value.let { owner ->
                owner as? HasDefaultViewModelProviderFactory
            }?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
