/*
 * Pairs a required Data payload with a source tag defaulting to android.
 */
package com.alrivio.logs.rest.models

import kotlinx.serialization.Serializable

@Serializable
class VoxLogData(
    val source: String = "android",
    val data: Data
)
