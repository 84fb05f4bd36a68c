/*
 * View click handler that empties the shared tooltips container before it dismisses the activity's
 * home tooltips.
 */
package com.alrivio.vow.views

import android.view.View

internal class MainActivityV2BottomNavProfileClearThenDismiss(
    private val activity: MainActivityV2
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewBinding.tooltipsContainer.removeAllViews()
        activity.dismissHomeTooltips()
    }
}
