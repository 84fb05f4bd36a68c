/*
 * Shows a sheet with file-system, camera and cancel buttons and passes the user's pick to an
 * OptionsSharedViewModel shared with the hosting activity, then dismisses itself. onCreateView
 * must inflate the binding before onViewCreated uses it to attach the click listeners.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.alrivio.vow.databinding.OptionsBottomsheetBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OptionsBottomSheetFragment : Hilt_OptionsBottomSheetFragment() {

    private lateinit var binding: OptionsBottomsheetBinding
    /**
     * Scoped to the hosting activity, so any screen in that activity that reads the same model
     * sees the choice.
     */
    private val model: OptionsSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OptionsBottomsheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            filesystemButton.setOnClickListener {
                model.setFromFileSystem()
                dismiss()
            }
            cameraButton.setOnClickListener {
                model.setFromCamera()
                dismiss()
            }
            // Cancel writes nothing, so the shared value keeps whatever it held before.
            cancelButton.setOnClickListener {
                dismiss()
            }
        }
    }
}
