/*
 * A listener screen for a local or remote stream room. onCreateView places this screen's layouts
 * inside the base stream layout's container and header. onViewCreated reads the navigation
 * arguments and registers observers on ListenerViewModel for state, files, errors and forced
 * exits. It then configures the view model as local or remote and calls connect(), so every
 * observer is in place before connecting. Most terminal events, and leaving by back press, end in
 * popBackStack(), and several of them also clear the broadcast data channel held by mainViewModel.
 */
package com.alrivio.vow.views.listener

import android.media.AudioManager
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.alrivio.vow.R
import com.alrivio.vow.databinding.FragmentListenerBinding
import com.alrivio.vow.databinding.ListenerSubviewBinding
import com.alrivio.vow.utils.DialogUtils
import com.alrivio.vow.utils.LogUtils
import com.alrivio.vow.views.setNavResult

import dagger.hilt.android.AndroidEntryPoint

import kotlin.math.roundToInt

@AndroidEntryPoint
class ListenerFragment : Hilt_ListenerFragment() {

  /**
   * Set from the navigation arguments in onViewCreated; the title, the navigation actions and the
   * view model setup all read it after that point.
   */
  private lateinit var roomId: String
  /**
   * Required only for remote rooms, while host and port are needed only for local rooms; port
   * stays 0 until the arguments are read.
   */
  private var uuid: String? = null
  private var host: String? = null
  private var port: Int = 0
  private var languageId: String? = null
  private val viewModel: ListenerViewModel by viewModels()
  private lateinit var listenerBinding: FragmentListenerBinding
  private lateinit var listenerSubviewBinding: ListenerSubviewBinding
  private val args: ListenerFragmentArgs by navArgs()
  /**
   * Tag passed to LogUtils when the screen closes.
   */
  private val listenerTag = ListenerFragment::class.java.simpleName

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    // The base stream layout must already exist here, because this screen's views are added into
    // its containers below.
    val view = super.onCreateView(inflater, container, savedInstanceState)!!
    // Inflated without a parent, so the root is attached explicitly on the next line.
    listenerBinding = FragmentListenerBinding.inflate(LayoutInflater.from(requireContext()))
    baseStreamBinding.containerView.addView(listenerBinding.root)
    baseStreamBinding.streamButton.visibility = View.GONE
    listenerSubviewBinding = ListenerSubviewBinding.inflate(LayoutInflater.from(requireContext()))
    baseStreamBinding.headerView.headerContained.addView(listenerSubviewBinding.root)
    return view
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The arguments are copied first because the title, icon and connection setup below read these
    // fields.
    roomId = args.roomId
    uuid = args.uuid
    host = args.host
    port = args.port
    languageId = args.languageId

    setTitleAndClickListener(roomId)
    languageId?.let {
      addLanguageIcon(it)
    }
    setBackClickListener()
    // Returning true consumes the long press on the timer, which opens the logs screen.
    listenerBinding.timerTextView.setOnLongClickListener {
      findNavController().navigate(ListenerFragmentDirections.actionListenerFragmentToLogsFragment())
      true
    }

    // The slider range 0..100 matches the percentage passed to setVolumePercentage.
    listenerBinding.volumeBar.max = 100
    listenerBinding.volumeBar.min = 0
    observeListenerState()
    setProgressBarChangeListener()

    viewModel.broadcastDataChannelCreatedEvent.observe(viewLifecycleOwner) {
      mainViewModel.setBroadcastDataChannel(it)
    }

    viewModel.forceDisconnect.observe(viewLifecycleOwner) {
      findNavController().popBackStack()
    }

    // The dialog is shown on the activity, and the fragment is popped right after the dialog is
    // shown.
    viewModel.limitExceeded.observe(viewLifecycleOwner) {
      activity?.let { activity ->
        DialogUtils.showOkDialog(
            activity,
            getString(R.string.AlertTitle_LimitTitle),
            getString(R.string.AlertDesc_LimitMessage)
        )
      }
      findNavController().popBackStack()
    }

    // Clears the shared data channel before leaving, but unlike finishFragment it writes no log
    // and sets no navigation result.
    viewModel.killedLiveData.observe(viewLifecycleOwner) {
      mainViewModel.setBroadcastDataChannel(null)
      findNavController().popBackStack()
    }

    viewModel.fileReceivedLiveData.observe(viewLifecycleOwner) {
      it?.let {
        fileReceivedDialog(it)
      }
    }

    viewModel.imageReceivedLiveData.observe(viewLifecycleOwner) {
      it?.let {
        imageReceivedDialog(it)
      }
    }

    // Only the "invalid_room" error shows a dialog, but every emitted error closes the screen.
    viewModel.connectToServerErrorLiveData.observe(viewLifecycleOwner) {
      if (it == "invalid_room") {
        activity?.let { activity ->
          DialogUtils.showOkDialog(
              activity,
              message = getString(R.string.AlertTitle_WrongRoom)
          )
        }
      }
      findNavController().popBackStack()
    }
    // The emitted value is shown directly as the dialog message.
    viewModel.criticalErrorLivaData.observe(viewLifecycleOwner) {
      activity?.let { activity ->
        DialogUtils.showOkDialog(
            activity,
            message = it
        )
      }
      findNavController().popBackStack()
    }
    // Only toggles mute; the icon changes when the new listenerState arrives.
    listenerBinding.listenImageButton.setOnClickListener {
      viewModel.switchMute()
    }

    // Local rooms open the send-message screen and other room types open the message list; both
    // receive roomId and type.
    listenerSubviewBinding.sendImageButton.setOnClickListener {
      findNavController().navigate(
          if (type == "local")
            ListenerFragmentDirections.actionListenerFragmentToSendMessageFragment2(
                roomId,
                type
            )
          else ListenerFragmentDirections.actionListenerFragmentToMessagesListWithSendButtonFragment(
              roomId,
              type
          )
      )
    }

    listenerSubviewBinding.filesView.setOnClickListener {
      viewModel.resetFilesState()
      findNavController().navigate(ListenerFragmentDirections.actionListenerFragmentToFilesFragment())
    }

    // requireNotNull throws IllegalArgumentException with the given message if the argument needed
    // for this room type is absent.
    if (type == "local") {
      viewModel.setLocal(
          roomId,
          requireNotNull(host) { "host can't be null" },
          port
      )

    } else {
      viewModel.setRemote(
          requireNotNull(uuid) { "uuid can't be null" },
          roomId,
          languageId,
          args.hasAudios
      )
      // Remote only: the hardware volume keys then adjust the voice-call stream.
      requireActivity().volumeControlStream = AudioManager.STREAM_VOICE_CALL
    }
    // Set to true here and back to false in onDestroyView, and always set before connect() is
    // called.
    viewModel.viewCreated = true
    viewModel.connect()
    mainViewModel.initListenerPage()
  }

  private fun setProgressBarChangeListener() {
    listenerBinding.volumeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
      override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Progress set in code, such as the state observer's assignment, arrives with fromUser
        // false and is ignored, so it never loops back into setVolumePercentage. For example,
        // dragging to 57 sends 57, and dragging to 0 snaps the slider to 1 and sends 1.
        if (fromUser) {
          // The volume never drops to zero from the slider
          if (progress == 0) {
            // This programmatic set fires onProgressChanged again with fromUser false, so it is
            // not reported twice.
            seekBar.progress = 1
            viewModel.setVolumePercentage(1)
          } else {
            viewModel.setVolumePercentage(seekBar.progress)
          }
        }
      }

      override fun onStartTrackingTouch(seekBar: SeekBar?) {}
      override fun onStopTrackingTouch(seekBar: SeekBar) {}
    })
  }

  private fun observeListenerState() {
    // Every emission rewrites all of these views, so the screen always matches the latest state.
    viewModel.listenerState.observe(viewLifecycleOwner) { listenerState ->
      listenerBinding.streamInfoView.visibility =
        if (listenerState.isListening) View.INVISIBLE else View.VISIBLE
      listenerBinding.streamInfoView.text = getString(listenerState.messageRes)
      listenerBinding.timerTextView.visibility =
        if (listenerState.isListening) View.VISIBLE else View.INVISIBLE
      listenerBinding.timerTextView.text = if (listenerState.isListening) listenerState.time else ""
      listenerSubviewBinding.filesView.visibility = if (listenerState.isListening) View.VISIBLE else View.GONE
      listenerSubviewBinding.newFilesView.visibility = if (listenerState.haveNewFiles) View.VISIBLE else View.GONE
      listenerSubviewBinding.sendImageButton.visibility = if (listenerState.isListening) View.VISIBLE else View.GONE
      listenerBinding.volumeBar.progress = listenerState.volume
      listenerBinding.listenImageButton.setImageResource(
          if (listenerState.muted) R.drawable.ic_big_circle_hearing_off else R.drawable.ic_big_circle_hearing_on)
      // The let block returns non-null Unit, so the run branch executes only when audioName is
      // null.
      listenerState.audioName?.let {
        listenerBinding.layoutCurrentlyPlaying.visibility = View.VISIBLE
        listenerBinding.textviewCurrentlyPlaying.text = it
      } ?: run {
        listenerBinding.layoutCurrentlyPlaying.visibility = View.GONE
      }
    }
  }

  private fun setBackClickListener() {
    mainViewModel.backPressedEvent.observe(viewLifecycleOwner) {
      // When connected, the stream is closed and the screen finished only if the user answers Yes,
      // and No leaves everything as it is. When not connected, the screen finishes immediately.
      if (viewModel.isConnected) closeStreamDialog {
        viewModel.closeStreamByUser()
        finishFragment()
      } else finishFragment()
    }
  }
    /**
     * Publishes true under KEY_LISTENER_LEAVE_STREAM for the previous destination before popping
     * this screen.
     */
    private fun finishFragment() {
        LogUtils.putLog(requireContext(), listenerTag, "Close Listener fragment")
        mainViewModel.setBroadcastDataChannel(null)
        setNavResult(KEY_LISTENER_LEAVE_STREAM, true)
        findNavController().popBackStack()
    }

  private fun addLanguageIcon(languageId: String) {
    // The code "Live" uses its own icon; any other code is looked up, and an unknown code yields
    // null, which means no icon is shown.
    val languageFlag = if (languageId == "Live"){
      R.drawable.ic_live_icon
    } else {
      languageListProvider.languageForCode(languageId)?.icon
    }
    languageFlag?.let {
      ContextCompat.getDrawable(requireContext(), it)?.apply {
        // The icon is a square 1.2 times the title's line height, so a 40 px line gives 48 px.
        // Bounds must be set because setCompoundDrawables uses them as given.
        val size: Int = (baseStreamBinding.headerView.titleTextView.lineHeight * 1.2).roundToInt()
        setBounds(0, 0, size, size)
        baseStreamBinding.headerView.titleTextView.setCompoundDrawables(this, null, null, null)
        baseStreamBinding.headerView.titleTextView.compoundDrawablePadding = 10
      }
    }
  }
  private fun setTitleAndClickListener(roomId: String) {
    baseStreamBinding.headerView.titleTextView.text = roomId
    val spanString = SpannableString(roomId)
    // An empty URLSpan together with the colorWebLink colour makes the title look like a link,
    // while the view's click listener below handles the actual taps.
    spanString.setSpan(URLSpan(""), 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spanString.setSpan(
        ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.colorWebLink
            )
        ), 0, spanString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    baseStreamBinding.headerView.titleTextView.setText(spanString, TextView.BufferType.SPANNABLE)
    baseStreamBinding.headerView.titleTextView.setOnClickListener {
      // Local rooms open the plain meeting-id screen, and other room types open the QR variant
      // with the flag false.
      if (type == "local") {
        findNavController().navigate(
            ListenerFragmentDirections.actionListenerFragmentToLargeMeetingIdActivity(roomId)
        )
      } else {
        findNavController().navigate(
            ListenerFragmentDirections.actionListenerFragmentToLargeMeetingIdWithQRActivity(
                roomId,
                false
            )
        )
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewModel.viewCreated = false
  }

  /**
   * OK passes the file path to the image viewer, while Cancel only dismisses the dialog.
   */
  private fun imageReceivedDialog(filePath: String) {
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.AlertTitle_NewFile)
        .setMessage(R.string.AlertDesc_NewFile)
        .setPositiveButton(R.string.BtnTitle_OK) { _, _ ->
          findNavController().navigate(
              ListenerFragmentDirections.actionListenerFragmentToImageViewerFragment(
                  filePath
              )
          )
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
  }

  /**
   * Identical to imageReceivedDialog except that OK opens the files screen with the path.
   */
  private fun fileReceivedDialog(filePath: String) {
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.AlertTitle_NewFile)
        .setMessage(R.string.AlertDesc_NewFile)
        .setPositiveButton(R.string.BtnTitle_OK) { _, _ ->
          findNavController().navigate(
              ListenerFragmentDirections.actionListenerFragmentToFilesFragment(
                  filePath
              )
          )
        }
        .setNegativeButton(android.R.string.cancel, null)
        .show()
  }

  /**
   * closeStream runs only on Yes; No only dismisses the dialog.
   */
  private fun closeStreamDialog(closeStream: () -> Unit) {
    AlertDialog.Builder(requireContext())
        .setTitle(R.string.AlertTitle_CloseStream)
        .setMessage(R.string.AlertDesc_CloseStream)
        .setPositiveButton(android.R.string.yes) { _, _ ->
          closeStream.invoke()
        }
        .setNegativeButton(android.R.string.no, null)
        .show()
  }

  companion object {
    /**
     * The previous destination must read the navigation result with this exact string.
     */
    const val KEY_LISTENER_LEAVE_STREAM = "ket_listener_leave_stream"
  }
}
