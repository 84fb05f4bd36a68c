/*
 * Shows step three of the six-step presenter tooltip tour, the audios tooltip, after clearing the
 * container. Its next action builds the share-files step, and its dismiss action ends the tour.
 */
package com.alrivio.vow.views

import android.view.View
import com.alrivio.vow.R
import com.alrivio.vow.views.tooltips.TooltipDialogData
import com.alrivio.vow.views.tooltips.showAudiosExtension

internal class ShowAudiosTooltip(private val mainActivity: MainActivityV2) : (View) -> Unit {
    override fun invoke(it: View) {
        mainActivity.viewBinding.tooltipsContainer.removeAllViews()
        mainActivity.showAudiosExtension(
            TooltipDialogData(
                R.string.TooltipTitle_Audios, R.string.TooltipDesc_Audios,
                Pair(3, 6)
            ), ShowShareFilesTooltip(mainActivity), DismissPresenterTooltipsFromAudios(mainActivity)
        )
    }
}
