/*
 * Runs the listening screen for one box's audio stream: once the view exists it binds the views,
 * sets the title, registers observers on its own view model and on the activity-shared one, and
 * then requests the connection. The view model publishes a listener state, and one observer turns
 * it into visibility, text, volume and the mute icon. The seek bar and the mute button send user
 * input back through view model calls. Wi-Fi loss, a forgotten network, a limit or stolen-box
 * event and the back press all leave by popping the back stack.
 */
package com.alrivio.vow.views.voxbox.listener

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alrivio.vow.R
import com.alrivio.vow.databinding.FragmentVoxBoxListenerBinding
import com.alrivio.vow.utils.AndroidUtils
import com.alrivio.vow.utils.DialogUtils
import com.alrivio.vow.views.voxbox.BoxMainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VoxBoxListenerFragment : Hilt_VoxBoxListenerFragment() {

    /**
     * voxBoxId may be empty; the title then shows the current Wi-Fi name, but connectToVb still
     * receives the empty id.
     */
    private val args: VoxBoxListenerFragmentArgs by navArgs()

    private val viewModel: VoxBoxListenerViewModel by viewModels()

    private val boxMainViewModel: BoxMainViewModel by activityViewModels()

    private lateinit var textviewStreamInfo: TextView
    private lateinit var textviewTimer: TextView
    private lateinit var imagebuttonListen: ImageButton
    private lateinit var seekBarVolume: SeekBar
    private lateinit var textviewTitle: TextView

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentVoxBoxListenerBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base class exposes a nullable binding, so this fails at once rather than leaving the
        // lateinit views unset.
        val binding = binding ?: error("ViewBinding not available")

        textviewTitle = binding.titleTextView
        textviewStreamInfo = binding.streamInfoView
        textviewTimer = binding.timerTextView
        imagebuttonListen = binding.listenImageButton
        seekBarVolume = binding.volumeBar

        val voxBoxId = args.voxBoxId
        val wiFiName = AndroidUtils.getWiFiName(requireContext())
        // For example, an empty id with Wi-Fi "HomeNet" gives a title built from "HomeNet"; an id
        // of "VB42" gives one built from "VB42".
        val actualssid = if (voxBoxId.isEmpty())
        {
            wiFiName
        }
        else
        {
            voxBoxId
        }
        textviewTitle.text = String.format(getString(R.string.Label_ConnectedTo), actualssid)

        viewModel.wiFiOffLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "Wi-Fi connection lost", Toast.LENGTH_LONG).show()
            findNavController().popBackStack()
        }

        viewModel.wifiForgottenLiveData.observe(viewLifecycleOwner) {
            val ok = findNavController().popBackStack()
            Log.d(tag, "popBackStack result=$ok")
        }

        // The back press arrives through the shared view model, and confirmation is asked only
        // while a connection is active or in progress.
        boxMainViewModel.backPressedEvent.observe(viewLifecycleOwner) {
            if (viewModel.isConnectedOrConnecting()) {
                closeStreamDialog { findNavController().popBackStack() }
            } else {
                findNavController().popBackStack()
            }
        }

        viewModel.listenerState.observe(viewLifecycleOwner) {
            // A state carrying Label_ConnectedTo means leave the screen; the lines after the if
            // still run for that same state.
            if (it.messageRes == R.string.Label_ConnectedTo) {
                findNavController().popBackStack()
            } else {
                // The info text and the timer swap places, and isInvisible keeps their layout
                // space so nothing shifts.
                textviewStreamInfo.isInvisible = it.isListening
                textviewTimer.isInvisible = !it.isListening
                imagebuttonListen.isVisible = true
                seekBarVolume.isVisible = true
            }

            textviewStreamInfo.text = getString(it.messageRes)
            seekBarVolume.progress = it.volume
            textviewTimer.text = if (it.isListening) it.time else ""
            imagebuttonListen.setImageResource(if (it.muted) R.drawable.ic_big_circle_hearing_off else R.drawable.ic_big_circle_hearing_on)
        }

        seekBarVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean)
            {
                // The fromUser check stops the progress set from the state observer from being
                // sent back to the view model.
                if (fromUser)
                {
                    // The volume is never allowed to drop to zero
                    if (progress == 0)
                    {
                        // Dragging to 0 snaps the bar to 1 and sends 1; that programmatic set
                        // fires this callback again with fromUser false, so it is not sent twice.
                        seekBar.progress = 1
                        viewModel.setVolumePercentage(1)
                    }
                    else
                    {
                        viewModel.setVolumePercentage(seekBar.progress)
                    }
                }

            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The screen is left only when the disconnect produces a state the observer above acts on.
        viewModel.forceDisconnect.observe(viewLifecycleOwner) {
            viewModel.disconnectFromVb()
        }

        viewModel.limitExceeded.observe(viewLifecycleOwner) {
            // activity?.run skips the dialog when the fragment is detached, but the disconnect
            // below still runs; its Label_ConnectedTo state leaves the screen.
            activity?.run {
                DialogUtils.showOkDialog(this, getString(R.string.AlertTitle_LimitTitle), getString(R.string.AlertDesc_LimitMessage))
            }
            viewModel.disconnectFromVb()
        }

        // The limit dialog texts are reused here, and this path pops directly instead of calling
        // disconnectFromVb.
        viewModel.stolenBoxCase.observe(viewLifecycleOwner) {
            activity?.run {
                DialogUtils.showOkDialog(this, getString(R.string.AlertTitle_LimitTitle), getString(R.string.AlertDesc_LimitMessage))
            }
            findNavController().popBackStack()
        }

        imagebuttonListen.setOnClickListener {
            viewModel.switchMute()
        }

        // The shared view model is told this page is loaded before the connection is requested,
        // after every observer is in place.
        boxMainViewModel.loadBoxListenerPage()

        viewModel.connectToVb(args.voxBoxId)
    }

    /**
     * The action runs only from the positive button; the negative button just closes the dialog
     * and leaves the stream running.
     */
    private fun closeStreamDialog(action: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.AlertTitle_CloseStream)
            .setMessage(R.string.AlertDesc_CloseStream)
            .setPositiveButton(android.R.string.yes) { _, _ -> action() }
            .setNegativeButton(android.R.string.no, null)
            .show()
    }
}
