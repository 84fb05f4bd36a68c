package com.alrivio.vow.rest.models

import kotlinx.serialization.Serializable

/**
 * A box's Wi-Fi network; a blocked box is listed but not offered.
 */
@Serializable
class VoxBoxModel(
    val box_id: String,
    val ssid: String,
    val passcode: String,
    val blocked: Boolean
)
