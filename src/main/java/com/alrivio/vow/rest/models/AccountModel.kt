/*
 * A serializable account record: JSON expires_at maps to expiresAt, and type may be null.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AccountModel(
    @SerialName("expires_at")
    val expiresAt: String,
    val primary: Boolean,
    val type: String?
)
