package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

/**
 * An uploaded file: its name and the URL listeners download it from.
 */
@Serializable
class FileModel(
    val name: String,
    val url: String
)
