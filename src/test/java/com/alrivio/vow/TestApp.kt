package com.alrivio.vow

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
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
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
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
