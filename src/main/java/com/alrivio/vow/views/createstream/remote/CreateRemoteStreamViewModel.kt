/*
 * Drives a screen that lists remote rooms. initRooms first shows the rooms cached in settings. For
 * a primary account it then fetches the server list, stores it in settings and rebuilds the view
 * state from that cache. createRoom and deleteRoom send the stored credentials, and each reply's
 * room list takes the same store-then-reload path. A single isLoading flag in state makes create
 * and delete ignore calls while a request is pending, failures clear it and emit a short message,
 * and the rating methods flip flags in settings and raise one-shot events for the view.
 */
package com.alrivio.vow.views.createstream.remote

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alrivio.vow.R
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.AnalyticsRepository
import com.alrivio.vow.repositories.LogsRepository
import com.alrivio.vow.rest.RestApi
import com.alrivio.vow.rest.models.CreateRoomRequest
import com.alrivio.vow.rest.models.DeleteRoomRequest
import com.alrivio.vow.rest.models.GetRoomsRequest
import com.alrivio.vow.rest.models.RoomModel
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.utils.getSafe
import com.alrivio.vow.viewmodels.viewstates.CreateRemoteViewState
import com.alrivio.vow.viewmodels.viewstates.InternetStreamsState
import com.alrivio.vow.views.BaseViewModel
import com.alrivio.vow.views.accounts.AccountType
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import javax.inject.Inject
import javax.inject.Provider

class CreateRemoteStreamViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settings: CommonSettings,
    private val restApi: Provider<RestApi>,
    private val analyticsRepository: AnalyticsRepository,
    private val logsRepository: LogsRepository
) : BaseViewModel() {
    val openCreateRemoteStreamEvent = SingleLiveEvent<InternetStreamsState>()
    val openRoomDetailsEvent = SingleLiveEvent<String>()
    /**
     * Starts as loading with no rooms, so the view shows progress until loadRooms replaces the
     * whole state.
     */
    val state = MutableLiveData(
        CreateRemoteViewState(
            emptyList(),
            settings.isPrimaryAccount(),
            isLoading = true,
            enableCreate = false,
            enableDelete = false)
    )
    val errorState = SingleLiveEvent<String>()
    /**
     * Set only when the initial room fetch fails.
     */
    val forceExit = SingleLiveEvent<Boolean>()
    val showRateDialogEvent = SingleLiveEvent<Unit>()
    val showPlayGoogleRateDialogEvent = SingleLiveEvent<Unit>()

    fun initRooms() {
        // Cached rooms appear at once; for a primary account the network result later overwrites
        // them through onRoomsLoaded.
        loadRooms()
        if (settings.isPrimaryAccount()) {
            getRooms()
        }
    }

    private fun getRooms() {
        check(state.value != null) { "State(${CreateRemoteViewState::class.simpleName}) not initialized" }

        state.value = state.value!!.copy(isLoading = true)

        val getRoomsRequest = GetRoomsRequest(
            settings.forceGetUserName(),
            settings.forceGetPassword(),
            settings.getAppId()
        )
        // A failed fetch both reports the error and asks the view to exit. A successful reply
        // whose rooms are null is treated as an empty list.
        restApi.get().getRooms(getRoomsRequest)
            .applySchedulers()
            .subscribeBy(
                onError = {
                    handleError(it)
                    forceExit.value = true
                },
                onSuccess = { response ->
                    onRoomsLoaded(response.getRooms() ?: emptyList())
                }
            )
            .connectToSubscriptions()
    }

    private fun onRoomsLoaded(rooms: List<RoomModel>) {
        // The list is persisted before loadRooms, because loadRooms reads rooms only from settings
        // and never from the reply.
        settings.executeTransaction { settings.setRooms(rooms) }
        loadRooms()
    }

    private fun loadRooms() {
        val rooms = settings.getRooms()
        // With a max of 3 and 3 stored rooms, enableCreate is false. Delete is enabled whenever
        // the max is positive and translation is on, whatever the room count.
        val canCreate = rooms.count() < settings.getMaxMeetings() && settings.isTranslationEnabled()
        val isLimitCountTranslations = settings.getMaxMeetings() > 0 && settings.isTranslationEnabled()
        state.value = CreateRemoteViewState(
            rooms,
            settings.isPrimaryAccount(),
            isLoading = false,
            enableCreate = canCreate,
            enableDelete = isLimitCountTranslations
        )
    }

    /**
     * Combines stored settings with the room id, using AccountType.OTHER when no account type is
     * stored, then records the room as current.
     */
    fun openRemotePresenterPage(room: RoomModel) {
        val appId = settings.getAppId()
        val hostCode = settings.forceGetPassword()
        val serverType = settings.getServerType()
        val accountType = settings.getAccountType()
        val popMapId = settings.getPopMapID()
        openCreateRemoteStreamEvent.value =
            InternetStreamsState(appId, room.getId(), hostCode, serverType, accountType ?: AccountType.OTHER, null, null, null, popMapId)
        settings.executeTransaction{
            settings.setCurrentRoom(room)
        }
    }

    fun createRoom() {
        check(state.value != null) { "State(${CreateRemoteViewState::class.simpleName}) not initialized" }

        // Returns while a fetch, create or delete is pending, so repeated taps send only one
        // request.
        if (state.value!!.isLoading) return
        state.value = state.value!!.copy(isLoading = true)

        val request = CreateRoomRequest(
            settings.forceGetUserName(),
            settings.forceGetPassword(),
            settings.getAppId()
        )

        restApi.get().createRoom(request)
            .applySchedulers()
            .subscribeBy(
                onError = {
                    logsRepository.sendCreateNewStreamError(it.message ?: "Unable to create a new stream")
                    handleError(it)
                },
                onSuccess = {
                    it.getRooms()?.firstOrNull()?.getId()?.let { id ->
                        logsRepository.sendCreateNewStream(id)
                    }
                    onRoomsLoaded(it.getRooms() ?: emptyList())
                }
            )
            .connectToSubscriptions()
    }

    fun deleteRoom(position: Int) {
        check(state.value != null) { "State(${CreateRemoteViewState::class.simpleName}) not initialized" }

        if (state.value!!.isLoading) return
        state.value = state.value!!.copy(isLoading = true)

        // When getSafe yields no room, no request is sent.
        val item = state.value!!.rooms.getSafe(position) ?: return
        val request = DeleteRoomRequest(
            settings.forceGetUserName(),
            settings.forceGetPassword(),
            item.getId(),
            settings.getAppId()
        )

        restApi.get().deleteRoom(request)
            .applySchedulers()
            .subscribeBy(
                onError = {
                    logsRepository.sendDeleteStreamError(item.getId(), it.message ?: "Unable to delete the stream")
                    handleError(it)
                },
                onSuccess = { response ->
                    logsRepository.sendDeleteStream(item.getId())
                    onRoomsLoaded(response.getRooms() ?: emptyList())
                }
            )
            .connectToSubscriptions()
    }

    /**
     * Clearing isLoading lets create and delete run again. An IOException maps to "Connection
     * problems" and any other error to "Something went wrong".
     */
    private fun handleError(it: Throwable) {
        check(state.value != null) { "State(${CreateRemoteViewState::class.simpleName}) not initialized" }

        state.value = state.value!!.copy(isLoading = false)
        errorState.value = if (it is IOException) {
            "Connection problems"
        } else {
            "Something went wrong"
        }
    }

    /**
     * A user who has not rated gets the in-app rate dialog. A rated user who picked "later" gets
     * the store rate dialog. Anyone else gets nothing.
     */
    fun showRateDialogIfNeeded(){
        if (!settings.isRated()){
            showRateDialogEvent.postCall()
        }else if (settings.getAskedToShowRateDialogLater()){
            showPlayGoogleRateDialogEvent.postCall()
        }
    }

    fun setRated(value: String) {
        settings.executeTransaction {
            settings.setRated(true)
            analyticsRepository.sendRateEvent(value)
            // Only an answer equal to the AlertButton_Great text marks the rating as great and
            // goes on to the store rate dialog.
            if (value == context.getString(R.string.AlertButton_Great)) {
                settings.setRatedGreat(true)
                showPlayGoogleRateDialogEvent.postCall()
            }
        }
    }

    /**
     * The "later" flag is stored only for users who rated great, so showRateDialogIfNeeded offers
     * the store dialog again only to them.
     */
    fun askPlayGoogleRateLater() {
        if (settings.isRatedGreat()){
            settings.executeTransaction {
                settings.setAskedToShowRateDialogLater(true)
            }
        }
    }

    fun dontAskGoogleRateLater() {
        settings.executeTransaction {
            settings.setAskedToShowRateDialogLater(false)
        }
    }

    fun openRoomDetailsPage(room: RoomModel) {
        openRoomDetailsEvent.postValue(room.getId())
    }
}
