/*
 * Holds the mutable playback display for one audio: the time-left text, progress and play state.
 * Each factory builds a fresh instance with empty time and zero progress. The factories differ
 * only in playState, so callers set timeLeft and progress afterwards as playback advances.
 */
package com.alrivio.vow.views.presenter.remoteaudios

data class AudioUiState(
    var timeLeft: String,
    var progress: Int,
    var playState: PlayState
){
    companion object {
        fun preparingAudio(): AudioUiState = AudioUiState(
            timeLeft = "",
            progress = 0,
            playState = PlayState.PREPARING
        )

        fun completedAudio(): AudioUiState = AudioUiState(
            timeLeft = "",
            progress = 0,
            playState = PlayState.PLAYED
        )

        fun neverPlayedAudio(): AudioUiState = AudioUiState(
            timeLeft = "",
            progress = 0,
            playState = PlayState.NEVER_PLAYED
        )

        fun playingAudio(): AudioUiState = AudioUiState(
            timeLeft = "",
            progress = 0,
            playState = PlayState.PLAYING
        )
    }
}
