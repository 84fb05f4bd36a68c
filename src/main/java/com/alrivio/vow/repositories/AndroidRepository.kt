/*
 * Turns Android connectivity, Wi-Fi, headset, telephony and location broadcasts into RxJava
 * streams, and adds one-shot queries on the same system services. Internet, Wi-Fi and headset
 * state go through shared BehaviorSubjects. The receivers that feed them are registered at most
 * once, guarded by boolean flags, so callers pair each register call with its unregister call. The
 * headset stream does this itself when its last subscriber disposes. Telephony, Wi-Fi enabled
 * state and location state instead create a listener per subscription inside Observable.create and
 * remove it on dispose, while the proximity wake lock lives in a field between its register and
 * unregister calls.
 */
package com.alrivio.vow.repositories

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.util.Log

import com.thanosfisherman.wifiutils.WifiUtils
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionErrorCode
import com.thanosfisherman.wifiutils.wifiConnect.ConnectionSuccessListener
import com.alrivio.common.registerReceiverCompat
import com.alrivio.vow.enums.WifiStrength
import com.alrivio.vow.utils.AndroidUtils
import com.alrivio.vow.utils.LocationUtils

import dagger.hilt.android.qualifiers.ApplicationContext

import io.reactivex.Emitter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * Built with the application context, which the receivers and service lookups use unless a method
 * takes its own context parameter.
 */
class AndroidRepository @Inject constructor(@ApplicationContext val context: Context) {
    private var internetReceiver: InternetReceiver? = null
    private var wifiReceiver: WifiBroadcastReceiver? = null
    private var headsetBroadcastReceiver: HeadsetBroadcastReceiver? = null
    private val tag = "AndroidRepository"

    /**
     * BehaviorSubject replays the latest value to each new subscriber, so late subscribers still
     * get the current connectivity state at once.
     */
    private val internetConnectivitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Holds whether the active network is Wi-Fi and its signal bucket; it stays empty until the
     * Wi-Fi receiver first fires, because registering pushes nothing.
     */
    private val wifiConnectivitySubject: BehaviorSubject<Pair<Boolean, WifiStrength?>> =
        BehaviorSubject.create()
    private val headSetConnectivitySubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private var proximityWakeLock: PowerManager.WakeLock? = null

    private var connectionStateReceiver: BroadcastReceiver? = null
    private var gpsModeReceiver: BroadcastReceiver? = null

    /**
     * These flags keep each receiver registered once: a register call while set just returns the
     * stream, and an unregister call while clear does nothing.
     */
    private var connectivityRegistered = false
    private var wifiRegistered = false
    private var headSetRegistered = false
    /**
     * Counts live subscriptions to the headset stream; dropping to zero on dispose unregisters the
     * receiver.
     */
    private var headSetSubscribers = 0

    /**
     * Written by the telephony listener and read by getCellularLevel; null until the first signal
     * strength callback arrives.
     */
    private var cellularStrength: String? = null

    fun registerInternetConnectivity(): Observable<Boolean> {
        if (!connectivityRegistered) {
            internetReceiver = InternetReceiver()
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            registerReceiverCompat(
                context,
                internetReceiver!!,
                intentFilter
            )

            // Pushes the current state right away so subscribers don't wait for the next
            // connectivity broadcast.
            updateConnectivity()
            connectivityRegistered = true
        }
        // distinctUntilChanged drops repeats, e.g. two connectivity broadcasts that both leave the
        // device online give one true.
        return internetConnectivitySubject.distinctUntilChanged()
    }

    fun unregisterInternetConnectivity() {
        if (connectivityRegistered) {
            try {
                context.unregisterReceiver(internetReceiver)
            } catch (e: Throwable) {
                e.printStackTrace()
            }

            // The flag is cleared even when unregistering throws, so the next register call builds
            // and registers a new receiver.
            connectivityRegistered = false
        }
    }

    private fun updateConnectivity() {
        val isConnected = isInternetAvailable(context)
        internetConnectivitySubject.onNext(isConnected)
    }

    /**
     * Counts the device as online only when the active network carries Wi-Fi, cellular or Ethernet
     * transport; no capabilities gives false, as does a network with only other transports.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        }
        return false
    }

    /**
     * Same check as isInternetAvailable but true only for a cellular active network, so an active
     * Wi-Fi network returns false.
     */
    fun isConnectedToMobileNetwork(): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connectivityManager != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            return networkCapabilities != null &&
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
        }
        return false
    }

    /**
     * Connectivity, Wi-Fi state and Wi-Fi network state broadcasts all trigger the same re-read,
     * so any of them refreshes the pair.
     */
    fun registerWiFiChanges(): Observable<Pair<Boolean, WifiStrength?>> {
        if (!wifiRegistered) {
            wifiReceiver = WifiBroadcastReceiver(context)
            val filter = IntentFilter().apply {
                addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
            }
            registerReceiverCompat(
                context,
                wifiReceiver!!,
                filter
            )
            wifiRegistered = true
        }
        return wifiConnectivitySubject.distinctUntilChanged()
    }

    fun unregisterWifiChanges() {
        if (wifiRegistered) {
            try {
                context.unregisterReceiver(wifiReceiver)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            wifiRegistered = false
        }
    }

    /**
     * The receiver is registered when this method is called, not on subscription; the subscriber
     * count then decides when it is removed.
     */
    fun registerHeadsetChanges(): Observable<Boolean> {
        if (!headSetRegistered) {
            headsetBroadcastReceiver = HeadsetBroadcastReceiver(context)
            registerReceiverCompat(
                context,
                headsetBroadcastReceiver!!,
                IntentFilter(Intent.ACTION_HEADSET_PLUG)
            )
            headSetRegistered = true
        }
        // Disposing the last subscription unregisters the receiver and clears the flag. The next call
        // registers a new receiver, and its init pushes a fresh value.
        return headSetConnectivitySubject.distinctUntilChanged()
            .doOnSubscribe { headSetSubscribers++ }
            .doOnDispose { if (--headSetSubscribers == 0) unregisterHeadsetChanges() }
    }

    private fun unregisterHeadsetChanges() {
        if (headSetRegistered) {
            try {
                context.unregisterReceiver(headsetBroadcastReceiver)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            headSetRegistered = false
        }
    }

    /**
     * Any connectivity broadcast re-runs the full availability check instead of reading the
     * intent.
     */
    inner class InternetReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnectivity()
        }
    }

    inner class WifiBroadcastReceiver(val context: Context) : BroadcastReceiver() {
        private val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        /**
         * Re-reads state instead of parsing the intent: connection from isConnectedToWifi,
         * strength from the current connection's RSSI, or null when connectionInfo is null.
         */
        override fun onReceive(context: Context, intent: Intent) {
            val isConnected = isConnectedToWifi()
            val strength: WifiStrength? = wifiManager.connectionInfo?.let {
                convertRssiToStrengthName(it.rssi)
            }
            wifiConnectivitySubject.onNext(Pair(isConnected, strength))
        }
    }

    inner class HeadsetBroadcastReceiver(val context: Context) : BroadcastReceiver() {
        private val audioManager: AudioManager

        /**
         * init pushes the current headset state as soon as the receiver is built, before it is
         * registered, so the subject has a value for the first subscriber.
         */
        init {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            update()
        }

        override fun onReceive(context: Context, intent: Intent) {
            update()
        }

        fun update() {
            headSetConnectivitySubject.onNext(checkEarphoneAttached())
        }

        /**
         * Reports true on the first wired headset, wired headphones or USB headset among outputs;
         * Bluetooth outputs don't count, and an empty device list gives false.
         */
        private fun checkEarphoneAttached(): Boolean {
            val devices = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            var isConnected = false
            for (device in devices) {
                when (device.type) {
                    AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES, AudioDeviceInfo.TYPE_USB_HEADSET -> {
                        isConnected = true
                        break
                    }
                }
            }
            return isConnected
        }
    }


    /**
     * Returns the raw RSSI in dBm as text, e.g. "-65", unlike the bucketed strength in the Wi-Fi
     * stream.
     */
    fun getWiFiLevel(context: Context): String {
        val wifiManager =
            context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return wifiManager.connectionInfo.rssi.toString()
    }

    fun getCellularLevel(): String? {
        return cellularStrength
    }

    /**
     * Buckets RSSI in dBm: -45 and -50 give EXCELLENT, -60 gives GOOD, -71 gives WEAK.
     */
    private fun convertRssiToStrengthName(rssi: Int) = when {
        rssi >= -50 -> WifiStrength.EXCELLENT
        rssi >= -70 -> WifiStrength.GOOD
        else -> WifiStrength.WEAK
    }

    /**
     * Uses the repository's own ConnectivityManager; missing capabilities give false.
     */
    fun isConnectedToWifi(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        return capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }

    @SuppressLint("WakelockTimeout")
    fun registerProximityWakeLock(context: Context) {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // Releases any lock still held before the field is replaced, so repeated calls leave no
        // earlier lock acquired.
        unregisterProximityWakeLock()
        proximityWakeLock = powerManager.newWakeLock(
            PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
            "tag:proximity_sensors"
        )
        // Acquired with no timeout, so the screen turns off near the sensor until
        // unregisterProximityWakeLock releases it; the WakelockTimeout lint check is suppressed on
        // this method.
        proximityWakeLock!!.acquire()
    }

    fun unregisterProximityWakeLock() {
        // Checking isHeld avoids releasing an unheld lock, which would throw, so calling this
        // twice is harmless.
        if (proximityWakeLock != null && proximityWakeLock!!.isHeld) {
            proximityWakeLock!!.release()
        }
    }

    /**
     * Emits true when a call goes off-hook and false when the phone rings or returns to idle;
     * signal strength updates are not emitted but stored in cellularStrength.
     */
    fun registerTelephonyEvents(): Observable<Boolean> {
        // Declared outside Observable.create so the doOnDispose block can reach the listener
        // assigned inside it; it holds whichever listener was created last.
        var listener: PhoneStateListener? = null
        val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        return Observable.create<Boolean> { emmiter ->
            listener = object : PhoneStateListener() {
                override fun onCallStateChanged(state: Int, phoneNumber: String?) {
                    super.onCallStateChanged(state, phoneNumber)
                    Log.e("PhoneState changed", "New state: $state")
                    when (state) {
                        TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE -> emmiter.onNext(
                            false
                        )
                        TelephonyManager.CALL_STATE_OFFHOOK -> emmiter.onNext(true)
                    }
                }

                @SuppressLint("MissingPermission")
                override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                    super.onSignalStrengthsChanged(signalStrength)
                    // gsmSignalStrength is in ASU: 25 gives "Good", 10 gives "Weak", 1 gives "Very
                    // weak".
                    val strength = signalStrength.gsmSignalStrength
                    // values outside these ranges keep the previous level
                    if (strength > 30) cellularStrength = "Excellent"
                    else if (strength in 21..29) cellularStrength = "Good"
                    else if (strength in 4..19) cellularStrength = "Weak"
                    else if (strength < 3) cellularStrength = "Very weak"
                }
            }

            // One listener receives both call state and signal strength events.
            telManager.listen(
                listener, PhoneStateListener.LISTEN_CALL_STATE or PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
            )

        }.doOnDispose { listener?.let { telManager.listen(listener, PhoneStateListener.LISTEN_NONE) } }
    }

    /**
     * Only OFFHOOK counts, so a ringing phone is reported as not on a call.
     */
    fun isUserOnCall(): Boolean {
        val telManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return telManager.callState == TelephonyManager.CALL_STATE_OFFHOOK
    }

    @SuppressLint("MissingPermission")
    fun connectToWifi(context: Context, networkSSID: String, networkPassword: String): Maybe<Boolean> {
        // Resolves to true on success and to false for any ConnectionErrorCode, so the listener
        // never signals an error; WifiUtils stops trying after 15000 ms.
        return Maybe.create { emitter ->
            WifiUtils.withContext(context.applicationContext)
                    .connectWith(networkSSID, networkPassword)
                    .setTimeout(15000)
                    .onConnectionResult(object : ConnectionSuccessListener {
                        override fun success() {
                            emitter.onSuccess(true)
                            emitter.onComplete()
                        }

                        override fun failed(errorCode: ConnectionErrorCode) {
                            emitter.onSuccess(false)
                            emitter.onComplete()
                        }
                    }).start()
        }
    }

    /**
     * Emits true when wifi is enabled and false when is disabled
     */
    fun observeWiFiState(context: Context): Observable<Boolean> {
        // Each subscription builds and registers its own WifiReceiver, and setCancellable
        // unregisters that same receiver on dispose; nothing is emitted at subscription, only
        // changes.
        return Observable.create<Boolean> { emmiter ->
            val receiver = WifiReceiver(emmiter)
            connectionStateReceiver = receiver
            registerReceiverCompat(
                    context,
                    receiver,
                    IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
            )
            emmiter.setCancellable { AndroidUtils.unregisterReceiver(context, receiver) }
        }.distinctUntilChanged()
    }

    private inner class WifiReceiver(private val emitter: Emitter<Boolean>) : BroadcastReceiver() {
        /**
         * Starts from the current Wi-Fi enabled state, so the first broadcast emits only if it
         * differs.
         */
        var lastValue = AndroidUtils.isWiFiEnabled(context)

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                // A missing extra reads as -1, which isn't WIFI_STATE_ENABLED and so counts as
                // disabled.
                val wifiStateExtra = it.getIntExtra(
                    WifiManager.EXTRA_WIFI_STATE,
                    -1
                )

                // Only the ENABLED state maps to true; enabling, disabling and unknown states all
                // map to false.
                val isWifiEnabled = WifiManager.WIFI_STATE_CHANGED_ACTION == intent.action &&
                        WifiManager.WIFI_STATE_ENABLED == wifiStateExtra

                if (lastValue != isWifiEnabled) {
                    emitter.onNext(isWifiEnabled)
                    lastValue = isWifiEnabled
                }
            }
        }
    }

    /**
     * Emits true when gps is enabled and false when disabled
     */
    fun registerReceiverGPS(context: Context): Observable<Boolean> {
        return Observable.create<Boolean> { emmiter ->
            // Captured once per subscription, so each subscription keeps and updates its own last
            // value.
            var lastValue = LocationUtils.isLocationEnabled(context)
            // A providers-changed broadcast re-reads LocationUtils.isLocationEnabled; as with the
            // Wi-Fi stream, nothing is emitted on subscription.
            val filter = IntentFilter().apply { addAction(LocationManager.PROVIDERS_CHANGED_ACTION) }
            gpsModeReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // Broadcasts without an action are ignored.
                    if (intent.action != null) {
                        val currentState = LocationUtils.isLocationEnabled(context)
                        if (lastValue != currentState) {
                            lastValue = currentState
                            emmiter.onNext(lastValue)
                        }
                    }
                }
            }

            // Copied into a local so the cancel block unregisters this subscription's receiver
            // even after a later subscription overwrites gpsModeReceiver.
            val receiver = gpsModeReceiver
            try {
                // A failed registration is swallowed, which leaves a stream that never emits.
                registerReceiverCompat(context, receiver!!, filter)
            } catch (e: Throwable) {
                //ignore
            }
            emmiter.setCancellable {
                try {
                    AndroidUtils.unregisterReceiver(context, receiver)
                } catch (e: Throwable) {
                    //ignore
                }
            }
        }
    }
}
