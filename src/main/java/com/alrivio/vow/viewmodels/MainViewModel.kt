/*
 * Backs the main screen's toolbar state and its one-shot navigation events, and carries the
 * account, messaging and onboarding actions that screens trigger. The page init methods replace
 * the whole MainViewState, while setMessagesCount copies the current one, so one of the init
 * methods must run first. Navigation methods read login state, rooms and limits from
 * CommonSettings and post a single event saying where to go; the room-opening paths also store the
 * chosen room. Network calls (login, version, session logs, room info) use a RestApi taken from
 * its Provider on each call, and they write results back into settings inside executeTransaction
 * blocks. Listener messages arrive as JSON through the settings-backed listener and collect in an
 * in-memory list that is published to messagesLiveData.
 */
package com.alrivio.vow.viewmodels

import android.content.Context
import android.util.Base64
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.alrivio.common.jsonSerializer
import com.alrivio.vow.R
import com.alrivio.vow.managers.streaming.remote.DataChannelMessage
import com.alrivio.vow.managers.streaming.remote.JsonMappable
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.prefs.SettingsController
import com.alrivio.vow.repositories.ModelsAdapter
import com.alrivio.vow.rest.RestApi
import com.alrivio.vow.rest.models.ListenerRoomInfoRequest
import com.alrivio.vow.rest.models.LoginRequest
import com.alrivio.vow.rest.models.RoomModel
import com.alrivio.vow.rest.models.SendSessionLogsRequest
import com.alrivio.vow.utils.PresenterUtils
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.viewmodels.viewstates.InternetStreamsState
import com.alrivio.vow.viewmodels.viewstates.MainViewState
import com.alrivio.vow.viewmodels.viewstates.MessageState
import com.alrivio.vow.views.createstream.local.CreateLocalPresenterState
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.IOException
import java.nio.ByteBuffer
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import org.webrtc.DataChannel
import retrofit2.HttpException
import timber.log.Timber

class MainViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settings: CommonSettings,
    private val restApi : Provider<RestApi>,
) : AccountBaseViewModel() {

    /**
     * Toolbar and navigation state. loadHomePage and the init*Page methods replace it whole, and
     * setMessagesCount patches it.
     */
    val mainStateViewModel = MutableLiveData<MainViewState>()

    /**
     * Only sendLogs adds subscriptions here, and onCleared disposes them.
     */
    val disposables = CompositeDisposable()

    val errorEvent = SingleLiveEvent<String>()

    /**
     * Passed to handleLoginError when the handshake login returns 401.
     */
    val authErrorEvent = SingleLiveEvent<String>()

    val okEvent = SingleLiveEvent<String>()

    val messageSentEvent = SingleLiveEvent<Boolean>()

    val backPressedEvent = SingleLiveEvent<Unit>()

    val roomViewPressedEvent = SingleLiveEvent<Unit>()

    val openPresenterMessagesEvent = SingleLiveEvent<Unit>()

    val pickFileEvent = SingleLiveEvent<Unit>()

    val deleteAccountEventEvent = SingleLiveEvent<Unit>()

    val shareSubAccountEvent = SingleLiveEvent<Unit>()

    /**
     * Posted false when handshake forces a logout.
     */
    val handshakeEvent = SingleLiveEvent<Boolean>()

    var openCreateRemoteStreamEvent = SingleLiveEvent<String>()

    var openRemoteStreamEvent = SingleLiveEvent<InternetStreamsState>()

    var openLocalStreamEvent = SingleLiveEvent<CreateLocalPresenterState>()

    var openJoinLocalStreamEvent = SingleLiveEvent<Unit>()

    /**
     * Posts true from goToEnterCode, and false from goToRemoteStream for logged-out users.
     */
    val openJoinRemoteStreamEvent = SingleLiveEvent<Boolean>()

    val openManageSubAccountsEvent = SingleLiveEvent<Unit>()

    val openManageTranslatorsEvent = SingleLiveEvent<Unit>()

    val openMemberAreaEvent = SingleLiveEvent<Unit>()

    val openPrivacyPolicyEvent = SingleLiveEvent<Unit>()

    val openTermsAndConditionsEvent = SingleLiveEvent<Unit>()

    val openSupportView = SingleLiveEvent<Unit>()

    val upgradeEvent = SingleLiveEvent<Unit>()

    val askDownloadAudios = SingleLiveEvent<Unit>()

    val openDownloadAudios = SingleLiveEvent<Unit>()

    val presenterTooltipsEvent = SingleLiveEvent<Unit>()

    val homeTooltipsEvent = SingleLiveEvent<Unit>()

    /**
     * Carries 4 when getMaxMeetings() is above 0, otherwise 2.
     */
    val roomsTooltipsEvent = SingleLiveEvent<Int>()

    var roomsShareTooltipsEvent = SingleLiveEvent<Int>()

    var createRoomTooltipsEvent = SingleLiveEvent<Int>()

    var deleteRoomTooltipsEvent = SingleLiveEvent<Int>()

    var audiosListTooltipsEvent = SingleLiveEvent<Unit>()

    val profileTooltipsEvent = SingleLiveEvent<Unit>()

    /**
     * Posted by fetchRoomInfo with a user-facing error text.
     */
    val failedFetchInfoEvent = SingleLiveEvent<String>()

    val roomNameTitle = SingleLiveEvent<String>()

    val stagingModeLiveData = MutableLiveData<Boolean>()

    private val tag = "MainViewModel"

    /**
     * Every post hands observers the same cachedMessages list object, not a copy.
     */
    var messagesLiveData: MutableLiveData<List<MessageState>> = MutableLiveData()

    private val cachedMessages = mutableListOf<MessageState>()

    private val listenerMessagesKey = "listener_messages"

    /**
     * Seeds the staging flag from settings, so observers get a value before switchMode runs.
     */
    init {
        stagingModeLiveData.value = settings.isStagingMode()
    }

    /**
     * Built with the shared preferences, a callback and the key "key_new_msg". Whenever
     * SettingsController runs the callback, the stored message string is read from settings,
     * decoded as a DataChannelMessage and appended through putNewMessage. A malformed stored
     * string makes decodeFromString throw inside that callback.
     */
    private val messagesListener = SettingsController(
        settings.preferences,
        {
            val msg = jsonSerializer.decodeFromString(DataChannelMessage.serializer(), settings.getMessage())
            putNewMessage(msg)
        },
        "key_new_msg"
    )

    /**
     * Disposes the subscriptions held in disposables, which in this class are only the session-log
     * uploads started by sendLogs.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Logged-in users get the support_view layout in the toolbar area, and logged-out users get
     * none (null). Unlike the other pages, this one shows the hamburger icon with home-as-up
     * enabled.
     */
    fun loadHomePage() {
        val navView = if (settings.isLogged()) {
            R.layout.support_view
        } else {
            null
        }
        val s = MainViewState(
            homeAsUp = true,
            menuItems = mutableListOf(),
            navigationIconResource = R.drawable.ic_hamburger_menu,
            layoutResource = navView,
        )
        mainStateViewModel.value = s
    }

    fun initCreateStreamPage() {
        val s = MainViewState(
            navigationIconResource = R.drawable.ic_back,
        )
        mainStateViewModel.value = s
    }

    fun initPresenterPage() {
        val s = MainViewState(
            navigationIconResource = R.drawable.ic_back,
            layoutResource = R.layout.presenter_subview,
        )
        mainStateViewModel.value = s
    }

    fun initListenerPage() {
        val s = MainViewState(
            navigationIconResource = R.drawable.ic_back,
        )
        mainStateViewModel.value = s
    }

    fun initAccountsPage() {
        val s = MainViewState(
            navigationIconResource = R.drawable.ic_back,
        )
        mainStateViewModel.value = s
    }

    fun initAccountDetailsPage() {
        val s = MainViewState(
            navigationIconResource = R.drawable.ic_back,
            layoutResource = R.layout.account_details_nav_view,
        )
        mainStateViewModel.value = s
    }

    fun initMemberAreaPage() {
        val s = MainViewState(
            homeAsUp = false,
            menuItems = emptyList(),
            navigationIconResource = R.drawable.ic_back,
        )
        mainStateViewModel.value = s
    }

    /**
     * Needs a state already set by loadHomePage or one of the init*Page methods. Otherwise error()
     * throws IllegalStateException. Only messagesCount changes, and the copy keeps every other
     * field.
     */
    fun setMessagesCount(count: Int) {
        with(mainStateViewModel) {
            val s = value ?: error("State(${MainViewState::class.simpleName}) not initialized")
            value = s.copy(messagesCount = count)
        }
    }

    fun sendBackPressedEvent() {
        backPressedEvent.value = Unit
    }

    private var broadcastChannel: DataChannel? = null

    /**
     * Accepts null to detach the channel. sendLocalMessage then reports a failed send instead of
     * throwing.
     */
    fun setBroadcastDataChannel(channel: DataChannel?) {
        broadcastChannel = channel
    }

    /**
     * Serializes the name/message pair with the serializer looked up from its runtime class,
     * Base64-encodes the JSON and sends the result as a data channel frame. okEvent and
     * messageSentEvent are set with postValue, so this can be called off the main thread, and the
     * same success flag is returned.
     */
    @OptIn(InternalSerializationApi::class)
    fun sendLocalMessage(name: String, message: String): Boolean {
        val mappable: JsonMappable = DataChannelMessage(name, message)
        @Suppress("UNCHECKED_CAST")
        val serializer = mappable::class.serializer() as KSerializer<JsonMappable>
        val jsonString = jsonSerializer.encodeToString(serializer, mappable)
        // The JSON payload is sent Base64-encoded
        val encoded = Base64.encodeToString(jsonString.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        // Base64.DEFAULT inserts line breaks into longer output, so the receiver gets encoded text
        // containing newlines. The false flag on DataChannel.Buffer marks the frame as text rather
        // than binary.
        val buffer = ByteBuffer.wrap(encoded.toByteArray(Charsets.UTF_8))
        val binaryBuffer = DataChannel.Buffer(buffer, false)
        // With no channel attached, the elvis operator yields false. send itself returns false
        // when the channel does not accept the buffer.
        val sent = broadcastChannel?.send(binaryBuffer) ?: false
        okEvent.postValue(if (sent) "Message sent" else "Message not sent")
        messageSentEvent.postValue(sent)
        return sent
    }

    /**
     * Writes one listener message under v2/<roomId>/listener_messages. The child key is the
     * current time in milliseconds, the sender id comes from settings, and isFavorite starts as
     * false. The outcome arrives later through the Firebase task listeners, which post the same
     * events that sendLocalMessage uses. The catch only covers exceptions raised while building
     * and starting the write.
     */
    fun sendRemoteMessage(roomId: String, username: String, message: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Firebase.database
                    .getReference("v2")
                    .child(roomId)
                    .child(listenerMessagesKey)
                    .child(System.currentTimeMillis().toString())
                    .setValue(
                        mutableMapOf(
                            "id" to settings.userId(),
                            "username" to username,
                            "message" to message,
                            "isFavorite" to false
                        )
                    )
                    .addOnSuccessListener {
                        okEvent.postValue("Message sent")
                        messageSentEvent.postValue(true)
                    }.addOnFailureListener {
                        okEvent.postValue("Message not sent")
                        messageSentEvent.postValue(false)
                    }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * Each message gets a fresh random UUID and its arrival time, and starts unstarred. The whole
     * cached list is then posted, not just the new entry.
     */
    private fun putNewMessage(msg: DataChannelMessage) {
        cachedMessages.add(MessageState(UUID.randomUUID().toString(), System.currentTimeMillis(), msg.name, message = msg.message, starred = false))
        messagesLiveData.postValue(cachedMessages)
    }

    /**
     * Empties the shared list in place and posts it, so observers see an empty list.
     */
    fun clearMessages() {
        cachedMessages.clear()
        messagesLiveData.postValue(cachedMessages)
    }

    fun pickFile() {
        pickFileEvent.value = Unit
    }

    fun deleteSubAccount() {
        deleteAccountEventEvent.value = Unit
    }

    fun shareSubAccount() {
        shareSubAccountEvent.value = Unit
    }

    /**
     * Logged-in users go to stream creation. Others open the join screen with false, while
     * goToEnterCode posts true on the same event.
     */
    fun goToRemoteStream() {
        if (settings.isLogged()) {
            goToCreateRemoteStream()
        } else {
            goToJoinRemoteStream()
        }
    }

    fun goToEnterCode() {
        openJoinRemoteStreamEvent.value = true
    }

    /**
     * On the logged-in path, a stored popMapId whose offline audios are missing prompts a download
     * first. A null id, or audios already present, go straight to the local presenter. Example: id
     * 12 without downloaded audios posts askDownloadAudios, while a null id opens the presenter.
     */
    fun goToLocalStream() {
        if (settings.isLogged()) {
            val popMapId = settings.getPopMapID()

            if (popMapId != null && !settings.hasOfflineAudios(popMapId.toString())) {
                askDownloadAudios.postValue(Unit)
            } else {
                goToLocalPresenter()
            }
        } else {
            goToJoinLocalStream()
        }
    }

    /**
     * Opens the local presenter directly, skipping the login and offline-audio checks that
     * goToLocalStream performs.
     */
    fun openLocalStream() {
        goToLocalPresenter()
    }

    /**
     * The room id is the local presenter address from PresenterUtils, and the uuid is the app id
     * from settings.
     */
    private fun goToLocalPresenter() {
        openLocalStreamEvent.value = CreateLocalPresenterState(
            uuid = settings.getAppId(),
            roomId = PresenterUtils.getLocalPresenterAddress(context),
        )
    }

    /**
     * For non-primary accounts with rooms, more than one room opens the create screen with the
     * server type, and exactly one opens that room. Otherwise (a primary account, or no rooms), a
     * single room opens directly only when getMaxMeetings() is 0. Example: a primary account with
     * one room and max meetings 3 goes to the create screen; with max meetings 0 it opens the
     * room.
     */
    private fun goToCreateRemoteStream() {
        val rooms = settings.getRooms()
        // We should show listener with default channel automatically if we have only one room.
        if (rooms.isNotEmpty() && !settings.isPrimaryAccount()) {
            if (rooms.size > 1) {
                openCreateRemoteStreamEvent.value = settings.getServerType()
            } else if (rooms.size == 1) {
                openRoom(rooms)
            }
        } else if (rooms.size == 1 && settings.getMaxMeetings() == 0) {
            openRoom(rooms)
        } else {
            openCreateRemoteStreamEvent.value = settings.getServerType()
        }
    }

    /**
     * Uses only the first room in the list and leaves every translation field null. After posting
     * the event, that room is saved as currentRoom in a settings transaction.
     */
    private fun openRoom(rooms: List<RoomModel>) {
        openRemoteStreamEvent.value = InternetStreamsState(
            uuid = settings.getAppId(),
            roomId = rooms.first().id,
            roomPassword = settings.forceGetPassword(),
            serverType = settings.getServerType(),
            accountType = settings.getAccountType(),
            translationMainRoom = null,
            translationServerType = null,
            translationServerAddress = null,
            popMapId = settings.getPopMapID(),
        )
        settings.executeTransaction { settings.currentRoom = rooms.first() }
    }

    /**
     * Requires a stored translation main room, otherwise it throws IllegalArgumentException. It
     * also needs at least one stored room, because first() throws on an empty list. Room info is
     * fetched first, and only on success is the event posted with the translation server address
     * and type from the response and the room stored as current. Failures surface through
     * failedFetchInfoEvent instead.
     */
    fun goToStartTranslation() {
        val roomNumber = settings.getTranslationMainRoom() ?: throw IllegalArgumentException("Translation main room can't be null")
        val room = settings.getRooms().first()
        fetchRoomInfo(room.id) { serverAddress: String, serverType: String ->
            openRemoteStreamEvent.value = InternetStreamsState(
                uuid = settings.getAppId(),
                roomId = room.id,
                roomPassword = settings.forceGetPassword(),
                serverType = settings.getServerType(),
                accountType = settings.getAccountType(),
                translationMainRoom = roomNumber,
                translationServerType = serverType,
                translationServerAddress = serverAddress,
                popMapId = settings.getPopMapID(),
            )
            settings.executeTransaction { settings.currentRoom = room }
        }
    }

    private fun goToJoinRemoteStream() {
        openJoinRemoteStreamEvent.value = false
    }

    private fun goToJoinLocalStream() {
        openJoinLocalStreamEvent.value = Unit
    }

    fun goToManageSubAccounts() {
        openManageSubAccountsEvent.value = Unit
    }

    fun goToManageTranslators() {
        openManageTranslatorsEvent.value = Unit
    }

    fun goToMemberArea() {
        openMemberAreaEvent.call()
    }

    /**
     * Logs in again with stored credentials only when the user is logged in and both username and
     * password are non-empty. A 401 reports the error and forces logout, other HTTP errors post
     * their code, and non-HTTP errors are ignored. A response with success false also forces
     * logout, while a successful one updates account and order together in one transaction.
     * sendLogs runs on every call, whether or not a login request was made.
     */
    fun handshake() {
        if (settings.isLogged()) {
            val email = settings.getUserName()
            val password = settings.getPassword()
            val appId = settings.getAppId()
            if (!email.isNullOrEmpty() && !password.isNullOrEmpty()) {
                val restApi = restApi.get()
                applySchedulers(restApi.login(LoginRequest(email, password, appId)))
                    .subscribeBy(
                        onError = {
                            if (it is HttpException && it.code() == 401) {
                                handleLoginError(context, it, authErrorEvent)
                                handshakeForceLogout(this)
                            } else {
                                if (it is HttpException) {
                                    errorEvent.value = "Unknown error code=${it.code()}"
                                }
                            }
                        },
                        onSuccess = { response ->
                            if (response.success) {
                                settings.apply {
                                    executeTransaction {
                                        account = ModelsAdapter.toAccount(response.account)
                                        order = ModelsAdapter.toOrder(response.order)
                                    }
                                }
                            } else {
                                handshakeForceLogout(this)
                            }
                        }
                    ).connectToSubscriptions()
            }
        }
        sendLogs()
    }

    /**
     * Marks the user as logged out in settings, then posts false on handshakeEvent.
     */
    private fun handshakeForceLogout(model: MainViewModel) {
        model.settings.executeTransaction { model.settings.setLogOut() }
        model.handshakeEvent.value = false
    }

    /**
     * A stored upgrade flag short-circuits the method: the event is posted and no request is made.
     * Otherwise the fetched min_version is stored as backendVersion, and a value above 4 also
     * triggers upgradeEvent; for example, 5 triggers it and 4 does not. Request errors are only
     * printed.
     */
    fun checkVersion() {
        if (settings.shouldUpgrade()) {
            upgradeEvent.value = Unit
            return
        }
        val restApi = restApi.get()
        applySchedulers(restApi.version()).subscribeBy(
            onError = {
                it.printStackTrace()
            },
            onSuccess = { response ->
                if (response.success) {
                    settings.executeTransaction { settings.backendVersion = response.min_version }
                    if (response.min_version > 4) {
                        upgradeEvent.value = Unit
                    }
                } else {
                    Log.e(tag, "Version request not succeeded")
                }
            }
        ).connectToSubscriptions()
    }

    /**
     * Toggles staging mode only while logged out, persisting the new value and mirroring it into
     * stagingModeLiveData. When logged in, it only writes a log line.
     */
    fun switchMode() {
        if (!settings.isLogged()) {
            val stagingMode = settings.isStagingMode()
            settings.executeTransaction { settings.setStagingMode(!stagingMode) }
            stagingModeLiveData.value = !stagingMode
        } else {
            Log.d(tag, "Ignore secret button, you are not logged in")
        }
    }

    /**
     * Does nothing when the stored session logs convert to an empty list. Stored logs are cleared
     * only after a response with success true, so a failed or unsuccessful upload leaves them for
     * the next call.
     */
    fun sendLogs() {
        val logs = settings.getSessionLogs()
        val sessionLogs = ModelsAdapter.toSessionLogs(logs)
        if (sessionLogs.isEmpty()) {
            return
        }
        val request = SendSessionLogsRequest(sessionLogs)
        val restApi = restApi.get()
        applySchedulers(restApi.sendSessionLog(request))
            .subscribeBy(
                onError = {
                    Timber.d(request.logs.joinToString("\n"))
                    Timber.e(it)
                    it.printStackTrace()
                },
                onSuccess = {
                    if (it.success) {
                        settings.apply {
                            executeTransaction { clearSessionLogs() }
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    fun openPrivacyPolicy() {
        openPrivacyPolicyEvent.call()
    }

    fun openTermsAndConditions() {
        openTermsAndConditionsEvent.call()
    }

    fun showSupportPopup() {
        openSupportView.call()
    }

    /**
     * Credentials held in memory for a single handoff: setCreds stores them and getCreds hands
     * them out once.
     */
    private var userName: String? = null

    private var userPassword: String? = null

    fun setCreds(
        uName: String?,
        uPassword: String?
    ) {
        userName = uName
        userPassword = uPassword
    }

    /**
     * Returns the pair only when both values are set, then clears both, so a second call returns
     * null until setCreds runs again. If only one value is set, nothing is cleared.
     */
    fun getCreds(): Pair<String, String>? {
        return if (userName != null && userPassword != null) {
            val pair = Pair(userName!!, userPassword!!)
            userName = null
            userPassword = null
            return pair
        } else {
            null
        }
    }

    /**
     * Error text mapping: 401 or 404 gives the wrong-room title, and other HTTP codes give the
     * generic message with the code appended (500 gives "... (code:500)"). An IOException gives
     * the network-unavailable text, and anything else gets the generic message. The result
     * callback runs only on success, receiving the order's server address first and then its
     * server type.
     */
    private fun fetchRoomInfo(
        roomId: String,
        result: (String, String) -> Unit
    ) {
        val restApi = restApi.get()
        applySchedulers(restApi.getListenerRoomInfo(ListenerRoomInfoRequest(roomId)))
            .subscribeBy(
                onError = {
                    Timber.e(it)
                    val errorText = when (it) {
                        is HttpException -> {
                            val statusCode = it.code()
                            if (statusCode == 401 || statusCode == 404) {
                                context.getString(R.string.AlertTitle_WrongRoom)
                            } else {
                                context.getString(R.string.AlertDesc_SomethingWrong) + " (code:$statusCode)"
                            }
                        }
                        is IOException -> context.getString(R.string.Label_NetworkNotAvailable)
                        else -> context.getString(R.string.AlertDesc_SomethingWrong)
                    }
                    failedFetchInfoEvent.postValue(errorText)
                },
                onSuccess = {
                    val address = it.order.serverAddress
                    val serverType = it.order.serverType

                    result(address, serverType)
                }
            ).connectToSubscriptions()
    }

    fun setRoomNameTitle(roomId: String) {
        roomNameTitle.value = roomId
    }

    fun showPresenterTooltipsIfNeeded() {
        if (settings.needToShowPresenterTooltips()) {
            presenterTooltipsEvent.postValue(Unit)
        }
    }

    fun showHomeTooltipsIfNeeded() {
        if (settings.needToShowHomeTooltips()) {
            homeTooltipsEvent.postValue(Unit)
        }
    }

    /**
     * Posts 4 when getMaxMeetings() is above 0, otherwise 2.
     */
    fun showRoomsTooltipsIfNeeded() {
        if (settings.needToShowRoomsTooltips()) {
            roomsTooltipsEvent.postValue(if (settings.getMaxMeetings() > 0) 4 else 2)
        }
    }

    fun showAudiosListTooltipsIfNeeded() {
        if (settings.needToShowAudiosListTooltips()) {
            audiosListTooltipsEvent.postValue(Unit)
        }
    }

    /**
     * In the rooms tooltip chain, broadcastingRoomFinished posts the share step. This method posts
     * the create step when getMaxMeetings() is above 0, and in that branch the value posted is
     * always 4. With no meetings allowed, the chain ends here and the dismissal is persisted.
     */
    fun shareRoomTooltipFinished() {
        if (settings.getMaxMeetings() > 0) {
            createRoomTooltipsEvent.postValue(if (settings.getMaxMeetings() > 0) 4 else 2)
        } else {
            dismissRoomsTooltips()
        }
    }

    fun broadcastingRoomFinished() {
        roomsShareTooltipsEvent.postValue(if (settings.getMaxMeetings() > 0) 4 else 2)
    }

    /**
     * Uses the same condition as shareRoomTooltipFinished: 4 is posted for the delete step when
     * meetings are allowed, otherwise the rooms tooltips are marked dismissed.
     */
    fun createRoomTooltipFinished() {
        if (settings.getMaxMeetings() > 0) {
            deleteRoomTooltipsEvent.postValue(if (settings.getMaxMeetings() > 0) 4 else 2)
        } else {
            dismissRoomsTooltips()
        }
    }

    fun deleteRoomTooltipFinished() {
        dismissRoomsTooltips()
    }

    /**
     * The dismiss* methods only persist the dismissal in a settings transaction and post no event.
     */
    fun dismissPresenterTooltips() {
        settings.executeTransaction { settings.dismissPresenterTooltips() }
    }

    // Step 4 of the home series is done; the profile step (5 of 5) follows and ends the series.
    fun bottomNavTooltipFinished() {
        profileTooltipsEvent.postValue(Unit)
    }

    fun dismissHomeTooltips() {
        settings.executeTransaction { settings.dismissHomeTooltips() }
    }

    fun dismissAudiosListTooltips() {
        settings.executeTransaction { settings.dismissAudiosListTooltips() }
    }

    fun dismissRoomsTooltips() {
        settings.executeTransaction { settings.dismissRoomsTooltips() }
    }

    fun openDownloadAudiosPage() {
        openDownloadAudios.postValue(Unit)
    }

}
