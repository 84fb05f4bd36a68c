package com.alrivio.vow.utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface

object AndroidUtils {

    private fun wifiManager(context: Context) =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun isWiFiEnabled(context: Context): Boolean = wifiManager(context).isWifiEnabled

    @Suppress("DEPRECATION")
    fun isConnectedToWiFiPoint(context: Context): Boolean =
        wifiManager(context).connectionInfo?.let { it.networkId != -1 } ?: false

    /**
     * The SSID of the joined Wi-Fi network without its quotes ("<unknown ssid>" when there is
     * none or location access is missing).
     */
    @Suppress("DEPRECATION")
    fun getWiFiName(context: Context): String =
        wifiManager(context).connectionInfo?.ssid?.removeSurrounding("\"") ?: ""

    /**
     * Sends the app's traffic through the Wi-Fi network even when it has no internet (a VoxBox).
     */
    fun bindToWiFi(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.allNetworks.firstOrNull {
            connectivityManager.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
        }?.let { connectivityManager.bindProcessToNetwork(it) }
    }

    /**
     * The device's IPv4 address on the joined Wi-Fi network (the int is in network byte order,
     * lowest byte first), else on any local network (a hotspot), or null without one.
     */
    @Suppress("DEPRECATION")
    fun getLocalIpAddress(context: Context): String? =
        wifiManager(context).connectionInfo?.ipAddress?.takeIf { it != 0 }
            ?.let { ip -> (0..3).joinToString(".") { "${ip shr (it * 8) and 0xff}" } }
            ?: NetworkInterface.getNetworkInterfaces().toList()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address && it.isSiteLocalAddress }
            ?.hostAddress

    fun sendEmail(activity: Activity, email: String) {
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }

    fun unregisterReceiver(context: Context, receiver: BroadcastReceiver?) {
        receiver?.let { context.unregisterReceiver(it) }
    }
}
