package com.alrivio.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

/**
 * Presenter -> listener: the Firebase account the listener with listener_id signs in with.
 */
@Serializable
data class FirebaseUserCredsMessage(
    val listener_id: String,
    val email: String,
    val password: String
) : JsonMappable()
