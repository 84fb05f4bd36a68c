package com.alrivio.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

/**
 * Presenter -> listener: the listener with listener_id is refused (see ErrorFromPresenterEnum).
 */
@Serializable
data class ErrorToListener(
    val error_type: String,
    val listener_id: String
) : JsonMappable()
