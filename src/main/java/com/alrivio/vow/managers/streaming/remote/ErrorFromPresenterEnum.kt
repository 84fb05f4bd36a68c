package com.alrivio.vow.managers.streaming.remote

/**
 * Values of the "error_type" key of ErrorToListener.
 */
enum class ErrorFromPresenterEnum(val type: String) {
    ConnectionsLimitError("connections_limit_exceeded")
}
