/*
 * Hosts the local-stream creation form inside a base stream screen by placing its own layout in
 * the base container and returning the base root. The base stream button asks the view model to
 * open the presenter page, and the view model's event decides what happens next. An event without
 * an error resource starts a permission request, and when that request completes the fragment
 * navigates to the presenter screen with the event's uuid and room id. An event with an error
 * resource shows that message on the stream name field instead.
 */
package com.alrivio.vow.views.createstream.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrivio.vow.databinding.CreateLocalStreamViewBinding
import com.alrivio.vow.utils.PermissionUtils
import com.alrivio.vow.views.accounts.AccountType
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

@AndroidEntryPoint
class CreateLocalStreamFragment : Hilt_CreateLocalStreamFragment() {

    /**
     * The view model is scoped to this fragment, so it survives configuration changes but not
     * leaving this screen.
     */
    private val viewModel: CreateLocalStreamViewModel by viewModels()
    private lateinit var viewBinding: CreateLocalStreamViewBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base fragment must inflate its layout first, because the next lines use
        // baseStreamBinding to host this view.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent, so it only becomes visible once the next line adds it to the
        // base container.
        viewBinding = CreateLocalStreamViewBinding.inflate(LayoutInflater.from(requireContext()))
        baseStreamBinding.containerView.addView(viewBinding.root)
        return baseStreamBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseStreamBinding.streamButton.setOnClickListener {
            viewModel.openLocalPresenterPage()
        }
        // Observing with the view lifecycle owner ties updates to the current view, so a destroyed
        // view never receives an event or navigates.
        viewModel.openCrateLocalStreamEvent.observe(viewLifecycleOwner){
            // Inside onComplete, which takes no argument, it still refers to this event, so the
            // navigation uses the event's uuid and room id.
            if (it.errorResId == null) {
                // The presenter screen needs phone state and audio permissions
                PermissionUtils.requestPermissions(
                    this,
                    PermissionUtils.phoneStatePermission,
                    PermissionUtils.audioPermission
                ).subscribeBy (
                    onComplete = {
                        findNavController().navigate(
                            CreateLocalStreamFragmentDirections.actionCreateLocalStreamFragmentToPresenterFragment(
                                it.uuid,
                                it.roomId,
                                type,
                                AccountType.OTHER,
                            null,
                                null,
                                null,
                                0
                            )
                        )
                    }
                ).addTo(disposables)
            } else  {
                // Here errorResId is non-null, so it resolves to a string that marks the name
                // field as invalid.
                viewBinding.streamNameTextView.error = getString(it.errorResId)
            }
        }
    }
}
