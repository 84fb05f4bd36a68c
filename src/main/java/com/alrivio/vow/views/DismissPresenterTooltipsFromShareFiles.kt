/*
 * Dismiss action for the share-files tooltip step; it tells the view model to dismiss the
 * presenter tooltips, then removes the tooltip views from the container.
 */
package com.alrivio.vow.views

import android.view.View

internal class DismissPresenterTooltipsFromShareFiles(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.viewModel.dismissPresenterTooltips()
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
    }
}
