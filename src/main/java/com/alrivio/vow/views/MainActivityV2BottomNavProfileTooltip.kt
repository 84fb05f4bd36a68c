/*
 * Click handler that moves the tooltip walk-through to the account-management tooltip on the
 * profile item. Both of that tooltip's buttons are wired to handlers that end the home tooltips.
 */
package com.alrivio.vow.views

import android.view.View

import com.alrivio.vow.R
import com.alrivio.vow.views.tooltips.TooltipDialogData
import com.alrivio.vow.views.tooltips.showProfileTooltip

internal class MainActivityV2BottomNavProfileTooltip(
    private val activity: MainActivityV2
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Clears whatever the previous step left in the container before the profile tooltip is
        // shown.
        activity.viewBinding.tooltipsContainer.removeAllViews()
        // Next clears before dismissing; the close button dismisses before clearing. Step 5 of 5.
        activity.showProfileTooltip(
            dialogData = TooltipDialogData(
                R.string.TooltipTitle_AccountManagement,
                R.string.TooltipDesc_AccountManagement,
                5 to 5
            ),
            nextListener = MainActivityV2BottomNavProfileClearThenDismiss(activity),
            dismissListener = MainActivityV2BottomNavProfileDismissThenClear(activity)
        )
    }
}
