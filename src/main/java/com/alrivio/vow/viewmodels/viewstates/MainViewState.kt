package com.alrivio.vow.viewmodels.viewstates

/**
 * Only navigationIconResource has no default; by default the toolbar is shown, home-as-up is off
 * and the count is zero.
 */
data class MainViewState(
        val showToolbar: Boolean = true,
        val homeAsUp: Boolean = false,
        val menuItems: List<CustomMenuItem> = listOf(),
        val navigationIconResource: Int,
        val layoutResource: Int? = null,
        val messagesCount: Int? = 0
)
