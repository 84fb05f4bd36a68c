package com.alrivio.vow.managers.streaming.local

import kotlinx.serialization.Serializable

/**
 * Session description exchanged over signaling server
 */
@Serializable
data class SDP(
    var sdp: String
)
