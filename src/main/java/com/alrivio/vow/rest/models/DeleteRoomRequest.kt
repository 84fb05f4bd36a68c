/*
 * Serializable payload pairing account credentials with the room and app identifiers to delete.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class DeleteRoomRequest(
    val username: String,
    val password: String,
    val room_id: String,
    val app_id: String,
)
