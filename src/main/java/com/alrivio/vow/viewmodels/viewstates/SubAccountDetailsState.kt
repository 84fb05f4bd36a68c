package com.alrivio.vow.viewmodels.viewstates

/**
 * What the account details screen shows: the account and its link, drawn as a QR code.
 */
data class SubAccountDetailsState(
    val name: String,
    val username: String,
    val password: String,
    val dynamicLink: String
)
