package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

/**
 * Login and logout answer with the account and its order. A refused login comes as HTTP 401 with
 * an error code in the body instead.
 */
@Serializable
class AuthResponse(
    val success: Boolean,
    val error: String? = null,
    val account: AccountModel,
    val order: OrderModel
)
