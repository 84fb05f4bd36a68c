/*
 * Snapshot the fragment renders; a null background field leaves the current background unchanged.
 */
package com.alrivio.vow.views.basestream

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class StreamState(
    val enabled: Boolean,
    val title: String,
    @DrawableRes val iconResId: Int,
    @ColorRes val bgColorResIs: Int? = null,
    @DrawableRes val bgResIs: Int? = null
)
