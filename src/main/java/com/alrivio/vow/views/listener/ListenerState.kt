package com.alrivio.vow.views.listener

/**
 * Immutable; change one field through copy(), which keeps the rest.
 */
data class ListenerState(
    val isListening: Boolean,
    val stateResId: Int,
    val timer: String,
    val muted: Boolean,
    val volume: Int,
    val playingAudioTitle: String? = null,
    val haveNewFiles: Boolean = false
)
