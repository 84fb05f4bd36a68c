package com.alrivio.vow.managers.streaming.local

import kotlinx.serialization.Serializable

/**
 * The part every signaling message shares: its type ("offer", "answer", "candidate" or "error")
 * tells which message class the frame holds.
 */
@Serializable
data class SignalingMessage(
    var type: String
)
