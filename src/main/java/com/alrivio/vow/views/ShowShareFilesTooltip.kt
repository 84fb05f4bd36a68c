/*
 * Shows step four of six in the presenter tooltip tour, the share-files tooltip, after emptying
 * the container. Next leads to the mute/unmute step (five of six), and dismiss ends the tour.
 */
package com.alrivio.vow.views

import android.view.View
import com.alrivio.vow.R
import com.alrivio.vow.views.tooltips.TooltipDialogData
import com.alrivio.vow.views.tooltips.showShareFilesExtension

internal class ShowShareFilesTooltip(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
        mainActivity.showShareFilesExtension(
            TooltipDialogData(
                R.string.TooltipTitle_ShareFiles, R.string.TooltipDesc_ShareFiles,
                Pair(4, 6)
            ), ShowMuteAudioTooltip(mainActivity), DismissPresenterTooltipsFromShareFiles(mainActivity)
        )
    }
}
