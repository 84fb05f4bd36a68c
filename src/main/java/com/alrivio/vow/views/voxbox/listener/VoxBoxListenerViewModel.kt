/*
 * Specializes the shared listener ViewModel for a box found on the local network. It watches WiFi
 * state, finds the box through NSD discovery, passes the box's host and port to the base listener,
 * and rejects box ids that are not in the non-blocked settings list. connectToVb starts discovery.
 * disconnectFromVb, which onCleared also runs, cancels discovery, clears the base listener and
 * resets the state label.
 */
package com.alrivio.vow.views.voxbox.listener

import android.content.Context
import com.alrivio.vow.R
import com.alrivio.vow.managers.nsd.VowNsdManagerImpl
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.AnalyticsRepository
import com.alrivio.vow.repositories.AndroidRepository
import com.alrivio.vow.repositories.FilesRepository
import com.alrivio.vow.repositories.FirebaseRepository
import com.alrivio.vow.repositories.StreamingRepository
import com.alrivio.vow.utils.AudioController
import com.alrivio.vow.utils.SchedulersProvider
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.views.listener.ListenerState
import com.alrivio.vow.views.listener.ListenerViewModel
import com.alrivio.vow.views.listener.receivedfiles.FilesNotifier
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class VoxBoxListenerViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val schedulersProvider: SchedulersProvider,
    streamingRepository: StreamingRepository,
    private val androidRepository: AndroidRepository,
    filesRepository: FilesRepository,
    analyticsRepository: AnalyticsRepository,
    settings: CommonSettings,
    audioController: AudioController,
    firebaseRepository: FirebaseRepository,
    filesNotifier: FilesNotifier
) : ListenerViewModel(
    context,
    schedulersProvider,
    streamingRepository,
    androidRepository,
    filesRepository,
    analyticsRepository,
    settings,
    audioController,
    firebaseRepository,
    filesNotifier
) {

    /**
     * Posts a Unit, carrying no data, each time the observed WiFi state becomes false.
     */
    val wiFiOffLiveData = SingleLiveEvent<Unit>()

    val wifiForgottenLiveData = SingleLiveEvent<Unit>()

    /**
     * Only false values post, so turning WiFi on emits nothing here. connectToSubscriptions hands
     * the subscription to the base class.
     */
    init {
        // Notify when WiFi is switched off
        androidRepository.observeWiFiState(context)
            .subscribeBy(onError = Timber::e, onNext = {
                if (it.not()) {
                    wiFiOffLiveData.postValue(Unit)
                }
            })
            .connectToSubscriptions()
        // Superclass initialization runs before this block, so listenerState must already hold a
        // value here, or construction fails.
        val value = listenerState.value
            ?: throw IllegalStateException("State(${ListenerState::class.simpleName}) not initialized")
        listenerState.value = value.copy(
            messageRes = R.string.Label_ConnectedTo,
        )
    }

    /**
     * host and port are taken from the discovered service and reset to null on disconnect.
     */
    private var host: String? = null

    private var port: Int? = null

    /**
     * Holds the running NSD discovery, so a repeat connectToVb or a disconnect can cancel it.
     */
    private var servicesDisposable: Disposable? = null


    /**
     * Changes only the label to Connecting, then looks for the box on the network (NSD) and
     * connects the local listener to the first one found (the one named voxBoxId when given).
     */
    fun connectToVb(voxBoxId: String) {
        val value = listenerState.value
            ?: throw IllegalStateException("State(${ListenerState::class.simpleName}) not initialized")
        listenerState.value = value.copy(messageRes = R.string.Label_Connecting)
        // Cancels any earlier search, so two discoveries cannot both reach setLocal and connect.
        servicesDisposable?.dispose()
        // Each discovery emission is a list, which is flattened into single services. An empty
        // voxBoxId accepts any service name. firstElement stops after one match, and the result is
        // handled on the main scheduler. If discovery completes with no match, neither setLocal
        // nor connect runs, and the label stays Connecting.
        servicesDisposable = VowNsdManagerImpl(context).discoverServices()
            .concatMapIterable { it }
            .filter { voxBoxId.isEmpty() || it.serviceName == voxBoxId }
            .firstElement()
            .observeOn(schedulersProvider.mainScheduler())
            .subscribeBy(onError = Timber::e, onSuccess = {
                host = it.host.hostAddress
                port = it.port
                setLocal(it.serviceName, it.host.hostAddress!!, it.port)
                connect()
            })
    }

    /**
     * Matches by exact name, so an empty non-blocked list rejects every box id. The thrown
     * RuntimeException reaches whoever calls this.
     */
    override fun handleReceivedBoxId(boxId: String) {
        if (settings.getNonBlockedVoxBoxes().any {it.name == boxId }.not()) {
            throw RuntimeException("You are not allow to connect to this Box")
        }
    }

    /**
     * Disposing discovery first keeps a late discovery result from calling setLocal and connect
     * after the base state is cleared.
     */
    fun disconnectFromVb() {
        servicesDisposable?.dispose()
        clearViewModel()
        host = null
        port = null
        val value = listenerState.value
            ?: throw IllegalStateException("State(${ListenerState::class.simpleName}) not initialized")
        // Uses postValue, so this reset lands asynchronously, unlike the direct value sets above.
        // It sets the first state field to false and the label back to ConnectedTo.
        listenerState.postValue(
            value.copy(
                false,
                R.string.Label_ConnectedTo,
            )
        )

    }

    /**
     * Reports the base class's initialized flag, not the state of discovery.
     */
    fun isConnectedOrConnecting(): Boolean {
        return initialized
    }

    /**
     * Releases discovery and the listener connection when the ViewModel is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        disconnectFromVb()
    }
}
