/*
 * Request body with a username, password and name, keyed by property names.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class CreateTranslator(
    val username: String,
    val password: String,
    val name: String
)
