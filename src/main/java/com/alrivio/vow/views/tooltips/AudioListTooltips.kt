/*
 * Shows a tooltip step over the audio list. A cutout view highlights the list's first child row.
 * Then a tooltip dialog is inflated, sized to three quarters of the container width, placed below
 * that row and centred horizontally. Both views go into the activity's tooltipsContainer, with the
 * cutout added first so the dialog sits above it. The caller provides the next and dismiss
 * handlers. The list must already have a laid-out child at index 0.
 */
package com.alrivio.vow.views.tooltips

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.globalLayouts
import com.alrivio.common.ViewUtils
import com.alrivio.vow.R
import com.alrivio.vow.databinding.TooltipDialogViewBinding
import com.alrivio.vow.dpToPx
import com.alrivio.vow.views.MainActivityV2
import com.alrivio.vow.views.cutout.RectangleCutoutView

fun MainActivityV2.showAudiosListTooltip(
    dialogData: TooltipDialogData,
    nextListener: (View) -> Unit,
    dismissListener: (View) -> Unit
) {
    val statusBarHeight = ViewUtils.getStatusBarHeight(this)
    val newView = RectangleCutoutView(this)
    val itemView = findViewById<RecyclerView>(R.id.audios_list).getChildAt(0)
    val loc = intArrayOf(0, 0)
    // getLocationOnScreen fills loc with the row's left and top edges in screen pixels.
    itemView.getLocationOnScreen(loc)
    val xS = loc[0]
    val yS = loc[1]
    newView.setSizeAndResource(xS, yS, itemView.width, itemView.height, 12f, statusBarHeight)
    viewBinding.tooltipsContainer.addView(newView)
    val tooltipViewBinding = TooltipDialogViewBinding.inflate((LayoutInflater.from(this)))
    tooltipViewBinding.apply {
        tooltipDismiss.setOnClickListener { dismissListener.invoke(it) }
        tooltipNext.setOnClickListener { nextListener.invoke(it) }
        ViewUtils.setBelow(
            dpToPx(15f),
            dpToPx(10f),
            tooltipTriangle,
            tooltipDialogDetails
        )
        // Three quarters of the container width, using integer division. For example, a width of
        // 1080 gives 1080 - 270 = 810.
        val w = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 4
        setTooltipDialogData(tooltipViewBinding, this@showAudiosListTooltip, dialogData)
        root.layoutParams = FrameLayout.LayoutParams(
           w,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        // Centres the arrow under the dialog: half the dialog's width minus half of the 15dp
        // arrow. Before layout the width may still be 0, which is why the listener below
        // recomputes it.
        tooltipTriangle.x =
            (tooltipDialogDetails.width) / 2f - this@showAudiosListTooltip.dpToPx(15f) / 2
        // The top edge is the row top plus the status bar, the row height and a 15dp gap. For
        // example, 400 + 60 + 200 + 45 = 705 px at 3x density.
        root.y = yS + statusBarHeight + itemView.height + dpToPx(15f)
        // Re-centre the dialog and its arrow on layout passes shortly after it is shown
        val disposable = root.globalLayouts().subscribe({
            tooltipTriangle.x =
                (tooltipDialogDetails.width) / 2f - this@showAudiosListTooltip.dpToPx(15f) / 2
            // Centres the dialog. For example, (1080 - 810) / 2 = 135.
            root.x = (viewBinding.tooltipsContainer.width - tooltipDialogDetails.width) / 2f
        }, {})
        // Handler() with no argument posts to the current thread's looper. After 300 ms the
        // subscription is disposed, so later layout passes stop moving the dialog.
        Handler().postDelayed({
            disposable.dispose()
        }, 300)
        viewBinding.tooltipsContainer.addView(tooltipViewBinding.root)
    }
}
