/*
 * Wire codes for signaling errors; a presenter over its listener limit sends CONNECTION_LIMIT to
 * reject a client.
 */
package com.alrivio.vow.managers.streaming.local

internal enum class ErrorType(val value: String) {
    CONNECTION_LIMIT("connections_limit_exceeded")
}
