/*
 * Request body: a list of session logs sent under the key logs.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
data class SendSessionLogsRequest(
    val logs: List<SessionLogModel>
)
