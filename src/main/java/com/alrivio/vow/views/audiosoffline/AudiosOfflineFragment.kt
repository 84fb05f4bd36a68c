/*
 * Runs a screen that offers to download audio for offline listening. It starts a size calculation
 * on its own view model and draws the size text, the download button and the progress from the
 * observed UI state. It leaves the screen in three ways. Skip stops any download, pops back and
 * asks the activity-scoped main view model to open the local stream. A done event pops and calls
 * goToLocalStream instead. A non-empty error shows a long toast, then pops.
 */
package com.alrivio.vow.views.audiosoffline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrivio.vow.databinding.AudiosOfflineFragmentBinding
import com.alrivio.vow.viewmodels.AudiosOfflineViewModel
import com.alrivio.vow.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AudiosOfflineFragment : Hilt_AudiosOfflineFragment() {

  private val mainViewModel: MainViewModel by activityViewModels()

  private val viewModel: AudiosOfflineViewModel by viewModels()

  private lateinit var binding: AudiosOfflineFragmentBinding

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The binding is lateinit and is assigned here, so it is ready before onViewCreated touches
    // any view.
    binding = AudiosOfflineFragmentBinding.inflate(LayoutInflater.from(requireContext()))
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.downloadButton.setOnClickListener { viewModel.download() }
    binding.skipButton.setOnClickListener {
      viewModel.stopDownloading()
      findNavController().popBackStack()
      mainViewModel.openLocalStream()
    }

    viewModel.doneEvent.observe(viewLifecycleOwner) {
      findNavController().popBackStack()
      mainViewModel.goToLocalStream()
    }

    viewModel.uiState.observe(viewLifecycleOwner) {
      val size = it.calculatedSize
      if (size == null) {
        binding.sizeValue.text = "Calculating size..."
      } else {
        binding.sizeValue.text = "$size Mb"
      }

      // The check runs on a nullable Boolean, so only true hides the button, while false or null
      // shows it.
      binding.downloadButton.visibility = when (it.downloading) {
        true -> View.INVISIBLE
        else -> View.VISIBLE
      }

      // A null progress hides both the bar and the label, and a progress of 42 shows the label as
      // "42%".
      binding.progressBar.visibility = when (it.progress == null) {
        true -> View.INVISIBLE
        else -> View.VISIBLE
      }
      binding.progressValue.visibility = when (it.progress == null) {
        true -> View.INVISIBLE
        else -> View.VISIBLE
      }

      if (it.progress != null) {
        binding.progressValue.text = "${it.progress}%"
      }
    }

    viewModel.error.observe(viewLifecycleOwner) {
      if (!it.isNullOrEmpty()) {
        // The toast and the pop happen only while an activity is attached.
        activity?.let { activity ->
          Toast.makeText(activity, it, Toast.LENGTH_LONG)
            .show()
          findNavController().popBackStack()
        }
      }
    }

    // This is called after every observer is attached, so the state changes it causes reach the
    // views.
    viewModel.calculateSize()
  }
}
