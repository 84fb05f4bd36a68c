/*
 * Request body with only the room id, sent under the key room_id.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ListenerRoomInfoRequest(
    @SerialName("room_id")
    val roomId: String
)
