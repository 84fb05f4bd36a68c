/*
 * Shows the local streams found by the view model inside the base stream screen, and moves to the
 * listener screen once a connection is ready. The fragment adds its own layout to the base
 * container and hides the base stream button. A tap on a list row calls connectTo, and the view
 * model's openListenerEvent then triggers navigation. Seeking starts when the view is created and
 * stops when it is destroyed, so discovery only runs while the view exists.
 */
package com.alrivio.vow.views.joinstream.local

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.alrivio.vow.R
import com.alrivio.vow.databinding.JoinLocalStreamViewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class JoinLocalStreamFragment : Hilt_JoinLocalStreamFragment() {
    private lateinit var viewBinding: JoinLocalStreamViewBinding
    private val viewModel: JoinLocalStreamViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // super must run first, because it creates baseStreamBinding, whose containerView receives
        // this fragment's layout on the next lines.
        val parentView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup
        // Inflated with no parent, so the root gets its layout params from addView below rather
        // than from a container.
        viewBinding = JoinLocalStreamViewBinding.inflate(LayoutInflater.from(requireContext()))
        baseStreamBinding.containerView.addView(viewBinding.root)
        return parentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseStreamBinding.streamButton.isVisible = false
        baseStreamBinding.headerView.titleTextView.setText(getString(R.string.BtnTitle_JoinWiFiStream))

        val adapter = LocalStreamsAdapter {
            viewModel.connectTo(it)
        }

        viewModel.streamsLiveData.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
        })

        viewBinding.roomsRecyclerView.adapter = adapter

        // hasAudios is always false here, and uuid and languageId keep their defaults; host and
        // port come from the event.
        viewModel.openListenerEvent.observe(viewLifecycleOwner) {
            val direction = JoinLocalStreamFragmentDirections.actionJoinLocalStreamFragmentToListenerFragment(
                roomId = it.roomId, type = type, host = it.host, port = it.port, hasAudios = false)
            findNavController().navigate(direction)
        }

        viewModel.seekLocalStreams()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with seekLocalStreams in onViewCreated, so each view creation starts exactly one
        // seek and its destruction stops it.
        viewModel.stopSeekingLocalStreams()
    }
}
