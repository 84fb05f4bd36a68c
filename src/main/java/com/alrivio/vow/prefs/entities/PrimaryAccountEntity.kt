package com.alrivio.vow.prefs.entities

/**
 * The logged-in account; CommonSettings keeps its fields under separate keys.
 */
data class PrimaryAccountEntity(
    val expiresAt: String,
    val primary: Boolean,
    val type: String?
)
