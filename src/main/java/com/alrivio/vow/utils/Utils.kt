/*
 * Static helpers that format a count of seconds as a clock string and dismiss the soft keyboard.
 */
package com.alrivio.vow.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class Utils {
    companion object {

        @JvmStatic
        fun getFormattedTime(tick: Long): String {
            // Hours do not wrap at 24: 3725 gives 01:02:05, and 90000 gives 25:00:00.
            return String.format(
                "%02d:%02d:%02d",
                tick / 3600, tick % 3600 / 60, tick % 60
            )
        }

        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val inputManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocusedView = activity.currentFocus
            // When no view has focus, a new unattached View supplies the window token.
            inputManager.hideSoftInputFromWindow(
                (if (currentFocusedView == null) { View(activity) } else currentFocusedView).windowToken,
                0
            )
        }

    }
}
