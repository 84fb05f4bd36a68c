/*
 * Serializable pairing of a language's string id with its label.
 */
package com.alrivio.vow.managers.streaming.webserver.models

import kotlinx.serialization.Serializable

@Serializable
data class Language(val id: String, val label: String)
