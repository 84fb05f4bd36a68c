package com.alrivio.vow.views

import android.view.View

import com.alrivio.vow.R
import com.alrivio.vow.views.tooltips.TooltipDialogData
import com.alrivio.vow.views.tooltips.showProfileTooltip

internal class MainActivityV2BottomNavProfileTooltip(
    private val activity: MainActivityV2
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Clears any shown tooltip so only the profile tooltip is in the container.
        activity.viewBinding.tooltipsContainer.removeAllViews()
        // A background tap clears before dismissing; the close button dismisses before clearing.
        // Size is 5 by 5 dp.
        showProfileTooltip(
            context = activity,
            tooltipDialogData = TooltipDialogData(
                title = R.string.TooltipTitle_AccountManagement,
                description = R.string.TooltipDesc_AccountManagement,
                heightAndWidthInDp = 5 to 5
            ),
            onBackGroundClickedOverride = MainActivityV2BottomNavProfileClearThenDismiss(activity),
            onCloseClickedOverride = MainActivityV2BottomNavProfileDismissThenClear(activity)
        )
    }
}
