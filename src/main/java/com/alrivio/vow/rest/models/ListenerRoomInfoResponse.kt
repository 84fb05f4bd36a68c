package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

/**
 * The order of the room's owner: its conference server and pop-map.
 */
@Serializable
class ListenerRoomInfoResponse(
    val success: Boolean,
    val order: OrderModel
)
