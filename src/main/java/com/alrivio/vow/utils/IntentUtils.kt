package com.alrivio.vow.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {
    /**
     * Opens the app's page in the Play Store app, or in the browser without it.
     */
    fun openPlayGoogleRateApp(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
            )
        }
    }
}
