/*
 * Registers a broadcast receiver through one call that picks the platform overload by API level:
 * Android 13 (TIRAMISU) and later pass RECEIVER_EXPORTED, and earlier versions use the
 * two-argument form.
 */
package com.alrivio.common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

fun Context.registerReceiverCompat(
    receiver: BroadcastReceiver?,
    intentFilter: IntentFilter
): Intent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    registerReceiver(
        receiver,
        intentFilter,
        Context.RECEIVER_EXPORTED
    )
} else {
    registerReceiver(
        receiver,
        intentFilter
    )
}

/**
 * A distinct JVM name is needed because the extension compiles to a static method with this same
 * parameter list.
 */
@JvmName("registerReceiverCompatFor")
fun registerReceiverCompat(context: Context, receiver: BroadcastReceiver?, intentFilter: IntentFilter) =
    context.registerReceiverCompat(receiver, intentFilter)
