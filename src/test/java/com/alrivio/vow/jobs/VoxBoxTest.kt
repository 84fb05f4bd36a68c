/*
 * Drives BoxMainActivity as it finds VoxBox Wi-Fi networks, joins one and listens to the box. The
 * phone's Wi-Fi, network callbacks and service discovery are all played through Robolectric
 * shadows. setUp starts the stub server, grants fine location and turns location and Wi-Fi on,
 * because the screen asks for both before it searches. tearDown stops a stub VoxBox if a test
 * started one. joinWifi fakes the phone reaching the requested network, and announce fakes the
 * box's NSD record being found and resolved; tests call joinWifi before announce.
 */
package com.alrivio.vow.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.alrivio.vow.R
import com.alrivio.vow.TestApp
import com.alrivio.vow.managers.nsd.VowNsdManagerImpl
import com.alrivio.vow.views.voxbox.BoxMainActivity
import com.alrivio.vow.views.voxbox.listener.VoxBoxListenerViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers
import stubs.voxbox.VoxBox
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class VoxBoxTest {
    /**
     * JUnit creates a new instance for every test, so this is read once per test.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set only by tests that run a stub box, so tearDown knows what to stop; null otherwise.
     */
    private var box: VoxBox? = null

    @Before
    fun setUp() {
        TestApp.startServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        app.getSystemService(WifiManager::class.java).isWifiEnabled = true
    }

    @After
    fun tearDown() {
        // Runs even when the test fails, so a started box never outlives its test.
        box?.stop()
    }

    @Test
    fun j16_findsNonBlockedBoxesAndJoinsItsWifi() {
        val activity = TestApp.start(BoxMainActivity.intent(app, null))
        val field = activity.findViewById<AutoCompleteTextView>(R.id.box_name_text_view)
        val names = (0 until field.adapter.count).map { field.adapter.getItem(it) }
        // Only boxes that are not blocked are offered, in this order, and the Demo box is among
        // them.
        assertEquals(listOf("VoxBox-Hall", "VoxBox-Yard", "Demo"), names)
        field.setText("VoxBox-Yard")
        // Position 1 is VoxBox-Yard in the list above. The item click asks whether to join that
        // box.
        field.onItemClickListener.onItemClick(null, null, 1, 1)
        assertEquals("Join VoxBox-Yard?", dialogText())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.settle()
        // The phone joins the network after the confirmation, and the listener screen follows.
        joinWifi("VoxBox-Yard")
        assertEquals(R.id.voxBoxListenerFragment, destination(activity))
    }

    @Test
    fun j17_connectedBoxScreenJoinsOrLeavesForAnotherBox() {
        // Given a box name, the activity goes straight for that box's network without searching.
        val activity = TestApp.start(BoxMainActivity.intent(app, "VoxBox-Hall"))
        joinWifi("VoxBox-Hall")
        // Back from the listener shows the network screen for the connected box. Connect returns
        // to the listener, and connect_different_box leaves for the general network search.
        activity.onBackPressed()
        TestApp.settle()
        assertEquals(R.id.voxBoxNetworkFragment, destination(activity))
        assertTrue("Connected with VoxBox-Hall" in TestApp.texts(activity))
        activity.findViewById<View>(R.id.connect_button).performClick()
        TestApp.settle()
        assertEquals(R.id.voxBoxListenerFragment, destination(activity))
        activity.onBackPressed()
        TestApp.settle()
        activity.findViewById<View>(R.id.connect_different_box_text_view).performClick()
        TestApp.settle()
        assertEquals(R.id.networkFragment, destination(activity))
    }

    @Test
    fun j18_listensToTheBoxMutesAndLeavesAfterConfirming() {
        // The stub box runs before the app starts, so the announcement after joining leads to a
        // real connection that box.listeners counts.
        box = VoxBox(app, "VoxBox-Hall").start()
        val activity = TestApp.start(BoxMainActivity.intent(app, "VoxBox-Hall"))
        joinWifi("VoxBox-Hall")
        announce("VoxBox-Hall")
        assertEquals(1, box!!.listeners)
        assertTrue(activity.findViewById<View>(R.id.timer_text_view).isShown)
        assertTrue("Connected to VoxBox-Hall" in TestApp.texts(activity))
        // Tapping listen mutes the stream, and this is read from the view model's listener state.
        activity.findViewById<View>(R.id.listen_image_button).performClick()
        TestApp.settle()
        assertTrue(listenerViewModel(activity).listenerState.value!!.muted)
        // Back first asks for confirmation, so the destination stays the same until the positive
        // button is pressed. After that the box counts no listener.
        activity.onBackPressed()
        TestApp.settle()
        assertEquals(R.id.voxBoxListenerFragment, destination(activity))
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestApp.settle()
        assertEquals(R.id.voxBoxNetworkFragment, destination(activity))
        assertEquals(0, box!!.listeners)
    }

    @Test
    fun boxOutsideTheNonBlockedListOrOverItsLimitIsRefused() {
        val activity = TestApp.start(BoxMainActivity.intent(app, "VoxBox-Hall"))
        joinWifi("VoxBox-Hall")
        // VoxBox-Old is announced while the phone is on VoxBox-Hall. The app refuses it with the
        // maximum-listeners message and stays on the network screen.
        box = VoxBox(app, "VoxBox-Old").start()
        announce("VoxBox-Old")
        // Kept to show that the next refusal opens a new dialog instead of reusing this one.
        val stolen = dialog()
        assertEquals("This stream has reached its maximum number of listeners.", dialogText())
        assertEquals(R.id.voxBoxNetworkFragment, destination(activity))
        box!!.stop()
        // A box with a limit of 0 admits no one. Its refusal comes in a separate dialog titled
        // Listener limit reached.
        box = VoxBox(app, "VoxBox-Hall", maxListeners = 0).start()
        activity.findViewById<View>(R.id.connect_button).performClick()
        TestApp.settle()
        announce("VoxBox-Hall")
        assertEquals(0, box!!.listeners)
        assertNotSame(stolen, dialog())
        assertEquals("Listener limit reached", dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertEquals(R.id.voxBoxNetworkFragment, destination(activity))
    }

    @Test
    fun locationWifiAndJoinFailureBranches() {
        // Each branch starts a new activity after changing one setting: first location off, then
        // Wi-Fi off, then a join whose network request fails.
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        var activity = TestApp.start(BoxMainActivity.intent(app, null))
        assertEquals("Please turn on location to find Wi-Fi networks.", dialogText())
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        app.getSystemService(WifiManager::class.java).isWifiEnabled = false
        activity = TestApp.start(BoxMainActivity.intent(app, null))
        assertEquals("Please turn on Wi-Fi", dialogText())
        app.getSystemService(WifiManager::class.java).isWifiEnabled = true
        activity = TestApp.start(BoxMainActivity.intent(app, "VoxBox-Hall"))
        // onUnavailable on every registered callback fakes the network request failing.
        callbacks().forEach { it.onUnavailable() }
        TestApp.settle()
        assertEquals("Cannot connect to the VoxBox", dialogText())
        assertEquals(R.id.networkFragment, destination(activity))
        // The demo box counts as joined on any Wi-Fi network.
        connectedTo("Office")
        activity = TestApp.start(BoxMainActivity.intent(app, "Demo"))
        assertEquals(R.id.voxBoxListenerFragment, destination(activity))
    }

    @Test
    fun phoneAlreadyOnABoxWifiGoesStraightToIt() {
        // With no box name given, being on a network whose SSID matches a box already sends the
        // app straight to the listener screen.
        connectedTo("demo")
        val activity = TestApp.start(BoxMainActivity.intent(app, null))
        assertEquals(R.id.voxBoxListenerFragment, destination(activity))
    }

    /**
     * A copy, so the loop is not affected if a callback changes the set of registered callbacks.
     */
    private fun callbacks() = shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.toList()

    /**
     * Sets only what WifiManager returns as the connection info. No callback fires, so the app
     * sees the change only when it next reads that info.
     */
    private fun connectedTo(ssid: String) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid)
        shadowOf(info).setNetworkId(1)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    /** Plays the phone's Wi-Fi: the requested network becomes available and the phone is on it. */
    private fun joinWifi(ssid: String) {
        connectedTo(ssid)
        // Network has no public constructor, so one is built by reflection to pass to onAvailable.
        callbacks().forEach { it.onAvailable(ReflectionHelpers.callConstructor(Network::class.java)) }
        // The broadcast also lets receivers of the Wi-Fi network state see the new connection
        // info.
        app.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
        TestApp.settle()
    }

    /** Plays the network's service discovery: the box's NSD announcement reaches the phone's discovery. */
    private fun announce(boxId: String) {
        val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
        val info = NsdServiceInfo().apply {
            serviceName = boxId
            // Must be the type VowNsdManagerImpl discovers, because the discovery listeners are
            // looked up by that type.
            serviceType = VowNsdManagerImpl.SERVICE_TYPE
            // The loopback host points the app at the stub box running on this machine.
            host = InetAddress.getLoopbackAddress()
            port = 51493
        }
        // The !! throws if the app registered no discovery for that type.
        nsd.getDiscoveryListeners(VowNsdManagerImpl.SERVICE_TYPE)!!.forEach { it.onServiceFound(info) }
        // Read after onServiceFound, so resolve listeners registered in response to it are
        // included.
        nsd.getResolveListeners(info)!!.forEach { it.onServiceResolved(info) }
        TestApp.settle(3)
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun dialogText() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    private fun navHost(activity: Activity) = (activity as BoxMainActivity).supportFragmentManager
        .findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment

    /**
     * Returns null when there is no current destination instead of throwing.
     */
    private fun destination(activity: Activity) = navHost(activity).navController.currentDestination?.id

    private fun listenerViewModel(activity: Activity): VoxBoxListenerViewModel {
        val fragment: Fragment = navHost(activity).childFragmentManager.primaryNavigationFragment!!
        // Keyed to the current fragment, so it returns the view model instance that fragment
        // already holds rather than a new one.
        return ViewModelProvider(fragment)[VoxBoxListenerViewModel::class.java]
    }
}
