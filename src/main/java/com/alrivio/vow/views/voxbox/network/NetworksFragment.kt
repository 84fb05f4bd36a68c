/*
 * Shows a box-name dropdown whose hint, click action, focus and progress bar are driven by the
 * scan state from NetworksViewModel. In onViewCreated, the view model is seeded with the box name
 * from the activity-scoped BoxMainViewModel, and the fragment then observes state, errors and
 * missing networks. Once the state lists names, the user picks one and confirms in a dialog, which
 * calls connectTo with its index. The CONNECTED state then navigates away. The view fields must be
 * bound before the observers are registered, because every observer reads them.
 */
package com.alrivio.vow.views.voxbox.network

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.alrivio.vow.R
import com.alrivio.vow.databinding.FragmentNetworksBinding
import com.alrivio.vow.utils.DialogUtils
import com.alrivio.vow.utils.PermissionUtils
import com.alrivio.vow.utils.Utils
import com.alrivio.vow.views.voxbox.BoxMainViewModel
import com.alrivio.vow.views.voxbox.network.NetworksViewModel.ScanState
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt supplies the dependencies of the view models that are delegated below.
 */
@AndroidEntryPoint
class NetworksFragment : Hilt_NetworksFragment<FragmentNetworksBinding>() {

    /**
     * These views are assigned in onViewCreated before any observer is registered; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var progressWiFi: ProgressBar
    private lateinit var textviewBoxName: AutoCompleteTextView
    private lateinit var buttonStagingMode: Button
    private lateinit var textviewPrivacy: TextView
    private lateinit var textviewTerms: TextView
    private lateinit var textviewBuildNumber: TextView
    private var viewManager: RecyclerView.LayoutManager? = null
    /**
     * The scan model is scoped to this fragment, while BoxMainViewModel is shared by every
     * fragment of the hosting activity.
     */
    private val viewModel: NetworksViewModel by viewModels()
    private val boxMainViewModel: BoxMainViewModel by activityViewModels()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentNetworksBinding {
        // Passing false for attachToParent leaves adding the view to the fragment host.
        return FragmentNetworksBinding.inflate(inflater, container, false)

    }

    override fun  onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base class exposes a nullable binding; throwing here fails fast instead of leaving
        // the lateinit fields unset.
        val binding = binding ?: throw IllegalStateException("ViewBinding not available")

        progressWiFi = binding.wifiProgressView
        textviewBoxName = binding.boxNameTextView
        buttonStagingMode = binding.stagingModeView
        textviewPrivacy = binding.privacyTextView
        textviewTerms = binding.termsTextView
        textviewBuildNumber = binding.buildNumberView

        viewManager = LinearLayoutManager(requireContext())

        // The scan state is re-seeded with the shared box name each time the view is created.
        viewModel.initState(boxMainViewModel.getBoxName())
        // Observing with viewLifecycleOwner stops the callbacks when the view is destroyed, so
        // they never touch views from an old view.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->

            when (state.state) {

                // The progress bar is visible only in these three busy states and hidden in all
                // others.
                ScanState.CONNECTING,
                ScanState.GETTING_VOXBOX_LIST,
                ScanState.FETCHING_SHORT_LINK -> progressWiFi.visibility = View.VISIBLE
                else -> progressWiFi.visibility = View.GONE

            }

            // The field is kept unfocusable in every busy or blocked state, so a tap only runs the
            // click listener set for that state.
            when (state.state) {

                ScanState.CONNECTING -> {
                    // The empty listener replaces the previous one, so taps do nothing while
                    // connecting.
                    textviewBoxName.setOnClickListener { }
                    textviewBoxName.isFocusable = false
                    textviewBoxName.hint = getString(R.string.Label_ConnectingToBox)
                }

                ScanState.GETTING_VOXBOX_LIST, ScanState.FETCHING_SHORT_LINK -> {
                    textviewBoxName.setOnClickListener { }
                    textviewBoxName.isFocusable = false
                    textviewBoxName.setHint(R.string.Label_PleaseWait)
                }

                ScanState.INIT_STATE -> {
                    textviewBoxName.setHint(R.string.Search_PlaceholderText)
                    textviewBoxName.setOnClickListener {
                        // In the initial state, a tap on the field starts loading the list of
                        // boxes.
                        viewModel.loadVoxBoxes()
                    }
                    textviewBoxName.isFocusable = false
                }

                ScanState.NO_PERMISSIONS -> {
                    textviewBoxName.setOnClickListener { askPerms() }
                    textviewBoxName.isFocusable = false
                    textviewBoxName.setHint(R.string.Search_PlaceholderText)
                    // Permissions are requested at once and again on each tap, so the user can
                    // retry after a denial.
                    askPerms()
                }

                ScanState.GSP_SENSORS_DISABLED -> {
                    textviewBoxName.setOnClickListener { showGpsSettingsDialog() }
                    textviewBoxName.isFocusable = false
                    textviewBoxName.setHint(R.string.Search_PlaceholderText)
                    // The GPS dialog opens immediately, and a tap on the field reopens it.
                    showGpsSettingsDialog()
                }

                ScanState.WI_FI_IS_OFF -> {
                    textviewBoxName.isFocusable = false
                    textviewBoxName.setHint(R.string.Search_PlaceholderText)
                    textviewBoxName.setOnClickListener { showWiFiDialog() }
                    showWiFiDialog()
                }

                ScanState.CONNECTED -> {
                    // The connected-box screen stays below the listener, so leaving the stream
                    // shows it.
                    findNavController().navigate(R.id.voxBoxNetworkFragment, VoxBoxNetworkFragmentArgs(state.selectedStateName ?: "").toBundle())
                    // This runs after the navigation above, so the listener screen ends up on top.
                    findNavController().navigate(
                        NetworksFragmentDirections.actionNetworkFragmentToVoxBoxListenerFragment(
                            state.selectedStateName ?: ""
                        )
                    )
                }

                else -> {

                    // Any other state offers state.names as choices; the field becomes focusable
                    // so typing filters the dropdown.
                    textviewBoxName.setHint(R.string.Search_PlaceholderText)
                    textviewBoxName.setOnClickListener { }
                    textviewBoxName.isFocusable = true
                    textviewBoxName.isFocusableInTouchMode = true

                    textviewBoxName.setAdapter(NetworksAdapter(requireContext(), state.names) {

                    })

                    val adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_dropdown_item_1line,
                        state.names
                    )

                    textviewBoxName.setAdapter(adapter)

                    // Example: names ["A","B","C"] and the user picks "B", so the field reads "B",
                    // network is "B", index is 1, the dialog names "B", and Submit calls
                    // connectTo(1).
                    textviewBoxName.onItemClickListener =
                        AdapterView.OnItemClickListener { _, _, _, _ ->

                            val constraint = textviewBoxName.text

                            // Locate the picked network by the text the dropdown put in the field
                            val network = state.names.firstOrNull { networkName ->
                                networkName == constraint.toString()
                            }

                            // This index refers to state.names, and the same index is passed to
                            // connectTo.
                            val index = state.names.indexOf(network)

                            // run makes the builder the receiver, so its setters and show() are
                            // called directly.
                            AlertDialog.Builder(requireContext()).run {
                                setMessage(
                                    String.format(
                                        getString(R.string.AlertTitle_JoinNetwork),
                                        state.names[index]
                                    )
                                )
                                // The field is cleared before connecting, so the picked name does
                                // not linger once the state changes.
                                setPositiveButton(R.string.BtnTitle_Submit) { dialog, _ ->
                                    textviewBoxName.setText("")
                                    viewModel.connectTo(index)
                                    dialog.dismiss()
                                }
                                setNegativeButton(R.string.BtnTitle_Cancel) { dialog, _ ->
                                    dialog.dismiss()
                                    textviewBoxName.setText("")
                                }
                                show()
                            }

                            // The keyboard is hidden as soon as a name is picked, while the dialog
                            // is on screen.
                            activity?.let {
                                Utils.hideKeyboard(it)
                            }
                        }
                }
            }
        }

        // The missing network's name is inserted into the message format before an OK dialog is
        // shown.
        viewModel.networkNotFoundLiveData.observe(viewLifecycleOwner) { networkName ->
            DialogUtils.showOkDialog(
                requireContext(),
                message = String.format(
                    getString(R.string.AlertTitle_CantConnectBox),
                    networkName,
                )
            )
        }

        // Each error value is shown as given, in a dialog with only an OK button.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            DialogUtils.showOkDialog(requireContext(), message = it)
        }

        // When the flag is true the button gets a red circle; resource 0 removes the background.
        boxMainViewModel.statingModeLiveData.observe(viewLifecycleOwner) {
            buttonStagingMode.setBackgroundResource(
                if (it) R.drawable.red_circle_bg else 0
            )
        }

        // The privacy and terms links open a web view fragment with a fixed address.
        textviewPrivacy.setOnClickListener {
            findNavController().navigate(
                NetworksFragmentDirections.actionVoxboxFragmentToWebViewFragment2(
                    "https://www.guideapp.example/connect-service-privacy-policy"
                )
            )
        }

        textviewTerms.setOnClickListener {
            findNavController().navigate(
                NetworksFragmentDirections.actionVoxboxFragmentToWebViewFragment2(
                    "https://www.guideapp.example/connect-service-terms-conditions"
                )
            )
        }

        // Returning true consumes the long press, so no normal click follows the mode switch.
        buttonStagingMode.setOnLongClickListener {
            boxMainViewModel.switchMode()
            true
        }

        bindBuildNumber()
        // The home page is loaded only after all observers are registered.
        boxMainViewModel.loadHomePage()
    }

    private fun askPerms() {
        // RxPermissions is built on this fragment so the request is hosted by it; the callback
        // passes the grant to the view model.
        PermissionUtils.requestLocationPermission(RxPermissions(this)) {
            viewModel.permissionsGranted()
        }
    }

    private fun showGpsSettingsDialog() {

        // Nothing is shown when the fragment is detached, since requireContext would throw.
        activity?.let {

            DialogUtils.showDialog(
                requireContext(),
                null,
                message = getString(R.string.AlertDesc_GpsSensors),
                okButtonTitle = R.string.BtnTitle_Settings,
                okButton = {
                    try {
                        // startActivity throws ActivityNotFoundException when no app handles the
                        // settings action; the catch logs it instead of crashing.
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                }
            )

            // The keyboard is hidden so it does not cover the dialog.
            Utils.hideKeyboard(it)
        }
    }

    private fun showWiFiDialog() {

        // This uses the same detached check as the GPS dialog.
        if (activity != null) {
            DialogUtils.showDialog(
                requireContext(),
                null,
                message = getString(R.string.AlertTitle_TurnOnWiFi),
                okButtonTitle = R.string.BtnTitle_Settings,
                okButton = {
                    try {
                        // Failures to open the Wi-Fi settings are logged and swallowed, as for the
                        // location settings.
                        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
                    } catch (ex: Throwable) {
                        ex.printStackTrace()
                    }
                }
            )
        }
    }

    private fun bindBuildNumber() {
        // The build label is a fixed string rather than being read at runtime.
        textviewBuildNumber.text = "4.0.2(4000200)"
    }

}
