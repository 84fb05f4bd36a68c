/*
 * Reply flag and sub-accounts; subaccounts is null when the key is missing.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class SubAccountsResponse(
    val success: Boolean,
    val subaccounts: List<SubAccountModel>? = null
)
