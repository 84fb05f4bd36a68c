package com.alrivio.vow.viewmodels.viewstates

data class CustomMenuItem(
    val id: Int,
    val title: Int,
    val type: ItemType,
    val icon: Int? = null
) {

    /**
     * The integer codes differ from declaration order (BUTTON is 1, TEXT is 2), so use value
     * rather than ordinal.
     */
    enum class ItemType(private val type: Int) {
        TITLE(TYPE_TITLE),
        TEXT(TYPE_TEXT),
        DIVIDER(TYPE_DIVIDER),
        BUTTON(TYPE_BUTTON);

        val value: Int get() = type
    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_BUTTON = 1
        private const val TYPE_TEXT = 2
        private const val TYPE_DIVIDER = 3
    }
}
