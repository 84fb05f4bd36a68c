/*
 * Next action for the WiFi tooltip: it clears the tooltip container, then shows the bottom
 * navigation tooltips.
 */
package com.alrivio.vow.views

import android.view.View

internal class WiFiTooltipNextAction(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
        mainActivity.showBottomNavTooltips()
    }
}
