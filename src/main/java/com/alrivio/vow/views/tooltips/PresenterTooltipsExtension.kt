/*
 * Extension functions on MainActivityV2 that each build one step of a tooltip tour over a
 * different target view. Each step finds the target by id, reads its screen position and size, and
 * adds a RectangleCutoutView that outlines it to tooltipsContainer. It then inflates a
 * TooltipDialogViewBinding wired to the caller's next and dismiss listeners, makes it three
 * quarters of the container's width, centres it horizontally and places it 15dp below or above the
 * target. The target and tooltipsContainer must already be laid out, since zero widths and heights
 * would collapse both the cutout and the dialog; this code never removes the views it adds.
 */
package com.alrivio.vow.views.tooltips

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jakewharton.rxbinding3.view.globalLayouts
import com.alrivio.common.ViewUtils
import com.alrivio.vow.R
import com.alrivio.vow.databinding.TooltipDialogViewBinding
import com.alrivio.vow.dpToPx
import com.alrivio.vow.views.MainActivityV2
import com.alrivio.vow.views.cutout.RectangleCutoutView

/**
 * Places the dialog below the num_listeners_container target and fills in its content only after
 * it has been positioned and attached.
 */
fun MainActivityV2.showNumberOfListenersExtension(
  dialogData: TooltipDialogData,
  nextListener: (view: View) -> Unit,
  dismissListener: (view: View) -> Unit
) {
  val statusBarSize: Float = ViewUtils.getStatusBarHeight(this)
  val viewsCutoutView = RectangleCutoutView(this)
  val numListenersContainer = viewBinding.root.findViewById<ViewGroup>(R.id.num_listeners_container)
  val posXY = intArrayOf(0, 0)
  // The array receives the view's top-left corner in screen pixels, x at index 0 and y at index 1.
  numListenersContainer.getLocationOnScreen(posXY) // posXY auto-fills itself

  // The cutout is given the target's screen bounds, so it lines up with whatever is drawn
  // underneath at that moment; if the target moves later, the highlight will not follow.
  viewsCutoutView.setSizeAndResource(
      posXY[0], posXY[1],
      numListenersContainer.width, numListenersContainer.height,
      24f,
      cutoutStartY = statusBarSize, addFooter = true)

  viewBinding.tooltipsContainer.addView(viewsCutoutView)

  val mTooltipLayoutBinding = TooltipDialogViewBinding.inflate(LayoutInflater.from(this)).apply {
    tooltipDismiss.setOnClickListener(dismissListener)
    tooltipNext.setOnClickListener(nextListener)
    ViewUtils.setBelow(
        dpToPx(this@showNumberOfListenersExtension, 15f),
        dpToPx(this@showNumberOfListenersExtension, 10f),
        tooltipTriangle, tooltipDialogDetails)
  }
  // Set width through layout params
  val dialogWidth = viewBinding.tooltipsContainer.width - (viewBinding.tooltipsContainer.width / 4)
  // Integer division drops the remainder, so a 1080px container gives 1080 - 270 = 810, and a
  // 1081px one gives 811.
  mTooltipLayoutBinding.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
  // Shifts the triangle left of the dialog's centre by half of 15dp. With dialogWidth 810 and 15dp
  // = 45px, x = 405 - 22.5 = 382.5.
  mTooltipLayoutBinding.tooltipTriangle.x = (dialogWidth / 2f) - dpToPx(this, 15f) / 2
  // Adds the target's top, the status bar height, the target height and a 15dp gap. A top of 300,
  // status bar of 72, height of 200 and gap of 45 give y = 617.
  mTooltipLayoutBinding.root.y = posXY[1] + statusBarSize + numListenersContainer.height + dpToPx(this, 15f)
  // Splits the leftover width evenly on both sides: (1080 - 810) / 2 = 135.
  mTooltipLayoutBinding.root.x = (viewBinding.tooltipsContainer.width - dialogWidth) / 2f
  viewBinding.tooltipsContainer.addView(mTooltipLayoutBinding.root)

  setTooltipDialogData(mTooltipLayoutBinding, this, dialogData)
}


/**
 * Same layout as the num-listeners step, but it targets messages_container and the cutout also
 * sets addHeader.
 */
fun MainActivityV2.showMessagesExtension(
  dialogData: TooltipDialogData,
  nextListener: (view: View) -> Unit,
  dismissListener: (view: View) -> Unit
) {
  val statusBarSize: Float = ViewUtils.getStatusBarHeight(this)
  val viewsCutoutView = RectangleCutoutView(this)
  // The variable name is reused from the previous step, but here it holds messages_container.
  val numListenersContainer = viewBinding.root.findViewById<ViewGroup>(R.id.messages_container)
  val posXY = intArrayOf(0, 0)
  numListenersContainer.getLocationOnScreen(posXY)

  viewsCutoutView.setSizeAndResource(
      posXY[0], posXY[1],
      numListenersContainer.width, numListenersContainer.height,
      24f,
      cutoutStartY = statusBarSize,
      addFooter = true,
      addHeader = true)

  viewBinding.tooltipsContainer.addView(viewsCutoutView)

  val mTooltipLayoutBinding = TooltipDialogViewBinding.inflate(LayoutInflater.from(this)).apply {
    tooltipDismiss.setOnClickListener(dismissListener)
    tooltipNext.setOnClickListener(nextListener)
    ViewUtils.setBelow(
        dpToPx(this@showMessagesExtension, 15f),
        dpToPx(this@showMessagesExtension, 10f),
        tooltipTriangle, tooltipDialogDetails)
  }
  // Set width through layout params
  val dialogWidth = viewBinding.tooltipsContainer.width - (viewBinding.tooltipsContainer.width / 4)
  mTooltipLayoutBinding.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
  mTooltipLayoutBinding.tooltipTriangle.x = (dialogWidth / 2f) - dpToPx(this, 15f) / 2
  mTooltipLayoutBinding.root.y = posXY[1] + statusBarSize + numListenersContainer.height + dpToPx(this, 15f)
  mTooltipLayoutBinding.root.x = (viewBinding.tooltipsContainer.width - dialogWidth) / 2f
  viewBinding.tooltipsContainer.addView(mTooltipLayoutBinding.root)

  setTooltipDialogData(mTooltipLayoutBinding, this, dialogData)
}

/**
 * Below-target step for audios_container; only addHeader is set on the cutout, not addFooter.
 */
fun MainActivityV2.showAudiosExtension(
  dialogData: TooltipDialogData,
  nextListener: (view: View) -> Unit,
  dismissListener: (view: View) -> Unit
) {
  val statusBarSize: Float = ViewUtils.getStatusBarHeight(this)
  val viewsCutoutView = RectangleCutoutView(this)
  val audiosContainer = viewBinding.root.findViewById<ViewGroup>(R.id.audios_container)
  val posXY = intArrayOf(0, 0)
  audiosContainer.getLocationOnScreen(posXY)

  viewsCutoutView.setSizeAndResource(
      posXY[0], posXY[1],
      audiosContainer.width, audiosContainer.height,
      24f,
      cutoutStartY = statusBarSize,
      addHeader = true)

  viewBinding.tooltipsContainer.addView(viewsCutoutView)

  val mTooltipLayoutBinding = TooltipDialogViewBinding.inflate(LayoutInflater.from(this)).apply {
    tooltipDismiss.setOnClickListener(dismissListener)
    tooltipNext.setOnClickListener(nextListener)
    ViewUtils.setBelow(
        dpToPx(this@showAudiosExtension, 15f),
        dpToPx(this@showAudiosExtension, 10f),
        tooltipTriangle, tooltipDialogDetails)
  }
  // Set width through layout params
  val dialogWidth = viewBinding.tooltipsContainer.width - (viewBinding.tooltipsContainer.width / 4)
  mTooltipLayoutBinding.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
  mTooltipLayoutBinding.tooltipTriangle.x = (dialogWidth / 2f) - dpToPx(this, 15f) / 2
  mTooltipLayoutBinding.root.y = posXY[1] + statusBarSize + audiosContainer.height + dpToPx(this, 15f)
  mTooltipLayoutBinding.root.x = (viewBinding.tooltipsContainer.width - dialogWidth) / 2f
  viewBinding.tooltipsContainer.addView(mTooltipLayoutBinding.root)

  setTooltipDialogData(mTooltipLayoutBinding, this, dialogData)
}

/**
 * Places the dialog above share_file_view. Its content is set before measuring, so the text is
 * included in the measured height used for y.
 */
fun MainActivityV2.showShareFilesExtension(
  dialogData: TooltipDialogData,
  nextListener: (view: View) -> Unit,
  dismissListener: (view: View) -> Unit
) {
  val statusBarSize: Float = ViewUtils.getStatusBarHeight(this)
  val viewsCutoutView = RectangleCutoutView(this)
  val shareFileView = viewBinding.root.findViewById<View>(R.id.share_file_view)
  val posXY = intArrayOf(0, 0)
  shareFileView.getLocationOnScreen(posXY)

  // Radius and cutoutStartY are passed by position here; no header or footer flags are given.
  viewsCutoutView.setSizeAndResource(
      posXY[0], posXY[1],
      shareFileView.width, shareFileView.height,
      16f, statusBarSize
  )

  viewBinding.tooltipsContainer.addView(viewsCutoutView)
  // No setBelow call here, unlike the below-target steps.
  val mTooltipLayoutBinding = TooltipDialogViewBinding.inflate(LayoutInflater.from(this)).apply {
    tooltipDismiss.setOnClickListener(dismissListener)
    tooltipNext.setOnClickListener(nextListener)
  }

  // Set width through layout params
  val dialogWidth = viewBinding.tooltipsContainer.width - (viewBinding.tooltipsContainer.width / 4)
  mTooltipLayoutBinding.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
  // This must run before measureSize; otherwise the measured height would not include the dialog's
  // text.
  setTooltipDialogData(mTooltipLayoutBinding, this, dialogData)
  // Only the height (.second) from measureSize is used; the dialog's width comes from the layout
  // params.
  val height = ViewUtils.measureSize(viewBinding.tooltipsContainer, mTooltipLayoutBinding.root).second

  // Flips the triangle so it points down toward the target beneath the dialog.
  mTooltipLayoutBinding.tooltipTriangle.rotation = 180f
  mTooltipLayoutBinding.tooltipTriangle.x = (dialogWidth / 2f) - dpToPx(this, 15f) / 2

  viewBinding.tooltipsContainer.addView(mTooltipLayoutBinding.root)
  // Subtracts the dialog height and the gap from the target top. A top of 1500, status bar of 72,
  // height of 400 and gap of 45 give y = 1127.
  mTooltipLayoutBinding.root.y = posXY[1] + statusBarSize - height - dpToPx(this, 15f)
  mTooltipLayoutBinding.root.x = (viewBinding.tooltipsContainer.width - dialogWidth) / 2f
}

/**
 * Above-target step for listen_image_button. It first uses a measured height, then corrects y for
 * a short time once the real layout height is known.
 */
fun MainActivityV2.showMuteAudioExtension(
  dialogData: TooltipDialogData,
  nextListener: (view: View) -> Unit,
  dismissListener: (view: View) -> Unit
) {
  val statusBarSize: Float = ViewUtils.getStatusBarHeight(this)
  val viewsCutoutView = RectangleCutoutView(this)
  val audioBackView = viewBinding.root.findViewById<View>(R.id.listen_image_button)
  val posXY = intArrayOf(0, 0)
  audioBackView.getLocationOnScreen(posXY)

  viewsCutoutView.setSizeAndResource(
      posXY[0], posXY[1],
      audioBackView.width, audioBackView.height,
      20f, statusBarSize
  )

  viewBinding.tooltipsContainer.addView(viewsCutoutView)
  val mTooltipLayoutBinding = TooltipDialogViewBinding.inflate(LayoutInflater.from(this)).apply {
    tooltipDismiss.setOnClickListener(dismissListener)
    tooltipNext.setOnClickListener(nextListener)
  }
  setTooltipDialogData(mTooltipLayoutBinding, this, dialogData)

  // Measured here before the 3/4-width layout params below are assigned.
  val height = ViewUtils.measureSize(viewBinding.tooltipsContainer, mTooltipLayoutBinding.root).second
  val dialogWidth = viewBinding.tooltipsContainer.width - (viewBinding.tooltipsContainer.width / 4)
  mTooltipLayoutBinding.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

  mTooltipLayoutBinding.tooltipTriangle.rotation = 180f
  mTooltipLayoutBinding.tooltipTriangle.x = (dialogWidth / 2f) - dpToPx(this, 15f) / 2

  viewBinding.tooltipsContainer.addView(mTooltipLayoutBinding.root)
  mTooltipLayoutBinding.root.x = (viewBinding.tooltipsContainer.width - dialogWidth) / 2f
  mTooltipLayoutBinding.root.y = posXY[1] + statusBarSize - height - dpToPx(this, 15f)

  // Re-align the dialog above the target once its real height is laid out
  val subscription = mTooltipLayoutBinding.root.globalLayouts().subscribe(
      {
        // Unlike the earlier measured estimate, this is the height from the actual layout pass.
        val dialogHeight = mTooltipLayoutBinding.root.height
        // Same formula as the earlier placement, recomputed on each layout pass so the dialog's
        // bottom edge stays 15dp above the target.
        mTooltipLayoutBinding.root.y = posXY[1] + statusBarSize - dialogHeight - dpToPx(this, 15f)
      }) { }

  // Handler() with no arguments binds to the calling thread's Looper, so this must run on a thread
  // that has one, such as the main thread. Any layout change after 500ms no longer moves the
  // dialog.
  Handler().postDelayed({ subscription.dispose() }, 500)
}


/**
 * Below-target step for the toolbar's center_container, with a 16f radius and no header or footer
 * flags on the cutout.
 */
fun MainActivityV2.showToolbarExtension(
  dialogData: TooltipDialogData,
  nextListener: (view: View) -> Unit,
  dismissListener: (view: View) -> Unit
) {
  val statusBarSize: Float = ViewUtils.getStatusBarHeight(this)
  // Despite its name, this cutout outlines center_container.
  val numListenersCutoutView = RectangleCutoutView(this)
  val toolbarCenterView = viewBinding.root.findViewById<ViewGroup>(R.id.center_container)
  val posXY = intArrayOf(0, 0)
  toolbarCenterView.getLocationOnScreen(posXY)

  numListenersCutoutView.setSizeAndResource(
      posXY[0], posXY[1],
      toolbarCenterView.width, toolbarCenterView.height,
      16f,
      cutoutStartY = statusBarSize
  )

  viewBinding.tooltipsContainer.addView(numListenersCutoutView)
  val mTooltipLayoutBinding = TooltipDialogViewBinding.inflate(LayoutInflater.from(this)).apply {
    tooltipDismiss.setOnClickListener(dismissListener)
    tooltipNext.setOnClickListener(nextListener)
    ViewUtils.setBelow(
        dpToPx(this@showToolbarExtension, 15f),
        dpToPx(this@showToolbarExtension, 10f),
        tooltipTriangle, tooltipDialogDetails)
  }

  // Set width through layout params
  val dialogWidth = viewBinding.tooltipsContainer.width - (viewBinding.tooltipsContainer.width / 4)
  mTooltipLayoutBinding.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

  mTooltipLayoutBinding.tooltipTriangle.x = (dialogWidth / 2f) - dpToPx(this, 15f) / 2
  // Same 15dp-below placement as the num-listeners step, measured from center_container's top and
  // height.
  mTooltipLayoutBinding.root.y = posXY[1] + statusBarSize + toolbarCenterView.height + dpToPx(this, 15f)
  mTooltipLayoutBinding.root.x = (viewBinding.tooltipsContainer.width - dialogWidth) / 2f
  viewBinding.tooltipsContainer.addView(mTooltipLayoutBinding.root)

  // Content is filled in after the dialog is attached, so its final height comes from a later
  // layout pass; y does not depend on that height.
  setTooltipDialogData(mTooltipLayoutBinding, this, dialogData)
}
