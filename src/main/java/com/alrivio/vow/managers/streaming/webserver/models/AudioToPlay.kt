/*
 * Serializable record of one audio item to play: numeric id, URL and title.
 */
package com.alrivio.vow.managers.streaming.webserver.models

import kotlinx.serialization.Serializable

@Serializable
data class AudioToPlay(val audioId: Int, val url: String, val title: String)
