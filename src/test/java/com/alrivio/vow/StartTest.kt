package com.alrivio.vow

import com.alrivio.vow.views.LoginActivity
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
        assertTrue(TestApp.texts(activity).contains(activity.getString(R.string.BtnTitle_Login)))
    }
}
