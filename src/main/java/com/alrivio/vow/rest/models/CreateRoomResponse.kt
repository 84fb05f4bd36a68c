package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

/**
 * Rooms holds the account's rooms after the new one was added, newest first.
 */
@Serializable
class CreateRoomResponse(
    val success: Boolean,
    val rooms: List<RoomModel>? = null
) {
    @JvmName("roomsOrNull")
    fun getRooms(): List<RoomModel>? = rooms
}
