/*
 * Immutable screen state: optional title resource, network names, scan state, selected name.
 */
package com.alrivio.vow.views.voxbox.network

import androidx.annotation.StringRes

data class NetworksState(
    @StringRes val titleId: Int? = null,
    val names: List<String>,
    val state: NetworksViewModel.ScanState,
    val selectedStateName: String? = null
)
