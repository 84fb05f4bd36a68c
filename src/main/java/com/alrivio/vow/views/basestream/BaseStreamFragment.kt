/*
 * Base screen for creating a stream: it reads a required "type" argument, inflates a shared layout
 * and mirrors the stream view model's state into the embedded internet subview and the stream
 * button. Once the view exists it observes state updates, then listens to Wi-Fi changes when the
 * type is "local" or to general connectivity otherwise, and asks the activity-scoped model to set
 * up the page. onDestroyView undoes that registration and clears the disposables that subclasses
 * may add. Subclasses can override onConnectivityChanged to react beyond toggling the button.
 */
package com.alrivio.vow.views.basestream

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alrivio.vow.R
import com.alrivio.vow.databinding.FragmentStreamBaseBinding
import com.alrivio.vow.databinding.ViewInternetBinding
import com.alrivio.vow.utils.LanguageListProvider
import com.alrivio.vow.viewmodels.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

@AndroidEntryPoint
open class BaseStreamFragment : Hilt_BaseStreamFragment() {

    protected val mainViewModel: MainViewModel by activityViewModels()
    protected val baseViewModel: StreamViewModel by viewModels()
    
    @Inject
    protected lateinit var languageListProvider: LanguageListProvider

    protected lateinit var baseStreamBinding: FragmentStreamBaseBinding
    private lateinit var mergedInternetSubview: ViewInternetBinding

    lateinit var type: String
        protected set

    /**
     * Only cleared, not disposed, in onDestroyView, so the same container stays usable if the view
     * is created again.
     */
    protected val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // Throws when the arguments or the "type" key are missing, so the fragment must always be
        // created with this argument.
        type = arguments?.getString("type") ?: throw IllegalStateException("'Type' argument is absent")

        baseStreamBinding = FragmentStreamBaseBinding.inflate(LayoutInflater.from(requireContext()))
        mergedInternetSubview = baseStreamBinding.internetSubview

        return baseStreamBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle, so updates stop after onDestroyView; an update arriving
        // while detached, with no context, is dropped.
        baseViewModel.stateLiveData.observe (viewLifecycleOwner) { streamState ->
            val ctx = context
            if (ctx != null) {
                streamState.bgColorResIs?.let { bgColorResId ->
                    mergedInternetSubview.activeInternetLayout.setBackgroundColor(
                        ContextCompat.getColor(ctx, bgColorResId)
                    )
                }

                // Applied after the colour, so when both are set the drawable replaces it.
                streamState.bgResIs?.let { bgResId ->
                    mergedInternetSubview.activeInternetLayout.background =
                        ContextCompat.getDrawable(ctx, bgResId)
                }

                mergedInternetSubview.internetImageView.setBackgroundResource(streamState.iconResId)
                mergedInternetSubview.internetName.text = streamState.title
                onConnectivityChanged(streamState.enabled)
            }
        }

        // Local streams depend on Wi-Fi, remote ones on any connectivity
        if (type == "local") {
            baseStreamBinding.headerView.titleTextView.text = getString(R.string.BtnTitle_StartWiFiStream)
            baseViewModel.registerWifiChanges()
        } else {
            baseViewModel.registerConnectivityChanges()
        }

        mainViewModel.initCreateStreamPage()
    }

    open fun onConnectivityChanged(enabled: Boolean) {
        baseStreamBinding.streamButton.isEnabled = enabled
    }

    override fun onDestroyView() {
        // Matches the register call chosen by type in onViewCreated.
        baseViewModel.unregisterChanges()
        disposables.clear()
        super.onDestroyView()
    }
}
