/*
 * Returns the producer's creation extras when one exists; otherwise it falls back to the attached
 * activity's default creation extras.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProviderAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
