/*
 * Wraps a list of file strings so kotlinx.serialization handles them as one object.
 */
package com.alrivio.vow.managers.streaming.webserver.models

import kotlinx.serialization.Serializable

@Serializable
data class FilesHistory(
    val files: List<String>,
)
