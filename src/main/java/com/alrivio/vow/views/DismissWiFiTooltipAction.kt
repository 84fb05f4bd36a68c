/*
 * Click handler that lets the activity dismiss its home tooltips, then removes every view from the
 * tooltip container.
 */
package com.alrivio.vow.views

import android.view.View

internal class DismissWiFiTooltipAction(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.dismissHomeTooltips()
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
    }
}
