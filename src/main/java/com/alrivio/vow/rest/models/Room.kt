package com.alrivio.vow.rest.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A translation room of a main room; its name is the translator's language.
 */
@Parcelize
@Serializable
data class Room(
    val id: String,
    val name: String
) : Parcelable
