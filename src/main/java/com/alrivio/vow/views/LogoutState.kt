/*
 * Immutable logout UI state: a progress flag plus title and message resource ids.
 */
package com.alrivio.vow.views

data class LogoutState(public val inProgress: Boolean, public val titleResId: Int, public val messageResId: Int)
