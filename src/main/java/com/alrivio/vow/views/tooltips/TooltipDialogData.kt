package com.alrivio.vow.views.tooltips

/**
 * Title and message are resource ids; nothing checks that they resolve.
 */
class TooltipDialogData(
    val titleResId: Int,
    val messageResId: Int,
    val position: Pair<Int, Int>
)
