package com.alrivio.vow.managers.streaming.remote

/**
 * A connection to one listener that the presenter can mute or drop.
 */
interface WebRtcClient {
    fun mute(muted: Boolean)
    fun disconnect()
}
