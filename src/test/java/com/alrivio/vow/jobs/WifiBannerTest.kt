/*
 * Checks the connection banner (R.id.internet_name) on the listener's two join screens as the
 * network changes. After the Wi-Fi button the banner tells Wi-Fi from no Wi-Fi. After the remote
 * button it tells internet from no network, and Wi-Fi also counts as internet there. Each change
 * goes through network(), which rewrites the shadow ConnectivityManager's capabilities and sends
 * the deprecated connectivity broadcast before the app settles.
 */
package com.alrivio.vow.jobs

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import com.alrivio.vow.R
import com.alrivio.vow.TestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class WifiBannerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cm = app.getSystemService(ConnectivityManager::class.java)

    /** The phone's network changes to one with the given transports (none: offline), as the system broadcasts it. */
    private fun network(vararg transports: Int) {
        val caps = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(caps).addTransportType(it) }
        // Replaces the capabilities of the current active network instead of adding a network. So
        // network() with no transports leaves a network with no transport at all, which the remote
        // screen reports as no network.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        @Suppress("DEPRECATION")
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        TestApp.settle()
    }

    @Test
    fun bannerFollowsWifiAndInternet() {
        val main = TestApp.listenerHome()
        val banner = { main.findViewById<TextView>(R.id.internet_name).text.toString() }
        main.findViewById<View>(R.id.local_button).performClick()
        TestApp.settle()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals(app.getString(R.string.Label_ConnectedToWiFi), banner())
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        assertEquals(app.getString(R.string.Label_WiFiNotAvailable), banner())
        // Goes back to Home with cellular still set. The remote screen then reports internet at
        // once, before network() is called again.
        @Suppress("DEPRECATION") main.onBackPressed()
        TestApp.settle()
        main.findViewById<View>(R.id.remote_button).performClick()
        TestApp.settle()
        assertEquals(app.getString(R.string.Label_ConnectedToInternet), banner())
        network()
        assertEquals(app.getString(R.string.Label_NetworkNotAvailable), banner())
        network(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals(app.getString(R.string.Label_ConnectedToInternet), banner())
    }
}
