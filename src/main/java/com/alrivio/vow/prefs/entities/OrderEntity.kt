package com.alrivio.vow.prefs.entities

/**
 * The account's order (its limits and server); CommonSettings keeps the fields it needs under
 * separate keys.
 */
data class OrderEntity(
    val endDate: String?,
    val endsAt: String?,
    val internetAllowed: Boolean,
    val maxListeners: Int,
    val maxMeetings: Int,
    val maxSubAccounts: Int,
    val popMapId: Int?,
    val isTranslationEnabled: Boolean,
    val startDate: String?,
    val startsAt: String?,
    val serverType: String,
    val serverAddress: String,
    val translationMainRoom: String?
)
