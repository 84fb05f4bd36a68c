/*
 * Returns the hosting activity's default view-model factory, read at each call; requireActivity
 * throws if the fragment is detached.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
