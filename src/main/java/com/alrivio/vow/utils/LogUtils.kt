package com.alrivio.vow.utils

import android.content.Context
import android.util.Log
import com.alrivio.vow.prefs.CommonSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LogUtils {
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss a", Locale.US)
    fun putLog(settings: CommonSettings, tag: String, log: String) {
        val logTime = dateFormat.format(Date())
        val fullLog = "$logTime $log"
        // The message reaches logcat at debug level; the timestamped text is kept under key_logs.
        Log.d(tag, log)
        settings.putLog(fullLog)
    }

    fun putLog(context: Context, tag: String, log: String) {
        putLog(CommonSettings(context), tag, log)
    }
}
