/*
 * Ping the presenter sends over the data channel. @EncodeDefault writes request into the JSON even
 * though it holds its default, and receivers check that field against REQUEST_PING.
 */
package com.alrivio.vow.managers.streaming.remote

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * Presenter -> listeners: every active listener answers with a PongRequest.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
class PingRequest(
    @EncodeDefault val request: String = RequestsEnum.REQUEST_PING.type
) : JsonMappable() {
    /**
     * Not a data class, so this toString is written out by hand, and equality is by identity.
     */
    override fun toString() = "PingRequest(request=$request)"
}
