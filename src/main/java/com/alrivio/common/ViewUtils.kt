/*
 * Layout helpers for views that are already attached: measuring a child against its parent's
 * bounds, reading the gap above the window's content view, and stacking two views in a
 * RelativeLayout. The object holds no state, and each call acts only on the views passed in.
 */
package com.alrivio.common

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout

object ViewUtils {
    /**
     * Measures with the parent's current size as an upper bound (the width the view's layout
     * params set, if any), so the parent must already be laid out, or both bounds are 0.
     */
    fun measureSize(parentView: View, view: View): Pair<Int, Int> {
        // A width of 0, or a negative constant such as MATCH_PARENT or WRAP_CONTENT, falls back to
        // the parent's width.
        val width = view.layoutParams?.width?.takeIf { it > 0 } ?: parentView.width
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
        val heightSpec =
            View.MeasureSpec.makeMeasureSpec(parentView.height, View.MeasureSpec.AT_MOST)
        view.measure(widthSpec, heightSpec)
        return Pair(view.measuredWidth, view.measuredHeight)
    }

    fun getStatusBarHeight(activity: Activity): Float {
        val rectangle = Rect()
        val window = activity.window
        window.decorView.getWindowVisibleDisplayFrame(rectangle)
        // Subtracts the visible display frame's top from the content view's top within its parent,
        // so equal tops give 0.
        val statusBarHeight: Int = rectangle.top
        // The !! throws if the window has no view with the content id.
        val contentViewTop: Int = window.findViewById<View>(Window.ID_ANDROID_CONTENT)!!.top
        return (contentViewTop - statusBarHeight).toFloat()
    }

    /**
     * Replaces both views' layout params, so earlier margins and rules are dropped, and BELOW
     * resolves only when topView has an id and shares a RelativeLayout parent with bottomView.
     */
    fun setBelow(topViewWidth: Int, topViewHeight: Int, topView: View, bottomView: View) {
        topView.layoutParams = RelativeLayout.LayoutParams(topViewWidth, topViewHeight)
        val layoutParamsBottom =
            RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParamsBottom.addRule(RelativeLayout.BELOW, topView.id)
        bottomView.layoutParams = layoutParamsBottom
    }
}
