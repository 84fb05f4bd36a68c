package com.alrivio.vow.antmedia.implementation

import kotlinx.serialization.Serializable

/**
 * Viewer counts of one stream; the name is the server's JSON key.
 */
@Serializable
class BroadcastStatsResponse(
    val totalWebRTCWatchersCount: Int = 0
)
