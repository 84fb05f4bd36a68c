/*
 * Checks under Robolectric that each layout with a view binding class in the app's databinding
 * package inflates to a non-null root. It also checks that each destination in the home and voxbox
 * navigation graphs names a class that loads. Both tests use one FragmentActivity, set up per test
 * instance and themed with AppTheme.
 */
package com.alrivio.vow

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavHostController
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .apply { setTheme(R.style.AppTheme) }

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        var bound = 0
        for (field in R.layout::class.java.fields) {
            // Turns the layout name into its binding class name: for example,
            // fragment_vox_box_listener becomes FragmentVoxBoxListenerBinding.
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            // Layouts with no binding class are skipped and not counted.
            val type = runCatching { Class.forName("com.alrivio.vow.databinding.$name") }.getOrNull() ?: continue
            // Bindings without the three-argument inflate fall back to inflate(inflater, parent),
            // which adds the view to the parent, so each such layout gets a fresh FrameLayout.
            val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.size == 3 }
                ?.invoke(null, inflater, parent, false)
                ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                    .invoke(null, inflater, FrameLayout(activity))
            assertTrue(name, (binding as ViewBinding).root != null)
            bound++
        }
        // 64 is the number of layouts that have a binding class; adding or dropping one changes
        // it.
        assertEquals(64, bound)
    }

    @Test
    fun navigationGraphsInflateWithEveryDestinationClass() {
        val controller = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
            navigatorProvider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        for (graph in listOf(R.navigation.navigation_home, R.navigation.navigation_voxbox)) {
            // Iterating a graph yields its direct destinations; a nested graph matches no branch
            // and fails the test.
            for (destination in controller.navInflater.inflate(graph)) {
                val className = when (destination) {
                    is FragmentNavigator.Destination -> destination.className
                    is DialogFragmentNavigator.Destination -> destination.className
                    is ActivityNavigator.Destination -> destination.component!!.className
                    else -> error("unexpected destination $destination")
                }
                Class.forName(className)
            }
        }
    }
}
