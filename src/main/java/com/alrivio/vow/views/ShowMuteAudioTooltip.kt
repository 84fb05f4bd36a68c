package com.alrivio.vow.views

import android.view.View
import com.alrivio.vow.R
import com.alrivio.vow.views.tooltips.TooltipDialogData
import com.alrivio.vow.views.tooltips.showMuteAudioExtension

internal class ShowMuteAudioTooltip(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        // Clears the share files tooltip before this one, so only one tooltip is shown.
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
        // Last Pair with a first number below 6; its next and dismiss actions are mute-audio
        // specific.
        mainActivity.showMuteAudioExtension(
            TooltipDialogData(
                R.string.TooltipTitle_MuteUnmute, R.string.TooltipDesc_MuteUnmute,
                Pair(5, 6)
            ), MuteAudioTooltipNext(mainActivity), MuteAudioTooltipDismiss(mainActivity)
        )
    }
}
