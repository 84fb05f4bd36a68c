package com.alrivio.vow.views

/**
 * Internal identifiers for the bottom menu items.
 */
object BottomMenuItemId {
    /**
     * Values must stay distinct, since each identifies one menu item.
     */
    val ITEM_JOIN_LOCAL_STREAM = 2
    val ITEM_CREATE_LOCAL_STREAM = 3
    val ITEM_JOIN_REMOTE_STREAM = 4
    val ITEM_CREATE_REMOTE_STREAM = 5
    val ITEM_SUPPORT = 6
    val ITEM_PROFILE = 7
}
