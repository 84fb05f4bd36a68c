/*
 * Shows four tooltip overlays on MainActivityV2, each framing one on-screen view with a
 * RectangleCutoutView and adding a tooltip dialog wired to the caller's next and dismiss
 * listeners. Each function reads the target's screen position and size and passes them, with a
 * corner radius and the status bar height, to the cutout, which it adds to tooltipsContainer. It
 * then inflates the dialog, fills it from TooltipDialogData and sizes it to three quarters of the
 * container width. The cutout is added first, so the dialog draws over it. The container and the
 * target must already be laid out, because widths and positions are read at once.
 */
package com.alrivio.vow.views.tooltips

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.globalLayouts
import com.alrivio.common.ViewUtils
import com.alrivio.vow.R
import com.alrivio.vow.dpToPx
import com.alrivio.vow.databinding.TooltipDialogViewBinding
import com.alrivio.vow.views.MainActivityV2
import com.alrivio.vow.views.cutout.RectangleCutoutView
import kotlin.math.abs

/**
 * Highlights the first attached child of the rooms list, which is the top visible row rather than
 * adapter position 0. With no children, getChildAt(0) returns null and the next call on it throws,
 * so the list must be populated first.
 */
fun MainActivityV2.showSelectRoomTooltip(
    dialogData: TooltipDialogData,
    nextListener: (View) -> Unit,
    dismissListener: (View) -> Unit
) {

    val context = this
    val statusBarHeight = ViewUtils.getStatusBarHeight(this)

    val cutoutView = RectangleCutoutView(context)
    val roomItemView = findViewById<RecyclerView>(R.id.rooms_recycler_view).getChildAt(0)
    val roomItemViewPos = IntArray(2)

    roomItemView.getLocationOnScreen(roomItemViewPos)

    val x = roomItemViewPos[0]
    val y = roomItemViewPos[1]
    val viewWidth = roomItemView.width
    val viewHeight = roomItemView.height
    val radius = 12f

    cutoutView.setSizeAndResource(x, y, viewWidth, viewHeight, radius, statusBarHeight)
    viewBinding.tooltipsContainer.addView(cutoutView)

    val tooltipViewBinding = TooltipDialogViewBinding.inflate(LayoutInflater.from(context))

    tooltipViewBinding.tooltipDismiss.setOnClickListener(dismissListener)
    tooltipViewBinding.tooltipNext.setOnClickListener(nextListener)

    val triangleMarginLeft = dpToPx(context, 15f)
    val triangleMarginTop = dpToPx(context, 10f)

    ViewUtils.setBelow(
        triangleMarginLeft,
        triangleMarginTop,
        tooltipViewBinding.tooltipTriangle,
        tooltipViewBinding.tooltipDialogDetails
    )

    // Three quarters of the container width with integer division, for example 1080 - 1080 / 4 =
    // 810; it is 0 if the container has no width yet.
    val width = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 4
    setTooltipDialogData(tooltipViewBinding, context, dialogData)

    tooltipViewBinding.root.layoutParams = FrameLayout.LayoutParams(
        width,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )

    // The freshly inflated tooltipDialogDetails has not been laid out, so its width is still 0 and
    // this first value is only provisional until the layout subscription recomputes it.
    tooltipViewBinding.tooltipTriangle.x =
        tooltipViewBinding.tooltipDialogDetails.width / 2f - dpToPx(context, 15f) / 2

    // Puts the dialog's top a gap below the row: screen top plus status bar height plus row height
    // plus dpToPx(15f), for example 300 + 72 + 200 + 45 = 617.
    tooltipViewBinding.root.y =
        roomItemViewPos[1] + statusBarHeight + roomItemView.height + dpToPx(context, 15f)

    // Re-centre the dialog once its real width is known; stop listening shortly after
    val disposable = tooltipViewBinding.root.globalLayouts().subscribe({
        tooltipViewBinding.tooltipTriangle.x =
            tooltipViewBinding.tooltipDialogDetails.width / 2f - dpToPx(this, 15f) / 2
        // Centres the dialog on its measured width, for example (1080 - 810) / 2 = 135.
        tooltipViewBinding.root.x =
            (viewBinding.tooltipsContainer.width - tooltipViewBinding.tooltipDialogDetails.width) / 2f
    }, {})

    // Handler() binds to the calling thread's looper, so this must run on the main thread; after
    // 300 ms, later layout passes no longer move the dialog.
    Handler().postDelayed({ disposable.dispose() }, 300)

    viewBinding.tooltipsContainer.addView(tooltipViewBinding.root)
}

/**
 * Same flow as the select tooltip, except that the cutout frames only room_details_view inside the
 * first visible row, with an 8f radius, and the dialog is right-aligned instead of centred.
 */
fun MainActivityV2.showShareRoomTooltip(
    dialogData: TooltipDialogData,
    nextListener: (View) -> Unit,
    dismissListener: (View) -> Unit
) {
    val context = this
    val statusBarHeight = ViewUtils.getStatusBarHeight(this)

    val cutoutView = RectangleCutoutView(context)

    val roomItemView = findViewById<RecyclerView>(R.id.rooms_recycler_view).getChildAt(0)
    val roomDetailsView = roomItemView.findViewById<View>(R.id.room_details_view)
    val pos = IntArray(2)

    roomDetailsView.getLocationOnScreen(pos)

    val x = pos[0]
    val y = pos[1]
    val viewWidth = roomDetailsView.width
    val viewHeight = roomDetailsView.height
    val radius = 8f

    cutoutView.setSizeAndResource(x, y, viewWidth, viewHeight, radius, statusBarHeight)
    viewBinding.tooltipsContainer.addView(cutoutView)

    val tooltipViewBinding = TooltipDialogViewBinding.inflate(LayoutInflater.from(context))

    tooltipViewBinding.tooltipDismiss.setOnClickListener(dismissListener)
    tooltipViewBinding.tooltipNext.setOnClickListener(nextListener)

    val triangleMarginLeft = dpToPx(context, 15f)
    val triangleMarginTop = dpToPx(context, 10f)

    ViewUtils.setBelow(
        triangleMarginLeft,
        triangleMarginTop,
        tooltipViewBinding.tooltipTriangle,
        tooltipViewBinding.tooltipDialogDetails
    )

    val width = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 4
    setTooltipDialogData(tooltipViewBinding, context, dialogData)

    tooltipViewBinding.root.layoutParams = FrameLayout.LayoutParams(
        width,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )

    tooltipViewBinding.tooltipTriangle.x =
        tooltipViewBinding.tooltipDialogDetails.width / 2f - dpToPx(context, 15f) / 2

    tooltipViewBinding.root.y =
        pos[1] + statusBarHeight + roomDetailsView.height + dpToPx(context, 15f)

    // Align the dialog to the right edge and point the triangle at the room details once laid out
    val disposable = tooltipViewBinding.root.globalLayouts().subscribe({
        val padding = dpToPx(this, 15f)
        // Places the triangle half the room details width in from the dialog's right edge, less
        // half its own width, for example 810 - 300 / 2 - 45 / 2 = 637.5.
        tooltipViewBinding.tooltipTriangle.x = (tooltipViewBinding.tooltipDialogDetails.width -
                (roomDetailsView.width.toFloat() / 2) - tooltipViewBinding.tooltipTriangle.width / 2f)
        // Leaves a dpToPx(15f) gap between the dialog's right edge and the container's, for
        // example 1080 - 810 - 45 = 225.
        tooltipViewBinding.root.x =
            (viewBinding.tooltipsContainer.width - tooltipViewBinding.tooltipDialogDetails.width -
                    padding).toFloat()
    }, {})

    // This subscription is disposed after 200 ms instead of the 300 ms used by the other two.
    Handler().postDelayed({ disposable.dispose() }, 200)

    viewBinding.tooltipsContainer.addView(tooltipViewBinding.root)
}

/**
 * Places the dialog above the stream button, so it needs the dialog height before positioning and
 * uses no layout subscription.
 */
fun MainActivityV2.showCreateRoomTooltip(
    dialogData: TooltipDialogData,
    nextListener: (View) -> Unit,
    dismissListener: (View) -> Unit
) {

    val context = this
    val statusBarHeight = ViewUtils.getStatusBarHeight(this)

    val cutoutView = RectangleCutoutView(context)

    val streamButton = findViewById<Button>(R.id.stream_button)
    val pos = IntArray(2)

    streamButton.getLocationOnScreen(pos)

    val x = pos[0]
    val y = pos[1]
    val viewWidth = streamButton.width
    val viewHeight = streamButton.height
    val radius = 12f

    cutoutView.setSizeAndResource(x, y, viewWidth, viewHeight, radius, statusBarHeight)
    viewBinding.tooltipsContainer.addView(cutoutView)

    val tooltipViewBinding = TooltipDialogViewBinding.inflate(LayoutInflater.from(context))

    tooltipViewBinding.tooltipDismiss.setOnClickListener(dismissListener)
    tooltipViewBinding.tooltipNext.setOnClickListener(nextListener)

    val width = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 4
    // The layout params and the content are set before measuring, so the measured height reflects
    // the final width and text.
    tooltipViewBinding.root.layoutParams = FrameLayout.LayoutParams(
        width,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )
    setTooltipDialogData(tooltipViewBinding, context, dialogData)

    // The second value of the pair from measureSize is used as the dialog height in the y formula
    // below.
    val dialogHeight =
        ViewUtils.measureSize(viewBinding.tooltipsContainer, tooltipViewBinding.root).second

    // The dialog sits above the button, so the triangle points down
    tooltipViewBinding.tooltipTriangle.rotation = 180f
    // Uses the requested width rather than a measured one, for example 810 / 2 - 45 / 2 = 382.5
    // when dpToPx(15f) is 45.
    tooltipViewBinding.tooltipTriangle.x = width / 2f - (dpToPx(context, 15f)) / 2
    viewBinding.tooltipsContainer.addView(tooltipViewBinding.root)

    // This places the dialog above the button, for example 1800 - 72 - 400 - 30 = 1298. The
    // abs() keeps the status bar height subtracted even if it is negative.
    tooltipViewBinding.root.y =
        pos[1] - abs(statusBarHeight) - dialogHeight - dpToPx(context, 15f)

    // Centres the dialog from the requested width, for example (1080 - 810) / 2 = 135.
    tooltipViewBinding.root.x = (viewBinding.tooltipsContainer.width - width) / 2f
}

/**
 * Positions the same way as the select tooltip, around the first visible row with a 12f radius;
 * only the data and listeners passed in differ.
 */
fun MainActivityV2.showDeleteRoomTooltip(
    dialogData: TooltipDialogData,
    nextListener: (View) -> Unit,
    dismissListener: (View) -> Unit
) {
    val context = this
    val statusBarHeight = ViewUtils.getStatusBarHeight(this)

    val cutoutView = RectangleCutoutView(context)
    val roomItemView = findViewById<RecyclerView>(R.id.rooms_recycler_view).getChildAt(0)
    val pos = IntArray(2)

    roomItemView.getLocationOnScreen(pos)

    val x = pos[0]
    val y = pos[1]
    val viewWidth = roomItemView.width
    val viewHeight = roomItemView.height
    val radius = 12f

    cutoutView.setSizeAndResource(x, y, viewWidth, viewHeight, radius, statusBarHeight)
    viewBinding.tooltipsContainer.addView(cutoutView)

    val tooltipViewBinding = TooltipDialogViewBinding.inflate(LayoutInflater.from(context))

    tooltipViewBinding.tooltipDismiss.setOnClickListener(dismissListener)
    tooltipViewBinding.tooltipNext.setOnClickListener(nextListener)

    val triangleMarginLeft = dpToPx(context, 15f)
    val triangleMarginTop = dpToPx(context, 10f)

    ViewUtils.setBelow(
        triangleMarginLeft,
        triangleMarginTop,
        tooltipViewBinding.tooltipTriangle,
        tooltipViewBinding.tooltipDialogDetails
    )

    val width = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 4
    setTooltipDialogData(tooltipViewBinding, context, dialogData)

    tooltipViewBinding.root.layoutParams = FrameLayout.LayoutParams(
        width,
        FrameLayout.LayoutParams.WRAP_CONTENT
    )
    tooltipViewBinding.tooltipTriangle.x =
        tooltipViewBinding.tooltipDialogDetails.width / 2f - dpToPx(context, 15f) / 2
    tooltipViewBinding.root.y = pos[1] + statusBarHeight + roomItemView.height + dpToPx(context, 15f)

    // Re-centre the dialog once its real width is known; stop listening shortly after
    val disposable = tooltipViewBinding.root.globalLayouts().subscribe({
        tooltipViewBinding.tooltipTriangle.x =
            tooltipViewBinding.tooltipDialogDetails.width / 2f - dpToPx(this, 15f) / 2
        tooltipViewBinding.root.x =
            (viewBinding.tooltipsContainer.width - tooltipViewBinding.tooltipDialogDetails.width) / 2f
    }, {})

    // Stops the re-centring after 300 ms, as in the select tooltip, and likewise needs the main
    // thread's looper.
    Handler().postDelayed({ disposable.dispose() }, 300)

    viewBinding.tooltipsContainer.addView(tooltipViewBinding.root)
}
