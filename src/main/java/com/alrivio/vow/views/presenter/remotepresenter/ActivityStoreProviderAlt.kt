/*
 * Returns the attached activity's view-model store, which keeps view models at activity scope
 * rather than fragment scope.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProviderAlt(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
