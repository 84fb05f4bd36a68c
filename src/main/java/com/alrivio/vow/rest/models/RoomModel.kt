package com.alrivio.vow.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A room (meeting) of the account, known by its id alone. Callers read the id both as id and as
 * getId(), so the function carries another JVM name.
 */
@Serializable
data class RoomModel(
    @SerialName("id")
    val roomId: String
) {
    val id: String
        get() = roomId

    @JvmName("roomIdValue")
    fun getId(): String = roomId
}
