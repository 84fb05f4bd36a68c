package com.alrivio.vow.prefs.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A sub-account or translator of the primary account; passed between screens as a navigation
 * argument.
 */
@Parcelize
data class AccountEntity(
    val expiresAt: String,
    val name: String,
    val password: String,
    val username: String,
    val dynamicLink: String
) : Parcelable
