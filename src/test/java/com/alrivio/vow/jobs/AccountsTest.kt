/*
 * Drives the presenter's account management end to end under Robolectric, through the stub server
 * and the app's screens. Each test logs a user in with TestApp and moves through the profile tab
 * and the accounts list by clicks. After each click it waits so that background work and the main
 * looper settle. Server state is read and changed directly under its lock, both to compare it with
 * what the screens show and to undo changes that later tests in the same JVM would see.
 */
package com.alrivio.vow.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.R
import com.alrivio.vow.TestApp
import com.alrivio.vow.prefs.CommonSettings
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.ServerState
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    /**
     * Runs the block on the stub server's state while holding its monitor; state!! throws if no
     * state exists, so main() starts the server before any call.
     */
    private fun <T> server(call: ServerState.() -> T) = StubServer.state!!.let { synchronized(it) { it.call() } }
    /**
     * Builds a flat JSON body of strings; for example, body("name" to "Temporary guide") gives
     * {"name":"Temporary guide"}.
     */
    private fun body(vararg pairs: Pair<String, String>) = JsonObject(pairs.associate { it.first to JsonPrimitive(it.second) })
    private val presenter = arrayOf("username" to "presenter", "password" to "presenter1")

    /** Names of the presenter's translators or sub-accounts on the server. */
    private fun serverNames(translators: Boolean) = server { listChildren(body(*presenter), translators) }.body.jsonObject
        .getValue(if (translators) "translations" else "subaccounts").jsonArray.map { it.jsonObject.getValue("name").jsonPrimitive.content }

    /**
     * translations = false turns the app's translation setting off only after login, so screens
     * opened afterwards see it off.
     */
    private fun main(user: String, translations: Boolean = true): Activity {
        TestApp.startServer()
        server { setSession(user, null) }
        return TestApp.login(user).also { if (!translations) CommonSettings(it).setTranslationEnabled(false) }
    }

    private fun Activity.click(id: Int, seconds: Long = 2) = click(findViewById(id), seconds)
    private fun click(view: View, seconds: Long = 2) {
        view.performClick()
        TestApp.settle(seconds)
    }

    /** Profile tab, then its manager item: the accounts list. */
    private fun Activity.openAccounts(): Activity = apply {
        click(R.id.action_profile)
        click(R.id.item_container)
        // Waits at most ten more seconds, one at a time, while the progress view is shown.
        repeat(10) { if (findViewById<View>(R.id.progress_view).isShown) TestApp.settle(1) }
    }

    /**
     * Looks only at rows the RecyclerView has attached, so the row must be on screen; first throws
     * if no row shows the name.
     */
    private fun Activity.row(name: String): View {
        val list = findViewById<RecyclerView>(R.id.list_view)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.user_text_view).text == name }
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun j10ListsTranslators() {
        val main = main("presenter").openAccounts()
        val texts = TestApp.texts(main)
        assertTrue(texts.contains(main.getString(R.string.BtnTitle_CreateTranslator)))
        assertTrue(texts.contains("Spanish"))
    }

    @Test
    fun j11CreatesTranslatorUpToTheLimit() {
        val main = main("presenter").openAccounts()
        val before = serverNames(true)
        main.click(R.id.create_account_button)
        val create = dialog()
        // Tapping create before a language is chosen must leave the server's translators
        // unchanged.
        click(create.findViewById<View>(R.id.create_text_view)!!)
        assertEquals(before, serverNames(true))
        click(create.findViewById<View>(R.id.selectedLanguageView)!!)
        val languages = dialog().findViewById<ListView>(R.id.languages_list_view)!!
        val italian = (0 until languages.adapter.count).first { languages.adapter.getItem(it) == "Italian" }
        languages.performItemClick(null, italian, 0)
        click(create.findViewById<View>(R.id.create_text_view)!!, 3)
        // The new translator is expected at the end of the server's list.
        assertEquals(before + "Italian", serverNames(true))
        assertTrue(TestApp.texts(main).contains("Italian"))
        // presenter may have 2: the list is full, so the create button is off
        assertFalse(main.findViewById<View>(R.id.create_account_button).isEnabled)
        // Deletes the new translator on the server so that later tests see the presenter's
        // original translators.
        val username = server { listChildren(body(*presenter), true) }.body.jsonObject.getValue("translations").jsonArray
            .map { it.jsonObject }.first { it.getValue("name").jsonPrimitive.content == "Italian" }.getValue("username").jsonPrimitive.content
        server { deleteChild(body(*presenter, "sub_username" to username), true) }
    }

    @Test
    fun j12DetailsShowQrAndShareCredentials() {
        val main = main("presenter").openAccounts()
        click(main.row("Spanish"))
        assertEquals("spanish", main.findViewById<TextView>(R.id.username_text_view).text.toString())
        assertTrue(main.findViewById<ImageView>(R.id.qr_image_view).drawable is BitmapDrawable)
        main.click(R.id.share_view)
        // The share action starts a chooser; the send intent carrying the text sits in its
        // EXTRA_INTENT.
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // spanish1 follows the user-plus-1 password pattern that TestApp.login defaults to.
        assertEquals("Username and password:\nspanish\nspanish1", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun j13DeletesSubAccountAndKeepsTheRest() {
        val main = main("presenter", translations = false)
        server { createChild(body(*presenter, "name" to "Temporary guide"), false) }
        main.openAccounts()
        val nav = Navigation.findNavController(main, R.id.my_nav_host_fragment)
        var cached: List<String>? = null
        // Records the app's cached sub-account names each time navigation lands on the accounts
        // list, so the check below sees the cache as it stands after the delete.
        nav.addOnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.accountsFragment) cached = CommonSettings(main).subAccounts.map { it.name }
        }
        click(main.row("Temporary guide"))
        main.click(R.id.trash_view)
        click(dialog().getButton(AlertDialog.BUTTON_POSITIVE), 3)
        // Only Guide must remain once Temporary guide is deleted.
        assertEquals(listOf("Guide"), serverNames(false))
        assertEquals(listOf("Guide"), cached)
        assertFalse(TestApp.texts(main).contains("Temporary guide"))
    }

    @Test
    fun profileItemNeedsPrimaryAccountWithSubAccountsAndFollowsTranslatorSwitch() {
        // presenter without translations manages sub-accounts; basic (none allowed) and guide (not primary) get no item
        for ((user, item) in listOf("presenter" to R.string.BtnTitle_ManageSubAccounts, "basic" to null, "guide" to null)) {
            val main = main(user, translations = false)
            main.click(R.id.action_profile)
            assertEquals(item != null, main.findViewById<View>(R.id.item_container).isShown)
            if (item != null) assertEquals(main.getString(item), main.findViewById<TextView>(R.id.item_text_view).text)
            // Logs out and confirms so the next user starts from the login screen.
            main.click(R.id.logout_text_view)
            click(dialog().getButton(AlertDialog.BUTTON_POSITIVE))
        }
    }
}
