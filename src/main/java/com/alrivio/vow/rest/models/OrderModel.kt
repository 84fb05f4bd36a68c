/*
 * The order as the server sends it, with snake_case keys mapped by @SerialName. Nullable fields
 * without a default must still be present, though null is allowed. Only pop_map_id,
 * translation_enabled and translation_main_room may be absent. translation_enabled is then null,
 * where OrderEntity holds a plain Boolean.
 */
package com.alrivio.vow.rest.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OrderModel(
    @SerialName("end_date")
    val endDate: String?,
    @SerialName("ends_at")
    val endsAt: String?,
    @SerialName("internet_allowed")
    val internetAllowed: Boolean,
    @SerialName("max_listeners")
    val maxListeners: Int,
    @SerialName("max_meetings")
    val maxMeetings: Int,
    @SerialName("max_subaccounts")
    val maxSubAccounts: Int,
    @SerialName("pop_map_id")
    val popMapId: Int? = null,
    @SerialName("translation_enabled")
    val translationEnabled: Boolean? = null,
    @SerialName("start_date")
    val startDate: String?,
    @SerialName("starts_at")
    val startsAt: String?,
    @SerialName("server_type")
    val serverType: String,
    @SerialName("server_address")
    val serverAddress: String,
    @SerialName("translation_main_room")
    val translationMainRoom: String? = null
)
