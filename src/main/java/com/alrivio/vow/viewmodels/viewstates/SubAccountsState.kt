/*
 * Holds loading and can-add flags plus the account list; every field is var, so each can change in
 * place.
 */
package com.alrivio.vow.viewmodels.viewstates

import com.alrivio.vow.prefs.entities.AccountEntity

data class SubAccountsState(
    var isLoading: Boolean,
    var canAdd: Boolean,
    var accounts: List<AccountEntity>
)
