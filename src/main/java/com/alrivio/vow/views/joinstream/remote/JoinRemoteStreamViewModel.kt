/*
 * Joins a remote room by code and decides which screen should open next. joinRoom fetches the
 * listener room info. If the order has a pop map id, the pop map audio languages are loaded;
 * otherwise the room's translation rooms are loaded. The chain ends in one of three navigation
 * events that carry a JoinRemoteState. Every request failure goes through handleError, which posts
 * a readable message. The class also enables the join button by code length and runs a two-step
 * rating prompt whose flags live in CommonSettings.
 */
package com.alrivio.vow.views.joinstream.remote

import android.content.Context
import com.alrivio.vow.R
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.AnalyticsRepository
import com.alrivio.vow.rest.RestApi
import com.alrivio.vow.rest.WaveRestApi
import com.alrivio.vow.rest.models.GetListenerRoomTranslationsRequest
import com.alrivio.vow.rest.models.ListenerRoomInfoRequest
import com.alrivio.vow.rest.models.ListenerRoomInfoResponse
import com.alrivio.vow.rest.models.Room
import com.alrivio.vow.rest.models.RoomModel
import com.alrivio.vow.rest.wavemodels.PopMapAudioLightResponse
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.views.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxkotlin.subscribeBy
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class JoinRemoteStreamViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settings: CommonSettings,
    private val restApi: RestApi,
    private val waveApi: WaveRestApi,
    private val analyticsRepository: AnalyticsRepository
) : BaseViewModel() {

    val openListenerEvent = SingleLiveEvent<JoinRemoteState>()
    val openRoomTranslationsEvent = SingleLiveEvent<Pair<List<Room>, JoinRemoteState>>()
    val openAudioTranslationsEvent = SingleLiveEvent<Pair<List<String>, JoinRemoteState>>()
    val enableRoomEvent = SingleLiveEvent<Boolean>()
    val failedFetchInfoEvent = SingleLiveEvent<String>()
    val showRateDialogEvent = SingleLiveEvent<Unit>()
    val showPlayGoogleRateDialogEvent = SingleLiveEvent<Unit>()

    /**
     * Set only by joinRoom; the response handlers read it, so reading it before joinRoom runs
     * throws.
     */
    private lateinit var roomId: String

    fun joinRoom(roomId: String) {
        this.roomId = roomId
        restApi.getListenerRoomInfo(ListenerRoomInfoRequest(roomId))
            .applySchedulers()
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::handleRoomInfoResponse
            ).connectToSubscriptions()
    }

    /**
     * 401 or 404 means a wrong room. Any other HTTP code gets the code appended, for example
     * "(code:500)". IOException means no network. postValue allows this to run from any thread.
     */
    private fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        failedFetchInfoEvent.postValue(
            when (throwable) {
                is HttpException -> if (throwable.code() == 401 || throwable.code() == 404) {
                    context.getString(R.string.AlertTitle_WrongRoom)
                } else {
                    context.getString(R.string.AlertDesc_SomethingWrong) + " (code:" + throwable.code() + ")"
                }
                is IOException -> context.getString(R.string.Label_NetworkNotAvailable)
                else -> context.getString(R.string.AlertDesc_SomethingWrong)
            }
        )
    }

    /**
     * The elvis branch runs only when popMapId is null, because loadPopMapAudios returns Unit,
     * which is never null.
     */
    private fun handleRoomInfoResponse(response: ListenerRoomInfoResponse) {
        response.order.popMapId?.let {
            loadPopMapAudios(it)
        } ?: loadTranslators()
    }

    private fun loadPopMapAudios(id: Int) {
        waveApi.fetchPopMapAudiosLight(id)
            .applySchedulers()
            .subscribeBy(
                onError = ::handleError,
                onSuccess = ::openAudioLanguagesList
            ).connectToSubscriptions()
    }

    private fun openAudioLanguagesList(response: PopMapAudioLightResponse) {
        val appId = settings.appId
        val contextData = JoinRemoteState(appId, roomId)
        openAudioTranslationsEvent.value = response.langauges to contextData
    }

    private fun loadTranslators() {
        // Missing credentials throw here, before the translations request is made.
        val username = settings.userName ?: throw IllegalArgumentException("Username can't be null")
        val password = settings.password ?: throw IllegalArgumentException("Password can't be null")
        val appId = settings.appId
        val request = GetListenerRoomTranslationsRequest(username, password, appId, roomId)
        restApi.getListenerRoomTranslations(request)
            .applySchedulers()
            .subscribeBy(
                onError = { handleError(it) },
                onSuccess = { response ->
                    if (response.success) {
                        // No translation rooms means there is nothing to choose from, so the
                        // listener opens straight on the joined room.
                        if (response.translationRooms.isEmpty())
                            openListener(roomId)
                        else
                            openTranslatorsList(response.translationRooms)
                    } else {
                        // This wrapped Exception is neither HttpException nor IOException, so
                        // handleError posts the generic text; the string given here only reaches
                        // the Timber log.
                        handleError(Exception(context.getString(R.string.AlertTitle_UnableToLoadTranslatorsList)))
                    }
                }
            ).connectToSubscriptions()
    }

    private fun openTranslatorsList(translators: List<Room>) {
        val appId = settings.appId
        val contextData = JoinRemoteState(appId, roomId)
        openRoomTranslationsEvent.value = translators to contextData
    }

    private fun openListener(roomId: String) {
        val appId = settings.appId
        // The room is saved as the current room before the event fires, so the listener screen can
        // read it from settings.
        settings.executeTransaction { settings.currentRoom = RoomModel(roomId) }
        val contextData = JoinRemoteState(appId, roomId)
        openListenerEvent.value = contextData
    }

    /**
     * Enabled only when the trimmed length is exactly 7; for example, " AB12345 " trims to 7 and
     * returns true.
     */
    fun changeRoomText(text: String) {
        val length = text.trim().length
        enableRoomEvent.value = length == 7
    }


    /**
     * An unrated user sees the in-app rating dialog. A rated user who chose "later" sees the store
     * prompt. Otherwise nothing is shown.
     */
    fun showRateDialogIfNeeded() {
        if (!settings.isRated) {
            showRateDialogEvent.postCall()
        } else if (settings.askedToShowRateDialogLater) {
            showPlayGoogleRateDialogEvent.postCall()
        }
    }

    /**
     * Any answer marks the app as rated and is sent to analytics. Only the answer that equals the
     * Great label sets isRatedGreat and triggers the store prompt.
     */
    fun setRated(value: String) {
        settings.executeTransaction {
            settings.isRated = true
            analyticsRepository.sendRateEvent(value)
            if (value == context.getString(R.string.AlertButton_Great)) {
                settings.isRatedGreat = true
                showPlayGoogleRateDialogEvent.postCall()
            }
        }
    }

    /**
     * "Later" is recorded only for users who rated Great.
     */
    fun askPlayGoogleRateLater() {
        if (settings.isRatedGreat) {
            settings.executeTransaction { settings.askedToShowRateDialogLater = true }
        }
    }

    /**
     * Clearing the flag stops showRateDialogIfNeeded from showing the store prompt again.
     */
    fun dontAskGoogleRateLater() {
        settings.executeTransaction { settings.askedToShowRateDialogLater = false }
    }
}
