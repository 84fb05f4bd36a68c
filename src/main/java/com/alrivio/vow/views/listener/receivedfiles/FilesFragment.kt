/*
 * Shows received files in a two-column grid and opens a file when it is tapped or when the view
 * model emits an open request. PDFs go to the general opener, and every other file is forced to
 * open as an image. On view creation the fragment sets the layout manager, observes the file list
 * and the open event, then asks the view model to load files from the navigation argument's URL.
 * Tearing down the view tells the injected notifier that the files were seen.
 */
package com.alrivio.vow.views.listener.receivedfiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.databinding.FragmentListOfFilesBinding
import com.alrivio.vow.utils.FileUtils
import com.alrivio.vow.viewmodels.FilesViewModel
import com.alrivio.vow.views.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FilesFragment : Hilt_FilesFragment() {

    @Inject
    lateinit var filesNotifies: FilesNotifier

    private lateinit var viewManager: RecyclerView.LayoutManager

    private val viewModel: FilesViewModel by viewModels()
    private val args: FilesFragmentArgs by navArgs()


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentListOfFilesBinding =
        FragmentListOfFilesBinding.inflate(
            inflater, container, false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fails fast if the base class has no binding yet. The local val spares the observer
        // lambdas a null check.
        val binding = binding ?: throw IllegalStateException("ViewBinding not available")
        // Two columns, vertical, not reversed.
        viewManager =
            GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        binding.listView.layoutManager = viewManager

        viewModel.filesLiveData.observe(viewLifecycleOwner) {
            // Each emitted list builds a fresh adapter. The !! throws if the view model posts
            // null.
            binding.listView.adapter = FilesAdapter(it!!) { fileItem ->
               if (fileItem.isPdf) {
                   FileUtils.openFile(requireContext(), fileItem.file)
               } else {
                   FileUtils.forceOpenFileAsImage(requireContext(), fileItem.file)
               }
            }
        }
        viewModel.openFile.observe(viewLifecycleOwner) {
            if (it.isPdf) {
                FileUtils.openFile(requireContext(), it.file)
            } else {
                FileUtils.forceOpenFileAsImage(requireContext(), it.file)
            }
        }
        // Loading starts only after both observers are tied to the view lifecycle.
        viewModel.loadFiles(
            args.fileUrl
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs on every view teardown, including moving to the back stack.
        filesNotifies.notifyFilesSeen()
    }

}
