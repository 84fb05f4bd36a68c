/*
 * Drives the logged-in main screen under Robolectric through the bottom tabs, the presenter room,
 * the logs screen, the tooltip series, the profile web pages, the support contacts and the rate
 * popup that follows a stream. Each test builds its screen through main(), which grants the audio
 * and phone-state permissions, starts the stub server, ends the presenter's session on it and logs
 * in as presenter, so no test relies on a session another test left behind. The extension helpers
 * act on the nav host's current fragment and then call TestApp.settle, so each assertion runs only
 * after the app has been given time to react. Dialogs are read back as the latest one ShadowDialog
 * recorded.
 */
package com.alrivio.vow.jobs

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.R
import com.alrivio.vow.TestApp
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.utils.LogUtils
import com.alrivio.vow.views.MainActivityV2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.io.File
import java.util.zip.ZipFile

/** Shell jobs J6-J9, J14, J15 from the login screen on, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class Shell2JobsTest {
    /**
     * A getter, so every use returns the application Robolectric holds for the test running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun main(): MainActivityV2 {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
        TestApp.startServer()
        // A null session ends any session the presenter still holds, so the login that follows is
        // not refused as already authorized. The change is made under the state object's lock, as
        // every session change in these tests is.
        StubServer.state!!.let { synchronized(it) { it.setSession("presenter", null) } }
        // The cast throws if login lands on any other screen, so a failed login stops the test
        // here.
        return TestApp.login("presenter") as MainActivityV2
    }

    /**
     * Goes through the nav host fragment to reach the NavController. The cast means these
     * extensions work only on MainActivityV2.
     */
    private val Activity.nav: NavController
        get() = ((this as MainActivityV2).supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController

    /**
     * The !! throws if the graph has no current destination.
     */
    private val Activity.dest get() = nav.currentDestination!!.id
    /**
     * isShown is false if the bar or any of its parents is hidden, so this checks what the user
     * sees and not only the bar's own visibility.
     */
    private val Activity.barShown get() = findViewById<View>(R.id.bottom_navigation).isShown

    /** The view of the page shown (the toolbar may hold views with the same ids). */
    private fun Activity.page(id: Int): View =
        (this as MainActivityV2).supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id) ?: findViewById(id)

    /**
     * Clicks through page(), so an id that the toolbar shares with the page resolves to the page's
     * view. The wait passed to TestApp.settle defaults to 2, and callers pass 1 for quicker steps.
     */
    private fun Activity.click(id: Int, seconds: Long = 2) {
        page(id).performClick()
        TestApp.settle(seconds)
    }

    /**
     * Setting selectedItemId runs the bar's item-selected handling just as a tap on the tab would.
     */
    private fun Activity.tab(id: Int) {
        findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = id
        TestApp.settle(1)
    }

    /**
     * The cast throws if no dialog was shown or if the latest one is not an AppCompat AlertDialog.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Throws if the dialog has no standard message view.
     */
    private fun Dialog.message() = findViewById<TextView>(android.R.id.message).text.toString()

    private fun Activity.openRoom(roomId: String) {
        // A user must close the tooltips, which cover the screen, before tapping under them.
        closeTooltips()
        // From home, the rooms list opens through the remote button. On any other destination the
        // list must already be on screen.
        if (dest == R.id.homeFragment) click(R.id.remote_button)
        // Closed a second time because opening the rooms list brings up its own tooltip series, as
        // j8RoomsAndPresenterTooltipSeries shows.
        closeTooltips()
        // Only rows the RecyclerView has laid out are searched. first() throws if none of them
        // shows the room id.
        val list = page(R.id.rooms_recycler_view) as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.textView).text == roomId }.performClick()
        TestApp.settle(6)
    }

    private fun Activity.closeTooltips() {
        // Taps dismiss until the tooltip container holds no dismiss button, so every tooltip
        // stacked there gets closed. Returns at once if none is shown.
        while (true) {
            (this as MainActivityV2).viewBinding.tooltipsContainer.findViewById<View>(R.id.tooltip_dismiss)?.performClick() ?: return
            TestApp.settle(1)
        }
    }

    /** Clicks "next" through the tooltip series shown now, checking each step; returns the step numbers seen. */
    private fun MainActivityV2.runTooltips(check: MainActivityV2.(String) -> Unit = {}): List<String> {
        val steps = mutableListOf<String>()
        while (true) {
            // The series is over once no next button is left, and the steps gathered so far are
            // returned.
            val next = viewBinding.tooltipsContainer.findViewById<View>(R.id.tooltip_next) ?: return steps
            // The step label is read before next is tapped, so check runs while that step is still
            // on screen.
            steps += viewBinding.tooltipsContainer.findViewById<TextView>(R.id.tooltip_number).text.toString()
            check(steps.last())
            next.performClick()
            // Settles after each step, so the next tooltip is in place before its label is read.
            TestApp.settle(1)
        }
    }

    @Test
    fun j6TabsAndPresenterToolbar() {
        val main = main()
        // Each tab shows its own fragment and keeps the bar visible. A room opens the presenter
        // screen without the bar, with the room id as its title.
        assertEquals(R.id.homeFragment, main.dest)
        main.tab(R.id.action_profile)
        assertEquals(R.id.profileFragment, main.dest)
        assertTrue(main.barShown)
        main.tab(R.id.action_support)
        assertEquals(R.id.supportFragment, main.dest)
        assertTrue(main.barShown)
        main.tab(R.id.action_home)
        assertEquals(R.id.homeFragment, main.dest)
        assertTrue(main.barShown)

        main.openRoom("ABC-123")
        assertEquals(R.id.presenter_fragment, main.dest)
        assertFalse(main.barShown)
        assertEquals("ABC-123", main.findViewById<TextView>(R.id.titleTv).text.toString())
        // Closing asks whether to end the stream. The negative button keeps the presenter screen,
        // and the positive one returns home with the bar shown again.
        main.click(R.id.close_button)
        assertEquals(main.getString(R.string.AlertTitle_EndStream), dialog().message())
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        TestApp.settle(1)
        assertEquals(R.id.presenter_fragment, main.dest)
        main.click(R.id.close_button)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.settle(2)
        assertEquals(R.id.homeFragment, main.dest)
        assertTrue(main.barShown)
    }

    @Test
    fun j7LogsScreen() {
        val main = main()
        // A marker line is written to the app log first, so each later check can look for it on
        // screen, in the clipboard, in the zip and after clearing.
        LogUtils.putLog(main, "Shell2", "shell2 marker line")
        // The logs screen opens from a long click on the logo in the action bar, which is not part
        // of the page.
        main.findViewById<View>(R.id.action_bar_logo_image_view2).performLongClick()
        TestApp.settle(1)
        assertEquals(R.id.logsFragment, main.dest)
        assertFalse(main.barShown)
        assertTrue(TestApp.texts(main).any { it.contains("shell2 marker line") })

        main.click(R.id.copy_button, 1)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.contains("shell2 marker line"))
        main.click(R.id.crashlytics_button, 1)
        assertEquals("Logs sent", ShadowToast.getTextOfLatestToast())

        // Send file starts a chooser around an intent whose stream uri uses the app's file
        // provider authority.
        main.click(R.id.send_file_button, 1)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.alrivio.vow.provider", uri.authority)
        // The shared file carries a .rar name but is opened as a zip, and its file.txt entry holds
        // the log text.
        ZipFile(File(app.filesDir, "logs_file.rar")).use { zip ->
            val text = zip.getInputStream(zip.getEntry("file.txt")).reader().readText()
            assertTrue(text.contains("shell2 marker line"))
        }

        // Clear empties both the text on screen and the logs stored in CommonSettings.
        main.click(R.id.clear_button, 1)
        assertEquals("", (main.page(R.id.text) as TextView).text.toString())
        assertEquals("", CommonSettings(main).logs)
    }

    /**
     * Native graphics mode lets the tooltip and target positions compared below be measured.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j8HomeTooltipsRunInOrderOnce() {
        val main = main()
        val steps = main.runTooltips {
            // At step 2/5 the tooltip must end at or above the top of the remote button, with both
            // values in the tooltip container's frame.
            if (it == "2/5") assertTrue(tooltipBottom() <= topInTooltips(R.id.remote_button))
        }
        assertEquals(listOf("1/5", "2/5", "3/5", "4/5", "5/5"), steps)
        // After the last step the container is empty and the home flag is off, so a freshly
        // started MainActivityV2 shows no tooltip.
        assertEquals(0, main.viewBinding.tooltipsContainer.childCount)
        assertFalse(CommonSettings(main).needToShowHomeTooltips())
        val again = TestApp.start(Intent(app, MainActivityV2::class.java)) as MainActivityV2
        assertEquals(0, again.viewBinding.tooltipsContainer.childCount)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun j8RoomsAndPresenterTooltipSeries() {
        val main = main()
        // The home series is dismissed directly, so the series that runTooltips reads is the one
        // the remote button brings.
        main.viewBinding.tooltipsContainer.findViewById<View>(R.id.tooltip_dismiss).performClick()
        main.click(R.id.remote_button)
        assertEquals(listOf("1/4", "2/4", "3/4", "4/4"), main.runTooltips())
        assertFalse(CommonSettings(main).needToShowRoomsTooltips())
        main.openRoom("ABC-123")
        // Opening a room starts the presenter series of six steps. At step 4 the tooltip must sit
        // above the share-file view.
        val steps = main.runTooltips {
            if (it == "4/6") assertTrue(tooltipBottom() <= topInTooltips(R.id.share_file_view))
        }
        assertEquals(listOf("1/6", "2/6", "3/6", "4/6", "5/6", "6/6"), steps)
        assertFalse(CommonSettings(main).needToShowPresenterTooltips())
    }

    /** A tooltip set above its target is measured with its text and width, so it ends above the target. */
    private fun MainActivityV2.tooltipBottom() =
        viewBinding.tooltipsContainer.findViewById<View>(R.id.tooltip_dialog_parent).let { it.y + it.height }

    /**
     * Both locations are screen coordinates, so subtracting the container's y puts the target's
     * top in the container's frame. For example, a target at 900 in a container at 100 gives 800.
     */
    private fun MainActivityV2.topInTooltips(id: Int): Int {
        val target = IntArray(2).also { page(id).getLocationOnScreen(it) }
        val container = IntArray(2).also { viewBinding.tooltipsContainer.getLocationOnScreen(it) }
        return target[1] - container[1]
    }

    @Test
    fun j9WebPages() {
        val main = main()
        // Each profile item opens the web view fragment with its own address.
        for ((item, link) in listOf(
            R.id.personal_area_container to "https://portal.example/members",
            R.id.privacy_container to "https://www.company.example/service-privacy-policy",
            R.id.terms_container to "https://www.company.example/service-terms-conditions"
        )) {
            // The tab is selected again on every pass, because the previous item left the profile
            // screen for the web view.
            main.tab(R.id.action_profile)
            main.click(item, 1)
            assertEquals(R.id.webViewFragment, main.dest)
            assertEquals(link, shadowOf(main.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        }
    }

    @Test
    fun j14Support() {
        val main = main()
        main.tab(R.id.action_support)
        // With activity checks on, the chat intent finds no handler and throws, and the screen
        // answers by showing a dialog.
        shadowOf(app).checkActivities(true)
        main.click(R.id.whatsup_container, 1)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        // Checks are turned off again, so the mail intent is recorded without a mail app and can
        // be read back.
        shadowOf(app).checkActivities(false)
        main.click(R.id.email_container, 1)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@support.example", mail.dataString)
    }

    /** Leaves the running stream through the presenter's back dialog. */
    private fun MainActivityV2.endStream() {
        // Back on the presenter screen opens the leave dialog. create_text_view is the view in it
        // whose click ends the stream.
        onBackPressed()
        TestApp.settle(1)
        (ShadowDialog.getLatestDialog().findViewById<View>(R.id.create_text_view)).performClick()
        TestApp.settle(3)
    }

    @Test
    fun j15RatePopupAfterStream() {
        val main = main()
        val settings = CommonSettings(main)
        main.openRoom("ABC-123")
        main.endStream()
        // Once the stream ends the app lands on createRemoteStreamFragment with the rate popup
        // showing, because the app is not yet rated.
        assertEquals(R.id.createRemoteStreamFragment, main.dest)
        // Not rated yet: the rate popup; Great marks it rated and asks for a store rating, Later keeps asking.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.great).performClick()
        TestApp.settle(1)
        assertTrue(settings.isRated && settings.isRatedGreat)
        assertEquals(main.getString(R.string.AlertDesc_RateApp), dialog().message())
        // The neutral button is the one that sets the ask-later flag checked next.
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        TestApp.settle(1)
        assertTrue(settings.getAskedToShowRateDialogLater())
    }
}
