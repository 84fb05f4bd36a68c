package com.alrivio.vow.views.presenter

/**
 * Immutable snapshot of the presenter screen; use copy() to change one field.
 */
data class PresenterState(
    val isStreaming: Boolean,
    val stateResId: Int,
    val timer: String,
    val listenersCount: Int,
    val muted: Boolean
)
