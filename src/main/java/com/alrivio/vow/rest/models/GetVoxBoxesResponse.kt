/*
 * Reply whose vox_boxes key is required: a body without it fails to decode.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

@Serializable
class GetVoxBoxesResponse(
    val success: Boolean,
    val vox_boxes: List<VoxBoxModel>
)
