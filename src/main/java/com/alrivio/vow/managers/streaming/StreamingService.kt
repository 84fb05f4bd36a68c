/*
 * Keeps the streaming notification shown as a foreground service. Each start command rebuilds the
 * notification from the intent's message and promotes the service to foreground. The close button
 * broadcasts serviceAction for a receiver elsewhere, and removing the task or destroying the
 * service takes the notification down.
 */
package com.alrivio.vow.managers.streaming

import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.alrivio.vow.R
import com.alrivio.vow.utils.LogUtils

class StreamingService : Service() {

    companion object {
        const val extraNotificationMsg = "extra_msg"
        const val serviceAction = "streaming_service_action"
    }

    private val tag = "StreamingService"

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        LogUtils.putLog(this, tag, "Streaming service, onStartCommand($intent)")

        // A null intent skips the notification and startForeground entirely.
        intent?.run {

            val msg = this.extras?.getString(extraNotificationMsg, "") ?: ""

            // Request code 0 with the same bare action lets the system match the same
            // PendingIntent on every start.
            val pendingIntent = PendingIntent.getBroadcast(
                this@StreamingService,
                0,
                Intent(serviceAction),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_ONE_SHOT
            )

            val notification = NotificationUtils.createOrUpdateStreamingNotification(
                context = this@StreamingService,
                msg = msg,
                actionResId = R.string.BtnTitle_ServiceClose,
                pendingIntent = pendingIntent
            )

            // From API 30 the foreground start also declares the microphone service type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(NotificationUtils.STREAMING_SERVICE_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
            } else {
                startForeground(NotificationUtils.STREAMING_SERVICE_ID, notification)
            }
        }

        // The system will not recreate this service after killing it unless a start is still
        // pending.
        return START_NOT_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        Log.d(tag, "onTaskRemoved()")
        stopForeground(true)
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()

        Log.d(tag, "On service destroyed: remove notification")
        NotificationUtils.cancelStreamingNotification(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
