/*
 * Follows a logged-in presenter who picks download in the dialog opened by the local button. The
 * test checks that the download writes an audio file to app storage. It then checks that the local
 * presenter's HTTP server serves that audio and the language list. Last, it checks that switching
 * audios in PresenterViewModel leaves the new one playing.
 */
package com.alrivio.vow.jobs

import android.view.View
import android.widget.TextView
import com.alrivio.vow.R
import com.alrivio.vow.TestApp
import com.alrivio.vow.views.audiosoffline.AudiosOfflineFragment
import com.alrivio.vow.views.presenter.remotepresenter.PresenterFragment
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WifiOfflineAudiosTest {
    @Test
    fun popMapAudiosDownloadedThenServedByLocalPresenter() {
        wifiOnLoopback()
        val main = TestApp.login("presenter")
        main.findViewById<TextView>(R.id.local_button).performClick()
        TestApp.settle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.create_text_view).performClick()
        TestApp.settle()
        assertTrue(wifiScreen(main) is AudiosOfflineFragment)
        main.findViewById<View>(R.id.download_button).performClick()
        TestApp.settle(4)
        // length() is 0 both for an empty file and for a missing one, so a positive length shows
        // that bytes were written.
        val audio = File(main.filesDir, "audios/1/en/1")
        assertTrue(audio.length() > 0)
        // Done: the offline flag is set, so the local presenter opens without asking again and serves the audios.
        val presenter = wifiScreen(main) as PresenterFragment
        TestApp.settle()
        val web = WifiWebListener("http://127.0.0.1:8080")
        // RIFF opens a WAV file's header, so the server returned audio bytes and not an error
        // text.
        assertTrue(web.request("/audios/en/1").startsWith("RIFF"))
        assertTrue(web.request("/languages_list").contains("\"en\""))
        // Picking another audio while one plays completes the first, then plays the new one.
        val vm = presenter.viewModel
        // Gives every listed audio a 60 s duration in the shared durations map before the plays
        // below.
        vm.audios.value!!.forEach { PresenterViewModel.durationsList[it.url] = 60_000L }
        vm.playAudio("local", vm.audios.value!!.first { it.audioId == 1 })
        vm.completeAndPlayNew("local", vm.audios.value!!.first { it.audioId == 2 })
        TestApp.settle(1)
        assertTrue(vm.audios.value!!.first { it.audioId == 2 }.isPlaying)
        presenter.viewModel.disconnect()
    }
}
