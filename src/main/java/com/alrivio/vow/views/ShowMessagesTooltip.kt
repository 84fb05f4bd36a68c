/*
 * Shows step two of six in the presenter tooltip tour, the incoming-messages tooltip, after
 * emptying the container. Next opens the audios step (three of six), and dismiss ends the tour.
 */
package com.alrivio.vow.views

import android.view.View
import com.alrivio.vow.R
import com.alrivio.vow.views.tooltips.TooltipDialogData
import com.alrivio.vow.views.tooltips.showMessagesExtension

internal class ShowMessagesTooltip(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
        mainActivity.showMessagesExtension(
            TooltipDialogData(
                R.string.TooltipTitle_IncomingMessages, R.string.TooltipDesc_IncomingMessages,
                Pair(2, 6)
            ), ShowAudiosTooltip(mainActivity), DismissPresenterTooltipsFromMessages(mainActivity)
        )
    }
}
