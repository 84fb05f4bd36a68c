/*
 * Serializable log entry in which appVersion is written as app_version, fields with defaults may
 * be absent when decoding, and metadata defaults to a fresh Metadata() rather than null.
 */
package com.alrivio.logs.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Data(
    val username: String? = null,
    val timestamp: String,
    @SerialName("app_version")
    val appVersion: String,
    val platform: String = "android",
    val event: String,
    val metadata: Metadata? = Metadata()
)
