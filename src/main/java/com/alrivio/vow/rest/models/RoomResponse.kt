package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

/**
 * Callers read the rooms both as rooms and as getRooms(), so the function carries another JVM
 * name.
 */
@Serializable
class RoomResponse(
    val success: Boolean,
    val rooms: List<RoomModel>? = null
) {
    @JvmName("roomsOrNull")
    fun getRooms(): List<RoomModel>? = rooms
}
