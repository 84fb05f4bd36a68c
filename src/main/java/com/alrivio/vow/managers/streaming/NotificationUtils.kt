/*
 * Builds, posts and cancels the single notification used by the streaming service.
 * createOrUpdateStreamingNotification fixes the id, channel and flags, then delegates to
 * showNotification. showNotification creates the channel on first use, posts the notification and
 * returns it, so the caller can hand it to startForeground. The id is constant, so each call
 * replaces the earlier notification instead of adding another, and cancelStreamingNotification
 * removes it by that same id.
 */
package com.alrivio.vow.managers.streaming

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.alrivio.vow.R
import com.alrivio.vow.views.MainActivityV2

object NotificationUtils {
    /**
     * StreamingService uses this as its foreground id, so cancel and startForeground refer to the
     * same notification only while both use this value.
     */
    const val STREAMING_SERVICE_ID: Int = 911

    fun createOrUpdateStreamingNotification(
        context: Context,
        msg: String = "",
        actionResId: Int,
        pendingIntent: PendingIntent
    ): Notification {
        // The three booleans are isOngoing, enableDefaultSound and isImportant in that order,
        // giving an ongoing, silent, low-importance notification.
        return showNotification(
            context,
            STREAMING_SERVICE_ID,
            msg,
            "streaming channel", "Streaming service",
            true, false, false, actionResId, pendingIntent
        )
    }

    fun cancelStreamingNotification(context: Context) {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(STREAMING_SERVICE_ID)
    }

    private fun showNotification(
        context: Context,
        id: Int,
        msg: String = "",
        channelId: String,
        channelName: String,
        isOngoing: Boolean = false,
        enableDefaultSound: Boolean = false,
        isImportant: Boolean = false,
        actionResId: Int,
        pendingIntent: PendingIntent
    ): Notification {
        val large_icon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

        // Tapping the body sends a launcher-style main intent to MainActivityV2 in a new task,
        // while the action button fires the caller's pendingIntent instead.
        val openIntent = Intent(context, MainActivityV2::class.java)
        openIntent.apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        var builder = NotificationCompat.Builder(context, channelId)
            .setContentTitle(msg)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, 0, openIntent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE
                    else PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            .setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(large_icon)
            .setOngoing(isOngoing)
            .addAction(R.mipmap.ic_launcher, context.getString(actionResId), pendingIntent)

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A channel's importance is fixed once it exists, so whichever call creates it decides
        // IMPORTANCE_LOW or DEFAULT; later calls skip this block.
        if (notificationManager.getNotificationChannel(channelId) == null) {
            val mChannel =
                NotificationChannel(
                    channelId,
                    channelName,
                    if (isImportant) NotificationManager.IMPORTANCE_DEFAULT else NotificationManager.IMPORTANCE_LOW
                )
            mChannel.apply {
                enableLights(false)
                setShowBadge(false)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannel(mChannel)
        }

        builder = builder.setChannelId(channelId)

        if (enableDefaultSound) {
            builder = builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        }

        val notification = builder.build()
        // Posting here as well as returning means the notification appears even before the caller
        // reaches startForeground.
        notificationManager.notify(id, notification)

        return notification
    }
}
