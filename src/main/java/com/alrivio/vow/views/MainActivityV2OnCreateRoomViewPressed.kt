package com.alrivio.vow.views

/**
 * Callback that posts Unit to the view model's room-view-pressed event.
 */
internal class MainActivityV2OnCreateRoomViewPressed(
    private val activity: MainActivityV2
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.roomViewPressedEvent.postValue(Unit)
    }
}
