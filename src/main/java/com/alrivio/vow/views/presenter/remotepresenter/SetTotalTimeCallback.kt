/*
 * Stores a formatted total time on the first presenter audio whose url matches, or on none if no
 * url matches, then refreshes the audios on the UI either way.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import com.alrivio.vow.views.presenter.remoteaudios.AudioUiModel

class SetTotalTimeCallback(
  private val model: PresenterViewModel,
  private val audio: AudioUiModel
) : (String) -> Unit {
  override fun invoke(time: String) {
    (model.presenterAudios.firstOrNull { it.url == audio.url })
      ?.totalTime = time
    model.updateAudiosOnUi()
  }
}
