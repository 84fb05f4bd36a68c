/*
 * Runs the presenter screen of a live audio room, either on the local Wi-Fi path when the "type"
 * argument is "local" or on the remote path otherwise. onViewCreated wires LiveData from
 * PresenterViewModel, the activity-scoped MainViewModel and OptionsSharedViewModel to the layout,
 * chooses the local or remote source, then starts streaming. Three bottom sheets (shared file,
 * messages, audios) are closed one by one on back press before the stream can be left. Files to
 * share come from a picker or the camera through onActivityResult. finishAndPopUp is the shared
 * exit path that disconnects the view models and reports the departure through a navigation
 * result.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.alrivio.vow.R
import com.alrivio.vow.addDivider
import com.alrivio.vow.dpToPx
import com.alrivio.vow.databinding.CloseStreamDialogViewBinding
import com.alrivio.vow.databinding.FragmentPresenterBinding
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.utils.DialogUtils
import com.alrivio.vow.utils.FileUtils
import com.alrivio.vow.utils.LogUtils
import com.alrivio.vow.utils.PermissionUtils
import com.alrivio.vow.viewmodels.MainViewModel
import com.alrivio.vow.views.MainActivityV2
import com.alrivio.vow.views.setNavResult
import com.alrivio.vow.views.accounts.AccountType
import com.alrivio.vow.views.listener.ListenerViewModel
import com.alrivio.vow.views.presenter.messages.MessagesAdapter
import com.alrivio.vow.views.presenter.remoteaudios.AudioListAdapter
import com.alrivio.vow.views.presenter.remoteaudios.AudioUiModel
import com.alrivio.vow.views.presenter.remoteaudios.PlayState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.UUID

@AndroidEntryPoint
class PresenterFragment : Hilt_PresenterFragment() {

    companion object {
        const val KEY_PRESENTER_LEAVE_STREAM = "key_presenter_leave_stream"
    }

    internal val listenerMessagesKey = "listener_messages"

    private lateinit var binding: FragmentPresenterBinding

    /**
     * Request codes for the two activity results this fragment handles: picker results use 1102
     * and camera results use 1102 + 1 = 1103.
     */
    private val pickFileRequest = 1102
    private val cameraFileRequest = pickFileRequest + 1
    /**
     * Set by startCamera before the capture intent launches, so onActivityResult can load and send
     * the same file.
     */
    private var cameraFile: File? = null
    private lateinit var sharedFileBehaviour: BottomSheetBehavior<LinearLayout>
    private lateinit var messagesBehaviour: BottomSheetBehavior<LinearLayout>
    private lateinit var audiosBehaviour: BottomSheetBehavior<LinearLayout>

    private lateinit var messagesReference: DatabaseReference
    private lateinit var messagesCountListener: ChildEventListener
    private lateinit var audioListAdapter: AudioListAdapter

    private lateinit var type: String

    /**
     * viewModel and listenerViewModel are scoped to this fragment, while optionsViewModel and
     * mainViewModel are shared with the activity and keep their values across fragments.
     */
    internal val viewModel: PresenterViewModel by viewModels()
    private val listenerViewModel: ListenerViewModel by viewModels()
    private val optionsViewModel: OptionsSharedViewModel by activityViewModels()
    internal val mainViewModel: MainViewModel by activityViewModels()

    internal val args: PresenterFragmentArgs by navArgs()

    private val presenterTag = "PresenterFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPresenterBinding.inflate(LayoutInflater.from(requireContext()))

        // The audios row is shown unless popMapID is -1. For example, null or 5 shows it and -1
        // hides it.
        binding.audiosContainer.isVisible = CommonSettings(requireContext()).popMapID.let {
            it == null || it != -1
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read from the raw arguments bundle rather than args; without it the fragment throws. The
        // value "local" selects the Wi-Fi path everywhere below, and any other value selects the
        // remote path.
        type = arguments?.getString("type")
            ?: throw IllegalStateException("'Type' argument is absent")

        mainViewModel.setRoomNameTitle(args.roomId)

        // Back press first hides whichever bottom sheet is still open, checking messages, then
        // shared file, then audios. Only when all three are hidden does it leave: through the
        // stop-stream dialog while connected, or directly via finishAndPopUp otherwise. The
        // behaviours are assigned at the end of onViewCreated, and LiveData delivers to this
        // observer only after the view lifecycle starts, which is later.
        mainViewModel.backPressedEvent.observe(viewLifecycleOwner) {
            if (messagesBehaviour.state != BottomSheetBehavior.STATE_HIDDEN) {
                messagesBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
            } else if (sharedFileBehaviour.state != BottomSheetBehavior.STATE_HIDDEN) {
                sharedFileBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
            } else if (audiosBehaviour.state != BottomSheetBehavior.STATE_HIDDEN) {
                audiosBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
            } else {
                if (viewModel.isConnected) {
                    closeStreamDialog(StreamClosedHandler(this))
                } else {
                    finishAndPopUp()
                }
            }
        }

        mainViewModel.roomViewPressedEvent.observe(viewLifecycleOwner) {
            // Local sessions are Wi-Fi presenters, whose QR code holds the bare room id.
            this.findNavController().navigate(
                PresenterFragmentDirections.actionPresenterFragmentToLargeMeetingIdWithQRActivity(
                    roomId = args.roomId,
                    isWifiPresenter = type == "local"
                )
            )
        }

        binding.lottieEqualizer.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                R.color.av_red
            )
        )

        // While streaming, the status text is hidden and the timer shows the elapsed time.
        // Otherwise the timer is hidden with empty text and the status message shows. The
        // microphone icon follows the muted flag.
        viewModel.presenterState.observe(viewLifecycleOwner) {
            binding.streamInfoView.isInvisible = it.isStreaming

            binding.streamInfoView.text = getString(it.messageRes)

            binding.timerTextView.isInvisible = !it.isStreaming
            binding.timerTextView.text = if (it.isStreaming) it.time else ""

            binding.listenersCountText.text = "${it.listenersCount}"
            binding.listenImageButton.setImageResource(
                if (it.muted) R.drawable.ic_voice_off else R.drawable.ic_voice_on
            )
        }

        viewModel.sendingFileLiveData.observe(viewLifecycleOwner) {
            (activity as MainActivityV2).showFileProgress(it)
        }

        // Unlike finishAndPopUp, these two paths clear messages and pop without calling disconnect
        // or setting the leave-stream result.
        viewModel.killedLiveData.observe(viewLifecycleOwner) {
            mainViewModel.clearMessages()
            findNavController().popBackStack()
        }

        viewModel.connectToServerErrorLiveData.observe(viewLifecycleOwner) {
            mainViewModel.clearMessages()
            findNavController().popBackStack()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()
        }

        viewModel.criticalErrorLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            findNavController().popBackStack()
        }

        viewModel.fileSentLiveData.observe(viewLifecycleOwner) {
            val builder = AlertDialog.Builder(requireContext()).apply {
                this.setMessage(if (it) R.string.AlertTitle_FileSent else R.string.AlertTitle_FileNotSent)
                setPositiveButton(android.R.string.ok) { _, _ -> }
            }
            builder.show()
        }

        // A long press on the timer opens the logs screen.
        binding.timerTextView.setOnLongClickListener {
            findNavController().apply {
                navigate(PresenterFragmentDirections.actionPresenterFragmentToLogsFragment())
            }

            true
        }

        binding.shareFileView.setOnClickListener {
            mainViewModel.pickFile()
        }

        binding.listenImageButton.setOnClickListener {
            viewModel.switchMute()
        }

        binding.messagesList.layoutManager = LinearLayoutManager(requireContext())
        binding.messagesList.addDivider(10)

        mainViewModel.openPresenterMessagesEvent.observe(viewLifecycleOwner) {
            this.findNavController().navigate(
                PresenterFragmentDirections.actionPresenterFragmentToMessagesFragment(
                    roomId = args.roomId,
                    type = type
                )
            )
        }

        mainViewModel.pickFileEvent.observe(viewLifecycleOwner) {
            val action = PresenterFragmentDirections.actionPresenterFragmentToBottomSheet()

            findNavController().navigate(action)
        }

        // A null value is ignored. true opens the image or PDF picker. false asks for camera
        // permission and starts the camera once it is granted. clearOption runs afterwards,
        // because this activity-scoped LiveData would otherwise replay the same choice to the next
        // observer.
        optionsViewModel.fromFileSystem.observe(viewLifecycleOwner) {
            it?.let {
                if (it) {
                    FileUtils.pickImageOrPdf(this, pickFileRequest)
                } else {
                    PermissionUtils.checkPermissionsAndProceed(
                        this,
                        PermissionUtils.cameraPermission
                    ) {
                        startCamera()
                    }
                }
                optionsViewModel.clearOption()
            }
        }

        // Opening the messages sheet clears the new-message marker. The sheet callback below
        // clears it again when the sheet is hidden.
        binding.messagesContainer.setOnClickListener {
            messagesBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
            viewModel.resetNewMessages()
        }

        // Tapping a track asks the view model to play it in this room. A request to switch tracks
        // comes back through changeAudio and opens a confirmation dialog.
        audioListAdapter = AudioListAdapter(object : AudioListAdapter.OnClickListener {
            override fun onClickAudio(audio: AudioUiModel) {
                viewModel.playAudio(args.roomId, audio)
            }
        })
        binding.audiosList.layoutManager = LinearLayoutManager(requireContext())
        binding.audiosList.adapter = audioListAdapter
        binding.audiosList.addDivider(10)
        enableAudiosList(false)

        // With a non-empty list, the count and adapter are refreshed and the spinner is hidden. If
        // any track is PLAYING, the playing row replaces the audios row and shows that track's
        // name and time left. For example, with three tracks where the second plays, the count
        // reads "3" and the row shows the second track. An empty list hides the audios row.
        viewModel.audios.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                binding.audiosCount.text = "${it.size}"
                audioListAdapter.updateAudios(it)
                binding.audiosProgress.visibility = View.GONE

                enableAudiosList(true)

                it.find {
                    it.state.playState == PlayState.PLAYING
                }?.let {
                    binding.playingAudioContainer.visibility = View.VISIBLE
                    binding.audiosContainer.visibility = View.GONE
                    binding.playingAudioTime.text = it.state.timeLeft
                    binding.playingAudioTitle.text = it.name
                } ?: run {
                    binding.playingAudioContainer.visibility = View.GONE
                    val isAudiosVisible = it.isNotEmpty()
                    binding.audiosContainer.isVisible = isAudiosVisible
                    binding.audiosIcon.isVisible = isAudiosVisible
                    binding.audiosTitle.isVisible = isAudiosVisible
                    binding.audiosCount.isVisible = isAudiosVisible
                }

            } else {
                binding.audiosContainer.isGone = true
            }
        }

        viewModel.changeAudio.observe(viewLifecycleOwner) {
            showChangeAudioDialog(it)
        }

        enableAudiosList(false)

        binding.playingAudioContainer.setOnClickListener {
            audiosBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // All observers are registered before the source is configured and streaming starts, so
        // the first state emissions find them in place.
        mainViewModel.initPresenterPage()

        // The local path watches Wi-Fi and binds the view model to the room id alone. The remote
        // path also passes the uuid. A translator additionally listens to translationMainRoom
        // through listenerViewModel, and throws if that room is absent.
        if (type == "local") {
            observeWifiState()
            viewModel.setLocal(args.roomId)
        } else {
            viewModel.setRemote(args.uuid, args.roomId)

            if (args.accountType == AccountType.TRANSLATOR) {
                listenerViewModel.setRemote(
                    args.uuid,
                    args.translationMainRoom ?: throw IllegalArgumentException("translation main room can't be null"),
                    null,
                    false
                )
            }
        }

        // The translator's listener is connected before the presenter stream starts.
        if (args.accountType == AccountType.TRANSLATOR) {
            listenerViewModel.connect()
        }

        viewModel.startStreaming()

        // Local messages come from MainViewModel. Remote ones come from PresenterViewModel, and
        // the initial remote adapter stays in place until the first emission replaces it.
        if (type == "local") {
            initLocalListAdapter()
            observeLocalMessagesCount()
        } else {
            observeRemoteMessages()
            initRemoteListAdapter(Firebase.database, args.roomId)
        }
        observeNewMessage()

        sharedFileBehaviour = BottomSheetBehavior.from(binding.sharedImageBottomSheet)
        sharedFileBehaviour.state = BottomSheetBehavior.STATE_HIDDEN

        messagesBehaviour = BottomSheetBehavior.from(binding.messagesBottomSheet)
        // Hiding the messages sheet by any means, drag included, clears the new-message marker.
        messagesBehaviour.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    viewModel.resetNewMessages()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

        })
        messagesBehaviour.state = BottomSheetBehavior.STATE_HIDDEN

        audiosBehaviour = BottomSheetBehavior.from(binding.audiosBottomSheet)
        audiosBehaviour.state = BottomSheetBehavior.STATE_HIDDEN

        mainViewModel.showPresenterTooltipsIfNeeded()
    }

    /**
     * Enabling sets a click on the audios row that expands the audios sheet and requests the
     * audios tooltip 300 ms later. Handler() binds to the calling thread's Looper, which is the
     * main thread here.
     */
    private fun enableAudiosList(enable: Boolean) {
        if (enable) {
            binding.audiosContainer.setOnClickListener {
                audiosBehaviour.state = BottomSheetBehavior.STATE_EXPANDED

                Handler().postDelayed({
                    mainViewModel.showAudiosListTooltipsIfNeeded()
                }, 300)
            }
        } else {
            binding.audiosList.setOnClickListener(null)
        }
    }

    /**
     * Shared exit path used by the back press and the no-Wi-Fi dialog. It logs, clears messages,
     * disconnects the presenter (and the translator listener when present), then sets
     * KEY_PRESENTER_LEAVE_STREAM to true for the previous destination before popping.
     */
    internal fun finishAndPopUp() {
        LogUtils.putLog(requireContext(), presenterTag, "Close Presenter fragment")
        mainViewModel.clearMessages()
        viewModel.disconnect()
        if (args.accountType == AccountType.TRANSLATOR) {
            listenerViewModel.disconnect()
        }
        setNavResult(KEY_PRESENTER_LEAVE_STREAM, true)
        findNavController().popBackStack()
    }

    private fun observeWifiState() {
        // The dialog cannot be cancelled, so its OK button is the only way out, and that button
        // leaves the stream.
        viewModel.wifiDisabledLiveData.observe(viewLifecycleOwner) {
            activity?.let {
                val builder = AlertDialog.Builder(it).apply {
                    setTitle(R.string.AlertTitle_NoWiFi)
                    this.setMessage(R.string.AlertDesc_NoWiFi)
                    this.setCancelable(false)
                    setPositiveButton(android.R.string.ok) { _, _ ->
                        finishAndPopUp()
                    }
                }
                builder.show()
            }
        }
    }

    /**
     * Removes the Firebase listener when the view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        removeMessagesCountObserver()
    }

    /**
     * Confirming stops the current track and plays the chosen one in this room. Cancel only
     * dismisses.
     */
    private fun showChangeAudioDialog(audio: AudioUiModel) {
        val dialog = DialogUtils.createDialog(
            requireContext(),
            getString(R.string.AlertTtitle_PlayTrack),
            getString(R.string.AlertDesc_PlayTrack),
            getString(io.antmedia.webrtcandroidframework.R.string.yes),
            getString(R.string.BtnTitle_Cancel),
            {
                viewModel.completeAndPlayNew(args.roomId, audio)
                it.dismiss()
            },
            { it.dismiss() }
        )
        dialog.show()
    }

    /**
     * Runs alongside initLocalListAdapter on the same LiveData. Any non-empty list sets the
     * new-message marker through newMessageLiveData, which observeNewMessage maps to the icon.
     */
    private fun observeLocalMessagesCount() {
        mainViewModel.messagesLiveData.observe(viewLifecycleOwner) { messages ->
            binding.messagesCount.text = "${messages.size}"
            viewModel.newMessageLiveData.postValue(messages.isNotEmpty())
        }
    }

    /**
     * Each save from the adapter builds a new RemoteMessageSaver for this database and room and
     * invokes it with the message.
     */
    private fun initRemoteListAdapter(database: FirebaseDatabase, roomId: String) {
        MessagesAdapter(
            hideStarredFlag = false,
        ) { message ->
            RemoteMessageSaver(database, roomId, this)(message)
        }.let {
            binding.messagesList.adapter = it
        }
    }

    /**
     * A fresh adapter is built from the full list on every emission. starred = false is passed
     * for each replayed message.
     */
    private fun initLocalListAdapter() {
        mainViewModel.messagesLiveData.observe(viewLifecycleOwner) { messages ->
            binding.noMessagesTitle.isVisible = messages.isEmpty()
            binding.messagesList.isVisible = messages.isNotEmpty()
            MessagesAdapter(
                hideStarredFlag = true,
            ).let {
                messages.forEach { message ->
                    it.addMessage(
                        message.id,
                        message.timestamp,
                        message.name,
                        message.message,
                        starred = false
                    )
                }
                binding.messagesList.adapter = it
            }
        }
    }

    /**
     * Both properties are lateinit, and the isInitialized checks keep teardown from throwing when
     * they were never set.
     */
    private fun removeMessagesCountObserver() {
        if (::messagesReference.isInitialized && ::messagesCountListener.isInitialized) {
            messagesReference.removeEventListener(messagesCountListener)
        }
    }

    private fun observeNewMessage() {
        viewModel.newMessageLiveData.observe(viewLifecycleOwner) {
            binding.newMessageIcon.isVisible = it
        }
    }

    /**
     * Each emission also pushes the count to MainViewModel and rebuilds the adapter with a
     * RemoteMessageSaver. Unlike the local list, it keeps each message's starred state and shows
     * the starred flag.
     */
    private fun observeRemoteMessages() {
        viewModel.messagesLiveData.observe(viewLifecycleOwner) { messages ->
            mainViewModel.setMessagesCount(messages.size)
            binding.messagesCount.text = "${messages.size}"
            binding.noMessagesTitle.isVisible = messages.isEmpty()
            binding.messagesList.isVisible = messages.isNotEmpty()
            MessagesAdapter(
                hideStarredFlag = false,
                RemoteMessageSaver(Firebase.database, args.roomId, this)
            ).let {
                messages.forEach { message ->
                    it.addMessage(
                        message.id,
                        message.timestamp,
                        message.name,
                        message.message,
                        starred = message.starred
                    )
                }
                binding.messagesList.adapter = it
            }
        }
    }

    /**
     * The stop-streaming button passes the clear-history choice to the action. Cancel only closes the dialog.
     */
    private fun closeStreamDialog(action: (ok: Boolean) -> Unit) {
        // The same binding is both the dialog's custom view and an input to
        // CloseStreamConfirmAction, so the action can read what the user set in that view.
        val dialogBinding = CloseStreamDialogViewBinding.inflate(LayoutInflater.from(requireContext()))
        DialogUtils.createDialog(
            requireContext(),
            getString(R.string.AlertTitle_StopStream),
            null,
            getString(R.string.BtnTitle_StopStreaming),
            getString(R.string.BtnTitle_Cancel),
            CloseStreamConfirmAction(dialogBinding, this, action),
            { it.dismiss() },
            dialogBinding.root
        )
    }

    /**
     * Only RESULT_OK results are handled, and cancelled picks or captures leave the UI unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == pickFileRequest) {
                data?.data?.let {
                    try {
                        // A null MIME type counts as not an image. For example, "image/png" shows
                        // a rounded preview, while "application/pdf" or null takes the PDF branch
                        // with a fixed icon.
                        val mimeType = requireContext().contentResolver.getType(it)
                        val isImage = mimeType?.startsWith("image/") ?: false
                        if (isImage) {
                            binding.titleSharedFile.text = getString(R.string.Label_Image)

                            Glide.with(requireContext())
                                .load(it)
                                .apply(RequestOptions().transform(RoundedCorners(requireContext().dpToPx(32f))))
                                .into(binding.sharedFileImage)

                        } else {
                            binding.titleSharedFile.text = "PDF"
                            binding.sharedFileImage.setImageResource(R.drawable.ic_pdf)
                        }

                        sharedFileBehaviour.state = BottomSheetBehavior.STATE_EXPANDED

                        // The share button's listener is replaced on every result, so it sends
                        // only the most recent pick. Pressing it also hides the sheet.
                        binding.shareFileButton.setOnClickListener { _ ->
                            viewModel.sendFromUri(it)

                            sharedFileBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (requestCode == cameraFileRequest && cameraFile != null) {
                binding.titleSharedFile.text = getString(R.string.Label_Image)

                Glide.with(requireContext())
                    .load(Uri.fromFile(cameraFile!!))
                    .apply(RequestOptions().transform(RoundedCorners(requireContext().dpToPx(32f))))
                    .into(binding.sharedFileImage)

                sharedFileBehaviour.state = BottomSheetBehavior.STATE_EXPANDED

                binding.shareFileButton.setOnClickListener { _ ->

                    cameraFile?.let {
                        viewModel.sendFile(it)
                    }

                    sharedFileBehaviour.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }

    /**
     * Saves the photo under filesDir with a random UUID name and hands the camera app a
     * FileProvider URI whose authority is the package name plus ".provider". cameraFile is
     * assigned before launch so the result handler can find it. Failures are only printed.
     */
    internal fun startCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            cameraFile = File(requireContext().filesDir, "${UUID.randomUUID()}.jpg")
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().applicationContext.packageName + ".provider",
                    cameraFile!!
                )
            )
            startActivityForResult(intent, cameraFileRequest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
