/*
 * Holds the values for an internet stream room: its identifiers, password and server type are
 * required, while the account type, translation settings and map id may be null.
 */
package com.alrivio.vow.viewmodels.viewstates

import com.alrivio.vow.views.accounts.AccountType

data class InternetStreamsState(
        val uuid: String,
        val roomId: String,
        val roomPassword: String,
        val serverType: String,
        val accountType: AccountType?,
        val translationMainRoom: String?,
        val translationServerAddress: String?,
        val translationServerType: String?,
        val popMapId: Int?
)
