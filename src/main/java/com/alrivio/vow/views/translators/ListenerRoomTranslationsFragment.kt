/*
 * Shows a list of stream entries, a "Live" entry followed by translator rooms or audio languages,
 * and opens the listener screen for the entry the user taps. onViewCreated reads the navigation
 * arguments and then registers observers for the view model's error event and its two
 * rating-dialog events. It also subscribes to the leave-stream navigation result, and builds the
 * list last. Each tap is reported to the view model before navigation starts.
 */
package com.alrivio.vow.views.translators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.vow.R
import com.alrivio.vow.databinding.FragmentListenerRoomTranslationsBinding
import com.alrivio.vow.rest.models.Room
import com.alrivio.vow.utils.DialogUtils
import com.alrivio.vow.utils.LanguageListProvider
import com.alrivio.vow.views.CustomPopupRate
import com.alrivio.vow.views.joinstream.remote.JoinRemoteState
import com.alrivio.vow.views.listenNavResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ListenerRoomTranslationsFragment :
    Hilt_ListenerRoomTranslationsFragment() {
    @Inject
    lateinit var languageListProvider: LanguageListProvider

    private val args: ListenerRoomTranslationsFragmentArgs by navArgs()
    private lateinit var recyclerLanguages: RecyclerView
    internal val viewModel: ListenerRoomTranslationsViewModel by viewModels()
    /**
     * Assigned from the navigation args in onViewCreated. Its roomId is used for the Live entry
     * and for every audio-language item, so it must be set before loadRoomsList runs.
     */
    private lateinit var remoteState: JoinRemoteState

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentListenerRoomTranslationsBinding {
        return FragmentListenerRoomTranslationsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fails with a clear message here, before the `!!` below can throw a bare null-pointer
        // error.
        if (binding == null) {
            throw IllegalStateException("ViewBinding not available")
        }
        recyclerLanguages = binding!!.recyclerLanguages

        remoteState = args.state
        val translators = args.translators?.toList()
        val availableLanguages = args.availableLanguages

        // At least one source is required. If both are given, generateRoomList uses only the
        // translators.
        if (translators == null && availableLanguages == null) {
            throw IllegalStateException("Provide either Translators list or AudioLanguages List")
        }

        observeError()
        observeRateDialog()
        listenerNavResults()
        observeRateOnPlayStoreDialog()

        loadRoomsList(translators, availableLanguages, args.hasAudios)
    }

    private fun observeRateOnPlayStoreDialog() {
        // The first two dialog buttons both stop further prompts, and the third only postpones the
        // prompt.
        viewModel.showPlayGoogleRateDialogEvent.observe(viewLifecycleOwner) {
            DialogUtils.showPlayGoogleRateDialog(
                requireContext(),
                { viewModel.dontAskGoogleRateLater() },
                { viewModel.dontAskGoogleRateLater() },
                { viewModel.askPlayGoogleRateLater() }
            )
        }
    }

    private fun listenerNavResults() {
        // Only a true result under this key triggers the rate dialog. A false result is ignored.
        listenNavResult<Boolean>(
            viewLifecycleOwner,
            R.id.listenerRoomTranslationsFragment,
            "ket_listener_leave_stream",
            { okPressed ->
                if (okPressed) {
                    viewModel.showRateDialogIfNeeded()
                }
            }
        )
    }

    private fun loadRoomsList(
        translators: List<Room>?,
        audioLanguages: AvailableLanguages?,
        hasAudios: Boolean
    ) {
        val list =
            generateRoomList(translators, audioLanguages, hasAudios)

        // The Live entry always sits at position 0. Its languageId is "Live" and its hasAudios is
        // false, whatever the args say.
        val liveList =
            listOf(
                RoomInfo(
                    remoteState.roomId,
                    "Live",
                    R.drawable.ic_live_icon,
                    "Live",
                    false
                )
            )

        val allItems = liveList + list
        recyclerLanguages.layoutManager = LinearLayoutManager(requireContext())
        recyclerLanguages.adapter = ListenerRoomTranslationsAdapter(allItems,
            clickListener = {
                viewModel.roomSelected(it)
                launchStream(it)
            })
    }

    private fun launchStream(room: RoomInfo) {
        // The room id, hasAudios and languageId come from the tapped item, while the type and uuid
        // always come from the fragment's args.
        findNavController().navigate(
            ListenerRoomTranslationsFragmentDirections.actionListenerRoomTranslationsFragmentToListenerFragment(
                room.roomId,
                args.type,
                room.hasAudios,
                args.state.uuid,
                null,
                0,
                room.languageId
            )
        )
    }

    /**
     * Translators take precedence, and each translator's icon is looked up by room name. For
     * example, with translators null and audio languages ["en", "xx"] where "xx" is unknown, the
     * result is two items sharing the remote roomId, and the second is named "xx" with the default
     * icon. When both sources are null, the result is empty.
     */
    private fun generateRoomList(
        translators: List<Room>?,
        audioLanguages: AvailableLanguages?,
        hasAudios: Boolean
    ) =
        translators?.map {
            RoomInfo(
                it.id,
                it.name,
                languageListProvider.languageForName(it.name)?.icon
                    ?: R.drawable.translation,
                it.name,
                hasAudios
            )
        } ?: audioLanguages?.list?.map { code ->
            val item = languageListProvider.languageForCode(code)
            // Every audio-language item shares the remote room id and differs only by languageId.
            RoomInfo(
                remoteState.roomId,
                roomName = item?.name ?: code,
                languageId = code,
                hasAudios = hasAudios,
                icon = item?.icon ?: R.drawable.translation
            )
        }.orEmpty()

    private fun observeError() {
        // Pops back right after showing the dialog, without waiting for it to be dismissed.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            DialogUtils.showOkDialog(
                requireActivity(),
                getString(R.string.AlertTitle_UnableToLoadTranslatorsList)
            )
            findNavController().popBackStack()
        }
    }

    private fun observeRateDialog() {
        viewModel.showRateDialogEvent.observe(viewLifecycleOwner) {
            val rate = CustomPopupRate(requireContext())
            // The chosen rating is passed straight to the view model.
            rate.setRateClick {
                viewModel.setRated(it)
            }
            rate.show()
        }
    }
}
