/*
 * A rating view that places itself inside an AlertDialog and reports which of three rating buttons
 * was tapped. init inflates the layout and wires each rating button to pass its localized label to
 * rateClick and then dismiss the dialog stored in alertDialog. show creates and stores that
 * dialog. If setRateClick was never called, taps only dismiss. Cancelling the dialog is routed
 * through the close button, so it reports no rating.
 */
package com.alrivio.vow.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import com.alrivio.vow.R
import com.alrivio.vow.databinding.ViewCustomPopupRateBinding

class CustomPopupRate : RelativeLayout {

    private lateinit var buttonClose: ImageView
    private lateinit var buttonGreat: ImageButton
    private lateinit var buttonNeutral: ImageButton
    private lateinit var buttonNegative: ImageButton

    /**
     * Assigned only in show; before that it is null and button taps close nothing.
     */
    private var alertDialog: AlertDialog? = null

    /**
     * Receives the text of a string resource, so the value it gets is the label in the current
     * locale, not a fixed key.
     */
    private var rateClick: ((String) -> Unit)? = null

    fun setRateClick(listener: (String) -> Unit) {
        rateClick = listener
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // attachToRoot true adds the inflated layout as children of this RelativeLayout.
        val binding = ViewCustomPopupRateBinding.inflate(LayoutInflater.from(context), this, true)
        buttonClose = binding.customPopupCloseButton
        buttonGreat = binding.great
        buttonNeutral = binding.neutral
        buttonNegative = binding.negative

        addOpacityClickAnimation(buttonClose)
        addOpacityClickAnimation(buttonGreat)
        addOpacityClickAnimation(buttonNeutral)
        addOpacityClickAnimation(buttonNegative)

        buttonClose.setOnClickListener { alertDialog?.dismiss() }

        buttonGreat.setOnClickListener {
            rateClick?.invoke(context.getString(R.string.AlertButton_Great))
            alertDialog?.dismiss()
        }
        buttonNegative.setOnClickListener {
            rateClick?.invoke(context.getString(R.string.AlertButton_Bad))
            alertDialog?.dismiss()
        }
        buttonNeutral.setOnClickListener {
            rateClick?.invoke(context.getString(R.string.AlertButton_Neutral))
            alertDialog?.dismiss()
        }
    }

    fun show() {
        // A view can have only one parent, so on a second show the view is detached from the
        // previous dialog's container before the new dialog takes it.
        if (this.parent != null) {
            (this.parent as ViewGroup).removeView(this)
        }
        val builder = AlertDialog.Builder(context)
        builder.setView(this)

        val dialog = builder
            .setOnCancelListener { buttonClose.performClick() }
            .create()
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
        alertDialog = dialog
    }

    // add opacity click animation to view
    private fun addOpacityClickAnimation(view: View?) {
        // Returning false leaves the event unconsumed, so the click listeners set in init still
        // fire.
        view?.setOnTouchListener { v, event ->
            when (event.action) {
                // Dimming starts on ACTION_DOWN and holds while the pointer moves.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    v.alpha = 0.5f
                }
                MotionEvent.ACTION_CANCEL -> {
                    v.animate().alpha(1f).setDuration(200).start()
                    v.alpha = 1f
                }
                MotionEvent.ACTION_UP -> {
                    v.animate().alpha(1f).setDuration(200).start()
                    v.alpha = 1f
                }
                else -> {
                    // Any other action, such as a secondary pointer, restores full opacity at once
                    // without animating.
                    v.alpha = 1f
                }
            }
            false
        }
    }
}
