package com.alrivio.vow.managers.streaming.remote

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Listener -> presenter: the answer to a PingRequest. It has the JSON form of a RequestToPresenter.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class PongRequest(
    @SerialName("listener_id") val userId: String?,
    @EncodeDefault val request: String = RequestsEnum.REQUEST_PONG_RESPONSE.type
) : JsonMappable()
