/*
 * Hosts a local presentation by starting a signaling server and giving each arriving client a
 * WebRtcPresenterHandler. All handlers share one peer connection factory and one audio track.
 * Accepted handlers are kept in clientsList. Handler and server events are forwarded to
 * LocalPresenterListener, including listener count changes, messages, file results and server
 * connect or loss. init must run before clients can join, and close tears everything down.
 */
package com.alrivio.vow.managers.streaming.local

import android.content.Context
import android.net.Uri

import com.alrivio.vow.managers.streaming.remote.DataChannelMessage
import com.alrivio.vow.utils.LogUtils
import com.alrivio.vow.utils.WebRtcUtils

import org.webrtc.AudioTrack
import org.webrtc.PeerConnectionFactory

/**
 * Managing connections for clients (listeners), directly connected to presener device
 */
internal class LocalPresenter(
    val context: Context,
    val presenterListener: LocalPresenterListener,
    val maxListeners: Int,
    val boxId: String
) {

    private val tag = "LocalPresenter"

    private var signalingServer: SignalingServer? = null
    /**
     * Created at construction, so it exists even if init never runs; close disposes it.
     */
    private val peerConnectionFactory: PeerConnectionFactory = WebRtcUtils.createFactory(context)
    /**
     * A single track feeds every listener, so mute silences all of them at once.
     */
    private val localAudioTrack: AudioTrack = WebRtcUtils.createTrack(peerConnectionFactory)
    /**
     * Holds only handlers accepted under the limit; rejected clients are never stored.
     */
    private val clientsList = mutableListOf<WebRtcPresenterHandler>()


    fun init() {
        val signalingServer = SignalingServer(context, object : SignalingServer.SignalingServerListener {

            override fun onNewClient(client: SignalingClient) {
                val handler = WebRtcPresenterHandler(context, client, peerConnectionFactory, localAudioTrack, object : WebRtcPresenterHandler.Listener {

                    override fun onConnectionLost(webRtcPresenterHandler: WebRtcPresenterHandler) {
                        LogUtils.putLog(context, tag,"Remove listener: $webRtcPresenterHandler")
                        // The handler is closed before removal, so the count reported next already
                        // excludes it.
                        webRtcPresenterHandler.close()
                        clientsList.remove(webRtcPresenterHandler)
                        presenterListener.onListenerCountChanged(clientsList.size)
                    }

                    override fun onNewMessage(message: DataChannelMessage) {
                        presenterListener.onNewMessageReceived(message)
                    }

                    override fun onFileSent(sent: Boolean) {
                        presenterListener.onFileSent(sent)
                    }

                }, boxId)

                handler.registerListener()

                // With maxListeners = 3 and three stored handlers, a fourth client fails this
                // check and receives the connections_limit_exceeded error instead.
                if (clientsList.size < maxListeners) {
                    handler.connect()
                    clientsList.add(handler)
                    LogUtils.putLog(context, tag,"New client, count=${clientsList.size}")
                    presenterListener.onListenerCountChanged(clientsList.size)
                } else {
                    // listener limit reached, reject the client
                    client.sendError(ErrorMessage(Error(ErrorType.CONNECTION_LIMIT.value), "error"))
                }
            }

            override fun onConnected() {
                LogUtils.putLog(context, tag,"Signaling server created and waiting for clients")
                presenterListener.onConnected()
            }

            // Only the server loss is reported; handlers already in clientsList stay open until
            // close.
            override fun onConnectionLost(e: Throwable) {
                LogUtils.putLog(context, tag,"Signaling server connection lost, error=${e.localizedMessage}")
                presenterListener.onDisconnected()
            }

        })
        signalingServer.start()
        this.signalingServer = signalingServer
    }

    fun close() {
        for (client in clientsList) {
            client.close()
        }
        // This is null if init was never called.
        signalingServer?.close()
        // The track is disposed before the factory that created it.
        localAudioTrack.dispose()
        peerConnectionFactory.dispose()
    }

    fun mute(mute: Boolean) {
        localAudioTrack.setEnabled(!mute)
    }

    fun sendFile(uri: Uri, fileName: String, fileLength: Int) {
        for (client in clientsList) {
            // Each client gets its own freshly opened stream, and use closes it once that send
            // returns; a null stream skips that client.
            context.contentResolver.openInputStream(uri)?.use {
                client.sendFile(it, fileName, fileLength)
            }
        }
    }

    interface LocalPresenterListener {
        fun onListenerCountChanged(count: Int)
        fun onNewMessageReceived(message: DataChannelMessage)
        fun onFileSent(sent: Boolean)
        fun onConnected()
        fun onDisconnected()
    }

}
