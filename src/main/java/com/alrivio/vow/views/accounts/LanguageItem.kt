/*
 * Serializable language entry: code, display name and a mutable icon defaulting to 0.
 */
package com.alrivio.vow.views.accounts

import kotlinx.serialization.Serializable

@Serializable
data class LanguageItem(val code: String, val name: String, var icon: Int = 0)
