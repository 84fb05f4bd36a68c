/*
 * Serializable value pairing a uuid with a room id, so it can travel in a Bundle.
 */
package com.alrivio.vow.views.joinstream.remote

import java.io.Serializable

data class JoinRemoteState(
    val uuid: String,
    val roomId: String,
): Serializable {
}
