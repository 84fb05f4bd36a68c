/*
 * Bundles integer title and description ids with an optional progress pair.
 */
package com.alrivio.vow.views.tooltips

class TooltipDialogData(
    val titleString: Int,
    val descriptionString: Int,
    val progress: Pair<Int, Int>?
)
