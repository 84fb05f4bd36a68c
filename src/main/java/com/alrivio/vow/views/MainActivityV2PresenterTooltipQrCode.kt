/*
 * Shows the last presenter tooltip, for the QR code, as a toolbar extension after the container is
 * cleared. Both of its listeners dismiss the presenter tooltips through the view model and clear
 * the container.
 */
package com.alrivio.vow.views

import android.view.View

import com.alrivio.vow.R
import com.alrivio.vow.views.tooltips.TooltipDialogData
import com.alrivio.vow.views.tooltips.showToolbarExtension

internal class MainActivityV2PresenterTooltipQrCode(
    private val activity: MainActivityV2
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Removes the previous step's views before the QR code tooltip is shown.
        activity.viewBinding.tooltipsContainer.removeAllViews()
        // Both dismiss handlers are passed by position and run identical steps. Step 6 of 6.
        activity.showToolbarExtension(
            TooltipDialogData(
                R.string.TooltipTitle_QrCode,
                R.string.TooltipDesc_QrCode,
                6 to 6
            ),
            MainActivityV2PresenterTooltipDismissFirst(activity),
            MainActivityV2PresenterTooltipDismissSecond(activity)
        )
    }
}
