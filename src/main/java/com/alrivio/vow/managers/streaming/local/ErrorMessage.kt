package com.alrivio.vow.managers.streaming.local

import kotlinx.serialization.Serializable

/**
 * Messages sent/received over signaling server
 */

@Serializable
internal class ErrorMessage(
    var error: Error,
    var type: String
)
