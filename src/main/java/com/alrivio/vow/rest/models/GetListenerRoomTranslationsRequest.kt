/*
 * Request body: username, password, and the app and room ids under the JSON keys app_id and
 * room_id.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetListenerRoomTranslationsRequest(
    val username: String,
    val password: String,
    @SerialName("app_id")
    val appId: String,
    @SerialName("room_id")
    val roomId: String
)
