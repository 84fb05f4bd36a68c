package com.alrivio.vow.managers.streaming.webserver

import kotlinx.serialization.Serializable

/**
 * An ICE candidate in the browser's JSON form (RTCIceCandidate.toJSON()).
 */
@Serializable
data class Candidate(
    val candidate: String,
    val sdpMid: String,
    val sdpMLineIndex: Int
)
