/*
 * Wraps a list of strings so it can travel in a Bundle as one Parcelable value.
 */
package com.alrivio.vow.views.translators

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableLanguages(val list: List<String>) : Parcelable
