/*
 * Dismiss action for the messages tooltip step; it asks the view model to dismiss the presenter
 * tooltips, then removes every view from the tooltip container.
 */
package com.alrivio.vow.views

import android.view.View

internal class DismissPresenterTooltipsFromMessages(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.viewModel.dismissPresenterTooltips()
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
    }
}
