/*
 * Shows the home screen's entry buttons and sends taps to an activity-scoped view model. A
 * fragment-scoped view model supplies state that picks which buttons are visible and what they
 * say. The shared activity view model takes navigation requests and emits a signal that opens a
 * download prompt. Buttons are bound from the view binding first, then the observers and click
 * listeners are attached, and only after that are loading and the home-page notifications
 * triggered.
 */
package com.alrivio.vow.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alrivio.vow.databinding.FragmentHomeBinding
import com.alrivio.vow.utils.DialogUtils
import com.alrivio.vow.viewmodels.HomeViewModel
import com.alrivio.vow.viewmodels.MainViewModel
import com.alrivio.vow.views.accounts.AccountType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    private val viewModel: HomeViewModel by viewModels()
    /**
     * Scoped to the host activity, so this instance is shared with the activity and any other
     * fragment that asks for it.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()

    /**
     * These are assigned in onViewCreated, and reading them earlier throws because they are not
     * yet initialised.
     */
    private lateinit var buttonLocal: Button
    private lateinit var buttonRemote: Button
    private lateinit var buttonJoinAsPresenter: Button
    private lateinit var buttonTranslator: Button

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // A missing binding at this point stops setup with an exception rather than leaving the
        // buttons unassigned.
        val binding = binding ?: throw IllegalStateException("ViewBinding not available")

        buttonLocal = binding.localButton
        buttonRemote = binding.remoteButton
        buttonJoinAsPresenter = binding.joinAsPresenterButton
        buttonTranslator = binding.translatorButton

        // --- Subscribe to ViewModel state ---
        viewModel.homeStateLiveData.observe(viewLifecycleOwner) { state ->
            if (state.accountType == AccountType.TRANSLATOR && state.isLoggedIn) {
                // A logged-in translator sees only the translator button. Any other account type,
                // or a logged-out translator, falls into the else branch.
                buttonLocal.visibility = View.GONE
                buttonRemote.visibility = View.GONE
                buttonJoinAsPresenter.visibility = View.GONE
                buttonTranslator.visibility = View.VISIBLE
            } else {
                buttonLocal.visibility = View.VISIBLE
                buttonLocal.setText(state.localButtonResId)
                buttonRemote.setText(state.remoteButtonResId)

                // The remote label is set even when the button is hidden. For example,
                // remoteStreamEnabled false still applies remoteButtonResId but leaves the button
                // gone.
                buttonRemote.visibility =
                    if (state.remoteStreamEnabled) View.VISIBLE else View.GONE
                // Join-as-presenter is hidden in both branches, so this state never shows it.
                buttonJoinAsPresenter.visibility = View.GONE
                buttonTranslator.visibility = View.GONE
            }
        }

        mainViewModel.askDownloadAudios.observe(viewLifecycleOwner) {
            // Each emission builds and shows a new dialog. Both buttons dismiss it first: the
            // first then opens the download page, and the second opens the local stream instead.
            DialogUtils.createDialog(
                context = requireContext(),
                title = "Lingua link",
                subtitle = "We need to prepare your account before you can provide the Lingua-Link experience for the Wi-Fi stream.",
                okButton = "Continue with Lingua-Link",
                cancelButton = "Remind me next time",
                okListener = {
                    it.dismiss()
                    mainViewModel.openDownloadAudiosPage()
                },
                cancelListener = {
                    it.dismiss()
                    mainViewModel.openLocalStream()
                }
            ).show()
        }

        // --- Button click listeners ---
        buttonLocal.setOnClickListener {
            mainViewModel.goToLocalStream()
        }
        buttonRemote.setOnClickListener {
            mainViewModel.goToRemoteStream()
        }
        buttonJoinAsPresenter.setOnClickListener {
            mainViewModel.goToEnterCode()
        }
        buttonTranslator.setOnClickListener {
            mainViewModel.goToStartTranslation()
        }

        // --- Trigger initial load ---
        viewModel.load()

        // --- Inform activity view model user landed on home page ---
        mainViewModel.loadHomePage()

        // --- Check if needs to show home tooltips or not ---
        mainViewModel.showHomeTooltipsIfNeeded()
    }
}
