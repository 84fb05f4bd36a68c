/*
 * Holds one immutable snapshot of listener screen values; audioName defaults to null and
 * haveNewFiles to false.
 */
package com.alrivio.vow.views.listener

data class ListenerState(
    val isListening: Boolean,
    val messageRes: Int,
    val time: String,
    val muted: Boolean,
    val volume: Int,
    val audioName: String? = null,
    val haveNewFiles: Boolean = false
)
