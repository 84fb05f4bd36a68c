package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

/**
 * One finished stream: its length in minutes, listeners, room and start time.
 */
@Serializable
data class SessionLogModel(
    val duration: Int,
    val listeners: Int,
    val meeting: String,
    val session_type: String,
    val started_at: String,
    val username: String
)
