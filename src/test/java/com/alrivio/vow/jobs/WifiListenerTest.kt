/*
 * Runs the listener's Wi-Fi join path against a VoxBox presenter. joinFrom starts the presenter
 * and opens the local-stream list from Home. It then hands a found and resolved service to the
 * listeners registered on the shadow NsdManager, checks the listed row and taps it. The tests
 * cover a normal join, a room whose limit is 0, a presenter stopped before the tap, and a phone
 * call followed by the notification's close action. The presenter lives in a field so tearDown can
 * stop any presenter a test left running.
 */
package com.alrivio.vow.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.R
import com.alrivio.vow.TestApp
import com.alrivio.vow.managers.nsd.VowNsdManagerImpl
import com.alrivio.vow.managers.streaming.StreamingService
import com.alrivio.vow.views.joinstream.local.JoinLocalStreamFragment
import com.alrivio.vow.views.listener.ListenerFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.voxbox.VoxBox
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class WifiListenerTest {
    private val app = RuntimeEnvironment.getApplication()
    private var presenter: VoxBox? = null

    @After
    fun tearDown() {
        // The field is set back to null whenever joinFrom stops the presenter itself, so tearDown
        // does not stop it a second time.
        presenter?.stop()
    }

    /** A logged-out phone: Home's Wi-Fi button, the streams found on the network, one picked. */
    private fun joinFrom(name: String, maxListeners: Int, reachable: Boolean = true): Activity {
        presenter = VoxBox(app, name, maxListeners).start()
        val main = TestApp.listenerHome()
        main.findViewById<View>(R.id.local_button).performClick()
        TestApp.settle()
        assertTrue(wifiScreen(main) is JoinLocalStreamFragment)
        // The network's service discovery: the presenter's announcement reaches the phone's.
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        val info = NsdServiceInfo().apply {
            serviceName = name
            serviceType = VowNsdManagerImpl.SERVICE_TYPE
            host = InetAddress.getLoopbackAddress()
            port = 51493
        }
        // Calls every registered discovery listener and then every resolve listener by hand. The
        // !! fails the test if the app registered none for this service type or this info.
        nsd.getDiscoveryListeners(VowNsdManagerImpl.SERVICE_TYPE)!!.forEach { it.onServiceFound(info) }
        nsd.getResolveListeners(info)!!.forEach { it.onServiceResolved(info) }
        TestApp.settle()
        val list = main.findViewById<RecyclerView>(R.id.rooms_recycler_view)
        // Measuring and laying out the list by hand makes it bind its rows, so getChildAt(0) has a
        // row to read.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 1000)
        assertEquals(name, list.getChildAt(0).findViewById<TextView>(R.id.stream_text_view).text)
        // In the unreachable case the presenter stops after its row is listed but before the tap.
        // The field is cleared so tearDown leaves it alone.
        if (!reachable) presenter!!.stop().also { presenter = null }
        list.getChildAt(0).performClick()
        TestApp.settle(3)
        return main
    }

    @Test
    fun listenerFindsAndHearsLocalStream() {
        val main = joinFrom("Hall talk", 10)
        assertTrue(wifiScreen(main) is ListenerFragment)
        assertEquals(1, presenter!!.listeners)
        assertTrue(main.findViewById<View>(R.id.timer_text_view).isShown)
    }

    @Test
    fun listenerOverTheLimitIsTurnedAway() {
        // With a limit of 0 the first listener is already over it. So the presenter's count stays
        // 0 and the limit dialog is the latest one shown.
        val main = joinFrom("Full room", 0)
        assertEquals(0, presenter!!.listeners)
        assertEquals(app.getString(R.string.AlertDesc_LimitMessage),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue(wifiScreen(main) is JoinLocalStreamFragment)
    }

    @Test
    fun streamGoneWhenTappedGoesBackToTheList() {
        val main = joinFrom("Gone talk", 10, reachable = false)
        assertTrue(wifiScreen(main) is JoinLocalStreamFragment)
    }

    /** The presenter's listener count once the sockets have settled (at most 5 s). */
    private fun listeners(expected: Int): Int {
        // Checks up to 10 times and settles once more only while the count differs from expected.
        // It returns the count either way, so a mismatch shows up in the caller's assertEquals.
        repeat(10) { if (presenter!!.listeners != expected) TestApp.settle(1) }
        return presenter!!.listeners
    }

    @Test
    fun callPausesListeningAndNotificationStopEndsIt() {
        val main = joinFrom("Yard talk", 10)
        // The permission is granted before the call state changes, so it is in place when the app
        // reacts to the call.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val phone = shadowOf(app.getSystemService(TelephonyManager::class.java))
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK)
        TestApp.settle(2)
        // While the call lasts, the listener has left the presenter and the screen shows the
        // on-call message.
        assertEquals(0, listeners(0))
        assertTrue(app.getString(R.string.Label_ServiceMsgOnPhoneCall) in TestApp.texts(main))
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE)
        TestApp.settle(3)
        assertEquals(1, listeners(1))
        // The foreground service's notification and its close action.
        val service = Robolectric.buildService(StreamingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        shadowOf(service).lastForegroundNotification.actions[0].actionIntent.send()
        TestApp.settle(2)
        assertEquals(0, listeners(0))
        assertTrue(wifiScreen(main) is JoinLocalStreamFragment)
    }
}
