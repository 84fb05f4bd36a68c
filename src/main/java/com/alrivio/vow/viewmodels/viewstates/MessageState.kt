/*
 * Holds one message; only starred is var, so it can change in place.
 */
package com.alrivio.vow.viewmodels.viewstates

data class MessageState(
        val id: String,
        val timestamp: Long,
        val name: String,
        val message: String,
        var starred: Boolean
)
