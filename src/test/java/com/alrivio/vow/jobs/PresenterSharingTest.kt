/*
 * Robolectric tests for what a presenter streaming room ABC-123 shares: listener messages,
 * uploaded files and recorded audios. before() starts the stub server, ends the presenter's
 * session, removes the room's Firebase data under v2/ABC-123 and registers the durations the audio
 * clips report; presenter() then logs in and opens ABC-123. Tests act through the presenter's
 * views, the share options dialog and the picker or camera results fed back in. They check the
 * room's database nodes through node() and stored uploads through uploaded(), and waitFor polls
 * wherever an upload finishes off the main thread. after() disconnects the presenter's view model
 * so the next test can publish in the room again.
 */
package com.alrivio.vow.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.R
import com.alrivio.vow.TestApp
import com.alrivio.vow.views.presenter.remotepresenter.PresenterFragment
import com.alrivio.vow.views.presenter.remotepresenter.PresenterViewModel
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import stubs.server.StubServer
import java.awt.image.BufferedImage
import java.io.File
import java.util.TimeZone
import javax.imageio.ImageIO
import kotlin.random.Random

/** J25 messages, J26 file sharing, J28 recorded audios, on the presenter's internet stream of room ABC-123. */
@RunWith(RobolectricTestRunner::class)
class PresenterSharingTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The Firebase path under which the room's messages and audios are stored.
     */
    private val room = "v2/ABC-123"
    private lateinit var server: String
    /**
     * Set by presenter() and read by after().
     */
    private lateinit var main: Activity

    @Before
    fun before() {
        server = TestApp.startServer()
        StubServer.state!!.setSession("presenter", null)
        // Removing the room's data lets message and audio counts start from nothing.
        Firebase.database.getReference(room).removeValue()
        // Robolectric can't decode audio: the durations the device would read from the served tones (2 s and 3 s).
        PresenterViewModel.durationsList.clear()
        // Clip 1 reports 2000 ms and clip 2 reports 3000 ms; each key is a DataSource of the
        // clip's URL with empty headers.
        listOf(1 to "2000", 2 to "3000").forEach { (id, ms) ->
            ShadowMediaMetadataRetriever.addMetadata(
                DataSource.toDataSource("${server}audios/1/en/$id.wav", HashMap()), MediaMetadataRetriever.METADATA_KEY_DURATION, ms
            )
        }
    }

    private fun presenter(): Activity {
        // All four permissions are granted before login, so recording, camera and audio settings
        // are allowed.
        shadowOf(app).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.MODIFY_AUDIO_SETTINGS
        )
        main = TestApp.login("presenter")
        main.click(R.id.remote_button)
        // Opens the ABC-123 row; row() throws if no such row is shown.
        main.row(R.id.rooms_recycler_view) { it.findViewById<TextView>(R.id.textView).text == "ABC-123" }.performClick()
        TestApp.settle(4)
        return main
    }

    /**
     * Works on any view tree, including a dialog's decor view, and settles two seconds after the
     * click.
     */
    private fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        TestApp.settle(2)
    }

    private fun Activity.click(id: Int) = window.decorView.click(id)

    /**
     * Only attached children are searched, and first throws when none matches.
     */
    private fun Activity.row(list: Int, match: (View) -> Boolean): View =
        findViewById<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }.first(match) }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads .result at once, so the Task must already be complete; a missing node, or one that is
     * not a map, gives null.
     */
    private fun node(path: String) = Firebase.database.getReference("$room/$path").get().result.value as? Map<*, *>

    private fun waitFor(check: () -> Boolean) {
        // Up to 60 rounds of a one-second settle plus a 100 ms sleep, returning as soon as the
        // check passes; the last assert fails the test if it never does.
        repeat(60) { if (check()) return; TestApp.settle(1); Thread.sleep(100) }
        assertTrue(check())
    }

    /**
     * Reads of [uri] (the app's provider) come straight from [file]: closing a provider's ParcelFileDescriptor
     * needs java.base/java.io opened to Robolectric (--add-opens), which the test run doesn't pass.
     */
    private fun readable(uri: Uri, file: File) = uri.also { shadowOf(app.contentResolver).registerInputStreamSupplier(it) { file.inputStream() } }

    /** Picks [file] through the share button, the options sheet and the system picker (a content Uri of the app's provider). */
    private fun Activity.pick(file: File) {
        click(R.id.share_file_view)
        // The file-system button in the options dialog opens the picker.
        ShadowDialog.getLatestDialog().window!!.decorView.click(R.id.filesystem_button)
        val picker = shadowOf(this).nextStartedActivityForResult
        // The activity started for a result must be a GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // A Uri from the app's provider, readable straight from the file.
        val uri = readable(FileProvider.getUriForFile(app, "com.alrivio.vow.provider", file), file)
        // The result is delivered as though the picker returned that Uri.
        shadowOf(this).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        TestApp.settle(2)
    }

    /**
     * The most recent stored file with that name owned by presenter, or null.
     */
    private fun uploaded(name: String) = StubServer.state!!.files.values.lastOrNull { it.name == name && it.owner == "presenter" }

    /** The conference stand-in keeps its rooms for the whole JVM: leave ABC-123 so the next test's presenter can publish. */
    @After
    fun after() {
        (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager
            .fragments.filterIsInstance<PresenterFragment>().forEach { it.viewModel.disconnect() }
    }

    @Test
    fun j25ListenerMessageShownAndStarred() {
        val main = presenter()
        // The current time is used as a fresh message key.
        val key = System.currentTimeMillis().toString()
        // Writes the message straight into the room's data, as a listener's app would.
        Firebase.database.getReference("$room/listener_messages/$key")
            .setValue(mapOf("id" to "l1", "username" to "Ann", "message" to "Louder please", "isFavorite" to false))
        TestApp.settle(2)
        main.click(R.id.messages_container)
        assertEquals("1", main.text(R.id.messages_count))
        val row = main.row(R.id.messages_list) { it.findViewById<TextView>(R.id.message_text_view).text == "Louder please" }
        assertEquals("Ann", row.findViewById<TextView>(R.id.name_text_view).text)
        row.click(R.id.favorite_image_button)
        // Starring the row sets isFavorite to true in the database.
        assertEquals(true, node("listener_messages")!![key].let { (it as Map<*, *>)["isFavorite"] })
    }

    @Test
    fun j26PdfFromPickerAndPhotoFromCamera() {
        val main = presenter()
        val pdf = File(app.filesDir, "notes.pdf").apply { writeText("%PDF-1.4 notes") }
        main.pick(pdf)
        // The shared-file title shows the file's type, PDF.
        assertEquals("PDF", main.text(R.id.title_shared_file))
        main.click(R.id.share_file_button)
        // Waits for both the stored upload and the message that announces it.
        waitFor { uploaded("notes.pdf") != null && node("presenter_messages")?.isNotEmpty() == true }
        val message = node("presenter_messages")!!.values.map { it as Map<*, *> }.single()
        assertEquals("application/pdf", message["mime_type"])
        // The announced link points into the server's files/ path.
        assertTrue((message["link"] as String).startsWith(server + "files/"))

        // A photo of over 1 MB from the camera reaches the server compressed to at most 1 MB.
        main.click(R.id.share_file_view)
        ShadowDialog.getLatestDialog().window!!.decorView.click(R.id.camera_button)
        val camera = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera writes to the Uri passed in EXTRA_OUTPUT, so the test puts the photo there.
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Random pixels keep the JPEG from compressing well, so the photo stays above 1 MB, as
        // checked below.
        val photo = BufferedImage(2400, 1800, BufferedImage.TYPE_INT_RGB).apply {
            for (x in 0 until width) for (y in 0 until height) setRGB(x, y, Random.nextInt())
        }
        // The photo file is named after the Uri's last path segment.
        val name = output.lastPathSegment!!
        val shot = File(app.filesDir, name).apply { ImageIO.write(photo, "jpg", this) }
        assertTrue(shot.length() > 1048576)
        readable(output, shot)
        // No data intent is needed, since the photo is already at the output Uri.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null)
        TestApp.settle(2)
        main.click(R.id.share_file_button)
        waitFor { uploaded(name) != null }
        // 1048576 bytes is 1 MiB.
        assertTrue(uploaded(name)!!.bytes.size <= 1048576)
        // Two presenter messages now: the PDF and the photo.
        waitFor { node("presenter_messages")!!.size == 2 }
    }

    @Test
    fun fileOver8MbIsRefused() {
        val main = presenter()
        // 8388609 bytes is one byte over 8 MiB (8 * 1048576).
        val big = File(app.filesDir, "big.pdf").apply { outputStream().use { it.write(ByteArray(8388609)) } }
        main.pick(big)
        main.click(R.id.share_file_button)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.AlertTitle_FileTooLarge) }
        // The refused file is neither uploaded nor announced.
        assertEquals(null, uploaded("big.pdf"))
        assertEquals(null, node("presenter_messages"))
    }

    @Test
    fun j28PlayRecordedAudio() {
        // In a zone half an hour off UTC, the durations' minutes aren't shifted.
        val zone = TimeZone.getDefault()
        // Asia/Kolkata is UTC+5:30; the zone is set only while presenter() runs and is restored
        // even if it throws.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        val main = try { presenter() } finally { TimeZone.setDefault(zone) }
        val welcome = main.row(R.id.audios_list) { it.findViewById<TextView>(R.id.textview_audio_title).text == "Welcome" }
        // The 2000 ms duration shows as "00:02".
        assertEquals("00:02", welcome.findViewById<TextView>(R.id.time_text).text)
        main.click(R.id.audios_container)
        welcome.performClick()
        TestApp.settle(1)
        val audio = node("audios")!!["1"] as Map<*, *>
        assertEquals(true, audio["playing"])
        // The node also carries the Spanish title of audio 1.
        assertEquals("Bienvenida", ((audio["languages"] as Map<*, *>)["es"] as Map<*, *>)["title"])
        assertEquals("Welcome", main.text(R.id.playing_audio_title))
        // After three more seconds, past the 2 s duration, playing is false again.
        TestApp.settle(3)
        assertEquals(false, (node("audios")!!["1"] as Map<*, *>)["playing"])
    }

    @Test
    fun secondAudioAsksThenCompletesFirstAndPlaysIt() {
        val main = presenter()
        main.click(R.id.audios_container)
        // Starts audio 2, Safety notes.
        main.row(R.id.audios_list) { it.findViewById<TextView>(R.id.textview_audio_title).text == "Safety notes" }.performClick()
        TestApp.settle(1)
        // Picking Welcome while audio 2 plays opens a confirmation and writes nothing for audio 1
        // yet.
        main.row(R.id.audios_list) { it.findViewById<TextView>(R.id.textview_audio_title).text == "Welcome" }.performClick()
        TestApp.settle(1)
        assertEquals(true, (node("audios")!!["2"] as Map<*, *>)["playing"])
        assertEquals(null, node("audios")!!["1"])
        // Confirming completes audio 2 and then starts audio 1.
        ShadowDialog.getLatestDialog().window!!.decorView.click(R.id.create_text_view)
        waitFor { (node("audios")!!["1"] as? Map<*, *>)?.get("playing") == true }
        assertEquals(false, (node("audios")!!["2"] as Map<*, *>)["playing"])
    }
}
