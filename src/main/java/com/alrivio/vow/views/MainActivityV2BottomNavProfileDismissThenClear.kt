/*
 * On click, dismisses the activity's home tooltips and then removes all views from the tooltips
 * container.
 */
package com.alrivio.vow.views

import android.view.View

internal class MainActivityV2BottomNavProfileDismissThenClear(
    private val activity: MainActivityV2
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.dismissHomeTooltips()
        activity.viewBinding.tooltipsContainer.removeAllViews()
    }
}
