package com.alrivio.vow.prefs.entities

import kotlinx.serialization.Serializable

/**
 * A VoxBox as stored in the settings (JSON): its name, Wi-Fi network and password.
 */
@Serializable
data class VoxBoxEntity(
    val name: String,
    val ssid: String,
    val password: String,
    val blocked: Boolean
)
