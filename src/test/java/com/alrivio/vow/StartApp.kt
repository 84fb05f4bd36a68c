package com.alrivio.vow

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command of the README (not part of the test run): starts the server replacement, launches the manifest's
 * launcher activity under Robolectric, prints the texts of the screen it reaches and writes target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        TestApp.startServer()
        val activity = TestApp.launch()
        println("Screen: ${activity.javaClass.simpleName}")
        TestApp.texts(activity).forEach { println("  $it") }
        TestApp.screenshot(activity, File("target/start-screen.png"))
        println("Picture: target/start-screen.png")
    }
}
