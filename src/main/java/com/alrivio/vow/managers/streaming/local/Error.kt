/*
 * Serializable record that carries one error type as a string.
 */
package com.alrivio.vow.managers.streaming.local

import kotlinx.serialization.Serializable

@Serializable
data class Error(
    var errorType: String
)
