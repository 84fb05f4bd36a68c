/*
 * Turns WebRTC listener events into view model updates. Data channels, received file paths and the
 * two handled error kinds are posted as events, and box ids are passed straight on. Peer
 * connection state changes set the connected flag, the streaming repository, the listener state,
 * the timer and the service message. State changes are ignored until the view model is
 * initialized. CONNECTING and CONNECTED need listenerState to already hold a value and throw
 * otherwise; FAILED, DISCONNECTED and CLOSED share one teardown path.
 */
package com.alrivio.vow.views.listener

import com.alrivio.vow.R
import com.alrivio.vow.managers.streaming.local.WebRtcListenerHandler
import com.alrivio.vow.utils.LogUtils
import java.io.File
import org.webrtc.DataChannel
import org.webrtc.PeerConnection

class LocalStreamListener(private val viewModel: ListenerViewModel) : WebRtcListenerHandler.Listener {
    override fun onDataChannelPrepared(dataChannel: DataChannel) {
        viewModel.broadcastDataChannelCreatedEvent.postValue(dataChannel)
    }

    override fun onConnectedState(connectionState: PeerConnection.PeerConnectionState) {
        // Events that arrive before initialization are only logged, so no flag, repository or
        // state is touched.
        if (!viewModel.initialized) {
            LogUtils.putLog(viewModel.settings, ListenerViewModel.tag, "Not initialized, Ignore new status: $connectionState")
            return
        }
        LogUtils.putLog(viewModel.settings, ListenerViewModel.tag, "On a new status: $connectionState")
        when (connectionState) {
            PeerConnection.PeerConnectionState.CONNECTING -> {
                viewModel.isConnected = false
                viewModel.streamingRepository.setConnected(false)
                val state = viewModel.listenerState.value
                    ?: throw IllegalStateException("State(${ListenerState::class.simpleName}) not initialized")
                viewModel.updateListenerState(state.copy(messageRes = R.string.Label_Connecting, isListening = false))

                viewModel.updateServiceMessage(
                    viewModel.context.getString(R.string.Label_ServiceMsgConnecting).format(viewModel.getCurrentRoom())
                )
            }

            PeerConnection.PeerConnectionState.CONNECTED -> {
                viewModel.isConnected = true
                viewModel.streamingRepository.setConnected(true)
                val state = viewModel.listenerState.value
                    ?: throw IllegalStateException("State(${ListenerState::class.simpleName}) not initialized")
                viewModel.updateListenerState(state.copy(messageRes = R.string.Label_Connecting, isListening = true))
                // The start time is set only while it is still 0, so later CONNECTED events keep
                // the earlier start time.
                if (viewModel.startStreamDate == 0L) {
                    viewModel.startStreamDate = System.currentTimeMillis()
                }
                viewModel.startTimerIfNotRun()
                viewModel.handleProximitySensors()
                viewModel.updateServiceMessage(
                    viewModel.context.getString(R.string.Label_ServiceMsgListening).format(viewModel.getCurrentRoom())
                )
            }

            PeerConnection.PeerConnectionState.FAILED, PeerConnection.PeerConnectionState.DISCONNECTED, PeerConnection.PeerConnectionState.CLOSED -> {
                viewModel.streamingRepository.setConnected(false)
                viewModel.stopTimer()
                viewModel.isConnected = false

                // The timer is stopped and both connection flags are cleared before
                // forceDisconnect is posted and the service is stopped.
                viewModel.forceDisconnect.postValue(Unit)
                viewModel.streamingRepository.stopService()
            }

            else -> {
                // Any other state, such as NEW, is only logged.
                LogUtils.putLog(viewModel.settings, ListenerViewModel.tag, "Unknown status: $connectionState")
            }
        }
    }

    override fun onFileReceived(file: File) {
        viewModel.fileReceivedLiveData.postValue(file.absolutePath)
    }

    override fun onError(error: WebRtcListenerHandler.Listener.ErrorType) {
        // The interface's default handling runs first; only the two kinds below post their own
        // event, and others are ignored here.
        super.onError(error)
        when (error) {
            WebRtcListenerHandler.Listener.ErrorType.CONNECTIONS_LIMIT_EXCEEDED -> viewModel.limitExceeded.postValue(Unit)
            WebRtcListenerHandler.Listener.ErrorType.STOLEN_BOX_CASE -> viewModel.stolenBoxCase.postValue(Unit)
            else -> {}
        }
    }

    override fun onGotBoxId(boxId: String) {
        viewModel.handleReceivedBoxId(boxId)
    }
}
