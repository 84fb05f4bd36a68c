/*
 * Immutable snapshot of the remote-creation screen: its rooms, account role, loading flag and
 * button enablement.
 */
package com.alrivio.vow.viewmodels.viewstates

import com.alrivio.vow.rest.models.RoomModel

data class CreateRemoteViewState(
    val rooms: List<RoomModel>,
    val isPrimary: Boolean,
    val isLoading: Boolean,
    val enableCreate: Boolean,
    val enableDelete: Boolean
)
