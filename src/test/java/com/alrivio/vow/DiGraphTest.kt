/*
 * Launches LoginActivity under Robolectric, takes LoginViewModel from the activity's
 * ViewModelProvider and checks by reflection that the view model's schedulers field holds a
 * SchedulerProvider.
 */
package com.alrivio.vow

import androidx.lifecycle.ViewModelProvider
import com.alrivio.vow.schedulers.SchedulerProvider
import com.alrivio.vow.viewmodels.LoginViewModel
import com.alrivio.vow.views.BaseViewModel
import com.alrivio.vow.views.LoginActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The committed Hilt component builds an activity and a view model with their injected members set. */
@RunWith(RobolectricTestRunner::class)
class DiGraphTest {
    @Test
    fun activityAndViewModelAreInjected() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[LoginViewModel::class.java]
        // getDeclaredField sees only fields that BaseViewModel itself declares, so the test throws
        // NoSuchFieldException if schedulers moves; isAccessible lifts any access check.
        val schedulers = BaseViewModel::class.java.getDeclaredField("schedulers").apply { isAccessible = true }
        assertTrue(schedulers.get(model) is SchedulerProvider)
    }
}
