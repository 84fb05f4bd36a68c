/*
 * Holds optional metadata fields for kotlinx.serialization, mapping snake_case JSON keys onto
 * camelCase properties so any subset of keys decodes.
 */
package com.alrivio.logs.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Metadata(
    @SerialName("stream_id")
    val streamId: String? = null,
    @SerialName("max_meetings")
    val maxMeetings: Int? = null,
    @SerialName("max_listeners")
    val maxListeners: Int? = null,
    @SerialName("connected_listeners")
    val connectedListeners: Int? = null,
    @SerialName("should_erase_data")
    val shouldEraseData: Boolean? = null,
    val error: String? = null,
    val account_type: String = "presenter",
    @SerialName("file_size")
    val fileSize: Int? = null,
    @SerialName("file_type")
    val fileType: String? = null,
    @SerialName("audio_id")
    val audioId: Int? = null,
    @SerialName("audio_title")
    val audioTitle: String? = null
)
