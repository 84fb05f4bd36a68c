/*
 * Click handler that clears the tooltip container, then tells the view model the broadcasting-room
 * tooltip has finished.
 */
package com.alrivio.vow.views

import android.view.View

internal class RoomsTooltipFinishedAction(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
        mainActivity.viewModel.broadcastingRoomFinished()
    }
}
