/*
 * Walks the app from its splash and login screens through deep links, login, staging mode, the
 * session check at start, the version gate, log out and refused logins, all against the stub
 * server. Tests read the server through server, a getter on StubServer.state, and change its
 * sessions or minimum version under its lock, putting them back when done so later tests start
 * clean. loginScreen starts the server, ends the named users' sessions and launches the app.
 * submit then fills the login form, taps login and returns whatever activity TestApp.follow
 * reaches. settings builds a new CommonSettings on each read, so no instance is kept between
 * checks.
 */
package com.alrivio.vow.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alrivio.common.jsonSerializer
import com.alrivio.vow.R
import com.alrivio.vow.TestApp
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.prefs.entities.SessionLogEntity
import com.alrivio.vow.views.LoginActivity
import com.alrivio.vow.views.MainActivityV2
import com.alrivio.vow.views.SplashScreenActivity
import com.alrivio.vow.views.voxbox.BoxMainActivity
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** J1-J5: start and deep links, log in, staging mode, session check, log out. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val settings get() = CommonSettings(app)
    /**
     * The !! throws if the stub server has not been started, which is why each test starts it
     * first.
     */
    private val server get() = StubServer.state!!

    /** The login screen, with the given users' sessions on the server ended (other tests may have left them). */
    private fun loginScreen(vararg users: String): LoginActivity {
        TestApp.startServer()
        // A null session ends that user's session on the server.
        users.forEach { synchronized(server) { server.setSession(it, null) } }
        return TestApp.launch() as LoginActivity
    }

    /**
     * The password defaults to the user name followed by 1, which matches every stub password used
     * here, for example guide1 for guide.
     */
    private fun LoginActivity.submit(user: String, password: String = user + "1", remember: Boolean = false): Activity {
        findViewById<TextView>(R.id.user_name_edit_text).text = user
        findViewById<TextView>(R.id.password_edit_text).text = password
        // The checkbox is set on every submit, so a tick left by an earlier submit does not carry
        // over.
        findViewById<CheckBox>(R.id.remember_checkbox).isChecked = remember
        findViewById<View>(R.id.login_button).performClick()
        TestApp.settle(3)
        // Returns the activity TestApp.follow reaches from this one, so callers can check which
        // screen the login ended on.
        return TestApp.follow(this)
    }

    /**
     * Gives null if there is no dialog or the latest one has been dismissed. A showing dialog of
     * any other type makes the cast throw.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog?

    /** The message of the dialog on screen (null if none); the dialog is closed. */
    private fun dialogMessage() = dialog()?.let {
        // Dismissed before its text is read, so a later dialog() call does not return this dialog
        // again.
        it.dismiss()
        it.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    /** An app link as the Play services app hands it over once resolved: the link and its resolved data. */
    private fun link(path: String, payload: String) = Intent(app, SplashScreenActivity::class.java).apply {
        // The payload is encoded as Base64 without line wrap and becomes the segment after the
        // path. For example, path qr gives the deep link domain, then /qr/, then the encoded
        // payload.
        val url = "https://${app.getString(R.string.deep_link_domain)}/$path/" +
            Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP)
        data = Uri.parse(url)
        // The resolved link data goes into the extra under the key the dynamic links library
        // reads, so the splash screen treats the link as already resolved.
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(null, url, 0, 0L, null, null), this, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA"
        )
    }

    @Test
    fun j1DeepLinks() {
        TestApp.startServer()
        synchronized(server) { server.setSession("guide", null) }
        // A link Play services could not resolve (none here) falls back to the stored login flag.
        val plain = Intent(app, SplashScreenActivity::class.java).setData(link("qr", "vow###guide###guide1").data)
        val fallback = shadowOf(TestApp.start(plain)).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, fallback.component!!.className)
        // The fallback login screen receives no user name from the link.
        assertEquals(null, fallback.getStringExtra("extra.user_name"))
        // A qr_box link opens BoxMainActivity with the box name taken from the payload.
        val box = shadowOf(TestApp.start(link("qr_box", "vow###VoxBox-Hall"))).nextStartedActivity
        assertEquals(BoxMainActivity::class.java.name, box.component!!.className)
        assertEquals("VoxBox-Hall", box.getStringExtra("extra.box_name"))
        // A resolved qr link with a user and password in its payload logs in as guide and ends on
        // the main screen.
        val main = TestApp.follow(TestApp.start(link("qr", "vow###guide###guide1")))
        assertTrue(main is MainActivityV2)
        assertEquals("guide", settings.userName)
    }

    @Test
    fun j2LogInStoresAccountOrderAndRooms() {
        val main = loginScreen("presenter").submit("presenter", remember = true)
        assertTrue(main is MainActivityV2)
        // With remember-me ticked, the login stores the account flags, a meeting limit of 3 and
        // the rooms sent by the stub server.
        assertTrue(settings.isLogged && settings.isPrimaryAccount && settings.shouldRemember())
        assertEquals(3, settings.maxMeetings)
        assertTrue(settings.getRooms().any { it.id == "ABC-123" })
    }

    @Test
    fun j3StagingModeSwitchesBaseUrl() {
        // No sessions are ended here, since this test never logs in.
        val view = loginScreen().findViewById<View>(R.id.staging_mode_view)
        assertTrue(settings.webUrl.startsWith("https://service."))
        // A long click toggles staging mode: the base url switches host and the view turns red. A
        // second long click turns staging off.
        view.performLongClick()
        assertTrue(settings.isStagingMode && settings.webUrl.startsWith("https://staging."))
        assertEquals(app.getColor(R.color.av_red), (view.background as ColorDrawable).color)
        view.performLongClick()
        assertFalse(settings.isStagingMode)
    }

    @Test
    fun j4SessionCheckSendsLogsAndEndsATakenSession() {
        val login = loginScreen("basic")
        val log = SessionLogEntity(60, 2, "SHELL-LOG", "remote", "2024-01-01 10:00:00", "Basic presenter")
        // A session log is queued before login. The login's session check must upload it to the
        // server and then empty the local list.
        settings.saveLog(jsonSerializer.encodeToString(listOf(log)))
        assertTrue(login.submit("basic") is MainActivityV2)
        assertTrue(server.sessionLogs.toString().contains("SHELL-LOG"))
        assertTrue(settings.getSessionLogs().isEmpty())
        assertEquals(null, dialog())
        // Logged in on another device meanwhile: the next start's handshake ends this session.
        synchronized(server) { server.setSession("basic", "another-device") }
        val main = TestApp.start(Intent(app, MainActivityV2::class.java))
        assertEquals(app.getString(R.string.AlertDesc_AlreadyAuthorized), dialogMessage())
        assertFalse(settings.isLogged)
        val again = TestApp.follow(main)
        assertTrue(again is LoginActivity)
        // Remember-me was left unticked.
        assertFalse(again.findViewById<CheckBox>(R.id.remember_checkbox).isChecked)
        // The session is ended again so later tests can log basic in.
        synchronized(server) { server.setSession("basic", null) }
    }

    @Test
    fun versionGateBothWays() {
        val first = loginScreen("guide").submit("guide")
        assertTrue(first is MainActivityV2)
        assertEquals(null, dialog())
        // The stored minimum is kept and restored in finally, so a failing assertion does not
        // leave the gate raised for the tests that follow.
        val seed = server.minVersion
        // One above the app's own version, so the start-up check treats the app as outdated.
        server.minVersion = CommonSettings.APP_VERSION + 1
        try {
            val main = TestApp.start(Intent(app, MainActivityV2::class.java))
            val upgrade = dialog()!!
            assertEquals(app.getString(R.string.AlertTitle_Upgrade), upgrade.findViewById<TextView>(android.R.id.message)!!.text)
            // The negative button of the upgrade dialog finishes the activity.
            upgrade.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            TestApp.settle(1)
            assertTrue(main.isFinishing)
        } finally {
            server.minVersion = seed
        }
    }

    @Test
    fun j5LogOut() {
        val main = loginScreen("guide").submit("guide", remember = true)
        // The profile tab holds the logout text.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.action_profile
        TestApp.settle()
        main.findViewById<View>(R.id.logout_text_view).performClick()
        dialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestApp.settle(3)
        val login = TestApp.follow(main)
        assertTrue(login is LoginActivity)
        assertFalse(settings.isLogged)
        // The server log must hold a request carrying both the user name and the logout action as
        // quoted JSON strings.
        assertTrue(server.logs.any { it.toString().contains("\"guide\"") && it.toString().contains("\"logout\"") })
        // The server ended the session: another device may log in.
        val other = buildJsonObject { put("username", "guide"); put("password", "guide1"); put("app_id", "another-device") }
        // A direct server login from another app id gets status 200, which shows the session
        // really ended. The session is then cleared again for later tests.
        assertEquals(200, synchronized(server) { server.login(other).status })
        synchronized(server) { server.setSession("guide", null) }
        // Remember-me: the login screen offers the user again, the box still ticked.
        assertEquals("guide", login.findViewById<TextView>(R.id.user_name_edit_text).text.toString())
        assertTrue(login.findViewById<CheckBox>(R.id.remember_checkbox).isChecked)
    }

    @Test
    fun loginRefusalsAndEmptyField() {
        val login = loginScreen("basic")
        fun refusal(user: String, password: String): String? {
            login.submit(user, password)
            return dialogMessage()
        }
        // Three wrong attempts in a row each give the wrong-credentials message, and the fourth is
        // refused as too soon.
        repeat(3) { assertEquals(app.getString(R.string.AlertDesc_WrongCred), refusal("shell.nobody", "x")) }
        assertEquals(app.getString(R.string.AlertDesc_ToSoon), refusal("shell.nobody", "x"))
        assertEquals(app.getString(R.string.AlertDesc_AccountExpired), refusal("expired", "expired1"))
        synchronized(server) { server.setSession("basic", "another-device") }
        assertEquals(app.getString(R.string.AlertDesc_AlreadyAuthorized), refusal("basic", "basic1"))
        synchronized(server) { server.setSession("basic", null) }
        assertFalse(settings.isLogged)
        // Blank fields are refused before any request.
        val requests = server.logs.size
        // A name made only of spaces is refused the same way an empty one is, with an error on the
        // field and no dialog.
        login.submit("  ", "x")
        assertEquals("Enter username", login.findViewById<TextView>(R.id.user_name_edit_text).error)
        assertEquals(null, dialog())
        assertEquals(requests, server.logs.size)
    }
}
