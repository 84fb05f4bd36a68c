/*
 * Shows step five of six in the presenter tooltip tour, the mute/unmute tooltip, after clearing
 * the container. Each step creates the handler for the following step only when it is shown, so
 * the tour runs messages, audios, share files, mute, QR code.
 */
package com.alrivio.vow.views

import android.view.View
import com.alrivio.vow.R
import com.alrivio.vow.views.tooltips.TooltipDialogData
import com.alrivio.vow.views.tooltips.showMuteAudioExtension

internal class ShowMuteAudioTooltip(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
        // Next leads to the QR code tooltip (6 of 6); dismiss ends the presenter tooltips here.
        mainActivity.showMuteAudioExtension(
            TooltipDialogData(
                R.string.TooltipTitle_MuteUnmute, R.string.TooltipDesc_MuteUnmute,
                Pair(5, 6)
            ), MainActivityV2PresenterTooltipQrCode(mainActivity), MainActivityV2PresenterTooltipDismissThird(mainActivity)
        )
    }
}
