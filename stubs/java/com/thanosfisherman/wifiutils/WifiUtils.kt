// A stand-in for WifiUtils (com.thanosfisherman.wifiutils), not served here: joins a Wi-Fi network by SSID and
// password through Android's own API (a network request from Android 10, WifiManager before) and reports the result,
// or a failure once the timeout has passed.
package com.thanosfisherman.wifiutils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener

/**
 * Joins the network at once without scanning, unlike WifiUtils, which first looks for the SSID and
 * has more error codes. Here every failure is COULD_NOT_CONNECT or TIMEOUT_OCCURRED, and from
 * Android 10 an unavailable network request is reported as a timeout whatever its cause.
 */
class WifiUtils private constructor(private val context: Context) {
    private var ssid = ""
    private var password = ""
    private var timeoutMillis = 30_000L
    private var listener: ConnectionSuccessListener? = null
    private var done = false

    fun connectWith(ssid: String, password: String) = apply {
        this.ssid = ssid
        this.password = password
    }

    fun setTimeout(timeOutMillis: Long) = apply { timeoutMillis = timeOutMillis }

    fun onConnectionResult(listener: ConnectionSuccessListener) = apply { this.listener = listener }

    fun start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) requestNetwork() else enableNetwork()
    }

    @Synchronized
    private fun finish(errorCode: ConnectionErrorCode?) {
        if (done) return
        done = true
        if (errorCode == null) listener?.success() else listener?.failed(errorCode)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun requestNetwork() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val specifier = WifiNetworkSpecifier.Builder().setSsid(ssid)
            .apply { if (password.isNotEmpty()) setWpa2Passphrase(password) }.build()
        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .setNetworkSpecifier(specifier).build()
        connectivity.requestNetwork(request, object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) = finish(null)

            override fun onUnavailable() = finish(ConnectionErrorCode.TIMEOUT_OCCURRED)
        }, timeoutMillis.toInt())
    }

    @Suppress("DEPRECATION")
    private fun enableNetwork() {
        val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val quotedSsid = "\"$ssid\""
        val handler = Handler(Looper.getMainLooper())
        val receiver = object : BroadcastReceiver() {
            val timeout = Runnable { stop(ConnectionErrorCode.TIMEOUT_OCCURRED) }

            override fun onReceive(context: Context, intent: Intent) {
                val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                if (info?.isConnected == true && wifi.connectionInfo?.ssid == quotedSsid) stop(null)
            }

            fun stop(errorCode: ConnectionErrorCode?) {
                if (done) return
                handler.removeCallbacks(timeout)
                context.unregisterReceiver(this)
                finish(errorCode)
            }
        }
        context.registerReceiver(receiver, IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        handler.postDelayed(receiver.timeout, timeoutMillis)
        val networkId = wifi.addNetwork(WifiConfiguration().apply {
            SSID = quotedSsid
            if (password.isEmpty()) allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            else preSharedKey = "\"$password\""
        })
        if (networkId == -1 || !wifi.enableNetwork(networkId, true)) {
            handler.post { receiver.stop(ConnectionErrorCode.COULD_NOT_CONNECT) }
        }
    }

    companion object {
        @JvmStatic
        fun withContext(context: Context) = WifiUtils(context)
    }
}
