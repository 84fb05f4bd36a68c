/*
 * Serializable deletion result with a success flag and a nullable room list.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class DeleteRoomResponse(
    val success: Boolean,
    val rooms: List<RoomModel>?
) {
    /**
     * Distinct JVM name avoids clashing with the property's generated getRooms getter.
     */
    @JvmName("roomsOrNull")
    fun getRooms(): List<RoomModel>? = rooms
}
