/*
 * Identifiers for a local stream plus an optional error string resource, null when absent.
 */
package com.alrivio.vow.views.createstream.local

import androidx.annotation.StringRes

data class CreateLocalPresenterState(
        val uuid: String,
        val roomId: String,
        @StringRes
        val errorResId: Int? = null
)
