/*
 * Tracks the device's Wi-Fi state for the network screen through two LiveData flags. initialize
 * seeds wifiOnOffLiveData from the current setting, then subscribes to the repository's Wi-Fi
 * change events. Disposing that subscription unregisters the listener. prepareNetwork asks the
 * utility helper to bind to Wi-Fi.
 */
package com.alrivio.vow.views.voxbox.network

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alrivio.vow.repositories.AndroidRepository
import com.alrivio.vow.utils.AndroidUtils
import com.alrivio.vow.utils.SchedulersProvider
import com.alrivio.vow.views.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VoxBoxNetworkViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val schedulersProvider: SchedulersProvider,
    private val androidRepository: AndroidRepository
) : BaseViewModel() {

    val wifiOnOffLiveData = MutableLiveData<Boolean>()
    val wifiDisconnectedLiveData = MutableLiveData<Boolean>()
    private val tag = "VoxBoxNetworkViewModel"

    fun initialize() {
        wifiOnOffLiveData.value = AndroidUtils.isWiFiEnabled(context)
        connectToSubscriptions(
            androidRepository.registerWiFiChanges()
                .subscribeOn(schedulersProvider.mainScheduler())
                .map {
                    val enabled = AndroidUtils.isWiFiEnabled(context)
                    // The comparison means observers are notified only when the value read from
                    // the system changes, not on every event.
                    if (wifiDisconnectedLiveData.value != enabled) {
                        wifiDisconnectedLiveData.value = enabled
                    }
                    Log.e(tag, "WiFi is: ${it.first}")
                    it.first
                }
                .debounce(5, TimeUnit.SECONDS)
                .doOnDispose(androidRepository::unregisterWifiChanges)
                .observeOn(schedulersProvider.mainScheduler())
                .subscribeBy(
                    onError = Throwable::printStackTrace,
                    onNext = {
                        if (!it) {
                            wifiDisconnectedLiveData.value = it
                        }
                    }
                )
        )
    }

    fun prepareNetwork() {
        AndroidUtils.bindToWiFi(context)
    }
}
