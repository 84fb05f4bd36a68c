/*
 * Immutable view state holding whether the toolbar shows, a resource id, and an optional view id
 * defaulting to null.
 */
package com.alrivio.vow.views.voxbox

import androidx.annotation.IdRes
import androidx.annotation.StringRes

data class BoxMainViewState(val showToolbar:Boolean=true,
                            @StringRes
                            val iconResId: Int,
                            @IdRes
                            val toolbarContainerItemResId: Int?=null)
