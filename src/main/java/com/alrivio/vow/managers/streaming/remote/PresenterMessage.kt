/*
 * Serializable message carrying a type string, a URL and a file name.
 */
package com.alrivio.vow.managers.streaming.remote

import kotlinx.serialization.Serializable

@Serializable
open class PresenterMessage(
        val type: String,
        val url: String,
        val fileName: String
) : JsonMappable() {

}
