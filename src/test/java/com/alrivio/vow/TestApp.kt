package com.alrivio.vow

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.io.File
import java.time.Duration

/** Runs the app as its start does: the server replacement first, then the manifest's launcher activity. */
object TestApp {
    private var serverUrl: String? = null

    /** Starts the server replacement once per JVM and points the app's one server setting at it. */
    fun startServer(): String = serverUrl ?: StubServer.start().also {
        serverUrl = it
        System.setProperty("vow.server.url", it)
    }

    /** Lets the main looper and the app's background threads run for a while. */
    fun settle(seconds: Long = 2) {
        repeat(seconds.toInt() * 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Launches the launcher activity and follows every activity it starts; returns the one it reaches. */
    fun launch(): Activity {
        val context = RuntimeEnvironment.getApplication()
        return follow(start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!))
    }

    fun start(intent: Intent): Activity {
        // FileProvider keeps the roots it read (the previous test's folders) in a static cache.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        sendNetworkState()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    /**
     * Android keeps the last connectivity and Wi-Fi broadcasts sticky and hands them to each receiver as it registers;
     * under Robolectric nobody sends them, so this sends them with the current state, as the system would.
     */
    @Suppress("DEPRECATION")
    private fun sendNetworkState() {
        val context = RuntimeEnvironment.getApplication()
        val wifiState = if (context.getSystemService(WifiManager::class.java).isWifiEnabled) WifiManager.WIFI_STATE_ENABLED
        else WifiManager.WIFI_STATE_DISABLED
        context.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        context.sendStickyBroadcast(Intent(WifiManager.WIFI_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_WIFI_STATE, wifiState))
        context.sendStickyBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION))
    }

    /** The home of a logged-out user, reached as a user does: the launcher's login screen, then "Listen to a stream". */
    fun listenerHome(): Activity {
        startServer()
        val login = launch()
        login.findViewById<View>(R.id.stream_button_container).performClick()
        return follow(login)
    }

    /** Logs in through the login screen the launcher reaches; returns the screen the app goes to (MainActivityV2). */
    fun login(user: String, password: String = user + "1"): Activity {
        startServer()
        StubServer.state!!.setSession(user, null) // each test is a new install with a new app id
        val login = launch()
        login.findViewById<TextView>(R.id.user_name_edit_text).text = user
        login.findViewById<TextView>(R.id.password_edit_text).text = password
        login.findViewById<View>(R.id.login_button).performClick()
        settle(3)
        return follow(login)
    }

    /** Starts every activity the given one started, in turn; returns the last. */
    fun follow(activity: Activity): Activity {
        var current = activity
        while (true) {
            current = start(shadowOf(current).nextStartedActivity ?: return current)
        }
    }

    /** The texts shown on the screen, in layout order. */
    fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
