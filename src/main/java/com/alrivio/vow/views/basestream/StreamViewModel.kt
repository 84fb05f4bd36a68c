/*
 * Turns connectivity and Wi-Fi events from the interactor into StreamState values that the UI
 * reads from stateLiveData. Each register method replaces its earlier subscription, receives
 * events on the main scheduler and passes them to a notify method that picks the text, icon and
 * background resources. Disposing a subscription, whether through unregisterChanges or when the
 * ViewModel is cleared, makes the interactor unregister that listener. Both streams write into the
 * same LiveData, and each event replaces the whole state.
 */
package com.alrivio.vow.views.basestream

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrivio.vow.R
import com.alrivio.vow.enums.WifiStrength
import com.alrivio.vow.utils.SchedulersProvider
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class StreamViewModel @Inject constructor(
        @ApplicationContext val context: Context,
        val interactor: BaseStreamInteractor,
        val schedulers: SchedulersProvider
) : ViewModel() {

    /**
     * Live connectivity subscription; it is replaced on each registerConnectivityChanges call and
     * disposed in unregisterChanges.
     */
    var connDisposable: Disposable? = null
    var wifiDisposable: Disposable? = null
    /**
     * Output shared by both streams; a new StreamState overwrites the previous one rather than
     * merging with it.
     */
    val stateLiveData = MutableLiveData<StreamState>()
    private val tag = "StreamViewModel"

    fun registerConnectivityChanges() {
        // Disposing the earlier subscription first stops a repeated call from leaving two
        // listeners; its doOnDispose also unregisters the old one from the interactor.
        connDisposable?.dispose()

        connDisposable = interactor.connectivityChanges
                .observeOn(schedulers.mainScheduler())
                .subscribeOn(Schedulers.io())
                .doOnDispose { interactor.unregisterConnectivityChanges() }
                .subscribeBy(onError = {
                    it.printStackTrace()

                }, onNext = {
                    Timber.d("connectivity, connected=$it")
                    notifyConnectivityState(it)
                })
    }

    fun registerWifiChanges() {
        wifiDisposable?.dispose()

        wifiDisposable = interactor.wifiChanges
                .observeOn(schedulers.mainScheduler())
                .subscribeOn(Schedulers.io())
                .doOnDispose { interactor.unregisterWifiChanges() }
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onNext = {
                    Log.d(tag, "wifi, connected=$it")
                    notifyWiFiState(it)
                })
    }

    /**
     * Example: (true, GOOD) gives level 2 and ic_wifi_half. WEAK also gives the half icon and
     * EXCELLENT gives the full one. A null or other strength gives level 0 and the off icon.
     */
    fun notifyWiFiState(it: Pair<Boolean, WifiStrength?>) {
        val connected = it.first
        val strength = it.second

        if (connected) {
            val strengthLevel = strength.let {
                when (it) {
                    WifiStrength.WEAK -> 1
                    WifiStrength.GOOD -> 2
                    WifiStrength.EXCELLENT -> 3
                    else -> 0
                }
            }
            val icon = when (strengthLevel) {
                1, 2 -> R.drawable.ic_wifi_half
                3 -> R.drawable.ic_wifi_full
                else -> R.drawable.ic_wifi_off //TODO: assign proper icon here
            }
            // postValue hands the state to the main thread later, so reading stateLiveData.value
            // straight after may still return the previous state.
            stateLiveData.postValue(StreamState(
                    connected,
                    context.getString(R.string.Label_ConnectedToWiFi),
                    icon,
                    null,
                    R.drawable.wifi_border
            ))
        } else {
            // The fifth StreamState argument is left to its default here.
            stateLiveData.postValue(StreamState(
                    connected,
                    context.getString(R.string.Label_WiFiNotAvailable),
                    R.drawable.ic_wifi_off,
                    R.color.colorCoral
            ))
        }
    }

    /**
     * When connected, the full-signal icon is used with a wifi_border background and no border
     * color. When disconnected, the no-internet icon is used with a coral border and no background
     * image.
     */
    private fun notifyConnectivityState(connected: Boolean) {
        val text = context.getString(
                if (connected) R.string.Label_ConnectedToInternet
                else R.string.Label_NetworkNotAvailable
        )
        val bgBorder = if (connected) null else R.color.colorCoral
        val bgIcon = if (connected) R.drawable.wifi_border else null
        val iconRes = if (connected) R.drawable.ic_signal_cellular_4_bar_white_18dp
        else R.drawable.ic_signal_cellular_connected_no_internet_4_bar_white_18dp

        // Set at once on the main thread (where it is observed), so the state is there before
        // a server reply that was already queued behind this event reads it.
        stateLiveData.value = StreamState(connected, text, iconRes, bgBorder, bgIcon)
    }


    /**
     * Rebuilds the current state, keeping enabled and title and choosing the icon and a green or
     * coral color from enabled. Nothing happens while stateLiveData holds no value.
     */
    private fun notifyHeadsetState(headsetEnabled: Boolean?) {
        stateLiveData.value?.run {
            stateLiveData.postValue(StreamState(
                    this.enabled,
                    this.title,
                    if (this.enabled) R.drawable.ic_signal_cellular_4_bar_white_18dp else R.drawable.ic_signal_cellular_connected_no_internet_4_bar_white_18dp,
                    if (this.enabled) R.color.colorGreen else R.color.colorCoral
            ))

        }
    }

    /**
     * Either field may still be null here, and disposing an already disposed subscription has no
     * further effect.
     */
    fun unregisterChanges() {
        connDisposable?.dispose()
        wifiDisposable?.dispose()
    }

    /**
     * Releases both interactor listeners when the ViewModel's scope ends.
     */
    override fun onCleared() {
        super.onCleared()
        unregisterChanges()
    }
}
