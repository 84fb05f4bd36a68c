/*
 * Serializable request holding a request string and a listener ID, whose JSON key is listener_id
 * as written.
 */
package com.alrivio.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

@Serializable
data class RequestToPresenter(
        val request: String,
        val listener_id: String
) : JsonMappable() {

}
