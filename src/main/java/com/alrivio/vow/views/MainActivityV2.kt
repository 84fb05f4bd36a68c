/*
 * Hosts the app's navigation graph and drives the top toolbar, the bottom navigation and the
 * tooltip walkthroughs from one shared view model. onCreate inflates the layout, loads the home
 * graph into the nav host, and then registers two destination listeners: one picks which toolbar
 * controls are shown and what they do, the other shows the bottom bar only on the home, profile
 * and support screens. View-model events are observed to navigate, request permissions, show
 * errors and dialogs, or start tooltip series. Each tooltip step's next and dismiss callbacks
 * clear tooltipsContainer and then either show the following step or report back to the view
 * model. Back presses on the presenter and listener screens go to the view model instead of
 * popping the stack.
 */
package com.alrivio.vow.views

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.alrivio.vow.R
import com.alrivio.vow.databinding.ActivityMainV2Binding
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.setStatusNavigationLight
import com.alrivio.vow.utils.PermissionUtils
import com.alrivio.vow.viewmodels.MainViewModel
import com.alrivio.vow.views.accounts.AccountType
import com.alrivio.vow.views.createstream.local.CreateLocalPresenterState
import com.alrivio.vow.views.tooltips.TooltipDialogData
import com.alrivio.vow.views.tooltips.showAudiosListTooltip
import com.alrivio.vow.views.tooltips.showCreateRoomTooltip
import com.alrivio.vow.views.tooltips.showDeleteRoomTooltip
import com.alrivio.vow.views.tooltips.showHomeTooltip
import com.alrivio.vow.views.tooltips.showInternetTooltip
import com.alrivio.vow.views.tooltips.showNumberOfListenersExtension
import com.alrivio.vow.views.tooltips.showSelectRoomTooltip
import com.alrivio.vow.views.tooltips.showShareRoomTooltip
import com.alrivio.vow.views.tooltips.showSupportTooltip
import com.alrivio.vow.views.tooltips.showTranslatorTooltip
import com.alrivio.vow.views.tooltips.showWiFiTooltip
import dagger.hilt.android.AndroidEntryPoint

/**
 * Single activity whose NavHostFragment swaps the app's screens. navController and viewBinding are
 * assigned in onCreate, so any member that reads them must run after that point.
 */
@AndroidEntryPoint
class MainActivityV2 : Hilt_MainActivityV2() {

    internal val viewModel: MainViewModel by viewModels()
    private lateinit var settings: CommonSettings
    /**
     * Assigned only once the nav host fragment is found in onCreate. If it is not found, onCreate
     * returns early, and reading this property later throws UninitializedPropertyAccessException.
     */
    internal lateinit var navController: NavController

    internal lateinit var viewBinding: ActivityMainV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context: Context = this@MainActivityV2

        // Settings kept for the activity's lifetime. It is built from the activity context before
        // the layout is inflated.
        settings = CommonSettings(context)
        viewBinding = ActivityMainV2Binding.inflate(LayoutInflater.from(context))
        setContentView(viewBinding.root)
        // The system-bar-backgrounds flag must be set for the statusBarColor assignment on the
        // next line to take effect.
        window.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = resources.getColor(R.color.colorFragmentDefault)
        }
        setSupportActionBar(viewBinding.topToolbar)
        setStatusNavigationLight(true)

        // The safe cast yields null if the container holds no NavHostFragment. In that case
        // onCreate stops here, and no listener, observer or start-up call below is registered.
        val navHost = supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)
                as NavHostFragment? ?: return

        // The graph is inflated and assigned in code rather than taken from the layout. Assigning
        // it makes the controller open the graph's start destination.
        val inflater = navHost.navController.navInflater
        val graph = inflater.inflate(R.navigation.navigation_home)

        navHost.navController.graph = graph
        navController = navHost.navController

        // The toolbar's child views are looked up once and captured by the destination listener,
        // so they must exist in the toolbar layout or findViewById fails at this point.
        val appIconView: View = viewBinding.topToolbar.findViewById(R.id.action_bar_logo_image_view2)
        val roomView: ViewGroup = viewBinding.topToolbar.findViewById(R.id.room_view)
        val backButton: View = viewBinding.topToolbar.findViewById(R.id.back_button)
        val closeButton: View = viewBinding.topToolbar.findViewById(R.id.close_button)
        val onlineView: ViewGroup = viewBinding.topToolbar.findViewById(R.id.online_view)

        // Captured by the presenter branch below, so the room id shown is read from settings at
        // the moment the presenter destination is reached.
        val settings = CommonSettings(context)
        val toolbarWrapper =
            ToolbarWrapper(backButton, closeButton, onlineView, roomView, appIconView)

        // Runs on every destination change, and also once right after registration if the
        // controller already has a current destination. Each branch passes only the flags it wants
        // true; setToolbar resets all other views to hidden.
        navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            when (destination.id) {
                // The accounts and account-details screens show the back button and the logo. Back
                // falls through to onBackPressed, because backClicked keeps its default.
                R.id.accountsFragment -> setToolbar(toolbarWrapper, backButton = true, appIconView = true)
                R.id.accountDetailsFragment -> setToolbar(toolbarWrapper, backButton = true, appIconView = true)
                R.id.createRemoteStreamFragment -> setToolbar(toolbarWrapper, backButton = true, onlineView = true)
                // On the presenter screen, close asks for confirmation. Yes pops back to
                // homeFragment and keeps it (inclusive false); No only dismisses the dialog.
                R.id.presenter_fragment -> {
                    setToolbar(
                        toolbarWrapper,
                        closeButton = true,
                        roomView = true,
                        roomTitle = settings.currentRoom.id,
                        closeClicked = { // presenter close clicked
                            val builder = AlertDialog.Builder(this)
                            builder.setMessage(R.string.AlertTitle_EndStream)
                            builder.setPositiveButton(R.string.Btn_Yes) { _, _ ->
                                navController.popBackStack(R.id.homeFragment, false)
                            }
                            builder.setNegativeButton(R.string.Btn_No) { dialogInterface, _ ->
                                dialogInterface.dismiss()
                            }
                            builder.show()
                        },
                        roomViewClicked = MainActivityV2OnCreateRoomViewPressed(this)
                    )
                }
                else -> setToolbar(toolbarWrapper, appIconView = true)
            }
        }

        // A long press on the toolbar logo opens the logs screen from any destination.
        viewBinding.appBarLayout.findViewById<View>(R.id.action_bar_logo_image_view2)
            .setOnLongClickListener {
                navController.navigate(R.id.logsFragment)
                true
            }

        // Bottom navigation: every tab goes back to the home fragment first
        viewBinding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.action_home -> {
                    // popBackStack returns false and does nothing if homeFragment is not on the
                    // back stack.
                    navController.popBackStack(R.id.homeFragment, false)
                }
                R.id.action_profile -> {
                    navController.popBackStack(R.id.homeFragment, false)
                    // Profile and support are pushed on top of home, so back from them returns to
                    // home.
                    navController.navigate(R.id.profileFragment)
                }
                R.id.action_support -> {
                    navController.popBackStack(R.id.homeFragment, false)
                    navController.navigate(R.id.supportFragment)
                }
            }
            // Returning true marks the tapped item as selected for every id, including ids not
            // handled above.
            true
        }

        // A second, independent listener. The bottom bar is visible only on home, profile and
        // support, and hidden on every other destination.
        navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            val showNavBar = when (destination.id) {
                R.id.homeFragment -> true
                R.id.profileFragment -> true
                R.id.supportFragment -> true
                else -> false
            }
            viewBinding.bottomNavigation.isVisible = showNavBar
        }

        // Observables
        viewModel.mainStateViewModel.observe(this) {
            // Each new main state decides whether the app bar shows at all, and rebuilds the
            // toolbar's action area.
            viewBinding.appBarLayout.isVisible = it.showToolbar

            // The page's own toolbar actions (layoutResource) replace the previous page's; the home
            // page's support rows belong to the Support page, not the bar.
            val container = viewBinding.toolbarLayout.toolbarContainerView
            // The container is cleared first, so a null layoutResource leaves it empty, and a new
            // page never keeps the previous page's actions.
            container.removeAllViews()
            it.layoutResource?.takeIf { layout -> layout != R.layout.support_view }
                ?.let { layout -> View.inflate(container.context, layout, container) }
            // Safe calls: if the inflated layout has no share or trash view, no listener is
            // attached and nothing fails.
            container.findViewById<View>(R.id.share_view)?.setOnClickListener { viewModel.shareSubAccount() }
            container.findViewById<View>(R.id.trash_view)?.setOnClickListener { viewModel.deleteSubAccount() }
        }

        // Opens the join-local screen. createPopupToHomeOption decides whether the stack above
        // home is cleared first.
        viewModel.openJoinLocalStreamEvent.observe(this) {
            navController.navigate(
                HomeFragmentDirections.actionHomeFragmentToJoinLocalStreamFragment("local"),
                createPopupToHomeOption()
            )
        }

        // The event's value is passed through as the second navigation argument.
        viewModel.openJoinRemoteStreamEvent.observe(this) {
            navController.navigate(
                HomeFragmentDirections.actionHomeFragmentToJoinRemoteStreamFragment(
                    "remote",
                    it
                ),
                createPopupToHomeOption()
            )
        }

        // Opens create-remote in "remote" mode with the same pop-to-home rule.
        viewModel.openCreateRemoteStreamEvent.observe(this) { serverType ->
            navController.navigate(
                HomeFragmentDirections.actionHomeFragmentToCreateRemoteStreamFragment("remote"),
                createPopupToHomeOption()
            )
        }

        // Nothing happens until audio permission is granted, then the phone-state permission;
        // after both, the presenter screen opens with the state's room and translation fields.
        viewModel.openRemoteStreamEvent.observe(this) { streamsState ->
            PermissionUtils.checkPermissionsAndProceed(
                this,
                PermissionUtils.audioPermission,
                MainActivityV2OnCreateStreamPermission(this, streamsState)
            )
        }

        // Local streams need only the audio permission. Once it is granted, openPage navigates
        // with the event's state.
        viewModel.openLocalStreamEvent.observe(this) {
            PermissionUtils.checkPermissionsAndProceed(this, PermissionUtils.audioPermission) {
                openPage(it)
            }
        }

        // No NavOptions are passed here, so the offline audios screen is pushed on top of the
        // current stack.
        viewModel.openDownloadAudios.observe(this) {
            navController.navigate(
                HomeFragmentDirections.actionHomeFragmentToAudiosOfflineFragment()
            )
        }

        // Sub-accounts and translators share one accounts screen and differ only in the
        // AccountType argument (OTHER here, TRANSLATOR below).
        viewModel.openManageSubAccountsEvent.observe(this) {
            navController.navigate(
                HomeFragmentDirections.actionHomeFragmentToAccountsFragment(AccountType.OTHER)
            )
        }

        viewModel.openManageTranslatorsEvent.observe(this) {
            navController.navigate(
                HomeFragmentDirections.actionHomeFragmentToAccountsFragment(AccountType.TRANSLATOR)
            )
        }

        // The member area, privacy policy and terms events each open the same web view screen with
        // a fixed address.
        viewModel.openMemberAreaEvent.observe(this) {
            navController.navigate(HomeFragmentDirections.actionHomeFragmentToWebViewFragment("https://portal.example/members"))
        }

        viewModel.openPrivacyPolicyEvent.observe(this) {
            navController.navigate(HomeFragmentDirections.actionHomeFragmentToWebViewFragment("https://www.company.example/service-privacy-policy"))
        }

        viewModel.openTermsAndConditionsEvent.observe(this) {
            navController.navigate(
                HomeFragmentDirections.actionHomeFragmentToWebViewFragment(
                    "https://www.company.example/service-terms-conditions"
                )
            )
        }

        viewModel.errorEvent.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }

        // The dialog cannot be cancelled and its OK button only closes it. No navigation follows.
        viewModel.authErrorEvent.observe(this) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.AlertTitle_HandshakeLogout)
            builder.setMessage(it)
            builder.setCancelable(false)
            builder.setPositiveButton(android.R.string.ok) { _, _ -> }
            builder.show()
        }

        viewModel.okEvent.observe(this) { }

        // Only a failed handshake acts: it starts the login screen and finishes this activity, so
        // back does not return here. A successful handshake is ignored.
        viewModel.handshakeEvent.observe(this) { success ->
            if (!success) {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
        }

        // The upgrade dialog cannot be cancelled, and both buttons finish the activity, so the
        // user cannot continue without upgrading.
        viewModel.upgradeEvent.observe(this) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(R.string.AlertTitle_Upgrade)
            builder.setPositiveButton(R.string.BtnTitle_Upgrade) { dialog, _ ->
                try {
                    // Opens the store page for this package. If no activity handles the market
                    // scheme, the exception is caught and the dialog still dismisses and finishes.
                    builder.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=${builder.context.packageName}")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                }
                dialog.dismiss()
                finish()
            }
            builder.setNegativeButton(R.string.BtnTitle_Close) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            builder.setCancelable(false)
            builder.show()
        }

        viewModel.openSupportView.observe(this) { }
        // Keeps the toolbar room title in step with the view model, separately from the title
        // captured when the presenter destination was reached.
        viewModel.roomNameTitle.observe(this) {
            roomView.findViewById<TextView>(R.id.titleTv).text = it
        }

        // Start-up requests run after the navigation, error and upgrade observers are attached.
        // The tooltip observers below are attached after these calls.
        viewModel.loadHomePage()
        viewModel.handshake()
        viewModel.checkVersion()

        viewModel.presenterTooltipsEvent.observe(this) {
            // show numberOfListeners extension tooltip first
            showPresenterTooltips()
        }

        viewModel.homeTooltipsEvent.observe(this) {
            showHomeTooltips()
        }

        viewModel.roomsTooltipsEvent.observe(this) {
            showRoomsTooltips(it)
        }

        viewModel.roomsShareTooltipsEvent.observe(this) {
            showShareRoomTooltip(it)
        }

        viewModel.createRoomTooltipsEvent.observe(this) {
            showCreateRoomTooltip(it)
        }

        viewModel.deleteRoomTooltipsEvent.observe(this) {
            showDeleteRoomTooltip(it)
        }

        viewModel.audiosListTooltipsEvent.observe(this) {
            showAudiosTooltip()
        }

        viewModel.profileTooltipsEvent.observe(this) {
            // The profile step is run directly against tooltipsContainer rather than through a
            // helper method of this activity.
            MainActivityV2BottomNavProfileTooltip(this).invoke(viewBinding.tooltipsContainer)
        }

    }

    /**
     * Starts the presenter series 300 ms later at step 1 of 6. A no-argument Handler posts to the
     * current thread's looper, which here is the main thread that delivers LiveData.
     */
    private fun showPresenterTooltips() {
        Handler().postDelayed({
            showNumberOfListenersExtension(
                TooltipDialogData(
                    R.string.TooltipTitle_NumberOfListeners,
                    R.string.TooltipDesc_NumberOfListeners,
                    Pair(1, 6)
                ),
                // next clicked: clears tooltipsContainer and shows the messages step (2 of 6)
                ShowMessagesTooltip(this),
                DismissPresenterTooltipsInitial(this)
            )
        }, 300)


    }

    // Each event navigates with its own state's uuid and roomId.
    internal fun openPage(state: CreateLocalPresenterState) {
        // Always navigates in "local" mode as AccountType.OTHER, with the three nullable arguments
        // null and the last integer argument 0. Only uuid and roomId vary.
        navController.navigate(
            HomeFragmentDirections.actionHomeFragmentToPresenterFragment(
                state.uuid,
                state.roomId,
                "local",
                AccountType.OTHER,
                null,
                null,
                null,
                0
            )
        )
    }

    /**
     * Every parameter defaults to hidden or no-op, so a caller names only what it needs. Back and
     * close default to onBackPressed, which routes through the override below.
     */
    private fun setToolbar(
        toolbarWrp: ToolbarWrapper,
        backButton: Boolean = false,
        closeButton: Boolean = false,
        onlineView: Boolean = false,
        roomView: Boolean = false,
        roomTitle: String? = "",
        appIconView: Boolean = false,
        backClicked: () -> Unit = {
            onBackPressed()
        },
        closeClicked: () -> Unit = {
            onBackPressed()
        },
        roomViewClicked: () -> Unit = {}
    ) {
        // make views visible on required state.
        toolbarWrp.backButton.isVisible = backButton
        toolbarWrp.closeButton.isVisible = closeButton
        toolbarWrp.onlineView.isVisible = onlineView
        toolbarWrp.roomView.isVisible = roomView
        toolbarWrp.appIconView.isVisible = appIconView


        // handle click of events
        toolbarWrp.backButton.setOnClickListener { backClicked.invoke() }
        // Listeners are replaced on every call, so the previous destination's close and room
        // actions no longer fire.
        toolbarWrp.closeButton.setOnClickListener { closeClicked.invoke() }
        toolbarWrp.roomView.setOnClickListener { roomViewClicked.invoke() }
    }

    /**
     * Holds the five toolbar views so the destination listener can pass them to setToolbar as one
     * value.
     */
    private data class ToolbarWrapper(
        val backButton: View,
        val closeButton: View,
        val onlineView: View,
        val roomView: View,
        val appIconView: View,
    )

    /**
     * Returns null when the current destination is homeFragment, so navigation from home is a
     * plain push. Otherwise it pops up to and including home; for example, from the stack [home,
     * profile], both entries are removed before the target is pushed.
     */
    fun createPopupToHomeOption(): NavOptions? {
        val currentDestination = navController.currentDestination
        if (currentDestination?.id == R.id.homeFragment) {
            return null
        }
        return NavOptions.Builder().setPopUpTo(R.id.homeFragment, true).build()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * On the presenter, listener and voxBox listener screens, back is forwarded to the view model
     * and the stack is left unchanged. Everywhere else the default handling pops or finishes.
     */
    override fun onBackPressed() {
        val currentDest = navController.currentDestination
        if (currentDest?.id == R.id.presenter_fragment || currentDest?.id == R.id.listenerFragment || currentDest?.id == R.id.voxBoxListenerFragment) {
            viewModel.sendBackPressedEvent()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Waits 1000 ms and then reads a fresh CommonSettings. Translators start at their own step 1
     * of 5; every other account type gets the Wi-Fi step.
     */
    private fun showHomeTooltips() {
        Handler().postDelayed({
            val settings = CommonSettings(this)
            if (settings.accountType != AccountType.TRANSLATOR) {

                showWiFiAndInternet()
            } else {
                // Translators get their own first step (1 of 5); next goes on to the bottom-nav
                // steps, dismissal ends the series.
                showTranslatorTooltip(
                    TooltipDialogData(
                        titleString = R.string.TooltipTitle_StartTranslation,
                        descriptionString = R.string.TooltipDesc_StartTranslation,
                        progress = Pair(1, 5)
                    ),
                    WiFiTooltipNextAction(this),
                    DismissWiFiTooltipAction(this)
                )
            }
        }, 1000)
    }

    /**
     * A five-step series: Wi-Fi (1), internet (2), then showBottomNavTooltips for steps 3 and 4.
     * Next on each step empties tooltipsContainer before the following step is shown.
     */
    private fun showWiFiAndInternet() {
        showWiFiTooltip(
            TooltipDialogData(
                titleString = R.string.TooltipTitle_StartWiFiStream,
                descriptionString = R.string.TooltipDesc_StartWiFiStream,
                progress = Pair(1, 5)
            ),
            { // next clicked
                viewBinding.tooltipsContainer.removeAllViews()

                showInternetTooltip(
                    dialogData = TooltipDialogData(
                        titleString = R.string.TooltipTitle_StartInternetStream,
                        descriptionString = R.string.TooltipDesc_StartInternetStream,
                        progress = Pair(2, 5)
                    ),
                    nextListener = {
                        viewBinding.tooltipsContainer.removeAllViews()
                        showBottomNavTooltips()
                    },
                    dismissListener = {
                        viewBinding.tooltipsContainer.removeAllViews()
                        dismissHomeTooltips()
                    },
                )
            },
            { //dismissed
                // On dismissal the view model is told first, and then the container is emptied.
                dismissHomeTooltips()
                viewBinding.tooltipsContainer.removeAllViews()
            }
        )
    }

    /**
     * Covers steps 3 and 4 of 5. Finishing step 4 reports bottomNavTooltipFinished to the view
     * model instead of showing another step here.
     */
    fun showBottomNavTooltips() {
        showHomeTooltip(TooltipDialogData(
            titleString = R.string.TooltipTitle_StartOver,
            descriptionString = R.string.TooltipDesc_StartOver,
            progress = Pair(3, 5)
        ), {
            viewBinding.tooltipsContainer.removeAllViews()
            showSupportTooltip(
                dialogData = TooltipDialogData(
                    titleString = R.string.TooltipTitle_HelpSupport,
                    descriptionString = R.string.TooltipDesc_HelpSupport,
                    progress = Pair(4, 5)
                ),
                nextListener = {
                    viewBinding.tooltipsContainer.removeAllViews()
                    viewModel.bottomNavTooltipFinished()
                },
                dismissListener = {
                    viewBinding.tooltipsContainer.removeAllViews()
                    dismissHomeTooltips()
                })

        }, {
            dismissHomeTooltips()
            viewBinding.tooltipsContainer.removeAllViews()
        }
        )
    }

    /**
     * totalPages comes from the event and is the denominator for every rooms step. Only this first
     * step waits, 700 ms, before showing.
     */
    private fun showRoomsTooltips(totalPages: Int) {
        Handler().postDelayed({
            // Step 1 of totalPages. The next and dismiss behaviour is handled by the two action
            // objects built with this activity.
            showSelectRoomTooltip(
                TooltipDialogData(
                    R.string.Tooltip_Title_StartBroadcasting,
                    R.string.Tooltip_Desc_StartBroadcasting,
                    Pair(1, totalPages)
                ), RoomsTooltipFinishedAction(this), // next clicked: the share step follows
                DismissRoomsTooltipAction(this)
            )
        }, 700)
    }

    /**
     * Step 2. Next hands control back to the view model through shareRoomTooltipFinished rather
     * than calling the following step directly.
     */
    private fun showShareRoomTooltip(totalPages: Int) {
        showShareRoomTooltip(
            TooltipDialogData(
                R.string.TooltipTitle_InviteAudience,
                R.string.TooltipDesc_InviteAudience,
                Pair(2, totalPages)
            ),
            { // next clicked
                viewBinding.tooltipsContainer.removeAllViews()
                viewModel.shareRoomTooltipFinished()
            },
            { // dismissed
                viewBinding.tooltipsContainer.removeAllViews()
                viewModel.dismissRoomsTooltips()
            }
        )
    }

    /**
     * Step 3. Like the other rooms steps, dismissal calls dismissRoomsTooltips, so every rooms
     * step ends the whole series the same way.
     */
    private fun showCreateRoomTooltip(totalPages: Int) {
        showCreateRoomTooltip(
            TooltipDialogData(
                R.string.TooltipTitle_CreateNewRoom,
                R.string.TooltipDesc_CreateNewRoom,
                Pair(3, totalPages)
            ),
            { // next clicked
                viewBinding.tooltipsContainer.removeAllViews()
                viewModel.createRoomTooltipFinished()
            },
            { // dismissed
                viewBinding.tooltipsContainer.removeAllViews()
                viewModel.dismissRoomsTooltips()
            }
        )
    }

    /**
     * Step 4. Next reports deleteRoomTooltipFinished to the view model.
     */
    private fun showDeleteRoomTooltip(totalPages: Int) {
        showDeleteRoomTooltip(
            TooltipDialogData(
                R.string.TooltipTitle_DeleteARoom,
                R.string.TooltipDesc_DeleteARoom,
                Pair(4, totalPages)
            ),
            { // next clicked
                viewBinding.tooltipsContainer.removeAllViews()
                viewModel.deleteRoomTooltipFinished()
            },
            { // dismissed
                viewBinding.tooltipsContainer.removeAllViews()
                viewModel.dismissRoomsTooltips()
            }
        )
    }

    /**
     * A single tooltip with no progress pair. Next and dismiss both empty the container and call
     * dismissAudiosListTooltips.
     */
    private fun showAudiosTooltip() {
        showAudiosListTooltip(
            TooltipDialogData(
                R.string.TooltipTitle_AudiosList,
                R.string.TooltipDesc_AudiosList,
                progress = null
            ),
            { // next clicked
                viewBinding.tooltipsContainer.removeAllViews()
                viewModel.dismissAudiosListTooltips()
            },
            { // dismissed
                viewBinding.tooltipsContainer.removeAllViews()
                viewModel.dismissAudiosListTooltips()
            }
        )
    }

    /**
     * Public wrapper so callers outside this class can end the home series through the view model.
     */
    fun dismissHomeTooltips() {
        viewModel.dismissHomeTooltips()
    }

    fun showFileProgress(show: Boolean) {
    }
}
