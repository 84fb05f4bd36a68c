/*
 * Holds only whether the stream view is connected.
 */
package com.alrivio.vow.views.basestream

data class StreamViewState(
        val connected: Boolean
)
