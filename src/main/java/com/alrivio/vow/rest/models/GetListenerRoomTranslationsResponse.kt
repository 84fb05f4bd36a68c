/*
 * Reply with translation_rooms as Room values; a missing key gives an empty list, not null.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetListenerRoomTranslationsResponse(
    val success: Boolean,
    @SerialName("translation_rooms")
    val translationRooms: List<Room> = emptyList()
)
