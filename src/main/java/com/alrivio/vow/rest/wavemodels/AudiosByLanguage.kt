/*
 * One language's audios in a pop-map reply; language_id maps to languageId, and both fields are
 * required.
 */
package com.alrivio.vow.rest.wavemodels

import com.alrivio.vow.managers.streaming.remote.PopMapAudio
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudiosByLanguage(
    @SerialName("language_id")
    val languageId: String,
    val audios: List<PopMapAudio>
)
