/*
 * Hosts a form for a sender name and a message inside a container provided by its base view, and
 * sends the pair through mainViewModel either locally or to a room. Each edit in either field
 * pushes both trimmed values into viewModel, whose published state drives the counters and the
 * send button. A true messageSentEvent clears the form and asks viewModel to go back, which
 * arrives as a showMessages emission that pops to the messages list. viewModel.init() runs last in
 * onViewCreated, after every observer is attached.
 */
package com.alrivio.vow.views.listener.sendmessage

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jakewharton.rxbinding3.widget.textChanges
import com.alrivio.vow.R
import com.alrivio.vow.databinding.FragmentSendMessageBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SendMessageFragment : Hilt_SendMessageFragment() {

    private val viewModel: SendMessageViewModel by viewModels()
    private val args: SendMessageFragmentArgs by navArgs()

    private lateinit var viewBinding: FragmentSendMessageBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base view is what gets returned; this screen's own layout is inflated separately and
        // placed into the base's container view.
        val view = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        viewBinding = FragmentSendMessageBinding.inflate(inflater)
        baseStreamBinding.containerView.addView(viewBinding.root)
        baseStreamBinding.streamButton.visibility = View.GONE
        return view
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseStreamBinding.headerView.titleTextView.text = getString(R.string.Label_AskQuestion)
        viewBinding.let {
            // Either field changing sends both current trimmed values, so counters and the enabled
            // state are always recomputed from the full pair.
            val nameDisposable = it.nameEditText.textChanges().subscribe { updateTitleAndText() }
            disposables.add(nameDisposable)
            val messageDisposable = it.messageEditText.textChanges().subscribe { updateTitleAndText() }
            disposables.add(messageDisposable)
            it.sendMessageButton.setOnClickListener {
                val title = viewBinding.nameEditText.text.toString().trim()
                val message = viewBinding.messageEditText.text.toString().trim()
                // Only type "local" sends without a room id; any other value sends to args.roomId
                // from the navigation arguments.
                if (type == "local")
                    mainViewModel.sendLocalMessage(title, message)
                else
                    mainViewModel.sendRemoteMessage(args.roomId, title, message)
                // The name is saved on every click, before any sent event comes back.
                viewModel.saveSenderName(viewBinding.nameEditText.text.toString().trim())
            }
            disposables.add(nameDisposable)
        }
        mainViewModel.messageSentEvent.observe(viewLifecycleOwner) {
            // Only a true event resets the form; the cleared fields emit textChanges again, so the
            // counters fall back to zero.
            if (it) {
                viewBinding.nameEditText.setText("")
                viewBinding.messageEditText.setText("")
                viewBinding.messageLayout.visibility = View.GONE
                viewBinding.messageSentView.visibility = View.VISIBLE
                viewModel.goBackToMessagesList()
            }
        }
        viewModel.sendMessageState.observe(viewLifecycleOwner) { state ->
            if (viewBinding.nameEditText.text.toString() != state.senderName)
                viewBinding.nameEditText.setText(state.senderName)
            // For example titleLength 12 shows "12 / 35"; the 35 and 200 here are display text
            // only.
            viewBinding.nameCounterTextView.text = state.titleLength.toString() + " / 35"
            viewBinding.messageCounterTextView.text = state.messageLength.toString() + " / 200"
            viewBinding.sendMessageButton.isEnabled = state.enable
            // When the fragment has no context the tint is left unchanged while isEnabled is still
            // updated.
            context?.apply {
                viewBinding.sendMessageButton.backgroundTintList = ContextCompat.getColorStateList(this, if (state.enable) R.color.colorPrimary else R.color.colorBlueGrey)
            }

        }
        viewModel.connectionLostLiveData.observe(viewLifecycleOwner) {
            // Any emission pops exactly one destination.
            findNavController().popBackStack()
        }
        viewModel.showMessages.observe(viewLifecycleOwner) {
            val navController = findNavController()
            // Only navigate back while this screen is still the current destination
            if (navController.currentDestination?.id == R.id.sendMessageFragment) {
                // Pops back to messagesListWithSendButtonFragment and keeps it, since inclusive is
                // false.
                navController.popBackStack(R.id.messagesListWithSendButtonFragment, false)
            }
        }
        viewModel.init()
    }

    private fun updateTitleAndText() {
        // Values are trimmed, so the lengths ignore outer spaces: "  hi " counts as 2.
        viewModel.updateTitleAndMessage(viewBinding.nameEditText.text.toString().trim(), viewBinding.messageEditText.text.toString().trim())
    }

}
