/*
 * Base PeerConnection.Observer that writes each event it overrides to the Android debug log under
 * tag. A subclass that overrides an event without calling super loses that log line.
 */
package com.alrivio.vow.managers.streaming

import android.util.Log
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

/**
 * Logs every peer connection event; subclasses override the events they handle.
 */
open class CustomPeerConnectionObserver(private val tag: String = "PeerConnectionObserver") : PeerConnection.Observer {
    override fun onIceCandidate(iceCandidate: IceCandidate) {
        Log.d(tag, "onIceCandidate: $iceCandidate")
    }

    override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
        Log.d(tag, "onIceConnectionChange: $iceConnectionState")
    }

    override fun onConnectionChange(newState: PeerConnection.PeerConnectionState) {
        Log.d(tag, "onConnectionChange: $newState")
    }

    override fun onDataChannel(dataChannel: DataChannel) {
        // Only the label is logged, not the channel's state.
        Log.d(tag, "onDataChannel: ${dataChannel.label()}")
    }

    override fun onAddTrack(rtpReceiver: RtpReceiver, mediaStreams: Array<out MediaStream>) {
        // Logs how many streams the track belongs to, not a track count.
        Log.d(tag, "onAddTrack: ${mediaStreams.size} stream(s)")
    }
}
