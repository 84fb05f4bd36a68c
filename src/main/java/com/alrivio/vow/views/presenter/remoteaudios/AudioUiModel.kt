/*
 * Holds one audio row's id, name, url, total-time text and play state. isPlaying is true only in
 * PLAYING.
 */
package com.alrivio.vow.views.presenter.remoteaudios

data class AudioUiModel(
    val audioId: Int,
    val name: String,
    val url: String,
    val state: AudioUiState,
    var totalTime: String = ""
) {
    val isPlaying: Boolean
        get() = state.playState == PlayState.PLAYING
}
