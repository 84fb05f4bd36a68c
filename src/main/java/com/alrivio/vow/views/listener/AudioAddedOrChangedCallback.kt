package com.alrivio.vow.views.listener

internal class AudioAddedOrChangedCallback(private val viewModel: ListenerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.isPlayingAudio = false
        viewModel.updateListenerState(viewModel.lastListenerState.copy(showWaitTranslation = null))
        // needInfoMute receives the false value that was just set above.
        viewModel.updateMuteState(
            muted = viewModel.lastListenerState.muted,
            needInfoMute = viewModel.isPlayingAudio
        )
    }
}
