package com.alrivio.vow.prefs.entities

import kotlinx.serialization.Serializable

/**
 * One finished stream, kept in the settings as JSON until the session_log request succeeds.
 */
@Serializable
data class SessionLogEntity(
    val duration: Int,
    val viewers: Int,
    val roomId: String,
    val type: String,
    val startedAt: String,
    val displayName: String
)
