/*
 * Shows a list of accounts of the kind given by the accountType navigation argument and lets the
 * user create another. Translator or not only changes the labels and which AccountsViewModel load
 * and create calls run. onViewCreated wires the views, observes state and errors, then starts the
 * load, and each emitted state rebuilds the list. Creation runs two dialogs: showCreateDialog
 * keeps the picked language in a local captured by its listeners, and selectLanguage fills that
 * local through its callback.
 */
package com.alrivio.vow.views.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.alrivio.vow.R
import com.alrivio.vow.databinding.AccountDialogViewBinding
import com.alrivio.vow.databinding.FragmentAccountBinding
import com.alrivio.vow.databinding.SelectLanguageListViewBinding
import com.alrivio.vow.utils.LanguageListProvider
import com.alrivio.vow.viewmodels.AccountsViewModel
import com.alrivio.vow.viewmodels.MainViewModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Lists the sub-accounts (AccountType.OTHER) or the translators of the primary account and creates
 * new ones. A new account is named after the language picked in the create dialog.
 */
@AndroidEntryPoint
class AccountsFragment : Hilt_AccountsFragment() {
    @Inject
    lateinit var languageListProvider: LanguageListProvider

    private val viewModel: AccountsViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with other fragments of the same activity, unlike
     * viewModel, which belongs to this fragment.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    private val args: AccountsFragmentArgs by navArgs()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentAccountBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base binding is nullable; a missing binding here fails at once with
        // IllegalStateException rather than through later null checks.
        val binding = binding ?: throw IllegalStateException("ViewBinding not available")
        val isTranslator = args.accountType == AccountType.TRANSLATOR
        binding.translatorsTextView.setText(if (isTranslator) R.string.Label_Translators else R.string.Label_SubAccounts)
        binding.createAccountButton.setText(if (isTranslator) R.string.BtnTitle_CreateTranslator else R.string.BtnTitle_CreateSubAccount)
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.createAccountButton.setOnClickListener { showCreateDialog(isTranslator) }

        // Each state replaces the adapter with a new one built from the full list, so rows, clicks
        // and the empty placeholder match the latest state. The first callback opens the details
        // screen with the account and the same type; the second passes its username and password
        // to share.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            binding.progressView.isVisible = state.isLoading
            binding.createAccountButton.isEnabled = state.canAdd
            binding.noTranslatorsContainer.isVisible = state.accounts.isEmpty()
            binding.listView.adapter = AccountsListAdapter(requireContext(), args.accountType, state.accounts,
                { account ->
                    findNavController().navigate(
                        AccountsFragmentDirections.actionAccountsFragmentToAccountDetailsFragment(account, args.accountType)
                    )
                },
                { account -> share(requireContext(), account.username, account.password) })
        }

        viewModel.errorState.observe(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
        }

        mainViewModel.initAccountsPage()
        // The account type picks the load as it picked the labels: translators for TRANSLATOR,
        // sub-accounts for any other type.
        if (isTranslator) viewModel.loadTranslators() else viewModel.loadSubAccounts()
    }

    private fun showCreateDialog(isTranslator: Boolean) {
        val dialogBinding = AccountDialogViewBinding.inflate(layoutInflater)
        dialogBinding.title.setText(if (isTranslator) R.string.AlertTitle_CreateTranslator else R.string.AlertTitle_CreateSubAccount)
        // Stays null until the picker calls back and is shared with the create listener through
        // the closure; each new dialog starts again at null.
        var language: String? = null
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()

        dialogBinding.selectedLanguageView.setOnClickListener {
            selectLanguage { name ->
                language = name
                dialogBinding.selectedLanguageView.text = name
            }
        }
        dialogBinding.cancelTextView.setOnClickListener { dialog.dismiss() }
        // Nothing is created until a language is picked.
        dialogBinding.createTextView.setOnClickListener {
            // Returning without dismissing leaves the dialog open, so a tap on create with no
            // language does nothing visible.
            val name = language ?: return@setOnClickListener
            if (isTranslator) viewModel.createTranslator(name) else viewModel.createSubAccount(name)
            dialog.dismiss()
        }
    }

    private fun selectLanguage(onSelected: (String) -> Unit) {
        val listBinding = SelectLanguageListViewBinding.inflate(layoutInflater)
        // The predicate returns true for every name it is given.
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            languageListProvider.filteredLanguageNames { true })
        listBinding.languagesListView.adapter = adapter
        // Typed text filters the adapter, and ArrayAdapter.getItem reads from the filtered list,
        // so a click maps to the visible row: with two matches shown, position 1 is the second
        // match.
        listBinding.selectLanguageEditText.doAfterTextChanged { adapter.filter.filter(it) }
        val dialog = AlertDialog.Builder(requireContext()).setView(listBinding.root).show()
        listBinding.languagesListView.setOnItemClickListener { _, _, position, _ ->
            adapter.getItem(position)?.let(onSelected)
            dialog.dismiss()
        }
    }
}
