/*
 * Reply with the uploaded file's name and URL; the file key is required.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class UploadFileResponse(
    val success: Boolean,
    val file: FileModel
)
