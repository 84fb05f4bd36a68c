package com.alrivio.vow.managers.streaming.webserver

import kotlinx.serialization.Serializable

/**
 * A session description in the browser's JSON form: {"type": "offer", "sdp": "v=0..."}.
 */
@Serializable
data class SDP(
    val type: String,
    val sdp: String
)
