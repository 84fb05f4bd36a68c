/*
 * Keeps one WebRtcPeerConnection per offer passed to createConnection, all built from one factory
 * and sending one audio track, so mute and close act on every listener at once. A connection
 * enters connections when it is created and enters peers once its data channel arrives.
 * onDisconnected takes it out of both lists and closes it once, then reports the new peers count.
 * Messages go only to peers, so a connection that is still negotiating receives none. close must
 * be the last call, since it disposes the track and factory that a later createConnection would
 * use.
 */
package com.alrivio.vow.managers.streaming.webserver

import android.content.Context
import com.alrivio.vow.managers.streaming.remote.DataChannelMessage
import com.alrivio.vow.managers.streaming.remote.JsonMappable
import com.alrivio.vow.utils.LogUtils
import com.alrivio.vow.utils.WebRtcUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CompletableDeferred
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.PeerConnectionFactory

/**
 * The local presenter's side of the web clients: one WebRtcPeerConnection per offer POSTed to the
 * web server, all sending the same microphone track.
 */
class WebRtcPresenter(
    private val context: Context,
    private val callback: Callback
) {
    interface Callback {
        fun onListenerCountChanged(count: Int)
        fun onDataChannel(dataChannel: DataChannel, localPeer: WebRtcPeerConnection)
        fun onFileSent(success: Boolean)
        fun onNewMessage(it: DataChannelMessage)
    }

    private val tag = "WebRtcPresenter"
    private val peerConnectionFactory: PeerConnectionFactory = WebRtcUtils.createFactory(context)
    private val audioTrack: AudioTrack = WebRtcUtils.createTrack(peerConnectionFactory)
    // Peers whose data channel has arrived, i.e. the connected listeners
    private val peers = CopyOnWriteArrayList<WebRtcPeerConnection>()
    /**
     * Every connection made by createConnection until it disconnects; close walks this list, so a
     * connection whose data channel never came is still closed there.
     */
    private val connections = CopyOnWriteArrayList<WebRtcPeerConnection>()

    private val peerListener = object : WebRtcPeerConnection.Listener {
        override fun onNewMessage(it: DataChannelMessage) {
            callback.onNewMessage(it)
        }

        // Called once per lost state, so only the first call for a peer counts.
        override fun onDisconnected(connection: WebRtcPeerConnection) {
            // A connection lost before its data channel arrived is closed here; one that is also
            // in peers is left to the branch below, so close runs only once for it.
            if (connections.remove(connection) && !peers.contains(connection)) {
                connection.close()
            }
            // The count is reported only when the peer was in the list: with 3 peers, one leaving
            // gives onListenerCountChanged(2).
            if (peers.remove(connection)) {
                LogUtils.putLog(context, tag, "Listener left, count=${peers.size}")
                connection.close()
                callback.onListenerCountChanged(peers.size)
            }
        }

        override fun onFileSent(sent: Boolean) {
            callback.onFileSent(sent)
        }

        override fun onDataChannel(dataChannel: DataChannel, localPeer: WebRtcPeerConnection) {
            // addIfAbsent keeps the count right if the same peer reports a data channel twice.
            peers.addIfAbsent(localPeer)
            LogUtils.putLog(context, tag, "New listener, count=${peers.size}")
            callback.onListenerCountChanged(peers.size)
            callback.onDataChannel(dataChannel, localPeer)
        }
    }

    /**
     * Answers an offer: returns the answer with its candidates once the new connection has them.
     */
    suspend fun createConnection(offer: SdpPacket): JsonMappable {
        // The connection passes its answer to the lambda once it is ready; this call stays
        // suspended until then, or until its coroutine is cancelled.
        val answer = CompletableDeferred<SdpPacket>()
        connections.add(WebRtcPeerConnection(context, offer, peerConnectionFactory, audioTrack, peerListener) {
            answer.complete(it)
        })
        return answer.await()
    }

    fun mute(muted: Boolean) {
        // Disabling the shared track silences every listener at once without touching any peer.
        audioTrack.setEnabled(!muted)
    }

    /**
     * Only connections whose data channel has arrived receive the message.
     */
    fun sendMessageToAllPeers(message: String) {
        peers.forEach { it.sendMessage(message) }
    }

    fun sendMessageToPeer(peer: WebRtcPeerConnection, message: String) {
        peer.sendMessage(message)
    }

    fun sendAudioToPlay(message: String) {
        sendMessageToAllPeers(message)
    }

    /**
     * Connections are closed before the track and factory they use are disposed.
     */
    fun close() {
        connections.forEach { it.close() }
        connections.clear()
        peers.clear()
        audioTrack.dispose()
        peerConnectionFactory.dispose()
    }
}
