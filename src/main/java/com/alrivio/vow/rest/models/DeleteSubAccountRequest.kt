/*
 * Serializable payload with account credentials and the sub-account username to delete.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class DeleteSubAccountRequest(
    val username: String,
    val password: String,
    val sub_username: String
)
