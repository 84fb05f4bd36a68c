/*
 * Shows a swipeable list of remote rooms inside the container supplied by the base stream screen,
 * and lets the user share, open, create or delete rooms. The fragment only renders state and
 * forwards user actions: each emission of roomsViewModel.state rebuilds the adapter and
 * reconfigures the stream button, and one-off LiveData events drive navigation, toasts, permission
 * checks and the rating prompts. Because updateButton and initTouchHelper read
 * roomsViewModel.state.value directly, they must run only after the first state has been emitted.
 * Deletion and creation go through confirmation dialogs before reaching the view model.
 */
package com.alrivio.vow.views.createstream.remote

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.R
import com.alrivio.vow.databinding.LocalRoomsListViewBinding
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.utils.DialogUtils
import com.alrivio.vow.utils.PermissionUtils
import com.alrivio.vow.viewmodels.MainViewModel
import com.alrivio.vow.viewmodels.viewstates.CreateRemoteViewState
import com.alrivio.vow.views.CustomPopupRate
import com.alrivio.vow.views.accounts.AccountType
import com.alrivio.vow.views.basestream.StreamState
import com.alrivio.vow.views.listenNavResult
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CreateRemoteStreamFragment: Hilt_CreateRemoteStreamFragment() {
    /**
     * Created in onCreateView and added into the base layout's container, so it must not be read
     * before onCreateView has run.
     */
    private lateinit var binding: LocalRoomsListViewBinding
    /**
     * The red strip painted behind a row while it is swiped, sized on every frame in onChildDraw.
     */
    private lateinit var colorDrawableBackground: ColorDrawable
    /**
     * The trash icon drawn over the red strip; its intrinsic size sets the icon margins in
     * onChildDraw.
     */
    private lateinit var deleteIcon: Drawable

    /**
     * Shared with the hosting activity, so tooltip state outlives this fragment.
     */
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * Scoped to this fragment; holds the room list, loading flags and the navigation and dialog
     * events observed in onViewCreated.
     */
    internal val roomsViewModel: CreateRemoteStreamViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class builds the outer layout; this fragment only injects its list into
        // baseStreamBinding.containerView and returns that outer view.
        val baseView = super.onCreateView(inflater, container, savedInstanceState) as ViewGroup

        binding = LocalRoomsListViewBinding.inflate(LayoutInflater.from(context))
        baseStreamBinding.containerView.addView(binding.root)

        // The button starts blank and disabled; it gets its text and click handler only once a
        // primary state arrives.
        baseStreamBinding.streamButton.text = ""
        baseStreamBinding.streamButton.isEnabled = false

        // Both drawables are created once here and then re-bounded on each swipe frame, so no
        // allocations happen while drawing.
        colorDrawableBackground = ColorDrawable(Color.parseColor("#ff0000"))
        deleteIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_trash)!!

        return baseView
    }

    /**
     * Wires the list, then subscribes to every view model stream before calling initRooms, so the
     * first state emission already has an observer.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.roomsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Blocks touches on the list while rooms are loading
        binding.roomsRecyclerView.addOnItemTouchListener(
            object : RecyclerView.OnItemTouchListener {
                // Returning true while loading makes the RecyclerView route the gesture to the
                // empty onTouchEvent, so rows get no taps or swipes. Before any state exists the
                // value is null and touches pass through.
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return roomsViewModel.state.value?.isLoading ?: false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            }
        )

        // A fresh RoomsAdapter is built on each emission rather than updating the existing one.
        roomsViewModel.state.observe(viewLifecycleOwner) { viewState ->
            binding.roomsRecyclerView.adapter = RoomsAdapter(
                rooms = viewState.rooms,
                openRoomListener = { roomsViewModel.openRemotePresenterPage(it) },
                openRoomDetails = { room ->
                    var invitation: String = room.id
                    if (type != "local") {
                        // Only non-local rooms get a full link; for a local room the shared text
                        // is just the room id. For example, room id "abc" becomes the chosen host
                        // followed by "/abc".
                        val subdomain = if (CommonSettings(requireContext()).isStagingMode)
                            "https://staging.rooms.example" else "https://rooms.example"

                        invitation = "${subdomain}/${room.id}"
                    }

                    val sendIntent: Intent = Intent().apply {
                        // The invitation is passed to String.format as the single argument of the
                        // share description string.
                        action = Intent.ACTION_SEND
                        putExtra(
                            Intent.EXTRA_TITLE,
                            getString(R.string.TooltipTitle_ShareQrCode)
                        )
                        putExtra(
                            Intent.EXTRA_TEXT,
                            String.format(getString(R.string.TooltiptDesc_ShareQrCode), invitation)
                        )
                        // Inside apply, this type is the Intent's MIME type, not the fragment's
                        // room type used above.
                        type = "text/plain"
                    }
                    val shareIntent = Intent.createChooser(sendIntent, null)
                    startActivity(shareIntent)
                }
            )

            // Only the primary state configures the header and stream button; any other state just
            // hides the button.
            if (viewState.isPrimary) {
                baseStreamBinding.headerView.titleTextView.setText(R.string.BtnTitle_ManageInternetStreams)
                baseStreamBinding.titleContainerView.visibility = View.GONE
                baseStreamBinding.internetView.visibility = View.GONE
                baseStreamBinding.streamButton.apply {
                    visibility = View.VISIBLE
                    setText(R.string.BtnTitle_ScheduleNewStream)
                    setOnClickListener { showCreateDialog() }
                }
                baseStreamBinding.progressView.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE

                // Both calls read roomsViewModel.state.value, which is already set here because
                // this code runs inside its observer.
                updateButton()
                initTouchHelper()
            } else {
                baseStreamBinding.streamButton.visibility = View.GONE
            }
        }

        // Navigation to the presenter screen is nested inside two permission checks, so it runs
        // only from the phone-state check's callback, which itself runs from the audio check's
        // callback.
        roomsViewModel.openCreateRemoteStreamEvent.observe(viewLifecycleOwner) { streamsState ->

            PermissionUtils.checkPermissionsAndProceed(
                this,
                PermissionUtils.audioPermission
            ) {
                PermissionUtils.checkPermissionsAndProceed(
                    this,
                    PermissionUtils.phoneStatePermission
                ) {
                    // Missing values get defaults here: a null accountType becomes
                    // AccountType.OTHER and a null popMapId becomes 0. The translation arguments
                    // are always null on this path.
                    findNavController().navigate(
                        CreateRemoteStreamFragmentDirections.actionCreateStreamFragmentToPresenterFragment(
                            uuid = streamsState.uuid,
                            roomId = streamsState.roomId,
                            type = type,
                            accountType = streamsState.accountType ?: AccountType.OTHER,
                            translationMainRoom = null,
                            translationServerAddress = null,
                            translationServerType = null,
                            popmapId = streamsState.popMapId ?: 0,
                            roomPassword = streamsState.roomPassword
                        )
                    )
                }
            }
        }

        // isWifiPresenter is true only when the room type is exactly "local".
        roomsViewModel.openRoomDetailsEvent.observe(viewLifecycleOwner) { roomId ->
            findNavController().navigate(
                CreateRemoteStreamFragmentDirections.actionCreateRemoteStreamFragmentToLargeMeetingIdWithQRActivity(
                    roomId = roomId,
                    isWifiPresenter = type == "local"
                )
            )
        }

        roomsViewModel.errorState.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }

        // Only an explicit true pops the screen; false or null leaves it in place.
        roomsViewModel.forceExit.observe(viewLifecycleOwner) {
            if (it == true) {
                findNavController().popBackStack()
            }
        }

        // The rating observers are registered before initRooms so they cannot miss an event raised
        // while loading.
        listenerNavResults()
        observeRateDialog()

        observeRateOnPlayStoreDialog()

        roomsViewModel.initRooms()
        viewModel.showRoomsTooltipsIfNeeded()
    }

    /**
     * Called by the base class when connectivity changes. updateButton throws if no room state has
     * been emitted yet.
     */
    override fun onConnectivityChanged(isConnectivity: Boolean) {
        updateButton()
    }

    /**
     * The presenter screen reports a Boolean under this key when it closes; only true, meaning the
     * user left the stream, may trigger the rating prompt.
     */
    private fun listenerNavResults() {
        listenNavResult<Boolean>(
            viewLifecycleOwner,
            R.id.createRemoteStreamFragment,
            "key_presenter_leave_stream"
        ) { isLeave ->
            if (isLeave) {
                roomsViewModel.showRateDialogIfNeeded()
            }
        }
    }

    private fun observeRateDialog() {
        roomsViewModel.showRateDialogEvent.observe(viewLifecycleOwner) {
            CustomPopupRate(requireContext()).apply {
                setRateClick {
                    // The chosen rating is passed straight to the view model, which decides what
                    // happens next, such as raising the Play rating event.
                    roomsViewModel.setRated(it)
                }
                show()
            }
        }
    }

    /**
     * "Already done" and "Sure" both stop further asking; only "Later" keeps the prompt scheduled.
     */
    private fun observeRateOnPlayStoreDialog() {
        roomsViewModel.showPlayGoogleRateDialogEvent.observe(viewLifecycleOwner) {
            DialogUtils.showPlayGoogleRateDialog(
                requireContext(),
                onAlreadyDone = { roomsViewModel.dontAskGoogleRateLater() },
                onSure = { roomsViewModel.dontAskGoogleRateLater() },
                onLaterCallback = { roomsViewModel.askPlayGoogleRateLater() }
            )
        }
    }

    private fun updateButton() {
        val viewState = roomsViewModel.state.value ?: throw IllegalStateException("State(${CreateRemoteViewState::class.simpleName}) not initialized")

        // The button is enabled only when all three hold: not loading, creation allowed by room
        // state, and the base stream state enabled. A missing base state throws rather than
        // defaulting.
        val enable = !viewState.isLoading && viewState.enableCreate && (baseViewModel.stateLiveData.value ?: throw IllegalStateException("State(${StreamState::class.simpleName}) not initialized")).enabled

        baseStreamBinding.streamButton.apply {
            isEnabled = enable
            visibility = if (!viewState.enableDelete) View.GONE else View.VISIBLE
        }
    }

    /**
     * Swipe-to-delete is attached only when the state allows deletion; otherwise the list has no
     * swipe handling.
     */
    private fun initTouchHelper() {
        val viewState = roomsViewModel.state.value ?: throw IllegalStateException("State(${CreateRemoteViewState::class.simpleName}) not initialized")

        if (!viewState.enableDelete) return

        // Drag flags are 0, so rows cannot be reordered; swipes are accepted in both horizontal
        // directions.
        val simpleItemTouchCallback: ItemTouchHelper.SimpleCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) { // Enables or Disables swipe gestures
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                return false
            }

            // A completed swipe does not delete anything directly; it opens the confirmation
            // dialog for that adapter position.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                showDeleteDialog(viewHolder.adapterPosition)
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {

                val itemView = viewHolder.itemView
                // Centres the icon vertically, and the same value is reused as its horizontal
                // inset. For a 100 px row and a 48 px icon the margin is 26 px.
                val iconMarginVertical = (viewHolder.itemView.height - deleteIcon.intrinsicHeight) / 2;


                // A positive dX means a swipe to the right. With itemView.left at 0 and dX of 150,
                // the strip covers 0 to 150 and the icon sits at 26 to 74 horizontally.
                if (dX > 0) {
                    colorDrawableBackground.setBounds(
                        itemView.left,
                        itemView.top,
                        dX.toInt(),
                        itemView.bottom
                    )

                    deleteIcon.setBounds(
                        itemView.left + iconMarginVertical,
                        itemView.top + iconMarginVertical,
                        itemView.left + iconMarginVertical + deleteIcon.intrinsicWidth,
                        itemView.bottom - iconMarginVertical
                    )

                } else {
                    // For a left swipe dX is negative, so right + dX is the left edge of the
                    // uncovered strip. For example, right 1080 and dX -150 give 930 to 1080.
                    colorDrawableBackground.setBounds(
                        itemView.right + dX.toInt(),
                        itemView.top,
                        itemView.right,
                        itemView.bottom
                    )

                    deleteIcon.setBounds(
                        itemView.right - iconMarginVertical - deleteIcon.intrinsicWidth,
                        itemView.top + iconMarginVertical,
                        itemView.right - iconMarginVertical,
                        itemView.bottom - iconMarginVertical
                    )

                    deleteIcon.level = 0
                }

                // The background is drawn first so the icon appears on top of it.
                colorDrawableBackground.draw(c)

                // Clipping to the revealed strip hides the part of the icon that the row has not
                // yet uncovered; restore removes the clip before the row itself is drawn.
                c.save()

                if (dX > 0)
                    c.clipRect(itemView.left, itemView.top, dX.toInt(), itemView.bottom)
                else
                    c.clipRect(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)

                deleteIcon.draw(c)

                c.restore()

                // The super call moves the row view by dX after the background has been painted
                // beneath it.
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }

            // A row must travel past 70 percent of its width before the swipe counts and onSwiped
            // fires; shorter drags spring back.
            override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
                return 0.7f
            }
        }
        // Attaching the helper starts both swipe detection and the onChildDraw painting on the
        // room list.
        val itemTouchHelper = ItemTouchHelper(simpleItemTouchCallback)
        itemTouchHelper.attachToRecyclerView(binding.roomsRecyclerView)
    }

    /**
     * The position is captured at swipe time and handed to the view model unchanged when deletion
     * is confirmed.
     */
    private fun showDeleteDialog(position: Int) {
        context?.let {
            DialogUtils.createDialog(
                context = it,
                title = "Do you want to delete the room?",
                subtitle = null,
                okButton = "Delete",
                cancelButton = "Cancel",
                okListener = { positiveDialog ->
                    roomsViewModel.deleteRoom(position)
                    positiveDialog.dismiss()
                },
                cancelListener = { negativeDialog ->
                    binding.roomsRecyclerView.adapter?.apply {
                        // A swiped row stays drawn off screen after onSwiped; rebinding this
                        // position brings it back into place when the user cancels.
                        notifyItemChanged(position)
                    }
                    negativeDialog.dismiss()
                }
            ).show()
        }
    }

    /**
     * Room creation happens only after the user confirms; cancelling just closes the dialog.
     */
    private fun showCreateDialog() {
        context?.let {
            DialogUtils.createDialog(
                context = it,
                title = "Do you want to create a new room?",
                subtitle = "A new sub-account will be created.",
                okButton = "Confirm",
                cancelButton = "Cancel",
                okListener = { positiveDialog ->
                    roomsViewModel.createRoom()
                    positiveDialog.dismiss()
                },
                cancelListener = { negativeDialog ->
                    negativeDialog.dismiss()
                }
            ).show()
        }
    }
}
