/*
 * Runs streaming setup for a room one step after another: audio preparation, message observation,
 * then the media connection.
 */
package com.alrivio.vow.views.presenter.remotepresenter

internal suspend fun PresenterViewModel.startStreamingTasks(
    roomId: String
) {
    preparePopMapAudios(roomId = roomId)
    observeMessages(roomId = roomId)
    connectToAntMedia(roomId = roomId)
}
