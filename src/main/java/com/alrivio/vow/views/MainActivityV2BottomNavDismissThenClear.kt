/*
 * View click handler that dismisses the activity's home tooltips, then empties the shared tooltips
 * container.
 */
package com.alrivio.vow.views

import android.view.View

internal class MainActivityV2BottomNavDismissThenClear(
    private val activity: MainActivityV2
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.dismissHomeTooltips()
        activity.viewBinding.tooltipsContainer.removeAllViews()
    }
}
