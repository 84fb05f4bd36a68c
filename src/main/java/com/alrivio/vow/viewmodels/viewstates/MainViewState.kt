package com.alrivio.vow.viewmodels.viewstates

/**
 * Only iconResId has no default; by default the toolbar is shown, the drawer is disabled and the
 * count is zero.
 */
data class MainViewState(
        val showToolbar: Boolean = true,
        val enableDrawer: Boolean = false,
        val list: List<CustomMenuItem> = listOf(),
        val iconResId: Int,
        val toolbarContainerItemResId: Int? = null,
        val messagesCount: Int? = 0
)
