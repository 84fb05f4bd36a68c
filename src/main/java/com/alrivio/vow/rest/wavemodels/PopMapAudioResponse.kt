package com.alrivio.vow.rest.wavemodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The pre-recorded audios of a pop-map, grouped by language.
 */
@Serializable
data class PopMapAudioResponse(
    @SerialName("pop_map_id")
    val popMapId: Int,
    val languages: List<AudiosByLanguage>
)
