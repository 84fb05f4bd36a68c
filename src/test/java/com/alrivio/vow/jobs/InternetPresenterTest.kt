/*
 * Robolectric tests that drive a presenter's internet streaming jobs from the home screen:
 * listing, sharing and creating rooms, joining by code, translator rooms, the QR screen, leaving,
 * and listener counts and limits. Each test logs a stub-server user in through main(), clicks
 * through views with TestApp.settle between steps, and then checks the screen, the stub server's
 * state, the Firebase current user and the static ROOMS map of ConferenceManager, which it reads
 * by reflection. That map lives for the whole JVM, so leaveConferences empties it before every
 * test. The listener helper builds extra AntMediaHandler clients in the same process, so the
 * presenter runs against participants that join, ask for credentials, answer pings and leave.
 */
package com.alrivio.vow.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.R
import com.alrivio.vow.TestApp
import com.alrivio.vow.managers.streaming.StreamingService
import com.alrivio.vow.managers.streaming.remote.FirebaseUserCredsMessage
import com.alrivio.vow.managers.streaming.remote.RequestToPresenter
import com.alrivio.vow.managers.streaming.remote.RequestsEnum
import com.alrivio.vow.antmedia.implementation.AntMediaHandler
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.views.accounts.AccountType
import com.alrivio.vow.views.createstream.remote.CreateRemoteStreamFragment
import com.alrivio.vow.views.presenter.remotepresenter.PresenterFragment
import com.alrivio.vow.views.presenter.remotepresenter.largemeetingid.LargeMeetingIdWithQRActivity
import com.google.firebase.auth.FirebaseAuth
import io.antmedia.webrtcandroidframework.ConferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StoredFile
import stubs.server.StubServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InternetPresenterTest {
    /**
     * A getter, so each read returns the application of the test now running rather than one
     * captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Conference rooms are process-wide in the stand-in: each test starts with none. */
    @Before
    fun leaveConferences() {
        // ROOMS is private and static, so get(null) reads it without an instance; leaving every
        // manager in every room clears whatever earlier tests joined.
        val rooms = ConferenceManager::class.java.getDeclaredField("ROOMS").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (rooms.get(null) as Map<String, List<ConferenceManager>>).values.flatten().forEach { it.leaveFromConference() }
    }

    /**
     * The steps run in a fixed order: the server is started, then the user's old session is
     * cleared, then permissions are granted, so the checks made while logging in already find
     * audio and phone-state access.
     */
    private fun main(user: String): Activity {
        TestApp.startServer()
        StubServer.state!!.setSession(user, null)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        return TestApp.login(user)
    }

    /**
     * Waits `seconds` (2 by default) after the click, so navigation and server replies set off by
     * the click finish before the next check.
     */
    private fun Activity.click(id: Int, seconds: Long = 2) {
        findViewById<View>(id).performClick()
        TestApp.settle(seconds)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Takes the nav host and then the primary navigation fragment of its child manager, which is
     * the current destination; either !! throws if nothing is shown.
     */
    private fun Activity.fragment(): Fragment = (this as AppCompatActivity).supportFragmentManager
        .findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Reads only the children attached to the RecyclerView, in their order, so child i is room i;
     * openRoom relies on that.
     */
    private fun rooms(main: Activity) = main.findViewById<RecyclerView>(R.id.rooms_recycler_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textView).text.toString() }
    }

    /**
     * Room ids as saved in CommonSettings, so they can be told apart from what the list shows.
     */
    private fun stored() = CommonSettings(app).getRooms().map { it.id }

    /** Opens the given room from the rooms list. */
    private fun Activity.openRoom(roomId: String) {
        val list = findViewById<RecyclerView>(R.id.rooms_recycler_view)
        // A room that isn't on screen gives index -1, getChildAt returns null, and the click then
        // throws, which fails the test.
        list.getChildAt(rooms(this).indexOf(roomId)).performClick()
        TestApp.settle(3)
    }

    /** The app's own dialog on screen (tooltips come and go beside it). */
    private fun dialog() = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.create_text_view) != null }

    /** Clicks the ok (or cancel) button of the dialog on screen. */
    private fun dialogButton(id: Int = R.id.create_text_view) {
        // Settles 3 seconds because confirming can navigate or call the server.
        dialog().findViewById<View>(id).performClick()
        TestApp.settle(3)
    }

    /** Like TestApp.settle, with more real time for background threads that sleep. */
    private fun settleSlowly(seconds: Int) = repeat(seconds * 10) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }

    /**
     * The key is the server address, '#', then the room id; a room nobody joined yields an empty
     * list instead of null.
     */
    private fun participants(roomId: String): List<ConferenceManager> {
        val rooms = ConferenceManager::class.java.getDeclaredField("ROOMS").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (rooms.get(null) as Map<String, List<ConferenceManager>>)["${CommonSettings(app).getServerAddress()}#$roomId"] ?: emptyList()
    }

    /**
     * Reads the private playOnly flag: true for a manager that only plays the room, false for one
     * that publishes.
     */
    private fun isPlayOnly(m: ConferenceManager) =
        ConferenceManager::class.java.getDeclaredField("playOnly").apply { isAccessible = true }.getBoolean(m)

    @Test
    fun j20RoomsAndRemoteStream() {
        val main = main("presenter")
        main.click(R.id.remote_button)
        val before = rooms(main)
        assertTrue(before.contains("ABC-123"))
        // The first row's details button starts a share chooser; its EXTRA_INTENT holds the share
        // intent, whose text must contain the first listed room's id.
        main.findViewById<RecyclerView>(R.id.rooms_recycler_view).getChildAt(0).findViewById<View>(R.id.room_details_view).performClick()
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://rooms.example/${before[0]}"))
        main.openRoom("ABC-123")
        // Opening the room must start StreamingService before anything else is checked.
        assertEquals(StreamingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Six more seconds let the stream connect before the timer and the listener count are
        // read.
        TestApp.settle(6)
        assertTrue(main.findViewById<View>(R.id.timer_text_view).isShown)
        assertEquals("0", main.text(R.id.listeners_count_text))
        assertEquals("ABC-123", FirebaseAuth.getInstance().currentUser!!.displayName)
        // Someone publishes in ABC-123, which here is the presenter.
        assertTrue(participants("ABC-123").any { !isPlayOnly(it) })
    }

    /** Back on the rooms list after a stream: the rooms are listed again and the stream button is enabled. */
    @Test
    fun roomsListedAgainAfterAStream() {
        val main = main("presenter")
        main.click(R.id.remote_button)
        main.openRoom("ABC-123")
        TestApp.settle(4)
        // Going back asks for confirmation first; dialogButton confirms, and only then is the
        // rooms list shown again.
        main.onBackPressed()
        TestApp.settle()
        dialogButton()
        assertTrue(main.fragment() is CreateRemoteStreamFragment)
        assertTrue(rooms(main).contains("ABC-123"))
        assertTrue(main.findViewById<View>(R.id.stream_button).isEnabled)
    }

    /** create_room is offered while the account has fewer rooms than its order's max_meetings (3); delete_room frees one. */
    @Test
    fun roomMaximum() {
        val main = main("presenter")
        main.click(R.id.remote_button)
        val rooms = (main.fragment() as CreateRemoteStreamFragment).roomsViewModel
        val before = stored()
        // Creates rooms until there are 3, whatever the account starts with: with 1 stored room, 2
        // are created.
        repeat(3 - before.size) {
            // Checked before each creation: create stays offered while the account is below 3
            // rooms.
            assertTrue(rooms.state.value!!.enableCreate)
            main.click(R.id.stream_button)
            dialogButton()
        }
        assertEquals(3, stored().size)
        assertFalse(rooms.state.value!!.enableCreate)
        // Deletes only the rooms created here, looking each index up again because a deletion
        // shifts the positions after it.
        for (room in stored() - before.toSet()) {
            rooms.deleteRoom(stored().indexOf(room))
            TestApp.settle()
        }
        // The saved list must come back to the original ids in the original order.
        assertEquals(before, stored())
        assertTrue(rooms.state.value!!.enableCreate)
    }

    @Test
    fun j21JoinAsPresenterByCode() {
        val main = main("presenter")
        main.click(R.id.join_as_presenter_button)
        // Each of the six one-character fields gets one letter of BAS111; the room is then
        // addressed as BAS-111.
        listOf(R.id.symbol1_edit_text, R.id.symbol2_edit_text, R.id.symbol3_edit_text, R.id.symbol4_edit_text,
            R.id.symbol5_edit_text, R.id.symbol6_edit_text).zip("BAS111".toList())
            .forEach { (id, c) -> main.findViewById<EditText>(id).setText(c.toString()) }
        main.click(R.id.join_stream_button, 6)
        assertTrue(main.fragment() is PresenterFragment)
        assertTrue(main.findViewById<View>(R.id.timer_text_view).isShown)
        // The presenter's manager in BAS-111 publishes, so joining by code made it a presenter,
        // not a listener.
        assertFalse(isPlayOnly(participants("BAS-111")[0]))
    }

    @Test
    fun j30TranslatorPresentsWhileHearingTheMainRoom() {
        // For the translator user, the translator button opens the presenter screen in six
        // seconds, with arguments naming ABC-123 as the main room.
        val main = main("spanish")
        main.click(R.id.translator_button, 6)
        val presenter = main.fragment() as PresenterFragment
        assertEquals(AccountType.TRANSLATOR, presenter.args.accountType)
        assertEquals("ABC-123", presenter.args.translationMainRoom)
        assertTrue(main.findViewById<View>(R.id.timer_text_view).isShown)
        // The translator publishes in its own room SPA-789 and also sits play-only in ABC-123 to
        // hear the main speaker.
        assertFalse(isPlayOnly(participants("SPA-789")[0]))
        assertTrue(participants("ABC-123").any { isPlayOnly(it) })
    }

    @Test
    fun j33RoomIdAndQrFromThePresenterScreen() {
        val main = main("basic")
        // The basic user's remote button goes straight to the presenter screen of its room.
        main.click(R.id.remote_button, 4)
        main.click(R.id.room_view)
        // The room view starts the QR screen by intent, and TestApp.start launches it so its views
        // can be read.
        val qr = TestApp.start(shadowOf(main).nextStartedActivity)
        assertTrue(qr is LargeMeetingIdWithQRActivity)
        assertEquals("BAS-111", qr.text(R.id.meeting_id_text_view))
        // A bitmap with nonzero width shows that a QR code was drawn.
        assertTrue((qr.findViewById<ImageView>(R.id.imageview_qr_code).drawable as BitmapDrawable).bitmap.width > 0)
    }

    @Test
    fun j37LeavingClearsTheRoom() {
        TestApp.startServer()
        // A file owned by basic is stored beforehand, so it can be checked that clearing history
        // deletes it.
        StubServer.state!!.files["presenter1-basic"] = StoredFile("basic", "notes.txt", "text/plain", ByteArray(1))
        val main = main("basic")
        main.click(R.id.remote_button, 4)
        // Counted once the stream is up, so any later session log comes from leaving.
        val logsBefore = StubServer.state!!.sessionLogs.size
        assertTrue(main.fragment() is PresenterFragment)
        assertTrue(main.findViewById<View>(R.id.timer_text_view).isShown)
        // Cancel only closes the dialog.
        main.onBackPressed()
        TestApp.settle()
        dialogButton(R.id.cancel_text_View)
        // No app dialog is showing, yet the presenter screen stays.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.create_text_view) != null })
        assertTrue(main.fragment() is PresenterFragment)
        main.onBackPressed()
        TestApp.settle()
        // Clear history is ticked before confirming; the checks below depend on it.
        dialog().findViewById<CheckBox>(R.id.clear_history_checkbox).isChecked = true
        dialogButton()
        assertFalse(main.fragment() is PresenterFragment)
        // Leaving empties BAS-111, deletes the stored file, signs out the room's presenter account
        // and logs the session; orEmpty covers a signed-out user with no email.
        assertTrue(participants("BAS-111").isEmpty())
        assertFalse(StubServer.state!!.files.containsKey("presenter1-basic"))
        assertFalse(FirebaseAuth.getInstance().currentUser?.email.orEmpty().endsWith("_BAS-111_presenter@presenter-app.example"))
        assertTrue(StubServer.state!!.sessionLogs.size > logsBefore)
    }

    /** A listener's phone in this process: the app's own conference handler, joined play-only to BAS-111. */
    private fun listener(id: String, creds: MutableList<String>, refused: MutableList<String>): AntMediaHandler {
        // lateinit lets the onGiveMePing callback reach the handler it belongs to.
        lateinit var handler: AntMediaHandler
        handler = AntMediaHandler(app, CommonSettings(app).getServerAddress(), false, false, object : AntMediaHandler.EventsListener {
            override fun onServerConnected() {}
            override fun onServerDisconnected() {}
            override fun onListenersCountChanged(count: Int) {}
            override fun onCredentialsRequest(message: RequestToPresenter) {}
            override fun onError(descr: String) {}
            override fun onFirebaseUserCreds(userCreds: FirebaseUserCredsMessage) {
                // Only credentials naming this listener are recorded; all six listeners share one
                // list in j32ListenerLimit, and each listener adds only its own id.
                if (userCreds.listener_id == id) creds += id
            }
            override fun onErrorFromPresenter(errorType: String, listenerId: String) {
                if (listenerId == id) refused += id
            }
            override fun onGiveMePing() {
                // Answering a ping with this listener's id is what keeps it during the presenter's
                // ping round.
                handler.sendDataChannelMessage(RequestToPresenter(RequestsEnum.REQUEST_PONG_RESPONSE.type, id))
            }
        })
        // Joins BAS-111 at once; callers disconnect the handler when they are done.
        return handler.apply { joinConference("BAS-111") }
    }

    /** The presenter's listener count follows the listeners that join and leave the room. */
    @Test
    fun j32ListenerCountFollowsTheRoom() {
        val main = main("basic")
        main.click(R.id.remote_button, 4)
        // Two listeners join; the handlers work on background threads, so settleSlowly is used
        // rather than settle.
        val listeners = (1..2).map { listener("listener$it", mutableListOf(), mutableListOf()) }
        settleSlowly(6)
        assertEquals("2", main.text(R.id.listeners_count_text))
        // One listener leaves and the count drops from 2 to 1.
        listeners[0].disconnect()
        settleSlowly(6)
        assertEquals("1", main.text(R.id.listeners_count_text))
        // The second one leaves too, so the room is empty after the test.
        listeners[1].disconnect()
    }

    /** Listeners ask for credentials: up to max_listeners (5 for basic) get them; when full, a ping round
     *  keeps the ones that answer and the newcomer is refused. */
    @Test
    fun j32ListenerLimit() {
        val main = main("basic")
        main.click(R.id.remote_button, 4)
        val creds = mutableListOf<String>()
        val refused = mutableListOf<String>()
        // All six share the creds and refused lists.
        val listeners = (1..6).map { listener("listener$it", creds, refused) }
        TestApp.settle()
        // Requests go out one second apart, so they arrive in the order listener1 to listener6,
        // which the creds check relies on.
        listeners.forEachIndexed { i, it ->
            it.sendDataChannelMessage(RequestToPresenter(RequestsEnum.REQUEST_AUTH.type, "listener${i + 1}"))
            settleSlowly(1)
        }
        // Eight seconds cover the ping round and the refusal of the sixth listener.
        settleSlowly(8)
        // The first five receive credentials in order; all five answer the ping, so the sixth is
        // refused.
        assertEquals((1..5).map { "listener$it" }, creds)
        assertEquals(listOf("listener6"), refused)
        listeners.forEach { it.disconnect() }
    }
}
