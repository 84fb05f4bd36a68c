package com.alrivio.vow.rest.wavemodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the language ids of a pop-map's audios.
 */
@Serializable
class PopMapAudioLightResponse(
    @SerialName("languages")
    val langauges: List<String>
)
