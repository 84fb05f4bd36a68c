/*
 * On click, removes all views from the tooltips container and then dismisses the activity's home
 * tooltips.
 */
package com.alrivio.vow.views

import android.view.View

internal class MainActivityV2HomeClearThenDismiss(
    private val activity: MainActivityV2
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewBinding.tooltipsContainer.removeAllViews()
        activity.dismissHomeTooltips()
    }
}
