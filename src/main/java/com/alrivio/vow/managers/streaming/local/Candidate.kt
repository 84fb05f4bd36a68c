/*
 * Serializable record of one candidate: SDP string, media-line index and media id.
 */
package com.alrivio.vow.managers.streaming.local

import kotlinx.serialization.Serializable

@Serializable
data class Candidate(
    var sdp: String,
    var sdpMLineIndex: Int,
    var sdpMid: String
)
