/*
 * Lets the user type a six-symbol room code into six one-character fields, join a remote stream
 * with it and move on to the next screen. Each edit rebuilds the whole code through gatherSymbols
 * and passes it to the view model, whose enableRoomEvent then switches the join button; pressing
 * join sends the code. The view model's open events request phone-state permission (plus audio for
 * presenters) and navigate only when that request completes. Focus moves between the fields
 * through paired text watchers and key listeners, and a true leave-stream result from a later
 * screen can lead to the rating dialogs.
 */
package com.alrivio.vow.views.joinstream.remote

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.alrivio.vow.R
import com.alrivio.vow.databinding.JoinRemoteStreamViewBinding
import com.alrivio.vow.utils.DialogUtils
import com.alrivio.vow.utils.PermissionUtils
import com.alrivio.vow.utils.Utils
import com.alrivio.vow.views.CustomPopupRate
import com.alrivio.vow.views.accounts.AccountType
import com.alrivio.vow.views.listenNavResult
import com.alrivio.vow.views.translators.AvailableLanguages
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

@AndroidEntryPoint
class JoinRemoteStreamFragment : Hilt_JoinRemoteStreamFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    private lateinit var binding: JoinRemoteStreamViewBinding
    private val viewModel: JoinRemoteStreamViewModel by viewModels()
    /**
     * asPresenter chooses whether an opened room goes to the presenter screen or the listener
     * screen.
     */
    private val args: JoinRemoteStreamFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is what gets returned; this screen's layout is added inside its container
        // view rather than replacing it.
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        binding = JoinRemoteStreamViewBinding.inflate(LayoutInflater.from(context))
        baseStreamBinding.containerView.addView(binding.root)
        return view;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set and then hidden, and the base stream button is hidden too, so only this
        // layout's join button starts the join.
        baseStreamBinding.headerView.titleTextView.text = getString(R.string.BtnTitle_JoinInternetStream)
        baseStreamBinding.headerView.titleTextView.visibility = View.GONE
        baseStreamBinding.streamButton.visibility = View.GONE
        baseStreamBinding.parentView.setBackgroundResource(R.color.colorPrimary)

        binding.joinStreamButton.text = getString(R.string.BtnTitle_Join)
        // The code is sent in the "ABC-DEF" form that gatherSymbols builds.
        binding.joinStreamButton.setOnClickListener{
            Utils.hideKeyboard(requireActivity())
            val symbols =  gatherSymbols()
            viewModel.joinRoom(symbols)
        }

        // Both branches navigate only inside onComplete, so nothing happens until the permission
        // request completes.
        viewModel.openListenerEvent.observe(viewLifecycleOwner) { event ->
            if (args.asPresenter) {
                // The presenter route also asks for the audio permission, and its action takes
                // AccountType.OTHER, three nulls and 0 as fixed values.
                val permissions = PermissionUtils.phoneStatePermission
                // Each subscription is added to disposables so it is released along with them.
                PermissionUtils.requestPermissions(this@JoinRemoteStreamFragment, permissions, PermissionUtils.audioPermission).subscribeBy(onComplete = {
                    findNavController().navigate(
                        JoinRemoteStreamFragmentDirections
                            .actionJoinRemoteStreamFragmentToPresenterFragment(
                                event.uuid, event.roomId, type, AccountType.OTHER, null, null, null, 0)
                    )
                }).addTo(disposables)
            } else {
                val permissions = PermissionUtils.phoneStatePermission
                PermissionUtils.requestPermissions(this@JoinRemoteStreamFragment, permissions).subscribeBy(onComplete = {
                    findNavController().navigate(
                        JoinRemoteStreamFragmentDirections
                            .actionJoinRemoteStreamFragmentToListenerFragment(
                                roomId = event.roomId, type = type, hasAudios = false
                            )
                    )
                }).addTo(disposables)
            }
        }
        // event.first holds the translators and event.second the state.
        viewModel.openRoomTranslationsEvent.observe(viewLifecycleOwner){ event ->
            val permissions = PermissionUtils.phoneStatePermission
            PermissionUtils.requestPermissions(this@JoinRemoteStreamFragment, permissions).subscribeBy(onComplete = {
                val controller: NavController = findNavController()
                val currentDestination = controller.currentDestination
                if (currentDestination != null && currentDestination.id == R.id.joinRemoteStreamFragment) {
                    // Navigating only while the current destination is still this fragment stops a
                    // late completion from running the action from another screen, where
                    // Navigation would not find it and would throw.
                    controller.navigate(
                        JoinRemoteStreamFragmentDirections
                            .actionJoinRemoteStreamFragmentToListenerRoomTranslationsFragment(
                                state = event.second,
                                type = type,
                                translators = event.first.toTypedArray()
                            )
                    )
                }
            }).addTo(disposables)
        }
        // Same route as the room-translations event, but event.first is wrapped in
        // AvailableLanguages and hasAudios is true.
        viewModel.openAudioTranslationsEvent.observe(viewLifecycleOwner) { event ->
            val permissions = PermissionUtils.phoneStatePermission
            PermissionUtils.requestPermissions(this@JoinRemoteStreamFragment, permissions).subscribeBy(onComplete = {
                val controller: NavController = findNavController()
                val currentDestination = controller.currentDestination
                if (currentDestination != null && currentDestination.id == R.id.joinRemoteStreamFragment) {
                    controller.navigate(
                        JoinRemoteStreamFragmentDirections
                            .actionJoinRemoteStreamFragmentToListenerRoomTranslationsFragment(
                                state = event.second,
                                type = type,
                                availableLanguages = AvailableLanguages(event.first),
                                hasAudios = true
                            )
                    )
                }
            }).addTo(disposables)
        }
        // The view model decides this from the text that symbolsWatcher passes in on every edit.
        viewModel.enableRoomEvent.observe(viewLifecycleOwner) {
            binding.joinStreamButton.isEnabled = it
        }

        viewModel.failedFetchInfoEvent.observe(viewLifecycleOwner) {
            // activity?.let skips the dialog when the fragment is no longer attached.
            activity?.let { it1 -> DialogUtils.showOkDialog(it1,it) }
        }

        viewModel.showRateDialogEvent.observe(viewLifecycleOwner) {
            val rateDialog = CustomPopupRate(requireContext())
            // The chosen rating goes back to the view model through setRated.
            rateDialog.setRateClick{ rate->
                viewModel.setRated(rate)
            }
            rateDialog.show()
        }

        // One shared watcher on all six fields, so a change in any field recomputes the full code.
        binding.symbol1EditText.addTextChangedListener(symbolsWatcher)
        binding.symbol2EditText.addTextChangedListener(symbolsWatcher)
        binding.symbol3EditText.addTextChangedListener(symbolsWatcher)
        binding.symbol4EditText.addTextChangedListener(symbolsWatcher)
        binding.symbol5EditText.addTextChangedListener(symbolsWatcher)
        binding.symbol6EditText.addTextChangedListener(symbolsWatcher)

        // Each field is linked to its neighbours; the first has no previous field and the last has
        // no next one.
        binding.symbol1EditText.addTextChangedListener(PrevNextFocusTextWatcher(
            null,
            binding.symbol1EditText,
            binding.symbol2EditText
        ))
        binding.symbol2EditText.addTextChangedListener(PrevNextFocusTextWatcher(
            binding.symbol1EditText,
            binding.symbol2EditText,
            binding.symbol3EditText
        ))
        binding.symbol3EditText.addTextChangedListener(PrevNextFocusTextWatcher(
            binding.symbol2EditText,
            binding.symbol3EditText,
            binding.symbol4EditText
        ))
        binding.symbol4EditText.addTextChangedListener(PrevNextFocusTextWatcher(
            binding.symbol3EditText,
            binding.symbol4EditText,
            binding.symbol5EditText
        ))
        binding.symbol5EditText.addTextChangedListener(PrevNextFocusTextWatcher(
            binding.symbol4EditText,
            binding.symbol5EditText,
            binding.symbol6EditText
        ))
        binding.symbol6EditText.addTextChangedListener(PrevNextFocusTextWatcher(
            binding.symbol5EditText,
            binding.symbol6EditText,
            null
        ))

        // An empty field produces no text change when backspace is pressed, so the focus watchers
        // cannot react; these key listeners handle that case. The first field gets none because
        // nothing comes before it.
        addBackspaceWatcher(binding.symbol2EditText, binding.symbol1EditText)
        addBackspaceWatcher(binding.symbol3EditText, binding.symbol2EditText)
        addBackspaceWatcher(binding.symbol4EditText, binding.symbol3EditText)
        addBackspaceWatcher(binding.symbol5EditText, binding.symbol4EditText)
        addBackspaceWatcher(binding.symbol6EditText, binding.symbol5EditText)

        listenForNavResult()
        observeRateOnPlayStoreDialog()
    }

    /**
     * Both "sure" and "already done" call dontAskGoogleRateLater; the trailing lambda is the
     * remaining choice and calls askPlayGoogleRateLater.
     */
    private fun observeRateOnPlayStoreDialog() = viewModel.showPlayGoogleRateDialogEvent.observe(viewLifecycleOwner) {
        DialogUtils.showPlayGoogleRateDialog(
            requireContext(),
            onSure = { viewModel.dontAskGoogleRateLater() },
            onAlreadyDone = { viewModel.dontAskGoogleRateLater() },
        ) {
            viewModel.askPlayGoogleRateLater()
        }
    }

    /**
     * Waits for a Boolean result under "ket_listener_leave_stream" for this destination. Only true
     * leads to showRateDialogIfNeeded; false is ignored.
     */
    private fun listenForNavResult() =
        listenNavResult<Boolean>(viewLifecycleOwner, R.id.joinRemoteStreamFragment, "ket_listener_leave_stream") {
            if (it) viewModel.showRateDialogIfNeeded()
        }

    /**
     * Example: fields A, B, C, 1, 2, 3 give "ABC-123". Empty fields add nothing, so if only the
     * first field is filled with A the result is "A-".
     */
    private fun gatherSymbols(): String {
        return java.lang.String.format(
            "%s%s%s-%s%s%s",
            binding.symbol1EditText.getString(),
            binding.symbol2EditText.getString(),
            binding.symbol3EditText.getString(),
            binding.symbol4EditText.getString(),
            binding.symbol5EditText.getString(),
            binding.symbol6EditText.getString()
        )
    }

    /**
     * Only the text after the change matters here, so the other two callbacks are empty.
     */
    private val symbolsWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        override fun afterTextChanged(s: Editable) {
            viewModel.changeRoomText(gatherSymbols())
        }
    }

    /**
     * Returns true, consuming the key, only when it moves the focus back; otherwise it returns
     * false and the delete goes through. setOnKeyListener replaces any earlier key listener on the
     * field.
     */
    private fun addBackspaceWatcher(editText: EditText, prevEditText : EditText?) {
        editText.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (prevEditText != null && keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && editText.text.isEmpty()) {
                prevEditText.requestFocus();
                // Puts the cursor after the previous field's character so the next backspace
                // deletes it.
                prevEditText.setSelection(prevEditText.text.length);
                return@OnKeyListener true;
            }
            false});
    }

    inner class PrevNextFocusTextWatcher (private val prevEditText: EditText?, private val editText: EditText, private val nextEditText: EditText?): TextWatcher {

        /**
         * Text from just before the change, compared in afterTextChanged to tell a real deletion
         * from clearing a blank.
         */
        private var prevValue: String = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            prevValue = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(s: Editable) {
            // Example: "A" becomes "", and the trimmed length 1 is not 0, so focus moves back. " "
            // becomes "", and the trimmed length 0 equals 0, so focus stays.
            if (editText.text.isEmpty()) {
                if (prevValue.trim().length != s.length) {
                    if (prevEditText != null) {
                        prevEditText.requestFocus()
                        prevEditText.setSelection(prevEditText.text.length);
                    }
                }
                return
            }

            // A lone whitespace character is cleared. setText runs this watcher again with empty
            // text, and that pass takes the branch above with a trimmed previous length of 0, so
            // focus does not jump back.
            if (editText.text.length == 1 && editText.text.isBlank()) {
                editText.setText("")
                return
            }

            // One typed character moves focus forward; in the last field nextEditText is null, so
            // focus stays.
            if (s.length == 1) {
                if (nextEditText != null) {
                    nextEditText.requestFocus()
                    // If the next field already holds its one character, the cursor is placed
                    // after it.
                    if (nextEditText.text.length == 1) {
                        nextEditText.setSelection(1)
                    }
                }
            }
        }
    }
}

/**
 * Used by gatherSymbols to read each field as a plain String.
 */
fun EditText.getString(): String = this.text.toString()
