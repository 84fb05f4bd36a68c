package com.alrivio.vow.managers.streaming.webserver

import com.alrivio.vow.managers.streaming.remote.JsonMappable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * An offer or answer with the candidates gathered for it, as POSTed to /offer and answered:
 * {"sdp": {"type": ..., "sdp": ...}, "candidates": [...]}.
 */
@Serializable
data class SdpPacket(
    @SerialName("sdp") val description: SDP,
    @SerialName("candidates") val iceCandidates: List<Candidate>
) : JsonMappable() {
    fun sdp() = SessionDescription(SessionDescription.Type.fromCanonicalForm(description.type), description.sdp)

    fun candidates() = iceCandidates.map { IceCandidate(it.sdpMid, it.sdpMLineIndex, it.candidate) }
}
