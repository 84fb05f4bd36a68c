/*
 * Immutable pair of an integer name and a progress flag, compared by value.
 */
package com.alrivio.vow.views

data class LoginProgressEvent(public val name: Int, public val progress: Boolean)
