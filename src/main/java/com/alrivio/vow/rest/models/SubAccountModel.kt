/*
 * Sub-account as the server sends it: expires_at and dynamic_link map to camelCase, and every
 * field is required and non-null.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubAccountModel(
    @SerialName("expires_at")
    val expiresAt: String,
    val name: String,
    val password: String,
    val username: String,
    @SerialName("dynamic_link")
    val dynamicLink: String
)
