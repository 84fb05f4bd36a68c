/*
 * Holds a room id together with the host and port.
 */
package com.alrivio.vow.views.joinstream.local

data class JoinLocalState(
    val roomId: String,
    val host: String,
    val port: Int
)
