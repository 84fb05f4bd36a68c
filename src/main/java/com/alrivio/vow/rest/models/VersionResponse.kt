package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

/**
 * min_version is the lowest app version the backend still serves.
 */
@Serializable
class VersionResponse(
    val success: Boolean,
    val min_version: Int
)
