/*
 * Holds one audio item read from JSON, mapping snake_case keys to Kotlin properties and passing
 * between Android components as a Parcelable.
 */
package com.alrivio.vow.managers.streaming.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * fullPath defaults to null, so JSON without full_path still decodes.
 */
@Parcelize
@Serializable
data class PopMapAudio (
    @SerialName("audio_id")
    val audioId: Int,
    val name: String,
    val url: String,
    @SerialName("file_size")
    val fileSize: Int,
    @SerialName("full_path")
    val fullPath: String? = null
) : JsonMappable(), Parcelable
