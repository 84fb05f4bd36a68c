/*
 * Hosts the box screens: it sets up the toolbar and the navigation graph, then lets
 * BoxMainViewModel drive the toolbar's visibility, navigation icon and an optional inflated
 * toolbar item through mainStateViewModel. navController is assigned in onCreate and is later read
 * by the logo long-press, the toolbar up button and back handling. What back does depends on the
 * current destination: one screen sends the user to the launcher, another forwards the press to
 * the view model as an event, and the rest use default handling. An optional box name passed
 * through intent() is handed to the view model at creation.
 */
package com.alrivio.vow.views.voxbox

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alrivio.vow.R
import com.alrivio.vow.databinding.BoxMainActivityBinding
import com.alrivio.vow.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BoxMainActivity :
        Hilt_BoxMainActivity() {

    companion object {
        private const val EXTRA_BOX_NAME = "extra.box_name"
        /**
         * A null boxName adds no extra, so onCreate's getString returns null and setBoxName is not
         * called.
         */
        fun intent(context: Context, boxName: String?): Intent {
            val intent = Intent(context, BoxMainActivity::class.java)
            if (boxName != null) {
                intent.putExtra(EXTRA_BOX_NAME, boxName)
            }
            return intent
        }
    }

    private val viewModel: BoxMainViewModel by viewModels()
    private lateinit var viewBinding: BoxMainActivityBinding
    /**
     * Assigned in onCreate once the graph is set; the logo listener, onOptionsItemSelected and
     * onBackPressed read it as a lateinit field.
     */
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = BoxMainActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(viewBinding.root)

        // The cast expects the logo to sit inside a ConstraintLayout; any other parent type throws
        // ClassCastException.
        val logoView = viewBinding.root.findViewById<ViewGroup>(R.id.action_bar_logo_image_view2)
        val marginLayoutParams = logoView.layoutParams as ConstraintLayout.LayoutParams
        marginLayoutParams.marginEnd = 0
        logoView.layoutParams = marginLayoutParams

        setSupportActionBar(viewBinding.topToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the container is not a NavHostFragment, onCreate stops here, with no graph, no state
        // observer, no wifi registration and no box name.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as? NavHostFragment
                ?: return

        val inflater = navHostFragment.navController.navInflater
        val graph = inflater.inflate(R.navigation.navigation_voxbox)

        val navController = navHostFragment.navController
        // Setting the graph makes the controller show the graph's start destination.
        navController.graph = graph

        this.navController = navController

        // Long press on the logo opens the logs screen
        logoView.setOnLongClickListener {
            this.navController.navigate(R.id.logsFragment)
            true
        }

        // Each state rebuilds the toolbar, and the container is emptied first so items from
        // earlier states do not pile up.
        viewModel.mainStateViewModel.observe(this) {
            viewBinding.appBarLayout.isVisible = it.showToolbar

            // Zero means no icon. For example, loadHomePage sends iconResId = 0 and removes the
            // arrow, while loadBoxListenerPage sends R.drawable.ic_back.
            if (it.iconResId == 0) {
                viewBinding.topToolbar.navigationIcon = null
            } else {
                viewBinding.topToolbar.setNavigationIcon(it.iconResId)
            }

            viewBinding.root.findViewById<ViewGroup>(R.id.toolbar_container_view).removeAllViews()
            if (it.toolbarContainerItemResId != null) {
                val item = View.inflate(this, it.toolbarContainerItemResId, null)
                viewBinding.root.findViewById<ViewGroup>(R.id.toolbar_container_view).addView(item)
            }
        }

        // The subscription is held by the view model, so calling this again after recreation
        // replaces the earlier subscription instead of adding a second one.
        viewModel.registerWifiChanges()

        // This runs on every onCreate, including recreation, so the toolbar is reset to the home
        // state each time.
        viewModel.loadHomePage()

        // The view model's getBoxName clears the value after its first read.
        val boxName = intent?.extras?.getString(EXTRA_BOX_NAME)
        if (boxName != null) {
            viewModel.setBoxName(boxName)
        }
    }

    private fun openWhatsApp() {
        try {
            packageManager?.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val intent = Intent(Intent.ACTION_VIEW)
            val uri =
                Uri.parse("https://api.whatsapp.com/send?phone=+15550100000")
            intent.data = uri
            startActivity(intent)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(this, "Whatsapp app not installed", Toast.LENGTH_SHORT)
                    .show()
        } catch (e: Throwable) {
            Toast.makeText(this, "Error: ${e.localizedMessage}", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // On networkFragment, up is consumed without navigating. With any other destination, it
        // goes through onBackPressed, so the per-destination back rules below also apply to the
        // toolbar arrow.
        if (item.itemId == android.R.id.home) {
            Utils.hideKeyboard(this)
            if (navController.currentDestination?.id == R.id.networkFragment) {
                return true
            }

            if (navController.currentDestination != null) {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // On voxBoxNetworkFragment, the launcher home screen is started instead of popping, which
        // leaves this activity in place. On voxBoxListenerFragment, the press becomes
        // backPressedEvent for the listener screen to handle.
        when (navController.currentDestination?.id) {
            R.id.voxBoxNetworkFragment -> {
                val home = Intent(Intent.ACTION_MAIN)
                home.addCategory(Intent.CATEGORY_HOME)
                home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(home)
            }
            R.id.voxBoxListenerFragment -> {
                viewModel.sendBackPressedEvent()
            }
            else -> super.onBackPressed()
        }
    }
}
