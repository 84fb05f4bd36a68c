/*
 * Wraps an Ant Media ConferenceManager so the app can join a room either as a publishing presenter
 * or as a play-only listener, and turns its callbacks into EventsListener calls. joinConference
 * builds the manager around webRtcListener and dataChannelObserver, and every later event arrives
 * through those two objects. Incoming data-channel text is Base64-decoded and then tried against
 * several message shapes in a fixed order. Once publishing starts, the listener count is polled
 * every five seconds. The muted flag is shared state: mute stores it, and each ICE connection
 * applies it again.
 */
package com.alrivio.vow.antmedia.implementation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Base64
import android.view.View
import android.widget.Toast
import com.alrivio.common.jsonSerializer
import com.alrivio.vow.managers.streaming.remote.DataChannelMessage
import com.alrivio.vow.managers.streaming.remote.ErrorToListener
import com.alrivio.vow.managers.streaming.remote.FirebaseUserCredsMessage
import com.alrivio.vow.managers.streaming.remote.JsonMappable
import com.alrivio.vow.managers.streaming.remote.PingRequest
import com.alrivio.vow.managers.streaming.remote.PopMapAudio
import com.alrivio.vow.managers.streaming.remote.PresenterMessage
import com.alrivio.vow.managers.streaming.remote.RequestToPresenter
import com.alrivio.vow.managers.streaming.remote.RequestsEnum
import com.alrivio.vow.managers.streaming.remote.base64DecodedString
import de.tavendo.autobahn.WebSocket
import io.antmedia.webrtcandroidframework.ConferenceManager
import io.antmedia.webrtcandroidframework.IDataChannelObserver
import io.antmedia.webrtcandroidframework.IWebRTCListener
import io.antmedia.webrtcandroidframework.StreamInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.serializer
import org.webrtc.DataChannel
import org.webrtc.PeerConnection
import timber.log.Timber

class AntMediaHandler(
    val context: Context,
    val serverUrl: String,
    var muted: Boolean = false,
    val isPresenter: Boolean,
    val listener: EventsListener
) {
    private val EXTRA_CAPTURETOTEXTURE_ENABLED: String = "org.appspot.apprtc.CAPTURETOTEXTURE"
    private val tag = "AntMediaHandler"
    /**
     * The highest totalWebRTCWatchersCount seen so far. It is only ever raised, inside the polling
     * subscriber, and is never reset, not even by disconnect.
     */
    var maxListenersCount: Int = 0
        private set
    val disposables = CompositeDisposable()
    /**
     * Holds the current polling subscription so that a later onPublishStarted can remove it from
     * disposables before starting another one; CompositeDisposable.remove also disposes it.
     */
    private var listenerCountDisposable: Disposable? = null
    /**
     * Stays null until joinConference runs with a non-empty roomId. Most callers use safe calls
     * and do nothing before that, but controlAudio uses !! and throws instead.
     */
    private var conferenceManager: ConferenceManager? = null

    /**
     * Methods with default bodies are optional, so an implementer must supply only
     * onServerConnected, onServerDisconnected, onListenersCountChanged, onCredentialsRequest and
     * onError.
     */
    interface EventsListener {
        fun onServerConnected()
        fun onServerDisconnected()
        fun onServerConnectionClosed() {}
        fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {}
        fun onListenersCountChanged(count: Int)
        fun onCredentialsRequest(message: RequestToPresenter)
        fun onPingFromListener(it: RequestToPresenter) {}
        fun onGiveMePing() {}
        fun onError(descr: String)
        fun onErrorFromPresenter(errorType: String, listenerId: String) {}
        fun onWaitingForPresenter() {}
        fun onReceiveMessage(message: DataChannelMessage) {}
        fun onFirebaseUserCreds(userCreds: FirebaseUserCredsMessage) {}
        fun onNewLink(message: PresenterMessage) {}
        fun onNewAudioMessage(message: PopMapAudio) {}
        fun onDataChannel(dataChannel: DataChannel) {}
    }

    /**
     * Acts as a toggle. If already joined, it leaves the conference and returns without joining
     * roomId, so a second call disconnects rather than switching rooms.
     */
    fun joinConference(roomId: String) {
        if (conferenceManager?.isJoined == true) {
            conferenceManager?.leaveFromConference()
            return
        }

        if (roomId.isEmpty()) {
            return
        }
        val intent = Intent()

        // Each join creates a fresh manager with an empty Intent. The previous manager is simply
        // replaced.
        conferenceManager = ConferenceManager(
            context, intent, serverUrl, roomId,
            null, webRtcListener, dataChannelObserver
        )

        conferenceManager?.apply {
            // A presenter publishes its audio, while anyone else only plays the room's streams.
            setPlayOnlyMode(!isPresenter)
            setOpenFrontCamera(false)

            Timber.e("Joining Conference")
            joinTheConference()
        }
    }

    /**
     * Decoding order matters: text that parses as a DataChannelMessage never reaches the later
     * checks, and a RequestToPresenter is tried before the presenter-to-listener shapes. If
     * base64DecodedString gives null, the buffer is dropped without any callback.
     */
    private val dataChannelObserver = object : IDataChannelObserver {
        override fun onMessage(buffer: DataChannel.Buffer, dataChannelLabel: String?) {
            buffer.base64DecodedString()?.let {
                Timber.d("Received: $it")
                val messageFromServer = try {
                    jsonSerializer.decodeFromString<DataChannelMessage>(it)
                } catch (e: Exception) { null }
                if (messageFromServer != null) {
                    listener.onReceiveMessage(messageFromServer)
                } else {
                    // Not a DataChannelMessage: try it as a request to the presenter
                    val requestFromServer = try {
                        jsonSerializer.decodeFromString<RequestToPresenter>(it)
                    } catch (e: Exception) {
                        null
                    }
                    // Requests other than auth and pong, and text matching no message shape, are
                    // ignored.
                    if (requestFromServer != null) {
                        if (requestFromServer.request == RequestsEnum.REQUEST_AUTH.type) {
                            Timber.d("onCredentialsRequest")
                            listener.onCredentialsRequest(requestFromServer)
                        } else if (requestFromServer.request == RequestsEnum.REQUEST_PONG_RESPONSE.type) {
                            Timber.d("onPingFromListener")
                            listener.onPingFromListener(requestFromServer)
                        }
                    } else {
                        // Not a request either: a message from the presenter to the listeners
                        val creds = decodeOrNull(FirebaseUserCredsMessage.serializer(), it)
                        val error = decodeOrNull(ErrorToListener.serializer(), it)
                        val ping = decodeOrNull(PingRequest.serializer(), it)
                        when {
                            creds != null -> listener.onFirebaseUserCreds(creds)
                            error != null -> listener.onErrorFromPresenter(error.error_type, error.listener_id)
                            // A null ping makes this comparison false, so undecodable text falls
                            // through with no callback.
                            ping?.request == RequestsEnum.REQUEST_PING.type -> listener.onGiveMePing()
                        }
                    }
                }
            }

        }

        override fun onBufferedAmountChange(
            previousAmount: Long,
            dataChannelLabel: String?
        ) {
        }

        override fun onStateChange(
            state: DataChannel.State,
            dataChannelLabel: String,
            dataChannel: DataChannel
        ) {
            // Only the OPEN state is reported. Closing and other states are ignored, so the
            // listener is never told that a channel it received has gone away.
            if (state == DataChannel.State.OPEN ) {
                listener.onDataChannel(dataChannel)
            }
        }

        override fun onMessageSent(buffer: DataChannel.Buffer, successful: Boolean) {
        }
    }

    /**
     * Any exception, whether from malformed JSON or from text of another shape, becomes null. This
     * is what lets the observer try shapes one after another.
     */
    private fun <T> decodeOrNull(serializer: KSerializer<T>, text: String): T? =
        try {
            jsonSerializer.decodeFromString(serializer, text)
        } catch (e: Exception) {
            null
        }

    private val webRtcListener = object : IWebRTCListener {
        override fun onPlayStarted(streamId: String?) {
            Timber.d("onPlayStarted")
            listener.onServerConnected()
        }

        // Joining the room is reported as waiting for the presenter, the same callback
        // onWaitingForPresenter uses.
        override fun onJoinedRoom() {
            listener.onWaitingForPresenter()
        }

        // Only the publishing side starts listener-count polling, and only when the stream id is
        // non-null. onPlayStarted signals the connection but never polls.
        override fun onPublishStarted(streamId: String?) {
            Timber.d("onPublishStarted")
            listener.onServerConnected()

            streamId?.let {
                subscribeToListenerCount(it)
            }
        }

        override fun onBitrateMeasurement(streamId: String?, targetBitrate: Int, videoBitrate: Int, audioBitrate: Int) {
        }
        override fun onPublishFinished(streamId: String?) {
            Timber.d("onPublishFinished")
        }

        override fun onPlayFinished(streamId: String?) {
            Timber.d("onPlayFinished")
        }

        override fun noStreamExistsToPlay(streamId: String?) {
            Timber.d("noStreamExistsToPlay")
        }

        override fun streamIdInUse(streamId: String?) {
            Timber.d("streamIdInUse")
            listener.onError(
                "$streamId already in use"
            )
        }

        override fun onError(description: String, streamId: String?) {
            listener.onError("Stream id=$streamId, description=$description")
        }

        override fun onSignalChannelClosed(code: WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification, streamId: String?) {
            // Only these five failure codes reach onServerConnectionClosed. Every other close
            // notification is just logged.
            when (code) {
                WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.CANNOT_CONNECT,
                WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.CONNECTION_LOST,
                WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.PROTOCOL_ERROR,
                WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.INTERNAL_ERROR,
                WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification.SERVER_ERROR -> {
                    listener.onServerConnectionClosed()
                }

                else -> {
                    Timber.d("onSignalChannelClosed=$code")
                }
            }
        }

        override fun onDisconnected(streamId: String?) {
            Timber.d("disconnected")
            listener.onServerDisconnected()
        }

        override fun onTrackList(tracks: Array<out String>?) {

        }

        override fun onStreamInfoList(streamId: String?, streamInfoList: ArrayList<StreamInfo>?) {

        }

        override fun onIceConnected(streamId: String?) {
        }

        override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
            listener.onIceConnectionChange(iceConnectionState)
            // Applies the stored muted flag again once ICE connects or completes, so a mute set
            // before the connection existed, or before a reconnect, takes effect on the new
            // connection.
            if (iceConnectionState == PeerConnection.IceConnectionState.CONNECTED ||
                iceConnectionState == PeerConnection.IceConnectionState.COMPLETED
            ) {
                mute(muted)
            }
        }

        override fun onIceDisconnected(streamId: String) {
            Timber.d("Conference manager publish stream id left$streamId")
        }

        override fun onWaitingForPresenter() {
            listener.onWaitingForPresenter()
        }

    }

    /**
     * Only warns with a Toast for each permission that is not granted. It neither requests
     * permissions nor stops construction.
     */
    init {
        val permissions = mutableListOf(
            Manifest.permission.INTERNET,
            Manifest.permission.MODIFY_AUDIO_SETTINGS
        )
        permissions.add(Manifest.permission.RECORD_AUDIO)
        for (permission in permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "Permission $permission is not granted", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun controlAudio(view: View?) {
        // Toggles based on the manager's own publisher-audio state rather than on muted, and then
        // brings muted into line with it. It throws if no conference has been joined yet.
        if (conferenceManager!!.isPublisherAudioOn) {
            conferenceManager!!.disableAudio()
            muted = true
        } else {
            conferenceManager!!.enableAudio()
            muted = false
        }
    }

    /**
     * Disposing the CompositeDisposable is final: any subscription added to it later is disposed
     * immediately, including polling started by a later join on this same handler.
     */
    fun disconnect() {
        conferenceManager?.leaveFromConference()
        disposables.dispose()
    }

    // The message is sent as the Base64 text of its JSON form
    @OptIn(InternalSerializationApi::class)
    fun sendDataChannelMessage(message: JsonMappable) {
        // Looks up the serializer from the runtime class, because the parameter's static type is
        // only the JsonMappable interface. The cast widens the result so encodeToString accepts
        // the message.
        @Suppress("UNCHECKED_CAST")
        val serializer = message::class.serializer() as KSerializer<JsonMappable>
        // Base64.DEFAULT wraps lines, and the receiver's Base64 decode must accept that.
        val data = Base64.encodeToString(
            jsonSerializer.encodeToString(serializer, message).toByteArray(), Base64.DEFAULT)
        // The Base64 text is sent as its bytes, and the false flag marks the buffer as text rather
        // than binary.
        val buffer = ByteBuffer.wrap(data.toByteArray())
        val buff = DataChannel.Buffer(buffer, false)

        // If no conference has been joined, the message is silently not sent.
        conferenceManager?.sendMessageViaDataChannel(buff)
    }

    fun mute(value: Boolean) {
        muted = value

        // A presenter switches its own published audio on or off, while a listener passes the
        // value to the manager's mute. In both cases the flag is stored first, so
        // onIceConnectionChange can apply it again later.
        if (isPresenter) {
            if (muted) {
                conferenceManager?.disableAudio()
            } else {
                conferenceManager?.enableAudio()
            }
        } else {
            conferenceManager?.mute(value)
        }
    }

    /**
     * The first request fires five seconds after subscription, not immediately. Ticks are emitted
     * on the main-thread scheduler, so subscribeOn(io) does not move them. Any request error ends
     * the stream through onError with no retry, so counts stop until publishing starts again.
     * Example: polled counts 3, 7, 4 reach the listener as 3, 7, 4 and leave maxListenersCount at
     * 7.
     */
    private fun subscribeToListenerCount(streamId: String) {
        listenerCountDisposable?.let { disposables.remove(it) }
        val service = AntMediaApiService()
        Observable
            .interval(5, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .flatMap {
                service.getListenerCount(
                    BroadcastStatsRequest(serverUrl, streamId)
                ).toObservable()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy (
                onComplete = {
                    Timber.d("Completed") },
                onError = { Timber.e(it) },
                onNext = {
                    val count = it.totalWebRTCWatchersCount
                    if (count > maxListenersCount) {
                        maxListenersCount = count
                    }
                    listener.onListenersCountChanged(count)
                }
            ).addTo(disposables).also { listenerCountDisposable = it }
    }
}
