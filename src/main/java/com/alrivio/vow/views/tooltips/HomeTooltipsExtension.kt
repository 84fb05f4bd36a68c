package com.alrivio.vow.views.tooltips

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout

import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.alrivio.common.ViewUtils
import com.alrivio.vow.R
import com.alrivio.vow.databinding.TooltipDialogViewBinding
import com.alrivio.vow.dpToPx
import com.alrivio.vow.views.MainActivityV2
import com.alrivio.vow.views.cutout.CircleCutoutView
import com.alrivio.vow.views.cutout.RectangleCutoutView
import kotlin.math.min

/**
 * Highlights translator_button with a rounded rectangle and hangs the dialog below it. Each call
 * adds two more children to tooltipsContainer, and nothing here removes earlier ones.
 */
fun MainActivityV2.showTranslatorTooltip(dialogData: TooltipDialogData,
                                         nextListener: (View) -> Unit,
                                         dismissListener: (View) -> Unit) {
    // statusbar height
    val statusBarHeight = ViewUtils.getStatusBarHeight(this)
    // add highlight layer
    val highlightShape = RectangleCutoutView(this)
    // get highlighted view location
    val translatorLowerButtonLayout = findViewById<Button>(R.id.translator_button)
    val location = IntArray(2)
    translatorLowerButtonLayout.getLocationOnScreen(location)
    val positionX = location[0]
    val positionY = location[1]
    // This value is in raw pixels and is not passed through dpToPx, so the corner looks smaller on
    // denser screens.
    val cornerRadiusPx = 12f
    // shape highlights the button layout
    highlightShape.setSizeAndResource(positionX, positionY, translatorLowerButtonLayout.width, translatorLowerButtonLayout.height, cornerRadiusPx, statusBarHeight)
    // The cutout is added before the dialog, so the dialog draws on top of it as the later child.
    viewBinding.tooltipsContainer.addView(highlightShape)
    // inflate the tooltip dialog
    val dialogView = TooltipDialogViewBinding.inflate(LayoutInflater.from(this))
    dialogView.tooltipDismiss.setOnClickListener(dismissListener)
    dialogView.tooltipNext.setOnClickListener(nextListener)
    // position the arrow view just below the highlighted area
    ViewUtils.setBelow(dpToPx(15f), dpToPx(10f), dialogView.tooltipTriangle, dialogView.tooltipDialogDetails)
    // draw dialog
    val dialogWidth = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 4
    // The dialog is three quarters of the container width, e.g. 1080 - 1080 / 4 = 810 px. The
    // height wraps its content.
    dialogView.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
    // Centres a 15dp-wide triangle under the dialog's midpoint. Triangle x is relative to the
    // dialog root.
    dialogView.tooltipTriangle.x = dialogWidth / 2f - dpToPx(15f) / 2 // {anchor dialogWidth / 2} - {center triangle = triangle width / 2}
    // The 15dp gap below the button matches the triangle size, so the arrow fits between the
    // highlight and the dialog.
    dialogView.root.y = positionY + statusBarHeight + translatorLowerButtonLayout.height + dpToPx(15f)
    // This centres the dialog, e.g. (1080 - 810) / 2 = 135 px.
    dialogView.root.x = (viewBinding.tooltipsContainer.width - dialogWidth) / 2f // center the tooltip
    viewBinding.tooltipsContainer.addView(dialogView.root)
    dialogView.setTooltipDialogData(this, dialogData)
}
fun MainActivityV2.showWiFiTooltip(dialogData: TooltipDialogData,
                                    nextListener: (View) -> Unit,
                                    dismissListener: (View) -> Unit) {
    // statusbar height
    val statusBarHeight = ViewUtils.getStatusBarHeight(this)
    // add highlight layer
    val highlightShape = RectangleCutoutView(this)
    // get highlighted view location
    val localTextButtonView = findViewById<Button>(R.id.local_button)
    val location = IntArray(2)
    localTextButtonView.getLocationOnScreen(location)
    val positionX = location[0]
    val positionY = location[1]
    val cornerRadiusPx = 12f
    // shape highlights the button layout
    highlightShape.setSizeAndResource(positionX, positionY, localTextButtonView.width, localTextButtonView.height, cornerRadiusPx, statusBarHeight)
    viewBinding.tooltipsContainer.addView(highlightShape)
    // inflate the tooltip dialog
    val dialogView = TooltipDialogViewBinding.inflate(LayoutInflater.from(this))
    dialogView.tooltipDismiss.setOnClickListener(dismissListener)
    dialogView.tooltipNext.setOnClickListener(nextListener)
    // position the arrow view just below the highlighted area
    ViewUtils.setBelow(dpToPx(15f), dpToPx(10f), dialogView.tooltipTriangle, dialogView.tooltipDialogDetails)
    // draw dialog
    val dialogWidth = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 4
    dialogView.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
    dialogView.tooltipTriangle.x = dialogWidth / 2f - dpToPx(15f) / 2 // {anchor dialogWidth / 2} - {center triangle = triangle width / 2}
    dialogView.root.y = positionY + statusBarHeight + localTextButtonView.height + dpToPx(15f)
    dialogView.root.x = (viewBinding.tooltipsContainer.width - dialogWidth) / 2f // center the tooltip
    viewBinding.tooltipsContainer.addView(dialogView.root)
    dialogView.setTooltipDialogData(this, dialogData)
}
/**
 * Unlike the translator and Wi-Fi tooltips, this dialog sits above the button, with the triangle
 * rotated to point down.
 */
fun MainActivityV2.showInternetTooltip(dialogData: TooltipDialogData,
                                       nextListener: (View) -> Unit,
                                       dismissListener: (View) -> Unit) {
    // statusbar height
    val statusBarHeight = ViewUtils.getStatusBarHeight(this)
    // add highlight layer
    val highlightShape = RectangleCutoutView(this)
    // get highlighted view location
    val remoteButtonView = findViewById<Button>(R.id.remote_button)
    val location = IntArray(2)
    remoteButtonView.getLocationOnScreen(location)
    val positionX = location[0]
    val positionY = location[1]
    val cornerRadiusPx = 12f
    // shape highlights the button layout
    highlightShape.setSizeAndResource(positionX, positionY, remoteButtonView.width, remoteButtonView.height, cornerRadiusPx, statusBarHeight)
    viewBinding.tooltipsContainer.addView(highlightShape)
    // inflate the tooltip dialog
    val dialogView = TooltipDialogViewBinding.inflate(LayoutInflater.from(this))
    dialogView.tooltipDismiss.setOnClickListener(dismissListener)
    dialogView.tooltipNext.setOnClickListener(nextListener)
    // draw dialog
    val dialogWidth = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 4
    dialogView.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
    dialogView.setTooltipDialogData(this, dialogData)
    // measure the dialog height
    val (_, height) = ViewUtils.measureSize(viewBinding.tooltipsContainer, dialogView.root)
    // flip the triangle
    dialogView.tooltipTriangle.rotation = 180f
    dialogView.tooltipTriangle.x = dialogWidth / 2f - dpToPx(15f) / 2 // {anchor dialogWidth / 2} - {center triangle = triangle width / 2}
    // The dialog's y is set after it is added, using the height measured above.
    viewBinding.tooltipsContainer.addView(dialogView.root)
    // place the dialog above the highlighted area
    dialogView.root.y = positionY + statusBarHeight - height - dpToPx(15f)
    dialogView.root.x = (viewBinding.tooltipsContainer.width - dialogWidth) / 2f // center the tooltip
}
/**
 * Highlights the third bottom-navigation item with a circle. The dialog is anchored to the end of
 * the screen.
 */
fun MainActivityV2.showProfileTooltip(dialogData: TooltipDialogData,
                                      nextListener: (View) -> Unit,
                                      dismissListener: (View) -> Unit) {
    // locate the profile tab in the bottom navigation
    val navigation = viewBinding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
    val profileTabButton = navigation.getChildAt(2)
    // The smaller side of the tab is used as the circle size, so the cutout fits tabs that are not
    // square.
    val radius = min(profileTabButton.width, profileTabButton.height)
    val location = IntArray(2)
    profileTabButton.getLocationOnScreen(location)
    // The x position is not taken from the tab's screen location. It is the centre of the last
    // third of the container, which assumes three equal-width tabs with index 2 last. For example,
    // 1080 px gives 1080 - 180 = 900.
    val positionX = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 3 / 2
    // This is the tab's top edge in screen coordinates. The dialog is placed above it, offset by
    // half the radius plus the margin.
    val positionY = location[1].toFloat()
    // add highlight layer
    val highlightShape = CircleCutoutView(this)
    // shape highlights the button layout
    highlightShape.setSizeAndPosition(radius, positionX.toFloat(), positionY)
    viewBinding.tooltipsContainer.addView(highlightShape)
    // inflate the tooltip dialog
    val dialogView = TooltipDialogViewBinding.inflate(LayoutInflater.from(this))
    dialogView.tooltipDismiss.setOnClickListener(dismissListener)
    dialogView.tooltipNext.setOnClickListener(nextListener)
    // flip the triangle
    dialogView.tooltipTriangle.rotation = 180f

    // draw dialog
    val dialogWidth = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 4
    dialogView.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
    // The dialog is added first, then measured, so the y below can subtract its height and sit
    // fully above the tab.
    viewBinding.tooltipsContainer.addView(dialogView.root)
    dialogView.setTooltipDialogData(this, dialogData)
    // measure the dialog height
    val (_, height) = ViewUtils.measureSize(viewBinding.tooltipsContainer, dialogView.root)
    val margin = dpToPx(15f)
    // place the dialog above the highlighted tab
    dialogView.root.y = positionY - height - radius / 2 - margin
    val marginDialogFromEnd = dpToPx(30f).toFloat()

    // Right-aligns the dialog with a 30dp gap. For example, 1080 - 810 - 90 (30dp at 3x) = 180, so
    // the right edge lands at 990.
    val x = viewBinding.tooltipsContainer.width - dialogWidth - marginDialogFromEnd
    dialogView.root.x = x // keep a margin from the end
    // The triangle's x is relative to the dialog, so the dialog's own x is subtracted. With 900 px
    // and x = 180 this gives 720 - triangle width - margin / 2.
    dialogView.tooltipTriangle.x = positionX - x - dialogView.tooltipTriangle.width - margin / 2 // point the triangle at the highlighted tab
}
/**
 * Highlights the first bottom-navigation item. The dialog is anchored to the start of the screen.
 */
fun MainActivityV2.showHomeTooltip(dialogData: TooltipDialogData,
                                   nextListener: (View) -> Unit,
                                   dismissListener: (View) -> Unit) {
    // locate the home tab in the bottom navigation
    val navigation = viewBinding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
    val profileTabButton = navigation.getChildAt(0)
    val radius = min(profileTabButton.width, profileTabButton.height)
    val location = IntArray(2)
    profileTabButton.getLocationOnScreen(location)
    // This is the centre of the first third of the container, e.g. 1080 / 3 / 2 = 180 px. It only
    // matches tab 0 when the tabs are equal width.
    val positionX = viewBinding.tooltipsContainer.width / 3 / 2
    val positionY = location[1].toFloat()
    // add highlight layer
    val highlightShape = CircleCutoutView(this)
    // shape highlights the button layout
    highlightShape.setSizeAndPosition(radius, positionX.toFloat(), positionY)
    viewBinding.tooltipsContainer.addView(highlightShape)
    // inflate the tooltip dialog
    val dialogView = TooltipDialogViewBinding.inflate(LayoutInflater.from(this))
    dialogView.tooltipDismiss.setOnClickListener(dismissListener)
    dialogView.tooltipNext.setOnClickListener(nextListener)

    // flip the triangle
    dialogView.tooltipTriangle.rotation = 180f
    // draw dialog
    val dialogWidth = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 4
    dialogView.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
    viewBinding.tooltipsContainer.addView(dialogView.root)
    dialogView.setTooltipDialogData(this, dialogData)
    // measure the dialog height
    val (_, height) = ViewUtils.measureSize(viewBinding.tooltipsContainer, dialogView.root)
    val margin = dpToPx(15f)
    // place the dialog above the highlighted tab
    dialogView.root.y = positionY - height - radius / 2 - margin
    val marginDialogFromStart = dpToPx(30f).toFloat()

    // The dialog starts 30dp from the left edge. The triangle offset below subtracts this, because
    // triangle x is relative to the dialog.
    dialogView.root.x = marginDialogFromStart // keep a margin from the start
    dialogView.tooltipTriangle.x = positionX - marginDialogFromStart - dialogView.tooltipTriangle.width - margin / 2 // point the triangle at the highlighted tab
}
fun MainActivityV2.showSupportTooltip(dialogData: TooltipDialogData,
                                   nextListener: (View) -> Unit,
                                   dismissListener: (View) -> Unit) {
    // locate a tab in the bottom navigation
    val navigation = viewBinding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
    // Tab 0 only supplies the radius and the top edge. The circle is drawn at the horizontal
    // centre of the container instead.
    val profileTabButton = navigation.getChildAt(0)
    val radius = min(profileTabButton.width, profileTabButton.height)
    val location = IntArray(2)
    profileTabButton.getLocationOnScreen(location)
    val positionX = viewBinding.tooltipsContainer.width / 2
    val positionY = location[1].toFloat()
    // add highlight layer
    val highlightShape = CircleCutoutView(this)
    // shape highlights the button layout
    highlightShape.setSizeAndPosition(radius, positionX.toFloat(), positionY)
    viewBinding.tooltipsContainer.addView(highlightShape)
    // inflate the tooltip dialog
    val dialogView = TooltipDialogViewBinding.inflate(LayoutInflater.from(this))
    dialogView.tooltipDismiss.setOnClickListener(dismissListener)
    dialogView.tooltipNext.setOnClickListener(nextListener)

    // flip the triangle
    dialogView.tooltipTriangle.rotation = 180f
    // draw dialog
    val dialogWidth = viewBinding.tooltipsContainer.width - viewBinding.tooltipsContainer.width / 4
    dialogView.root.layoutParams = FrameLayout.LayoutParams(dialogWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
    viewBinding.tooltipsContainer.addView(dialogView.root)
    dialogView.setTooltipDialogData(this, dialogData)
    // measure the dialog height
    val (_, height) = ViewUtils.measureSize(viewBinding.tooltipsContainer, dialogView.root)
    val margin = dpToPx(15f)
    // place the dialog above the highlighted tab
    dialogView.root.y = positionY - height - radius / 2 - margin

    dialogView.root.x = (viewBinding.tooltipsContainer.width - dialogWidth) / 2f // center the tooltip
    dialogView.tooltipTriangle.x = dialogWidth / 2f - dpToPx(15f) / 2 // {anchor dialogWidth / 2} - {center triangle = triangle width / 2}
}
/**
 * Fills title and text from string resources. A null position hides the counter; otherwise it
 * shows "first/second", e.g. Pair(2, 5) gives "2/5".
 */
fun TooltipDialogViewBinding.setTooltipDialogData(context: Context,
                                                  data: TooltipDialogData) {
    tooltipTitle.text = context.getString(data.titleString)
    tooltipText.text = context.getString(data.descriptionString)
    if(data.progress == null) {
        tooltipNumber.visibility = View.GONE
    }else {
        tooltipNumber.text = "${data.progress?.first}/${data.progress?.second}"
    }
}

@JvmName("setTooltipDialogDataOf")
fun setTooltipDialogData(binding: TooltipDialogViewBinding, context: Context, data: TooltipDialogData) =
    binding.setTooltipDialogData(context, data)
