/*
 * Provides helpers for testing the local Wi-Fi presenter from outside, plus two tests that use
 * them. WifiWebListener acts as a browser listener: it makes a WebRTC offer with one data channel
 * and POSTs it with its candidates to /offer. It then applies the answer and queues the Base64
 * text arriving on any channel, and it also makes plain HTTP requests. wifiOnLoopback gives the
 * device a loopback Wi-Fi address so the presenter's server is reachable on port 8080 there, and
 * wifiScreen returns the fragment shown in the navigation host. The tests check routes, counters,
 * file sharing, and that a call or the close action takes the server down.
 */
package com.alrivio.vow.jobs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.net.wifi.WifiManager
import android.util.Base64
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alrivio.vow.R
import com.alrivio.vow.TestApp
import com.alrivio.vow.views.presenter.remotepresenter.PresenterFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import java.io.File
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A listener as assets/web/index.html is one, over the org.webrtc stand-in: offer POSTed to /offer, Base64 JSON texts. */
class WifiWebListener(private val base: String) {
    /**
     * Holds every message received on any watched channel, decoded from Base64 to text. Tests poll
     * it with a timeout.
     */
    val texts = LinkedBlockingQueue<String>()
    /**
     * Holds the channels the presenter opened toward this listener, in arrival order. send removes
     * one per call, so a second send waits for another channel to arrive.
     */
    private val channels = LinkedBlockingQueue<DataChannel>()
    /**
     * Filled by onIceCandidate once the local description is set. connect sends only the
     * candidates present after its 200 ms wait.
     */
    private val candidates = mutableListOf<IceCandidate>()
    private val pc = PeerConnectionFactory.builder().createPeerConnectionFactory()
        .createPeerConnection(PeerConnection.RTCConfiguration(emptyList()), object : PeerConnection.Observer {
            override fun onIceCandidate(candidate: IceCandidate) { candidates += candidate }
            override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {}
            override fun onDataChannel(dataChannel: DataChannel) { channels += watch(dataChannel) }
        })
    /**
     * Creating a data channel before the offer gives the offer a data section to negotiate.
     * Messages on this channel are queued too.
     */
    private val own = watch(pc.createDataChannel("dataChannel", DataChannel.Init()))

    private fun watch(channel: DataChannel) = channel.apply {
        registerObserver(object : DataChannel.Observer {
            override fun onBufferedAmountChange(previousAmount: Long) {}
            override fun onStateChange() {}
            override fun onMessage(buffer: DataChannel.Buffer) {
                // Copies the buffer's remaining bytes, which hold Base64 text of a JSON message,
                // then decodes them into a String.
                val bytes = ByteArray(buffer.data.remaining()).also { buffer.data.get(it) }
                texts += String(Base64.decode(bytes, Base64.DEFAULT))
            }
        })
    }

    /** Sends the offer with its candidates and applies the answer; returns the answer's JSON. */
    fun connect(): JSONObject {
        val offer = LinkedBlockingQueue<SessionDescription>()
        // createOffer reports through a callback, so the offer is passed over in a queue. The poll
        // gives null if none came within 5 s.
        pc.createOffer(Sdp { offer += it }, null)
        pc.setLocalDescription(Sdp {}, offer.poll(5, TimeUnit.SECONDS))
        // Gives the ICE candidates time to arrive through onIceCandidate before they are copied
        // into the body.
        Thread.sleep(200)
        // Nests the SDP as type and sdp under "sdp" and lists each candidate with candidate,
        // sdpMid and sdpMLineIndex. The SDP text is read from the private field by
        // localDescription() below.
        val body = JSONObject().put("sdp", JSONObject().put("type", "offer").put("sdp", pc.localDescription()))
            .put("candidates", JSONArray(candidates.map { JSONObject().put("candidate", it.sdp).put("sdpMid", it.sdpMid).put("sdpMLineIndex", it.sdpMLineIndex) }))
        val answer = JSONObject(request("/offer", body.toString()))
        // Only the answer's SDP string is applied. Its candidates go back to the caller but are
        // never added to the connection.
        pc.setRemoteDescription(Sdp {}, SessionDescription(SessionDescription.Type.ANSWER, answer.getJSONObject("sdp").getString("sdp")))
        return answer
    }

    /** Sends a message as the page's Send button does (on the presenter's channel). */
    fun send(name: String, message: String) {
        // NO_WRAP keeps line breaks out of the Base64. The Buffer's false marks the message as
        // text rather than binary.
        val text = Base64.encodeToString(JSONObject().put("name", name).put("message", message).toString().toByteArray(), Base64.NO_WRAP)
        // Waits up to 5 s for a channel the presenter opened. The !! fails the test if none
        // arrived.
        channels.poll(5, TimeUnit.SECONDS)!!.send(DataChannel.Buffer(ByteBuffer.wrap(text.toByteArray()), false))
    }

    fun close() = pc.close()

    fun request(path: String, post: String? = null): String {
        val http = URL(base + path).openConnection() as HttpURLConnection
        if (post != null) {
            http.doOutput = true
            http.setRequestProperty("Content-Type", "application/json")
            http.outputStream.use { it.write(post.toByteArray()) }
        }
        // Any status other than 200 is returned as its number in text, such as "404". A refused
        // connection throws instead, which the call test catches with runCatching.
        return if (http.responseCode == 200) http.inputStream.reader().readText() else "${http.responseCode}"
    }

    /**
     * Reads the private localDescription field by reflection. If the PeerConnection class has no
     * such field, getDeclaredField throws.
     */
    private fun PeerConnection.localDescription(): String = javaClass.getDeclaredField("localDescription").let {
        it.isAccessible = true
        (it.get(this) as SessionDescription).description
    }

    /**
     * Passes on only created descriptions and ignores set results and failures. So a failed offer
     * shows up as a null from connect's 5 s poll.
     */
    private class Sdp(val created: (SessionDescription) -> Unit) : SdpObserver {
        override fun onCreateSuccess(sessionDescription: SessionDescription) = created(sessionDescription)
        override fun onSetSuccess() {}
        override fun onCreateFailure(error: String) {}
        override fun onSetFailure(error: String) {}
    }
}

/** Gives the machine the Wi-Fi address 127.0.0.1, so the presenter's address is on the loopback. */
fun wifiOnLoopback() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    val info = ShadowWifiInfo.newInstance()
    shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"))
    // The shadow WifiManager returns this info from getConnectionInfo, so code reading the Wi-Fi
    // address gets the loopback address.
    shadowOf(app.getSystemService(Context.WIFI_SERVICE) as WifiManager).setConnectionInfo(info)
}

/**
 * Expects a FragmentActivity with a navigation host at my_nav_host_fragment. The child manager's
 * primary navigation fragment is the destination on screen, and either !! fails the test when it
 * is absent.
 */
fun wifiScreen(activity: Activity): Fragment =
    (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment!!

@RunWith(RobolectricTestRunner::class)
class WifiPresenterTest {
    @Test
    fun localPresenterServesWebListener() {
        wifiOnLoopback()
        val main = TestApp.login("presenter")
        main.findViewById<TextView>(R.id.local_button).performClick()
        TestApp.settle()
        // The pop map has no offline audios yet: the app offers them first; "Remind me next time" goes on.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel_text_View).performClick()
        TestApp.settle()
        val presenter = wifiScreen(main) as PresenterFragment
        // A local presenter's room id is the base address of its own server.
        assertEquals("http://127.0.0.1:8080", presenter.requireArguments().getString("room_id"))

        val web = WifiWebListener("http://127.0.0.1:8080")
        assertTrue(web.request("/").contains("/offer"))
        val answer = web.connect()
        assertEquals("answer", answer.getJSONObject("sdp").getString("type"))
        // The answer must carry at least one ICE candidate, written in the standard "candidate:"
        // form.
        assertTrue(answer.getJSONArray("candidates").getJSONObject(0).getString("candidate").startsWith("candidate:"))
        // Unknown paths give 404 for POST and GET alike.
        assertEquals("404", web.request("/other", "{}"))
        assertEquals("404", web.request("/missing.js"))
        TestApp.settle()
        assertEquals("1", main.findViewById<TextView>(R.id.listeners_count_text).text)

        web.send("Ann", "Hello presenter")
        TestApp.settle()
        assertEquals("1", main.findViewById<TextView>(R.id.messages_count).text)

        val file = File(main.cacheDir, "agenda.txt").apply { writeText("Agenda") }
        // Robolectric closes a provider's file stream through reflection that Java 17 refuses; hand the stream over directly.
        shadowOf(main.contentResolver).registerInputStreamSupplier(FileProvider.getUriForFile(main, "com.alrivio.vow.provider", file)) { file.inputStream() }
        presenter.viewModel.sendFile(file)
        TestApp.settle()
        // The shared file is announced on the channel as JSON with a files array of URLs. Its path
        // part is requested back from the server to check the content.
        val url = JSONObject(web.texts.poll(5, TimeUnit.SECONDS)!!).getJSONArray("files").getString(0)
        assertEquals("Agenda", web.request(url.removePrefix("http://127.0.0.1:8080")))
        // No offline audios were downloaded in this test, so the language list is empty.
        assertEquals("[]", web.request("/languages_list"))
        assertEquals("404", web.request("/shared_files/other.txt"))
        web.close()
        presenter.viewModel.disconnect()
    }

    @Test
    fun callPausesLocalPresenterAndStopActionEndsIt() {
        wifiOnLoopback()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val main = TestApp.login("presenter")
        main.findViewById<TextView>(R.id.local_button).performClick()
        TestApp.settle()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancel_text_View).performClick()
        TestApp.settle()
        val web = WifiWebListener("http://127.0.0.1:8080")
        val phone = shadowOf(main.getSystemService(TelephonyManager::class.java))
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        TestApp.settle()
        // While the call lasts, the server refuses connections, so request throws and runCatching
        // turns that into "down".
        assertEquals("down", runCatching { web.request("/") }.getOrDefault("down"))
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        TestApp.settle()
        assertTrue(web.request("/").contains("/offer"))
        // The streaming notification's close action.
        main.sendBroadcast(Intent("streaming_service_action"))
        TestApp.settle()
        // After the close action the presenter screen is gone and the server no longer answers.
        assertTrue(wifiScreen(main) !is PresenterFragment)
        assertEquals("down", runCatching { web.request("/") }.getOrDefault("down"))
    }
}
