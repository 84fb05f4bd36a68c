/*
 * Shows an account passed as a navigation argument: its name, username and password as text, plus
 * a QR code built from its dynamic link. Display data flows from AccountDetailsViewModel's state
 * LiveData into the views. Share and delete requests come from the activity-scoped MainViewModel.
 * Deletion goes through a confirmation dialog, and the deleted signal pops this screen. All
 * observers are bound to the view lifecycle, and viewModel.init runs only after they are
 * registered.
 */
package com.alrivio.vow.views.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.alrivio.vow.R
import com.alrivio.vow.databinding.FragmentSubaccountDetailsBinding
import com.alrivio.vow.viewmodels.AccountDetailsViewModel
import com.alrivio.vow.viewmodels.MainViewModel
import com.alrivio.vow.viewmodels.viewstates.SubAccountDetailsState

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class AccountDetailsFragment : Hilt_AccountDetailsFragment() {
    private lateinit var textviewTitle: TextView
    private lateinit var textviewUsername: TextView
    private lateinit var textviewPassword: TextView
    private lateinit var imageviewQR: ImageView

    private val viewModel: AccountDetailsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private val args: AccountDetailsFragmentArgs by navArgs()

    /**
     * Inflates without attaching to the container (attachToParent is false).
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    )  = FragmentSubaccountDetailsBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The base class exposes binding as nullable, so a missing binding fails fast here instead
        // of surfacing later as a null view.
        val binding = binding ?: throw IllegalStateException("ViewBinding not available")
        textviewTitle = binding.titleTextView
        textviewUsername = binding.usernameTextView
        textviewPassword = binding.passwordTextView
        imageviewQR = binding.qrImageView
        val account = args.account

        // Shares whatever state was last emitted. If it fires before the view model has published
        // any state, it throws rather than sharing empty values.
        mainViewModel.shareSubAccountEvent.observe(viewLifecycleOwner) {
            val state = viewModel.stateLiveData.value
                ?: throw IllegalStateException("State(${SubAccountDetailsState::class.simpleName}) not initialized")
            share(requireContext(), state.username, state.password)
        }

        mainViewModel.deleteAccountEventEvent.observe(viewLifecycleOwner) {
            // The account type from the navigation arguments picks both the dialog wording and the
            // action. OTHER deletes a sub-account; every other type deletes a translator. The
            // current username fills the description's format placeholder.
            if (args.accountType == AccountType.OTHER) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.AlertTitle_DeleteSubAccount)
                    .setMessage(String.format(
                        getString(R.string.AlertDesc_DeleteSubAccount),
                        (viewModel.stateLiveData.value
                            ?: throw IllegalStateException("State(${SubAccountDetailsState::class.simpleName}) not initialized"))
                            .username
                    ))
                    .setNegativeButton(R.string.BtnTitle_Cancel) { _, _ ->
                    }
                    .setPositiveButton(R.string.BtnTitle_Delete) { _, _ ->
                        viewModel.deleteSubAccount()
                    }
                    .show()
            } else {
                // Same flow as the branch above, but with the translator strings and
                // deleteTranslator.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.AlertTitle_DeleteTranslator)
                    .setMessage(String.format(
                        getString(R.string.AlertDesc_DeleteTranslator),
                        (viewModel.stateLiveData.value
                            ?: throw IllegalStateException("State(${SubAccountDetailsState::class.simpleName}) not initialized"))
                            .username
                    ))
                    .setNegativeButton(R.string.BtnTitle_Cancel) { _, _ ->
                    }
                    .setPositiveButton(R.string.BtnTitle_Delete) { _, _ ->
                        viewModel.deleteTranslator()
                    }
                    .show()
            }
        }

        // Called after the share and delete observers are registered on the activity view model.
        mainViewModel.initAccountDetailsPage()

        // Runs on every state emission, so the texts and the QR image always reflect the latest
        // state.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            textviewTitle.text = state.name
            textviewUsername.text = state.username
            textviewPassword.text = state.password
            try {
                val barcodeEncoder = BarcodeEncoder()
                val bitmap =
                    barcodeEncoder.createBitmap(MultiFormatWriter().encode(state.dynamicLink, BarcodeFormat.QR_CODE, 700, 700))
                imageviewQR.setImageBitmap(bitmap)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // Each error message is shown as a long toast.
        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
        }

        // Any emission, whichever delete path produced it, leaves this screen.
        viewModel.deletedLiveData.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        // Runs last, with the account from the navigation arguments, so all observers above are
        // already attached when it starts.
        viewModel.init(account)
    }
}
