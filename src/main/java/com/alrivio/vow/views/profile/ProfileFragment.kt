/*
 * Builds the profile screen: each settings row either opens a web view destination with a fixed
 * address or asks ProfileViewModel to act, and the fragment reacts to the view model's LiveData
 * events. onViewCreated registers every click listener and observer first and only then calls
 * loadProfileState. The state observer decides whether the single optional management row is shown
 * and what it shows. Logout goes through a confirmation dialog, the view model, and then the
 * logoutDone event, which swaps the host activity for LoginActivity.
 */
package com.alrivio.vow.views.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.alrivio.vow.R
import com.alrivio.vow.databinding.FragmentProfileBinding
import com.alrivio.vow.viewmodels.ProfileViewModel
import com.alrivio.vow.views.LoginActivity
import com.alrivio.vow.views.accounts.AccountType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {
    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var viewBinding: FragmentProfileBinding

    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentProfileBinding.inflate(LayoutInflater.from(requireContext()))
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeProfileState()

        viewBinding.personalAreaContainer.setOnClickListener {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToWebViewFragment(
                    "https://portal.example/members"
                )
            )
        }

        // The fragment does not choose the destination here; openItem is expected to answer
        // through the openTranslatorsManager or openSubAccountsManager events observed below.
        viewBinding.itemContainer.setOnClickListener { viewModel.openItem() }

        // Both manager events lead to the same accounts destination and differ only in the
        // AccountType argument, TRANSLATOR here and OTHER below.
        viewModel.openTranslatorsManager.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToAccountsFragment(
                    AccountType.TRANSLATOR
                )
            )
        }

        viewModel.openSubAccountsManager.observe(viewLifecycleOwner) {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToAccountsFragment(
                    AccountType.OTHER
                )
            )
        }

        viewBinding.privacyContainer.setOnClickListener {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToWebViewFragment(
                    "https://www.company.example/service-privacy-policy"
                )
            )
        }

        viewBinding.termsContainer.setOnClickListener {
            findNavController().navigate(
                ProfileFragmentDirections.actionProfileFragmentToWebViewFragment(
                    "https://www.company.example/service-terms-conditions"
                )
            )
        }

        viewBinding.appVersionTextView.text = "4.0.2(4000200)"

        viewBinding.logoutTextView.setOnClickListener {
            // When the fragment has no activity, the tap does nothing and no dialog is built.
            activity?.let { activity ->
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.AlertTitle_Logout)
                builder.setMessage(R.string.AlertDesc_Logout)
                // Confirming only starts the logout; leaving the screen happens later, in the
                // logoutDone observer.
                builder.setPositiveButton(getString(R.string.Alert_ButtonYes)) { dialog, _ ->
                    viewModel.doLogout()
                    dialog.dismiss()
                }
                builder.setNegativeButton(getString(R.string.Alert_ButtonNo)) { dialog, _ ->
                    dialog.dismiss()
                }
                builder.show()
            }
        }

        // Each error event is shown as a long toast that carries the emitted message as its text.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            }
        }

        // Uses a non-cancelable dialog, so it closes only through its OK button, and that button
        // does nothing beyond closing it.
        viewModel.authErrorEvent.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(R.string.AlertTitle_HandshakeLogout)
                builder.setMessage(it)
                builder.setCancelable(false)
                builder.setPositiveButton(android.R.string.ok) { _, _ -> }
                builder.show()
            }
        }

        // Starts LoginActivity and then finishes the host activity, which keeps the back button
        // from returning to this screen.
        viewModel.logoutDone.observe(viewLifecycleOwner) {
            activity?.let { activity ->
                startActivity(Intent(activity, LoginActivity::class.java))
                activity.finish()
            }
        }

        // The load is requested only after every observer above is attached.
        viewModel.loadProfileState()
    }

    /**
     * Maps the state's profileItem onto the shared row. SUB_ACCOUNTS and MANAGE_TRANSLATORS both
     * show the row and divider and differ only in icon and label. NO_ITEM hides both views. Any
     * other value leaves the views exactly as the previous state left them.
     */
    private fun observeProfileState() {
        viewModel.state.observe(viewLifecycleOwner) {
            when (it.profileItem) {
                ProfileViewModel.ProfileItem.SUB_ACCOUNTS -> {
                    viewBinding.itemContainer.visibility = View.VISIBLE
                    viewBinding.itemDivider.visibility = View.VISIBLE
                    viewBinding.itemIcon.setImageResource(R.drawable.ic_user)
                    viewBinding.itemTextView.text = getString(R.string.BtnTitle_ManageSubAccounts)
                }
                ProfileViewModel.ProfileItem.MANAGE_TRANSLATORS -> {
                    viewBinding.itemContainer.visibility = View.VISIBLE
                    viewBinding.itemDivider.visibility = View.VISIBLE
                    viewBinding.itemIcon.setImageResource(R.drawable.ic_translation_management)
                    viewBinding.itemTextView.text = getString(R.string.Label_TranslatorManagement)
                }
                ProfileViewModel.ProfileItem.NO_ITEM -> {
                    viewBinding.itemContainer.visibility = View.GONE
                    viewBinding.itemDivider.visibility = View.GONE
                }
                else -> {}
            }
        }
    }
}
