/*
 * Extension helpers for UI code: inflating views for a parent, reading LiveData state that must
 * already be set, styling system bars, and spacing RecyclerView rows. Divider spacing goes through
 * dpToPx, which turns dp into whole pixels.
 */
package com.alrivio.vow

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.utils.ListViewDivider

fun ViewGroup.inflate(layoutRes: Int): View {
    // With attachToRoot false, the view comes back unattached but sized by this parent's layout
    // params.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

inline fun <reified T> MutableLiveData<T>.forceValue(): T {
    // Throws IllegalStateException naming the type while the value is null, so set the state
    // first.
    return value ?: error("State(${T::class.simpleName}) not initialized")
}

fun Activity.setStatusNavigationLight(isLight: Boolean) {
    WindowCompat.getInsetsController(window, window.decorView).apply {
        isAppearanceLightNavigationBars = isLight
        isAppearanceLightStatusBars = isLight
    }
}

fun Activity.makeStatusBarTransparent() {
    window.apply {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }
    window.decorView.systemUiVisibility =
        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
}

fun RecyclerView.addDivider(spaceDp: Int) {
    addItemDecoration(ListViewDivider(dpToPx(context, spaceDp.toFloat())))
}

fun dpToPx(context: Context, dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 rounds rather than truncates: 5dp at density 1.5 gives 7.5, then 8 px.
    return (dpValue * scale + 0.5f).toInt()
}

@JvmName("dpToPxOf")
fun Context.dpToPx(dpValue: Float): Int = dpToPx(this, dpValue)
