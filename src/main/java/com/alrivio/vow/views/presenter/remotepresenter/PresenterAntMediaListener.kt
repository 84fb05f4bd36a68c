/*
 * Receives streaming server and data channel events for the presenter and forwards them to the
 * view model, updating connection state, listener counts and the broadcast channel. Its main job
 * is admitting listeners who ask for credentials. Below the connection limit, each requester gets
 * credentials at once. At the limit, it pings all listeners, collects replies for five seconds,
 * then admits queued requesters into the freed slots and sends an error to the rest. The ping
 * flag, reply set and waiting queue are shared across these phases, and
 * cancelPingRequestIfProcessing resets them and drops the pending timeout.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.alrivio.vow.antmedia.implementation.AntMediaHandler
import com.alrivio.vow.managers.streaming.remote.DataChannelMessage
import com.alrivio.vow.managers.streaming.remote.PingRequest
import com.alrivio.vow.managers.streaming.remote.PopMapAudio
import com.alrivio.vow.managers.streaming.remote.RequestToPresenter
import com.alrivio.vow.views.presenter.PresenterState
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.launch
import org.webrtc.DataChannel

class PresenterAntMediaListener(private val viewModel: PresenterViewModel) : AntMediaHandler.EventsListener, PresenterViewModel.CancelPingRequest {
    /**
     * True from the start of a ping round until its timeout runs or it is cancelled; while it is
     * set, new credential requests are only queued and ping replies are recorded.
     */
    private var pingRequestProcessing = false
    /**
     * Listener ids that answered the current ping round; being a set, repeated replies from one
     * listener count once.
     */
    private val pongResponses = mutableSetOf<String>()
    /**
     * How long a ping round waits for replies: 5 seconds, i.e. 5000 ms.
     */
    private val waitPingResponsesMs = TimeUnit.SECONDS.toMillis(5)
    /**
     * Runs the round's timeout on the main thread; removing its callbacks cancels a pending round.
     */
    private val pingResponsesHandler = Handler(Looper.getMainLooper())
    /**
     * Listener ids asking to join during a ping round, in arrival order; this order decides who
     * gets a freed slot.
     */
    private val joiningListenersQueue = mutableListOf<String>()

    override fun onServerConnected() {
        viewModel.isConnected = true
        viewModel.sendStreamStartEvent()
        viewModel.onAntStateChanged()
    }

    /**
     * Besides the stop event, flags the session as killed so observers can react.
     */
    override fun onServerDisconnected() {
        viewModel.isConnected = false
        viewModel.sendStreamStopEvent()
        viewModel.onAntStateChanged()
        viewModel.killedLiveData.postValue(true)
    }

    override fun onListenersCountChanged(listenersCount: Int) {
        // Throws if the state has no value yet.
        val state = viewModel.presenterState.value
            ?: error("State(${PresenterState::class.simpleName}) not initialized")
        // An unchanged count sends neither a connected nor a disconnected event.
        if (state.listenersCount < listenersCount) {
            viewModel.sendListenerConnectedEvent()
        } else if (state.listenersCount > listenersCount) {
            viewModel.sendListenerDisconnectedEvent()
        }
        // postValue applies the new state asynchronously, so a quick second call may still read
        // the older count above.
        viewModel.presenterState.postValue(
            viewModel.presenterState.value
                ?.let { prevState ->
                    prevState.copy(listenersCount = listenersCount)
                } ?: error("State(${PresenterState::class.simpleName}) not initialized")
        )
    }

    override fun onCredentialsRequest(requestToPresenterMessage: RequestToPresenter) {
        // Requests are ignored until a data channel has arrived through onDataChannel.
        viewModel.broadcastChannel?.let { dataChannel ->
            viewModel.viewModelScope.launch(
                context = viewModel.pingPongDispatcher
            ) {
                // A round is already running, so the requester is only queued and the round's
                // timeout decides its fate.
                if (pingRequestProcessing) {
                    addListenerIdToWaitingList(requestToPresenterMessage.listener_id)
                } else {
                    // If no listener user exists, nothing is sent and the id is not recorded as
                    // connected.
                    if (viewModel.connectedListeners.size < viewModel.connectionsNumberLimit) {
                        viewModel.firebaseRepository.firebaseListenerUser?.let { firebaseListenerUser ->
                            viewModel.sendFirebaseUserCreds(
                                listenerId = requestToPresenterMessage.listener_id,
                                channel = dataChannel,
                                user = firebaseListenerUser
                            )
                            viewModel.connectedListeners.add(requestToPresenterMessage.listener_id)
                        }
                    } else { /* Check on listeners inactivity */
                        // At the limit, this starts a ping round, seeding a fresh queue with this
                        // requester.
                        viewModel.viewModelScope.launch(context = viewModel.pingPongDispatcher) {
                            pingRequestProcessing = true
                            joiningListenersQueue.clear()
                            addListenerIdToWaitingList(requestToPresenterMessage.listener_id)
                            // The ping is sent from a separate thread after one second, while the
                            // timeout below is scheduled at once, so replies have about four
                            // seconds to arrive.
                            thread {
                                Thread.sleep(1000)
                                val pingRequest = PingRequest()
                                viewModel.serializeAndSendToListeners(dataChannel, pingRequest)
                            }
                            pingResponsesHandler.postDelayed({
                                pingRequestProcessing = false
                                // For example, a limit of 10 with 7 replies gives 3 slots for the
                                // first 3 queued ids; 10 replies give 0, and every queued id gets
                                // an error.
                                val freeSlots =
                                    viewModel.connectionsNumberLimit - pongResponses.size
                                Log.e("ZRADA", "Free slots: $freeSlots")
                                if (freeSlots <= 0) { //ALL LISTENERS ACTIVE
                                    joiningListenersQueue.forEach { listenerId ->
                                        viewModel.roomId?.let { roomId ->
                                            viewModel.sendErrorToListener(
                                                listenerId = listenerId,
                                                channel = dataChannel,
                                                roomId = roomId
                                            )
                                        }
                                    }
                                } else {
                                    /* remove inactive listeners from queue and connect freeSlots count */
                                    viewModel.connectedListeners.clear()
                                    // take returns fewer ids when the queue is shorter than
                                    // freeSlots.
                                    val listenersToAdd = joiningListenersQueue.take(freeSlots)
                                    listenersToAdd.forEach {
                                        viewModel.firebaseRepository.firebaseListenerUser?.let { firebaseListenerUser ->
                                            viewModel.sendFirebaseUserCreds(
                                                listenerId = it,
                                                channel = dataChannel,
                                                user = firebaseListenerUser
                                            )
                                        }
                                    }
                                    // The connected set, cleared just above, is rebuilt from the
                                    // admitted requesters plus the listeners that replied, so
                                    // silent listeners are dropped from it.
                                    viewModel.connectedListeners.addAll(
                                        listenersToAdd + pongResponses
                                    )
                                    // Queued ids left out, such as the fourth of four when only
                                    // three slots were free, get an error; a queued id that also
                                    // replied counts as connected.
                                    val failedListeners =
                                        joiningListenersQueue.filter { !viewModel.connectedListeners.contains(it) }
                                    if (failedListeners.isNotEmpty()) {
                                        failedListeners.forEach { listenerId ->
                                            viewModel.roomId?.let { roomId ->
                                                viewModel.sendErrorToListener(
                                                    listenerId = listenerId,
                                                    channel = dataChannel,
                                                    roomId = roomId
                                                )
                                            }
                                        }
                                    }
                                }
                                // Replies are reset for the next round; the queue is cleared when
                                // that round starts.
                                pongResponses.clear()
                            }, waitPingResponsesMs)
                        }
                    }
                }
            }
        }
    }

    override fun onNewAudioMessage(popMapAudio: PopMapAudio) {
        super.onNewAudioMessage(popMapAudio)
    }

    /**
     * Replies are recorded only during a round; those arriving outside one are ignored.
     */
    override fun onPingFromListener(it: RequestToPresenter) {
        super.onPingFromListener(it)
        Log.d("ZRADA", "New response listener_id=${it.listener_id}")
        if (pingRequestProcessing) {
            if (pongResponses.contains(it.listener_id)) {
                Log.d("ZRADA", "Listener already added listener_id=${it.listener_id}")
            } else {
                Log.d("ZRADA", "Add listener_id=${it.listener_id}")
                pongResponses.add(it.listener_id)
            }
        }
    }

    /**
     * Shows the description, refreshes state and flags the session as killed.
     */
    override fun onError(descr: String) {
        Toast.makeText(viewModel.context, "On error: $descr", Toast.LENGTH_LONG).show()
        viewModel.onAntStateChanged()
        viewModel.killedLiveData.postValue(true)
    }

    override fun onReceiveMessage(messageData: DataChannelMessage) {
        viewModel.handleNewMessage(messageData)
    }

    override fun onDataChannel(dataChannel: DataChannel) {
        // This is the channel that onCredentialsRequest needs to answer requests.
        viewModel.broadcastChannel = dataChannel
    }

    /**
     * Ends a running round early: dropping the pending timeout means queued requesters get neither
     * credentials nor an error, and the queue is left as is until the next round starts.
     */
    override fun cancelPingRequestIfProcessing() {
        if (pingRequestProcessing) {
            pingRequestProcessing = false
            pingResponsesHandler.removeCallbacksAndMessages(null)
            pongResponses.clear()
        }
    }

    /**
     * Adds an id only once; a repeated request from the same listener is logged and ignored.
     */
    private fun addListenerIdToWaitingList(listenerId: String) {
        if (joiningListenersQueue.contains(listenerId)) {
            Log.e("ZRADA", "Already added: $listenerId")
        } else {
            joiningListenersQueue.add(listenerId)
            Log.e("ZRADA", "Added listener to waiting list: $listenerId")
        }
    }
}
