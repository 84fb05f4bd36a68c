/*
 * Runs the app from its launcher for a logged-out user. The first screen must be LoginActivity
 * showing the login and listen-to-stream buttons, and choosing to listen must reach MainActivityV2
 * showing both join-stream buttons.
 */
package com.alrivio.vow

import com.alrivio.vow.views.LoginActivity
import com.alrivio.vow.views.MainActivityV2
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherShowsLoginToLoggedOutUser() {
        TestApp.startServer()
        val activity = TestApp.launch()
        assertTrue(activity is LoginActivity)
        // texts() keeps only shown views, so a hidden button fails these checks.
        assertTrue(TestApp.texts(activity).contains(activity.getString(R.string.BtnTitle_Login)))
        assertTrue(TestApp.texts(activity).contains(activity.getString(R.string.BtnTitle_ListenStream)))
    }

    @Test
    fun listenToAStreamOpensTheListenersHome() {
        val home = TestApp.listenerHome()
        assertTrue(home is MainActivityV2)
        val texts = TestApp.texts(home)
        assertTrue(texts.contains(home.getString(R.string.BtnTitle_JoinWiFiStream)))
        assertTrue(texts.contains(home.getString(R.string.BtnTitle_JoinInternetStream)))
    }
}
