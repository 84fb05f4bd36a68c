/*
 * On click, tells the view model to dismiss the presenter tooltips, then empties the activity's
 * tooltips container.
 */
package com.alrivio.vow.views

import android.view.View

internal class MainActivityV2PresenterTooltipDismissFirst(
    private val activity: MainActivityV2
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewModel.dismissPresenterTooltips()
        activity.viewBinding.tooltipsContainer.removeAllViews()
    }
}
