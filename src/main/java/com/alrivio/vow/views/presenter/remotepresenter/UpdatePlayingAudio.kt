/*
 * While audioTimer is set, replaces the matching presenter audio with a copy whose state shows the
 * remaining time and percentage, then refreshes the UI.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import com.alrivio.vow.views.presenter.remoteaudios.AudioUiModel
import com.alrivio.vow.views.presenter.remoteaudios.AudioUiState
import com.alrivio.vow.views.presenter.remoteaudios.PlayState

fun PresenterViewModel.updatePlayingAudio(
  audioInSec: Long,
  elapsedSeconds: Int,
  playingAudioNewPlaying: AudioUiModel,
  audio: AudioUiModel
) {
  if (audioTimer != null) {
    // The percentage is the share left to play: with 120 seconds and 30 elapsed, it shows 90
    // seconds remaining and 75.
    val newPlaying = playingAudioNewPlaying.copy(
      state = AudioUiState(
        formatSeconds(audioInSec.toInt() - elapsedSeconds),
        (((audioInSec - elapsedSeconds).toFloat() / audioInSec.toFloat()) * 100).toInt(),
        PlayState.PLAYING
      )
    )
    presenterAudios[presenterAudios.indexOfFirst { it.audioId == audio.audioId }] =
      newPlaying
    updateAudiosOnUi()
  }
}
