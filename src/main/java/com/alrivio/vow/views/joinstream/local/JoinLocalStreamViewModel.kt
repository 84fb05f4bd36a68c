/*
 * Runs network service discovery for the join-local screen. It keeps the discovered services and
 * publishes their names to the UI. When the user picks one by index, it emits its name, address
 * and port as a one-shot event and stores the name as the current room. seekLocalStreams must have
 * delivered a list before connectTo is called, since connectTo indexes into that list. The
 * discovery subscription ends on stop, on a repeated seek, or when the ViewModel is cleared.
 */
package com.alrivio.vow.views.joinstream.local

import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrivio.vow.managers.nsd.VowNsdManagerImpl
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.AndroidRepository
import com.alrivio.vow.rest.models.RoomModel
import com.alrivio.vow.utils.SchedulersProvider
import com.alrivio.vow.utils.SingleLiveEvent
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import timber.log.Timber

class JoinLocalStreamViewModel @Inject constructor(
    val settings: CommonSettings,
    val repository: AndroidRepository,
    val schedulersProvider: SchedulersProvider
): ViewModel() {

    private var disposable: Disposable? = null

    val openListenerEvent = SingleLiveEvent<JoinLocalState>()

    val streamsLiveData = MutableLiveData<List<String>>()

    var streams = listOf<NsdServiceInfo>()

    /**
     * Lists the local streams announced on the network (NSD) while the screen is shown.
     */
    fun seekLocalStreams() {
        // Dropping any earlier discovery first means repeated calls never leave two subscriptions
        // writing to streams.
        disposable?.dispose()
        disposable = VowNsdManagerImpl(repository.context).discoverServices()
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe({
                // The names below keep the same order as streams, so a tapped list position maps
                // straight back to its service in connectTo.
                streams = it
                streamsLiveData.value = it.map { service -> service.serviceName }
            }, Timber::e)
    }

    fun stopSeekingLocalStreams() {
        disposable?.dispose()
    }

    fun connectTo(index: Int) {
        // The index is a position in the last discovered list; an index outside it throws
        // IndexOutOfBoundsException.
        val selectedStream = streams[index]
        val serviceName = selectedStream.serviceName
        val serviceIp = selectedStream.host.hostAddress
        val servicePort = selectedStream.port
        openListenerEvent.value = JoinLocalState(serviceName, serviceIp, servicePort)

        settings.executeTransaction {
            val service = selectedStream
            // The room is stored under the service name only; address and port travel just in the
            // event above.
            settings.setCurrentRoom(RoomModel(service.serviceName))
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopSeekingLocalStreams()
    }
}
