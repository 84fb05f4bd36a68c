/*
 * Dismisses the presenter tooltips through the view model first, then clears every view from the
 * tooltips container.
 */
package com.alrivio.vow.views

import android.view.View

internal class MainActivityV2PresenterTooltipDismissThird(
    private val activity: MainActivityV2
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewModel.dismissPresenterTooltips()
        activity.viewBinding.tooltipsContainer.removeAllViews()
    }
}
