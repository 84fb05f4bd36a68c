package com.alrivio.vow.managers.streaming.remote

import android.util.Base64
import com.alrivio.common.jsonSerializer
import kotlinx.serialization.Serializable
import org.webrtc.DataChannel

/**
 * A listener's text message to the presenter. Property names are the JSON keys.
 */
@Serializable
data class DataChannelMessage(
    val name: String,
    val message: String
) : JsonMappable()

/**
 * Text of a buffer that carries Base64 (Base64.DEFAULT line breaks are accepted), or null when it
 * isn't Base64. The buffer's position is left as it was.
 */
fun DataChannel.Buffer.base64DecodedString(): String? {
    val bytes = ByteArray(data.remaining())
    data.duplicate().get(bytes)
    return try {
        String(Base64.decode(bytes, Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}

/**
 * A message from a web page client, JSON {"name": ..., "message": ...}, or null when the text is
 * not one.
 */
fun String.fromWebServerMessageToDataChannelMessage(): DataChannelMessage? =
    try {
        jsonSerializer.decodeFromString(DataChannelMessage.serializer(), this)
    } catch (e: Exception) {
        null
    }
