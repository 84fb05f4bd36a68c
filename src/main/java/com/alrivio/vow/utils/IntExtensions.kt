/*
 * Converts dp values to pixels with the context's display density, truncating the float result
 * toward zero.
 */
package com.alrivio.vow.utils

import android.content.Context
import android.util.TypedValue

fun Int.toDp(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.getResources().getDisplayMetrics()
    ).toInt()
}

fun Double.toDp(context: Context): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        context.getResources().getDisplayMetrics()
    ).toInt()
}
