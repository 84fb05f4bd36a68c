/*
 * Serializable signaling payload: a session description, its type and an optional box id.
 */
package com.alrivio.vow.managers.streaming.local

import kotlinx.serialization.Serializable

@Serializable
class SdpMessage(
        var sessionDescription: SDP,
        var type: String,
        val boxId: String? = null
)
