/*
 * Click handler that asks the view model to dismiss the presenter tooltips and then clears all
 * views from the activity's tooltip container.
 */
package com.alrivio.vow.views

import android.view.View

internal class DismissPresenterTooltipsInitial(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.viewModel.dismissPresenterTooltips()
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
    }
}
