/*
 * Runs when the stream closes. It saves local logs and analytics with the flag, sends the logs,
 * then finishes the screen.
 */
package com.alrivio.vow.views.presenter.remotepresenter

internal class StreamClosedHandler(private val fragment: PresenterFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        fragment.viewModel.saveLocalLogsAndSendAnalytics(it)
        fragment.mainViewModel.sendLogs()
        fragment.finishAndPopUp()
    }
}
