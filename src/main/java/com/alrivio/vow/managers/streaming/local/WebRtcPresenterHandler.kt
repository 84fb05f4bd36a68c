/*
 * Runs the presenter side of a WebRTC audio session: it sends a local audio track, exchanges
 * offer, answer and ICE candidates through a signaling client, and passes JSON messages and files
 * over data channels. connect() creates the peer, a data channel whose text messages are parsed
 * for the listener, the audio track and the offer. The offer is stored and sent, but it is set as
 * local description only when the answer arrives through the callbacks added by
 * registerListener(). Answers and remote candidates are queued on RxJava's single scheduler, so
 * they run in arrival order. Files go over the data channel opened by the remote side, so
 * sendFile() does nothing until that channel has arrived. An ICE failure or a lost signaling
 * connection reaches the listener's onConnectionLost.
 */
package com.alrivio.vow.managers.streaming.local

import android.content.Context
import com.alrivio.common.jsonSerializer
import com.alrivio.vow.managers.streaming.CustomPeerConnectionObserver
import com.alrivio.vow.managers.streaming.CustomSdpObserver
import com.alrivio.vow.managers.streaming.remote.DataChannelMessage
import com.alrivio.vow.managers.streaming.remote.base64DecodedString
import com.alrivio.vow.utils.LogUtils
import com.alrivio.vow.utils.WebRtcUtils
import com.alrivio.vow.utils.onIoThread
import io.reactivex.schedulers.Schedulers
import java.io.InputStream
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.RtpReceiver
import org.webrtc.SessionDescription

class WebRtcPresenterHandler(
    private val context: Context,
    private val signalingClient: SignalingClient,
    private val peerConnectionFactory: PeerConnectionFactory,
    private val audioTrack: AudioTrack,
    private val listener: Listener,
    private val boxId: String
) {
    private val tag: String = "WebRtcPresenterHandler"
    /**
     * Assigned by connect() and never cleared, not even by close(); an incoming candidate while it
     * is still null throws.
     */
    private var localPeer: PeerConnection? = null
    /**
     * Written in the offer callback and read later on the single-scheduler thread, so volatile
     * makes the write visible there.
     */
    @Volatile
    private var localDescription: SessionDescription? = null
    private val fileSender = WebRtcUtils.createFileSender()
    /**
     * Holds the channel the remote peer opens, received in onDataChannel, not the one made in
     * setupDataChannel; sendFile() needs it.
     */
    private var broadcastingDataChannel: DataChannel? = null

    interface Listener {
        fun onNewMessage(message: DataChannelMessage)
        fun onFileSent(isSuccess: Boolean)
        fun onConnectionLost(handler: WebRtcPresenterHandler)
    }

    /**
     * Callbacks arrive from the signaling client, so this should run before the remote side can
     * reply to the offer that connect() sends.
     */
    fun registerListener() {
        signalingClient.registerListener(object : SignalingClient.SignalingClientListener() {
            override fun onAnswerReceived(message: SdpMessage) {
                // The offer is applied as local description only once the answer arrives, and it
                // must go in before the remote answer. Nothing happens if connect() has not run
                // yet. The single scheduler runs tasks in order, so later candidates follow it.
                Schedulers.single().scheduleDirect {
                    localPeer?.apply {
                        setLocalDescription(
                            CustomSdpObserver("localSetLocalDesc"),
                            this@WebRtcPresenterHandler.localDescription
                        )
                        setRemoteDescription(
                            CustomSdpObserver("localSetRemote"),
                            SessionDescription(
                                SessionDescription.Type.ANSWER,
                                message.sessionDescription.sdp
                            )
                        )
                    }
                }
            }

            override fun onNewCandidate(message: CandidateMessage) {
                message.candidate.apply {
                    val candidate = IceCandidate(sdpMid, sdpMLineIndex, sdp)
                    // The peer is read when the candidate arrives, not when the queued task runs,
                    // so connect() must already have run at that point.
                    val peer = localPeer ?: throw IllegalStateException("Local Peer can't be null")
                    // Queued on the single scheduler so it runs after an answer that arrived earlier.
                    Schedulers.single().scheduleDirect {
                        peer.addIceCandidate(candidate)
                    }
                }
            }

            override fun onConnectionLost() {
                listener.onConnectionLost(this@WebRtcPresenterHandler)
            }
        })
    }

    fun connect() {
        val peer = peerConnectionFactory.createPeerConnection(
            WebRtcUtils.createRctConfig(),
            object : CustomPeerConnectionObserver("localPeerCreation") {
                override fun onIceCandidate(iceCandidate: IceCandidate) {
                    super.onIceCandidate(iceCandidate)
                    LogUtils.putLog(context, tag, "On new candidate: $iceCandidate")
                    sendCandidate(iceCandidate)
                }

                override fun onAddTrack(
                    rtpReceiver: RtpReceiver,
                    mediaStreams: Array<out MediaStream>
                ) {
                    super.onAddTrack(rtpReceiver, mediaStreams)
                    // Mute the incoming audio track
                    mediaStreams[0].audioTracks[0].setEnabled(false)
                }

                override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
                    super.onIceConnectionChange(iceConnectionState)
                    // Only FAILED counts as lost; DISCONNECTED and the other states are ignored.
                    when (iceConnectionState) {
                        PeerConnection.IceConnectionState.FAILED -> {
                            listener.onConnectionLost(this@WebRtcPresenterHandler)
                        }
                        else -> {
                            // NOP
                        }
                    }
                }

                override fun onDataChannel(dataChannel: DataChannel) {
                    super.onDataChannel(dataChannel)
                    broadcastingDataChannel = dataChannel
                }
            }
        ) ?: throw IllegalStateException("Can't create peerconnection")
        // Set before the offer is created, so an answer or candidate that arrives afterwards finds
        // the peer. The data channel and track are added before createOffer so that they are part
        // of the negotiated SDP.
        localPeer = peer
        setupDataChannel(peer)
        addStreamToLocalPeer(peer)
        createOffer(peer)
    }

    private fun setupDataChannel(peerConnection: PeerConnection) {
        peerConnection.createDataChannel("dataChannel", DataChannel.Init().apply {
            id = 0
        }).apply {
            registerObserver(object : DataChannel.Observer {
                override fun onStateChange() {
                    // NOP
                }

                override fun onBufferedAmountChange(previousAmount: Long) {
                    // NOP
                }

                override fun onMessage(buffer: DataChannel.Buffer) {
                    LogUtils.putLog(context, "DataChannel", "onMessage: got message")
                    // Binary frames are only logged and dropped; only text frames are decoded.
                    if (buffer.binary) {
                        LogUtils.putLog(context, "DataChannel", "but it's binary")
                        return
                    }
                    // A null result from decoding is skipped without a message to the listener.
                    val base64 = buffer.base64DecodedString()
                    LogUtils.putLog(context, "DataChannel", "Data: $base64")
                    base64?.let { data ->
                        // Messages that can't be parsed are ignored
                        val msg = try {
                            jsonSerializer.decodeFromString(DataChannelMessage.serializer(), data)
                        } catch (e: Exception) {
                            null
                        }
                        if (msg != null) {
                            LogUtils.putLog(context, tag, "handleMessage: $msg")
                            listener.onNewMessage(msg)
                        }
                    }
                }
            })
        }
    }

    private fun createOffer(peerConnection: PeerConnection) {
        onIoThread {
            LogUtils.putLog(context, tag, "Create offer")
            val constraints = MediaConstraints()
            // Asks for incoming audio as well, which leads to the remote track that onAddTrack
            // then mutes.
            constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
            peerConnection.createOffer(object : CustomSdpObserver("localCreateOffer") {
                override fun onCreateSuccess(sessionDescription: SessionDescription) {
                    super.onCreateSuccess(sessionDescription)
                    LogUtils.putLog(context, tag, "Offer created, sessionDescription=$sessionDescription")
                    // Stored only; the answer handler applies it just before it applies the remote
                    // answer.
                    localDescription = sessionDescription
                    try {
                        // canonicalForm gives the lowercase type, "offer" here. If it is null, the
                        // !! below throws, the catch below handles it, and the offer is never
                        // sent.
                        val sdpType = sessionDescription.type.canonicalForm()
                        val sdpDescription = sessionDescription.description
                        val sdp = SDP(sdpDescription)
                        val message = SdpMessage(
                            sessionDescription = sdp,
                            type = sdpType!!,
                            boxId = boxId
                        )
                        LogUtils.putLog(context, tag, "Send offer: $message")
                        signalingClient.sendSdpMessage(message)
                    } catch (e: Exception) {
                        // The failure is only printed, with no retry and nothing sent to the
                        // listener, so the session then waits for an answer that cannot come.
                        e.printStackTrace()
                    }
                }
            }, constraints)
        }
    }

    private fun sendCandidate(iceCandidate: IceCandidate) {
        try {
            val sdp = iceCandidate.sdp
            val sdpM = iceCandidate.sdpMLineIndex
            val sdpMid = iceCandidate.sdpMid
            val candidate = Candidate(sdp, sdpM, sdpMid)
            // The second argument is the fixed type label, "candidate", sent with each message.
            val message = CandidateMessage(candidate, "candidate")
            signalingClient.sendCandidateMessage(message)
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.putLog(context, tag, "Send candidate error: ${e.localizedMessage}")
        }
    }

    private fun addStreamToLocalPeer(peerConnection: PeerConnection) {
        // The stream only wraps the shared audioTrack so that it can be added; addTrack is called
        // without stream ids.
        val stream = peerConnectionFactory.createLocalMediaStream("stream")
        stream.addTrack(audioTrack)
        peerConnection.addTrack(stream.audioTracks[0])
    }

    /**
     * Signaling closes at once, while the peer closes later on an IO thread, so a callback already
     * queued may still reach it.
     */
    fun close() {
        signalingClient.close()
        onIoThread {
            localPeer?.close()
        }
    }

    fun sendFile(inputStream: InputStream, fileName: String, fileLength: Int) {
        val dataChannel = broadcastingDataChannel
        if (dataChannel == null) {
            LogUtils.putLog(context, tag, "Can't send the file, dataChannel is not initialized")
            return
        }
        // Exceptions thrown from sendFile report false; true is reported only from the completion
        // callback passed to fileSender.
        runCatching {
            fileSender.sendFile(dataChannel, inputStream, fileName, fileLength) {
                listener.onFileSent(true)
            }
        }.onFailure {
            listener.onFileSent(false)
        }
    }
}
