/*
 * Request body: username and password plus sub_username, sent under that key.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class DeleteTranslatorRequest(
    val username: String,
    val password: String,
    val sub_username: String
)
