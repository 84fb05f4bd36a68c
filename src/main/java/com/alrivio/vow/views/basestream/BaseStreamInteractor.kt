package com.alrivio.vow.views.basestream

import com.alrivio.vow.enums.WifiStrength
import com.alrivio.vow.repositories.AndroidRepository
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Connectivity and Wi-Fi state for the stream screens. Each read of a changes stream registers the
 * repository's receiver again if it was unregistered.
 */
class BaseStreamInteractor @Inject constructor(private val repository: AndroidRepository) {

    val connectivityChanges: Observable<Boolean>
        get() = repository.registerInternetConnectivity()

    val wifiChanges: Observable<Pair<Boolean, WifiStrength?>>
        get() = repository.registerWiFiChanges()

    fun unregisterConnectivityChanges() = repository.unregisterInternetConnectivity()

    fun unregisterWifiChanges() = repository.unregisterWifiChanges()
}
