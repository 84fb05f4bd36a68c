/*
 * Runs the receiving side of a WebRTC peer connection. init builds the connection on an IO thread,
 * opens a data channel whose incoming bytes go to a file reader, and registers with the signaling
 * client. Remote offers and candidates are applied on the RxJava single scheduler. The answer and
 * the local ICE candidates go back out through the signaling client. Connection state, remote data
 * channels, box ids, received files and errors reach the caller through Listener, and mute and
 * close only touch the peer once init has stored it.
 */
package com.alrivio.vow.managers.streaming.local

import android.content.Context
import android.util.Log
import com.alrivio.vow.managers.streaming.CustomPeerConnectionObserver
import com.alrivio.vow.managers.streaming.CustomSdpObserver
import com.alrivio.vow.utils.WebRtcUtils
import com.alrivio.vow.utils.onIoThread
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SessionDescription

/**
 * The constructor's mute is the starting state that mute() compares against, so the first mute()
 * call with that same value changes nothing.
 */
class WebRtcListenerHandler(
    val context: Context,
    val signalingClient: SignalingClient,
    val peerConnectionFactory: PeerConnectionFactory,
    val listener: Listener,
    var mute: Boolean
) {
    private val tag = WebRtcListenerHandler::class.java.simpleName
    /**
     * Stays null until the IO block in init has created the connection, so close and the track
     * toggling in mute do nothing before then.
     */
    private var localPeer: PeerConnection? = null
    private var remoteDataChannel: DataChannel? = null
    /**
     * Created last in init, after the data channel exists, so readData is skipped for any message
     * that arrives while this is still null.
     */
    private var fileReader: WebRtcUtils.FileReader? = null

    /**
     * Returns at once because all work runs inside onIoThread. Both folders are handed unchanged
     * to WebRtcUtils.createFileReader.
     */
    fun init(cacheFolder: String, dstFolder: String) {
        onIoThread {
            val connection = peerConnectionFactory.createPeerConnection(
                WebRtcUtils.createRctConfig(),
                object : CustomPeerConnectionObserver("localPeerCreation") {
                    override fun onIceCandidate(iceCandidate: IceCandidate) {
                        super.onIceCandidate(iceCandidate)
                        Log.d(tag, "Candidate created: $iceCandidate")
                        // Each local candidate is forwarded to the signaling client as soon as it
                        // is gathered, not batched.
                        sendCandidate(iceCandidate)
                    }

                    private fun sendCandidate(iceCandidate: IceCandidate) {
                        val candidate = Candidate(
                            iceCandidate.sdp,
                            iceCandidate.sdpMLineIndex,
                            iceCandidate.sdpMid
                        )
                        val message = CandidateMessage(
                            candidate = candidate,
                            type = "candidate"
                        )
                        signalingClient.sendCandidateMessage(message)
                    }

                    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
                        super.onConnectionChange(newState)
                        Log.d(tag, "onConnectionChange: $newState")
                        listener.onConnectedState(newState)
                    }

                    // A channel opened by the remote side is kept and passed to the listener,
                    // separately from the channel created in setupDataChannel.
                    override fun onDataChannel(dataChannel: DataChannel) {
                        remoteDataChannel = dataChannel
                        listener.onDataChannelPrepared(dataChannel)
                    }
                }
            ) ?: throw IllegalStateException("Local peer not initialized")
            localPeer = connection

            setupDataChannel(connection)
            signalingClient.registerListener(object : SignalingClient.SignalingClientListener() {
                override fun onAnswerReceived(message: SdpMessage) {
                    // Signaling callbacks are moved to the single scheduler before they touch the
                    // connection, so candidates are added in order after the offer.
                    Schedulers.single().scheduleDirect {
                        try {
                            // The box id is reported before the description is applied, and only
                            // when the message carries one.
                            message.boxId?.let {
                                listener.onGotBoxId(it)
                            }
                            Log.d(tag, "onAnswerReceived: $message")
                            // The received SDP is applied as the remote OFFER and an answer is
                            // then created. Any RuntimeException from these steps is reported as
                            // STOLEN_BOX_CASE.
                            connection.setRemoteDescription(
                                CustomSdpObserver("localSetRemote"),
                                SessionDescription(
                                    SessionDescription.Type.OFFER,
                                    message.sessionDescription.sdp
                                )
                            )
                            createAnswer(connection)
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                            listener.onError(Listener.ErrorType.STOLEN_BOX_CASE)
                        }
                    }
                }

                override fun onNewCandidate(message: CandidateMessage) {
                    Schedulers.single().scheduleDirect {
                        Log.d(tag, "onNewCandidate: $message")
                        val candidate = IceCandidate(
                            message.candidate.sdpMid,
                            message.candidate.sdpMLineIndex,
                            message.candidate.sdp
                        )
                        connection.addIceCandidate(candidate)
                    }
                }

                override fun onLimitExceeded() {
                    super.onLimitExceeded()
                    // The signaling limit callback is mapped to CONNECTIONS_LIMIT_EXCEEDED for the
                    // listener.
                    listener.onError(Listener.ErrorType.CONNECTIONS_LIMIT_EXCEEDED)
                }
            })
            createFileReader(cacheFolder, dstFolder)
        }
    }

    private fun createFileReader(cacheFolder: String, dstFolder: String) {
        fileReader = WebRtcUtils.createFileReader(
            cacheFolder,
            dstFolder
        ) { file -> listener.onFileReceived(file) }
    }

    private fun setupDataChannel(connection: PeerConnection) {
        val dataChannelInit = DataChannel.Init().apply {
            // Fixes the channel's stream id at 0 instead of leaving the choice to the library.
            id = 0
        }
        val dataChannel = connection.createDataChannel(
            "dataChannel",
            dataChannelInit
        )
        dataChannel.registerObserver(
            object : DataChannel.Observer {
                override fun onBufferedAmountChange(amount: Long) {

                }

                override fun onStateChange() {

                }

                // Each incoming buffer's bytes are fed to the file reader, which calls
                // listener.onFileReceived when it produces a file.
                override fun onMessage(buffer: DataChannel.Buffer) {
                    val data = buffer.data
                    Log.d(tag, "onMessage: remaining ${data.remaining()}")
                    fileReader?.readData(data)
                }
            }
        )
    }

    /**
     * On success the answer is first set as the local description and then sent. canonicalForm
     * turns Type.ANSWER into the string "answer" for the message.
     */
    private fun createAnswer(peerConnection: PeerConnection) {
        peerConnection.createAnswer(
            object : CustomSdpObserver("localCreateAns") {
                override fun onCreateSuccess(sessionDescription: SessionDescription) {
                    super.onCreateSuccess(sessionDescription)
                    peerConnection.setLocalDescription(
                        CustomSdpObserver("localSetLocal"),
                        sessionDescription
                    )
                    val type = sessionDescription.type.canonicalForm()
                    val description = sessionDescription.description
                    val sdp = SDP(description)
                    val message = SdpMessage(sdp, type)
                    Log.d("RTCListener", "sending answer to the server")
                    signalingClient.sendSdpMessage(message)
                }
            },
            MediaConstraints()
        )
    }

    fun close() {
        localPeer?.close()
    }

    fun mute(mute: Boolean) {
        // Repeating the current value is a no-op. For example, mute(true) while unmuted stores
        // true and calls setEnabled(false) on every received track that has one.
        if (this.mute != mute) {
            this.mute = mute
            // Muting disables every received track
            localPeer
                ?.run {
                    receivers?.forEach {
                        it.track()?.setEnabled(mute.not())
                    }
                }
        }
    }

    interface Listener {
        fun onConnectedState(connectionState: PeerConnection.PeerConnectionState)

        fun onDataChannelPrepared(dataChannel: DataChannel)

        fun onFileReceived(file: File)

        fun onGotBoxId(boxId: String)

        /**
         * Has an empty default body, so implementers that ignore errors need not override it.
         */
        fun onError(error: ErrorType) {

        }

        enum class ErrorType {
            CONNECTIONS_LIMIT_EXCEEDED,
            STOLEN_BOX_CASE
        }
    }
}
