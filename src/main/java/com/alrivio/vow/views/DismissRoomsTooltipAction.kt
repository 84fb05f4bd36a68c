/*
 * Click handler that first clears the tooltip container and then tells the view model to dismiss
 * the rooms tooltips.
 */
package com.alrivio.vow.views

import android.view.View

internal class DismissRoomsTooltipAction(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
        mainActivity.viewModel.dismissRoomsTooltips()
    }
}
