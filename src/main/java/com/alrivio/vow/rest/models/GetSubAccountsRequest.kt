/*
 * Request body carrying only the account's username and password.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class GetSubAccountsRequest(
    val username: String,
    val password: String
)
