package com.alrivio.vow.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

object ServiceUtils {
    /**
     * Starts a foreground service (it must call startForeground soon after).
     */
    fun startService(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }

    fun stopService(context: Context, intent: Intent) {
        context.stopService(intent)
    }
}
