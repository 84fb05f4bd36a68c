/*
 * Robolectric tests where a logged-out listener and a streaming presenter run as two activities in
 * one process, against the stub server and the in-process conference. Each test opens the
 * listener's join screen first, then logs the presenter in, which opens its only room, then types
 * the room code; once someone is logged in, the home button creates a stream instead of joining.
 * Checks read the shown fragment through shown(), its view models through viewModel(), private
 * fields by reflection, Firebase's current user and CommonSettings. Both activities share this
 * process's settings and Firebase instance. leave() runs after each test: it clears the view
 * models of every started activity and ends the basic and guide sessions.
 */
package com.alrivio.vow.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioManager
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.alrivio.vow.R
import com.alrivio.vow.TestApp
import com.alrivio.vow.managers.streaming.remote.FirebaseUserCredsMessage
import com.alrivio.vow.antmedia.implementation.AntMediaHandler
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.viewmodels.MainViewModel
import com.alrivio.vow.views.listener.ListenerFragment
import com.alrivio.vow.views.listener.ListenerViewModel
import com.alrivio.vow.views.listener.receivedfiles.FilesFragment
import com.alrivio.vow.views.listener.receivedfiles.ImageViewerFragment
import com.alrivio.vow.views.listener.sendmessage.SendMessageFragment
import com.alrivio.vow.views.presenter.remotepresenter.PresenterFragment
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel
import com.alrivio.vow.views.translators.ListenerRoomTranslationsFragment
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import stubs.server.StubServer
import io.reactivex.Single
import com.alrivio.vow.rest.models.FileModel
import com.alrivio.vow.rest.models.UploadFileResponse
import com.alrivio.vow.views.presenter.remotepresenter.UploadResponseHandler
import java.io.File
import java.io.IOException

/** J22, J24, J27, J29, J31: a listener on the home screen and a presenter streaming in the same process. */
@RunWith(RobolectricTestRunner::class)
class ListenerJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every activity a test launches, so leave() can reach all of them.
     */
    private val started = mutableListOf<Activity>()

    /** Leaves the conference rooms and ends the presenters' server sessions (both outlive the test in this JVM). */
    @After
    fun leave() {
        // Clears only the ViewModelStore of the fragment each activity currently shows, which runs
        // onCleared on its view models.
        started.forEach { shown(it).viewModelStore.clear() }
        // State is null when no server was started, and ?. then skips the reset; it is locked as
        // the other accesses in this file are.
        StubServer.state?.let { s -> synchronized(s) { listOf("basic", "guide").forEach { s.setSession(it, null) } } }
        TestApp.settle(1)
    }

    /** The home screen of a logged-out user, from the launcher's login screen. */
    private fun listenerHome(): Activity {
        // Permissions are granted before the listener home opens, so its checks already find audio
        // and phone-state access.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO)
        return TestApp.listenerHome().also { started += it }
    }

    /** A presenter streaming its only room in this process: it logs in and opens the room from home. */
    private fun presenter(user: String): Activity {
        // Clears any session the user still holds before logging in again.
        StubServer.state!!.let { synchronized(it) { it.setSession(user, null) } }
        val presenter = TestApp.login(user).also { started += it }
        // For a logged-in presenter with one room, the remote button opens that room's presenter
        // screen; the assert below checks this.
        presenter.findViewById<View>(R.id.remote_button).performClick()
        TestApp.settle(3)
        assertTrue(shown(presenter) is PresenterFragment)
        return presenter
    }

    private fun shown(activity: Activity): Fragment =
        ((activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * The provider is scoped to the shown fragment, so it returns that fragment's existing
     * instance of T, not the activity's.
     */
    private inline fun <reified T : ViewModel> viewModel(activity: Activity) = ViewModelProvider(shown(activity))[T::class.java]

    private fun click(activity: Activity, id: Int, seconds: Long = 2) {
        activity.findViewById<View>(id).performClick()
        TestApp.settle(seconds)
    }

    /**
     * Puts character i into field i; a shorter code blanks the rest through getOrNull, so "BAS1"
     * fills four fields and empties the fifth and sixth, and characters past six are ignored.
     */
    private fun typeCode(activity: Activity, code: String) =
        listOf(R.id.symbol1_edit_text, R.id.symbol2_edit_text, R.id.symbol3_edit_text, R.id.symbol4_edit_text,
            R.id.symbol5_edit_text, R.id.symbol6_edit_text).forEachIndexed { i, id ->
            activity.findViewById<TextView>(id).text = code.getOrNull(i)?.toString() ?: ""
        }

    /** Home -> join screen (before the presenter logs in: a logged-in user's button creates a stream instead). */
    private fun openJoin(listener: Activity) = click(listener, R.id.remote_button)

    /** Code -> Join. */
    private fun join(listener: Activity, code: String) {
        typeCode(listener, code)
        // Four seconds let the presenter answer and the listener screen open.
        click(listener, R.id.join_stream_button, 4)
    }

    /**
     * Looks only at the latest dialog and collects the text of every shown TextView, buttons
     * included, depth first; a missing or hidden dialog gives an empty list.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.let { dialog ->
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.isShown) texts += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        if (dialog.isShowing) walk(dialog.window!!.decorView)
        texts
    }.orEmpty()

    /**
     * Reads the private antMediaHandler of the listener's ListenerViewModel and returns its muted
     * flag.
     */
    private fun liveMuted(listener: Activity) = (ListenerViewModel::class.java.getDeclaredField("antMediaHandler")
        .apply { isAccessible = true }.get(viewModel<ListenerViewModel>(listener)) as AntMediaHandler).muted

    /**
     * A shown timer is taken as the sign that the listener is hearing the stream.
     */
    private fun listening(listener: Activity) = listener.findViewById<View>(R.id.timer_text_view).isShown

    @Test
    fun j22JoinRoomByCode() {
        val listener = listenerHome()
        openJoin(listener)
        // The presenter logs in after openJoin, as openJoin's comment requires.
        val presenter = presenter("basic")
        join(listener, "BAS111")
        assertTrue(shown(listener) is ListenerFragment)
        // Authorised by the presenter's FirebaseUserCredsMessage: signed in as the room's listener user, listening.
        assertTrue(FirebaseAuth.getInstance().currentUser!!.email.endsWith("_BAS-111_listener@presenter-app.example"))
        assertTrue(listening(listener))
        // The user id saved in this process's settings must be among the presenter's connected
        // listeners.
        assertTrue(CommonSettings(app).userId() in viewModel<PresenterViewModel>(presenter).connectedListeners)
    }

    @Test
    fun j24SendMessageToPresenter() {
        val listener = listenerHome()
        openJoin(listener)
        val presenter = presenter("basic")
        join(listener, "BAS111")
        // The send button opens the options, and a second button inside them opens the message
        // form.
        click(listener, R.id.send_image_button)
        click(listener, R.id.send_message_button)
        assertTrue(shown(listener) is SendMessageFragment)
        listener.findViewById<TextView>(R.id.name_edit_text).text = "Ann"
        listener.findViewById<TextView>(R.id.message_edit_text).text = "Where is the exit?"
        click(listener, R.id.send_message_button, 3)
        // TestApp.texts gathers the presenter screen's texts, so the message must appear there.
        assertTrue(TestApp.texts(presenter).contains("Where is the exit?"))
    }

    @Test
    fun j27PresenterSharesImage() {
        val listener = listenerHome()
        openJoin(listener)
        val presenter = presenter("basic")
        join(listener, "BAS111")
        val image = File(app.filesDir, "slide.png")
        // Writes a 4 by 4 PNG to share.
        image.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The presenter's upload (PresenterViewModel.sendFile) can't open the picture's file descriptor under this JVM
        // (java.io not opened to Robolectric), so the server replacement takes the upload and the presenter's own
        // UploadResponseHandler announces it in Firebase.
        val reply = StubServer.state!!.let { synchronized(it) { it.upload(mapOf("username" to "basic", "password" to "basic1"), "slide.png", "image/png", image.readBytes()) } }
        // The reply body is JSON text, and the url is cut out between the "url" key's opening
        // quote and the next quote.
        val url = reply.body.toString().substringAfter("\"url\":\"").substringBefore("\"")
        // A content Uri from the app's provider, whose authority is the package name plus
        // ".provider".
        val uri = androidx.core.content.FileProvider.getUriForFile(app, app.packageName + ".provider", image)
        // The handler is called as a function that returns a Single; defer runs it only on
        // subscribe.
        Single.defer(UploadResponseHandler("BAS-111", viewModel(presenter), "image/png", "png", uri).let { h ->
            { h(UploadFileResponse(true, FileModel("slide.png", url))) } }).subscribe()
        TestApp.settle(4)
        // The listener stores received files under presenter/ in its files dir, so a non-empty
        // file there means the download finished.
        val received = File(app.filesDir, "presenter/slide.png")
        assertTrue(received.length() > 0)
        // The new-file dialog opens the image viewer; the files list shows it too.
        ShadowDialog.getLatestDialog().let { (it as androidx.appcompat.app.AlertDialog).getButton(-1).performClick() }
        TestApp.settle()
        assertTrue(shown(listener) is ImageViewerFragment)
        // Pops the viewer to get back to the listener screen.
        NavHostFragment.findNavController(shown(listener)).popBackStack()
        TestApp.settle()
        click(listener, R.id.files_view)
        assertTrue(shown(listener) is FilesFragment)
        val list = listener.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_view)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("image/*", shadowOf(app).nextStartedActivity.type)
    }

    @Test
    fun j29PickLanguageHearsAudios() {
        // Every media player reports a 60 s duration.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        val server = TestApp.startServer()
        // Durations are given for English and Spanish clips 1 and 2, keyed by their full URL, so
        // PresenterViewModel has them without reading the files.
        listOf("en", "es").forEach { l -> (1..2).forEach { PresenterViewModel.durationsList["${server}audios/1/$l/$it.wav"] = 60_000L } }
        val listener = listenerHome()
        openJoin(listener)
        val presenter = presenter("guide")
        // The guide room has translations, so joining lands on the language list instead of the
        // listener screen.
        join(listener, "GDE456")
        assertTrue(shown(listener) is ListenerRoomTranslationsFragment)
        assertTrue(TestApp.texts(listener).containsAll(listOf("Live", "English", "Spanish")))
        // Position 2 is the third row; the Spanish title checked below shows that it picked
        // Spanish.
        listener.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_languages)
            .findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        TestApp.settle(4)
        assertTrue(shown(listener) is ListenerFragment)
        assertTrue(listening(listener))
        val vm = viewModel<PresenterViewModel>(presenter)
        // The presenter plays audio 1; the listener shows its Spanish title, and the live stream
        // is muted while the clip plays.
        vm.playAudio("GDE-456", vm.audios.value!!.first { it.audioId == 1 })
        TestApp.settle(3)
        assertEquals("Bienvenida", listener.findViewById<TextView>(R.id.textview_currently_playing).text.toString())
        assertTrue(liveMuted(listener))
        // A clip the player can't open ends at once, and its title goes.
        ShadowMediaPlayer.addException(DataSource.toDataSource("${server}audios/1/es/2.wav"), IOException("unreadable"))
        // Clip 2's Spanish source now throws IOException when opened.
        vm.completeAndPlayNew("GDE-456", vm.audios.value!!.first { it.audioId == 2 })
        TestApp.settle(3)
        assertFalse(listener.findViewById<View>(R.id.layout_currently_playing).isShown)
    }

    @Test
    fun j31MuteAndVolume() {
        val listener = listenerHome()
        openJoin(listener)
        presenter("basic")
        join(listener, "BAS111")
        assertFalse(liveMuted(listener))
        // The listen button toggles mute and swaps the icon; a second click unmutes.
        click(listener, R.id.listen_image_button)
        assertTrue(liveMuted(listener))
        assertEquals(R.drawable.ic_big_circle_hearing_off,
            shadowOf(listener.findViewById<ImageView>(R.id.listen_image_button).drawable).createdFromResId)
        click(listener, R.id.listen_image_button)
        assertFalse(liveMuted(listener))
        val bar = listener.findViewById<SeekBar>(R.id.volume_bar)
        bar.progress = 40
        // Setting progress alone reports fromUser false, so the listener is called directly with
        // true, as a drag would.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 40, true)
        TestApp.settle(1)
        val audio = app.getSystemService(AudioManager::class.java)
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Volume is 40% of the maximum, rounded down: with a maximum of 15 that is 6, and the bar
        // is then reset to 6 * 100 / 15 = 40.
        assertEquals((0.4f * max).toInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals((0.4f * max).toInt() * 100 / max, bar.progress)
        // The far left keeps one step.
        shadowOf(bar).onSeekBarChangeListener.onProgressChanged(bar, 0, true)
        TestApp.settle(1)
        // Progress 0 leaves the volume at 1, not 0.
        assertEquals(1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun codeEntryRules() {
        val listener = listenerHome()
        openJoin(listener)
        // "BAS1" fills four fields and leaves the fifth and sixth empty.
        typeCode(listener, "BAS1")
        // Backspace in an empty field moves back one field, not two (the key's down and up).
        listener.findViewById<View>(R.id.symbol6_edit_text).requestFocus()
        // Both the down and the up of one delete key are sent; focus must move back one field, to
        // the fifth.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { listener.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_DEL)) }
        assertTrue(listener.findViewById<View>(R.id.symbol5_edit_text).hasFocus())
        typeCode(listener, "BAS11")
        // Five characters are not enough: join stays disabled.
        assertFalse(listener.findViewById<View>(R.id.join_stream_button).isEnabled)
        typeCode(listener, "ZZZ999")
        assertTrue(listener.findViewById<View>(R.id.join_stream_button).isEnabled)
        // A well-formed code for a room the server doesn't know brings up the wrong-room dialog.
        click(listener, R.id.join_stream_button, 3)
        assertTrue(dialogTexts().contains(app.getString(R.string.AlertTitle_WrongRoom)))
    }

    @Test
    fun messageRules() {
        val listener = listenerHome()
        openJoin(listener)
        presenter("basic")
        join(listener, "BAS111")
        click(listener, R.id.send_image_button)
        click(listener, R.id.send_message_button)
        val name = listener.findViewById<TextView>(R.id.name_edit_text)
        val message = listener.findViewById<TextView>(R.id.message_edit_text)
        // Input past the limits is cut: 40 characters to 35 in the name, 250 to 200 in the
        // message, with the counter at "200 / 200".
        name.text = "N".repeat(40)
        message.text = "M".repeat(250)
        TestApp.settle(1)
        assertEquals(35, name.text.length)
        assertEquals(200, message.text.length)
        assertEquals("200 / 200", listener.findViewById<TextView>(R.id.message_counter_text_view).text.toString())
        // A message of spaces alone disables sending.
        message.text = "  "
        TestApp.settle(1)
        assertFalse(listener.findViewById<View>(R.id.send_message_button).isEnabled)
    }

    @Test
    fun authExchangeRules() {
        val listener = listenerHome()
        openJoin(listener)
        val presenter = presenter("basic")
        join(listener, "BAS111")
        val vm = viewModel<PresenterViewModel>(presenter)
        val userId = CommonSettings(app).userId()
        // Credentials for another listener are ignored.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("other@presenter-app.example", "secret123")
        FirebaseAuth.getInstance().signOut()
        vm.serializeAndSendToListeners(vm.broadcastChannel!!, FirebaseUserCredsMessage("someone-else", "other@presenter-app.example", "secret123"))
        TestApp.settle(1)
        // Credentials addressed to "someone-else" leave the listener signed out.
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        // A message sent on the data channel (the Wi-Fi room form) is decoded by the presenter and handed on (key_new_msg).
        assertTrue(ViewModelProvider(listener as FragmentActivity)[MainViewModel::class.java].sendLocalMessage("Bob", "Louder please"))
        TestApp.settle(2)
        // The presenter saves the decoded message in this process's CommonSettings.
        assertTrue(CommonSettings(app).getMessage().contains("Louder please"))
        // The presenter refusing this listener (room full) closes the listener screen with the limit dialog.
        vm.sendErrorToListener(vm.broadcastChannel!!, "BAS-111", userId)
        TestApp.settle(2)
        assertFalse(shown(listener) is ListenerFragment)
        assertTrue(dialogTexts().contains(app.getString(R.string.AlertTitle_LimitTitle)))
    }
}
