/*
 * Immutable presenter screen snapshot; as a data class it compares by value.
 */
package com.alrivio.vow.views.presenter

data class PresenterState(
    val isStreaming: Boolean,
    val messageRes: Int,
    val time: String,
    val listenersCount: Int,
    val muted: Boolean
)
