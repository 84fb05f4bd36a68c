/*
 * Shows the screen for a VoxBox Wi-Fi connection and sends the user either onward or back. The
 * connect button asks the shared VoxBoxNetworkViewModel to prepare the network, then opens the
 * listener screen with the same voxBoxId. The underlined link leaves the Wi-Fi and goes back once
 * that call reports back. Two LiveData streams also drive the view: connection updates from
 * BoxMainViewModel rewrite the "connected" label, and a false value on the disconnect stream pops
 * back. Both view models are activity-scoped, so their state outlives this fragment's view.
 */
package com.alrivio.vow.views.voxbox.network

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alrivio.vow.R
import com.alrivio.vow.databinding.FragmentVoxBoxNetworkBinding
import com.alrivio.vow.utils.AndroidUtils
import com.alrivio.vow.utils.WifiUtils
import com.alrivio.vow.views.voxbox.BoxMainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoxBoxNetworkFragment : Hilt_VoxBoxNetworkFragment() {
    val TAG = "VoxBoxNetworkFragment"

    private val args: VoxBoxNetworkFragmentArgs by navArgs()
    private val viewModel: VoxBoxNetworkViewModel by activityViewModels()
    /**
     * The activity's, which follows the Wi-Fi changes and drives the toolbar.
     */
    private val boxMainViewModel: BoxMainViewModel by activityViewModels()

    private lateinit var textviewConnected: TextView
    private lateinit var buttonConnect: Button
    private lateinit var textviewConnectDifferent: TextView



    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVoxBoxNetworkBinding {
        return FragmentVoxBoxNetworkBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding ?: throw IllegalStateException("ViewBinding not available")).run {
            textviewConnectDifferent = connectDifferentBoxTextView
            textviewConnected = connectedTextView
            buttonConnect = connectButton
            val string = SpannableString(getString(R.string.Label_DifferentVoxBox)) // message
            // The span covers the whole text, from index 0 to its length, with no flags.
            string.setSpan(UnderlineSpan(), 0, string.length, 0)  //underline
            textviewConnectDifferent.text = string

            buttonConnect.setOnClickListener {
                // This runs on every tap, before the navigation, and the voxBoxId goes to the
                // listener screen unchanged from this screen's arguments.
                viewModel.prepareNetwork()
                //open listener fragment
                findNavController().navigate(VoxBoxNetworkFragmentDirections
                    .actionVoxBoxNetworkFragmentToVoxBoxListenerFragment(args.voxBoxId))
            }
            textviewConnectDifferent.setOnClickListener{
                // leave the VoxBox Wi-Fi, then go back
                WifiUtils.leaveNetwork(requireContext()) {
                     // This runs only inside the leaveNetwork callback, so the screen stays until
                     // that call completes; popBackStack returns false when nothing could be
                     // popped, and that result is only logged.
                     val result = findNavController().popBackStack()
                     Log.d(TAG, "popBackStack result=$result")
                }
            }

            boxMainViewModel.wifiConnectedLiveData.observe(viewLifecycleOwner) {
                // The label is rebuilt on each emission; the emitted value is ignored, and nothing
                // happens while the fragment has no context.
                context?.let { ctx ->
                    var voxBoxId = args.voxBoxId
                    val wifiname = AndroidUtils.getWiFiName(ctx)
                    // An empty id falls back to the current Wi-Fi name; for example, an empty
                    // argument on a network named X shows X in the label.
                    if (voxBoxId.isEmpty()) voxBoxId = wifiname
                    val msg = getString(R.string.Label_ConnectedWith)
                        .format(voxBoxId)
                    textviewConnected.text = msg
                }
            }
            // go back once Wi-Fi is turned off
            viewModel.wifiDisconnectedLiveData.observe(viewLifecycleOwner) { on ->
                if(!on) {
                    findNavController().popBackStack()
                }
            }
            // Both calls come after the observers are attached and run again each time the view is
            // created.
            viewModel.initialize()
            boxMainViewModel.loadConnectedBoxPage()
        }
    }
}
