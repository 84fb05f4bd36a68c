package com.alrivio.vow.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

object WifiUtils {
    /**
     * Stops sending the app's traffic through the joined Wi-Fi network (see AndroidUtils.bindToWiFi)
     * and disconnects from it, then runs onLeft.
     */
    fun leaveNetwork(context: Context, onLeft: () -> Unit) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.bindProcessToNetwork(null)
        @Suppress("DEPRECATION")
        (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).disconnect()
        onLeft()
    }
}
