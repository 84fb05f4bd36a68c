/*
 * Parcelable room summary, so it can travel inside a Bundle or saved state.
 */
package com.alrivio.vow.views.translators

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class RoomInfo(
    val roomId: String,
    val roomName: String,
    val icon: Int,
    val languageId: String,
    val hasAudios: Boolean
) : Parcelable
