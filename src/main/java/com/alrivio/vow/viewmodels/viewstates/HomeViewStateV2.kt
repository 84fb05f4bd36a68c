/*
 * Immutable home screen state: button resource ids, feature flags, a nullable account type and
 * login status.
 */
package com.alrivio.vow.viewmodels.viewstates

import com.alrivio.vow.views.accounts.AccountType

data class HomeViewStateV2(
    val localButtonResId: Int,
    val remoteButtonResId: Int,
    val remoteStreamEnabled: Boolean,
    val multiPresentersEnabled: Boolean,
    val accountType: AccountType?,
    val isLoggedIn: Boolean
)
