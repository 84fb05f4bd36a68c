/*
 * Click handler that the audios tooltip step uses as its dismiss action; it tells the view model
 * to dismiss the presenter tooltips, then empties the tooltip container.
 */
package com.alrivio.vow.views

import android.view.View

internal class DismissPresenterTooltipsFromAudios(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.viewModel.dismissPresenterTooltips()
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
    }
}
