/*
 * Reply with only a success flag; any other keys are ignored.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class DeleteFilesResponse(
    val success: Boolean
)
