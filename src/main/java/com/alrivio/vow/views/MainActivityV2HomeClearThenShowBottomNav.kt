/*
 * Click handler that empties the tooltips container and then starts the activity's bottom
 * navigation tooltips.
 */
package com.alrivio.vow.views

import android.view.View

internal class MainActivityV2HomeClearThenShowBottomNav(
    private val activity: MainActivityV2
) : (View) -> Unit {
    override fun invoke(it: View) {
        activity.viewBinding.tooltipsContainer.removeAllViews()
        activity.showBottomNavTooltips()
    }
}
