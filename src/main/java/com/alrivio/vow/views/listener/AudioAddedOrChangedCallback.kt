package com.alrivio.vow.views.listener

internal class AudioAddedOrChangedCallback(private val viewModel: ListenerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isPlayingAudio = false
        viewModel.updateListenerState(viewModel.lastListenerState.copy(audioName = null))
        // isPlayingAudio receives the false value that was just set above.
        viewModel.updateMuteState(
            mute = viewModel.lastListenerState.muted,
            isPlayingAudio = viewModel.isPlayingAudio
        )
    }
}
