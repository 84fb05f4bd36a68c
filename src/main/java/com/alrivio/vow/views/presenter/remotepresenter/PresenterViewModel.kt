/*
 * Runs the presenter side of a live stream, either through a WebServer on the local Wi-Fi network
 * or through a remote room that uses Firebase accounts and an AntMediaHandler conference. setLocal
 * or setRemote must be called before startStreaming, which follows the matching path once and then
 * marks the model initialized. A telephony subscription started in init closes everything while
 * the user is on a call and calls startStreaming again when the call ends. Listener counts, chat
 * messages and connection changes come back through server callbacks, a Firebase child listener
 * and the media listener, and reach the UI as presenterState and one-shot events. Files and
 * prerecorded audios go out to listeners through the web server locally, or through the upload API
 * and the room's Firebase "audios" node remotely; presenterAudios is the shared list whose entries
 * play and complete steps replace.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.alrivio.common.jsonSerializer
import com.alrivio.common.registerReceiverCompat
import com.alrivio.vow.R
import com.alrivio.vow.antmedia.implementation.AntMediaHandler
import com.alrivio.vow.managers.streaming.remote.DataChannelMessage
import com.alrivio.vow.managers.streaming.remote.ErrorFromPresenterEnum
import com.alrivio.vow.managers.streaming.remote.ErrorToListener
import com.alrivio.vow.managers.streaming.remote.FirebaseUserCredsMessage
import com.alrivio.vow.managers.streaming.remote.JsonMappable
import com.alrivio.vow.managers.streaming.remote.PopMapAudio
import com.alrivio.vow.managers.streaming.remote.WebRtcClient
import com.alrivio.vow.managers.streaming.webserver.WebRtcPeerConnection
import com.alrivio.vow.managers.streaming.webserver.WebRtcPresenter
import com.alrivio.vow.managers.streaming.webserver.WebServer
import com.alrivio.vow.managers.streaming.webserver.models.FilesHistory
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.AnalyticsRepository
import com.alrivio.vow.repositories.AndroidRepository
import com.alrivio.vow.repositories.FilesRepository
import com.alrivio.vow.repositories.FirebaseRepository
import com.alrivio.vow.repositories.LogsRepository
import com.alrivio.vow.repositories.StreamingRepository
import com.alrivio.vow.rest.RestApi
import com.alrivio.vow.rest.WaveRestApi
import com.alrivio.vow.rest.models.DeleteFilesRequest
import com.alrivio.vow.rest.wavemodels.AudiosByLanguage
import com.alrivio.vow.rest.wavemodels.PopMapAudioResponse
import com.alrivio.vow.utils.AudioController
import com.alrivio.vow.utils.DateUtils
import com.alrivio.vow.utils.FileUtils
import com.alrivio.vow.utils.ImageUtils
import com.alrivio.vow.utils.LanguageListProvider
import com.alrivio.vow.utils.LocaleUtils
import com.alrivio.vow.utils.LogUtils
import com.alrivio.vow.utils.PasswordUtils
import com.alrivio.vow.utils.PresenterUtils
import com.alrivio.vow.utils.SchedulersProvider
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.utils.Utils
import com.alrivio.vow.viewmodels.viewstates.MessageState
import com.alrivio.vow.views.BaseViewModel
import com.alrivio.vow.views.presenter.PresenterState
import com.alrivio.vow.views.presenter.remoteaudios.AudioUiModel
import com.alrivio.vow.views.presenter.remoteaudios.AudioUiState
import com.alrivio.vow.views.presenter.remoteaudios.PlayState
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.webrtc.DataChannel
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import kotlin.concurrent.thread

/**
 * Both repository and androidRepository receive an AndroidRepository; the analytics helpers below
 * use either of them to read network type and signal level.
 */
class PresenterViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val settings: CommonSettings,
    private val repository: AndroidRepository,
    val schedulersProvider: SchedulersProvider,
    val streamingRepository: StreamingRepository,
    val androidRepository: AndroidRepository,
    val filesRepository: FilesRepository,
    val restApi: Provider<RestApi>,
    private val waveRestApi: Provider<WaveRestApi>,
    val analyticsRepository: AnalyticsRepository,
    private val audioController: AudioController,
    internal val firebaseRepository: FirebaseRepository,
    val logsRepository: LogsRepository,
    private val languageListProvider: LanguageListProvider,
) :
    BaseViewModel() {

    /**
     * Stored by setRemote; nothing in this class reads it.
     */
    private var uuid: String? = null
    /**
     * Room code shown in service messages and used for logs, Firebase paths and the AntMedia
     * conference; requireNotNull in startStreaming fails the remote path if setRemote never ran.
     */
    internal var roomId: String? = null
    /**
     * Selects the Wi-Fi web server path (true) or the Firebase and AntMedia path (false) in every
     * branch that differs by transport.
     */
    private var isLocal = false
    /**
     * Guards startStreaming so its setup runs once; closeEverything resets it, which lets the
     * call-state listener restart the stream after a phone call.
     */
    private var initialized = false
    private val tag = "PresenterViewModel"
    val disposables = CompositeDisposable()
    /**
     * Remote peer clients by id, a concurrent map because callbacks may touch it off the main
     * thread; its size is the listener count that onAntStateChanged reports.
     */
    private val clientMap = ConcurrentHashMap<String, WebRtcClient>()
    private var callStateDisposable: Disposable? = null

    val presenterState = MutableLiveData<PresenterState>()
    /**
     * Read once when the model is built, so a later change to the setting does not affect this
     * session.
     */
    internal val connectionsNumberLimit = settings.maxListeners
    private var antMediaHandler: AntMediaHandler? = null
    /**
     * Ids of remote listeners; its size is reported in denial and stop-stream logs whenever
     * isLocal is false.
     */
    internal var connectedListeners = mutableSetOf<String>()
    var isConnected = false
    internal var broadcastChannel: DataChannel? = null
    private var webServer: WebServer? = null
    /**
     * Milliseconds when the first listener or connection arrived; 0 means the stream has not
     * started. stopTimer leaves it unchanged, so the shown time keeps counting from the first
     * start after a reconnect.
     */
    private var startStreamDate = 0L
    private var timerDisposable: Disposable? = null

    /**
     * One-shot events for the screen: the service kill broadcast, plain and fatal errors, upload
     * results and the in-progress flag of a file send.
     */
    val killedLiveData = SingleLiveEvent<Boolean>()
    val errorLiveData = SingleLiveEvent<String>()
    val criticalErrorLiveData = SingleLiveEvent<String>()
    val fileSentLiveData = SingleLiveEvent<Boolean>()
    val connectToServerErrorLiveData = SingleLiveEvent<Boolean>()
    val sendingFileLiveData = SingleLiveEvent<Boolean>()
    val messagesLiveData = MutableLiveData<List<MessageState>>()
    private var messagesRef: DatabaseReference? = null
    private var messagesCountListener: ChildEventListener? = null
    val wifiDisabledLiveData = SingleLiveEvent<Unit>()
    /**
     * Set when a chat message arrives more than 3 seconds after observeMessages began;
     * resetNewMessages clears it.
     */
    val newMessageLiveData = MutableLiveData<Boolean>(false)

    val audios = MutableLiveData<List<AudioUiModel>>()
    val changeAudio = SingleLiveEvent<AudioUiModel>()

    /**
     * Every language with its audio list from the last pop map response; pushAudiosToFirebase
     * writes nothing while it is null.
     */
    private var languages: List<AudiosByLanguage>? = null

    internal val presenterFilesMessagesKey = "presenter_messages"
    /**
     * Path segments under v2/<roomId> in the realtime database: presenter audios are written to
     * "audios" and listener chat is read from "listener_messages".
     */
    internal val presenterAudioMessagesKey = "audios"
    private val listenerMessagesKey = "listener_messages"

    /**
     * Audio rows shown to the presenter, filled once by preparePopMapAudios; play and complete
     * steps replace an entry by audioId with a copy in a new state, and each change reaches the UI
     * through updateAudiosOnUi.
     */
    internal val presenterAudios: MutableList<AudioUiModel> = mutableListOf()

    // Single-thread dispatcher for audio state updates
    private val updateStateDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * A second single-thread dispatcher, closed in onCleared together with updateStateDispatcher.
     */
    internal val pingPongDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    // completion handler for current playing audio
    private val audioCompletionHandler = Handler(Looper.getMainLooper())
    /**
     * Per-second countdown for the audio that is playing; onPlayComplete and onCleared cancel it.
     */
    internal var audioTimer: Timer? = null

    // Updated from the telephony events callback
    @Volatile
    private var isUserOnCall = false

    /**
     * The state starts as not streaming, with a zero clock, no listeners and audio not muted;
     * every later update copies this value, so the "not initialized" errors elsewhere only fire if
     * it has been cleared.
     */
    init {
        presenterState.value = PresenterState(
            isStreaming = false,
            messageRes = R.string.Label_StartingStream,
            time = "00:00:00",
            listenersCount = 0,
            muted = false
        )
        // Sampled once here, then kept current by the telephony subscription, so a stream opened
        // during a call shows the on-call message and startStreaming returns early.
        isUserOnCall = androidRepository.isUserOnCall()
        if (isUserOnCall) {
            presenterState.value =
                (presenterState.value
                    ?: error("State(${PresenterState::class.simpleName}) not initialized"))
                    .copy(messageRes = R.string.Label_ServiceMsgOnPhoneCall)
        }
        // Registered at construction rather than on start, so a call that ends before the first
        // start can still trigger startStreaming.
        registerPhoneCallsListener()
        LogUtils.putLog(settings, tag, "On phone:$isUserOnCall")
    }

    /**
     * Listens for the "streaming_service_action" broadcast so that stopping the service from
     * outside also tears down this model.
     */
    private fun registerKillServiceBroadcast() {
        context.registerReceiverCompat(
            killServiceObserver,
            IntentFilter("streaming_service_action")
        )
    }

    /**
     * Throwable is swallowed because unregistering a receiver that was never registered, or was
     * already removed, throws IllegalArgumentException, and closeEverything can run more than
     * once.
     */
    private fun unregisterKillServiceBroadcast() {
        try {
            context.unregisterReceiver(killServiceObserver)
        } catch (e: Throwable) {
        }
    }

    /**
     * Stops everything first, then tells the screen through the one-shot killed event.
     */
    private val killServiceObserver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            clearViewModel()
            killedLiveData.value = true
        }
    }

    /**
     * Single-method interface, so a lambda can supply cancelPingRequestIfProcessing.
     */
    fun interface CancelPingRequest {
        fun cancelPingRequestIfProcessing()
    }

    /**
     * Receives this model, so media events can update its state and call its internal helpers.
     */
    private val antMediaListener = PresenterAntMediaListener(this)

    /**
     * The shape pushAudiosToFirebase writes per audio id and createAudioModel reads back:
     * languages maps a language id to a title and url, and playing is true while an audio plays,
     * false once it has played, null if it never played.
     */
    @kotlinx.serialization.Serializable
    data class FirebasePresenterAudioModel(
        val languages: Map<String, LanguageData>,
        val playing: Boolean?,
    ) {
        @kotlinx.serialization.Serializable
        data class LanguageData(
            val title: String,
            val url: String,
        )
    }

    /**
     * Stores the message as JSON in the settings store inside a transaction, in the same way the
     * local server's onNewMessage callback does.
     */
    internal fun handleNewMessage(message: DataChannelMessage) {
        LogUtils.putLog(settings, tag, "WebRtc: a new message received")
        settings.executeTransaction {
            settings.putNewMessage(jsonSerializer.encodeToString(message))
        }
    }

    /**
     * Only the first start records the date; a second call while the interval runs does not start
     * another one.
     */
    private fun startTimerIfNotRun() {
        if (startStreamDate == 0L) {
            startStreamDate = System.currentTimeMillis()
        }
        if (timerDisposable == null) {
            timerDisposable = Observable
                .interval(1L, 1, TimeUnit.SECONDS)
                .observeOn(schedulersProvider.mainScheduler())
                .subscribe {
                    // The interval's first tick comes one second after subscribing, and every tick
                    // formats the seconds since startStreamDate, so 125000 ms elapsed becomes
                    // Utils.getFormattedTime(125).
                    presenterState.value = (presenterState.value
                        ?: error("State(${PresenterState::class.simpleName}) not initialized"))
                        .copy(time = Utils.getFormattedTime((System.currentTimeMillis() - startStreamDate) / 1000))
                }
        }
    }

    /**
     * Nulling the disposable lets startTimerIfNotRun create a new interval later.
     */
    private fun stopTimer() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * Besides choosing the local path, it watches the Wi-Fi state and emits wifiDisabledLiveData
     * each time Wi-Fi is reported off, since local listeners can only reach this device over
     * Wi-Fi.
     */
    fun setLocal(roomId: String) {
        this.roomId = roomId
        isLocal = true
        connectToSubscriptions(
            androidRepository.observeWiFiState(context)
                .subscribeBy(
                    onError = SetLocalErrorHandler,
                    onNext = {
                        if (!it) {
                            wifiDisabledLiveData.postValue(Unit)
                        }
                    }
                )
        )
    }

    /**
     * Selects the remote path; startStreaming needs roomId set here, or it fails in
     * requireNotNull.
     */
    fun setRemote(uuid: String, roomId: String) {
        isLocal = false
        this.uuid = uuid
        this.roomId = roomId
    }

    fun startStreaming() {
        // Without a pop map there is nothing to play, so the audio list is emptied at once, even
        // if the start is then postponed by a call.
        val popMapID = settings.getPopMapID()
        if (popMapID == null) {
            audios.postValue(emptyList())
        }
        // initialized stays false here, so the call-state listener calls startStreaming again when
        // the call ends.
        if (isUserOnCall) {
            // Don't start yet
            LogUtils.putLog(settings, tag, "Can't connect, user is on a call right now")
            return
        }
        if (!initialized) {
            registerKillServiceBroadcast()
            // An empty pop map id is looked up when none is set, which keeps the call type a
            // String.
            if (!settings.hasOfflineAudios(settings.getPopMapID()?.toString() ?: "")) {
                audios.postValue(emptyList())
            }
            if (isLocal) {
                // The web server is built and started synchronously on the calling thread; a
                // failure to bind is reported as a critical error.
                val isServerStarted = launchServer()
                if (isServerStarted) {
                    presenterState.postValue(
                        (presenterState.value
                            ?: error("State(${PresenterState::class.simpleName}) not initialized"))
                            .copy(messageRes = R.string.Label_WaitingForListeners)
                    )
                    roomId?.let {
                        logsRepository.sendStartWiFiStream(it)
                        // Offline audios are loaded only when they were downloaded for this pop
                        // map, because the local path reads the stored server response rather than
                        // the API.
                        if (settings.hasOfflineAudios(settings.getPopMapID()?.toString() ?: "")) preparePopMapAudios(it)
                    }
                    // The audio list is stored only once it was fetched for offline use.
                    popMapID?.takeIf { settings.hasOfflineAudios(it.toString()) }?.let {
                        // Each language id is paired with a display name from
                        // languageListProvider, falling back to "Unknown" for a code it does not
                        // know, so the web server can offer every language in the stored response.
                        val languageList =
                            settings.getAudiosServerResponse(it.toString()).languages.map {
                                it.languageId to (languageListProvider.languageForCode(it.languageId)?.name
                                    ?: "Unknown")
                            }
                        webServer?.setLanguages(languageList)
                    }
                } else {
                    // Returns before initialized is set, so a later startStreaming call tries
                    // again.
                    criticalErrorLiveData.postValue("Failed to start Presenter")
                    return
                }
            } else {
                // The local roomId shadows the field, so the coroutine below keeps a non-null
                // value even if the field changes.
                val roomId = requireNotNull(roomId) { "Local streaming not initialized" }
                streamingRepository.startService(
                    String.format(
                        context.getString(R.string.Label_Connecting),
                        roomId
                    )
                )
                // Account creation and sign-in do network work, so they run on the IO dispatcher;
                // only the final step goes back to the main thread.
                viewModelScope.launch(Dispatchers.IO) {
                    val presenterUser = try {
                        // A listener account is created only once and reused on later starts; a
                        // new presenter account is created every time.
                        if (firebaseRepository.getFirebaseListenerUser() == null) {
                            val listenerUser = createFirebaseUser(roomId, false)
                            firebaseRepository.setFirebaseListenerUser(listenerUser)
                        }
                        createFirebaseUser(roomId, true)
                    } catch (e: Throwable) {
                        criticalErrorLiveData.postValue(e.message ?: "Unable to start the stream")
                        return@launch
                    }
                    firebaseRepository.setFirebasePresenterUser(presenterUser)
                    // The presenter signs in with the account just created, so the later Firebase
                    // reads and writes run as that user.
                    try {
                        FirebaseAuth.getInstance().signInWithEmailAndPassword(
                            presenterUser.email,
                            presenterUser.password
                        ).await()
                    } catch (e: Throwable) {
                        criticalErrorLiveData.postValue(e.message ?: "Unable to start the stream")
                        return@launch
                    }

                    // startStreamingTasks runs only after both accounts exist and sign-in
                    // succeeded; any earlier failure posts a critical error and ends the
                    // coroutine.
                    withContext(Dispatchers.Main) {
                        startStreamingTasks(roomId)
                    }
                }
            }
            // Set at once, before the remote coroutine finishes, so a second call does nothing
            // while sign-in is still in progress.
            initialized = true
        }
    }

    private fun launchServer(): Boolean {
        val callback = object : WebRtcPresenter.Callback {
            // The server reports the current listener count, which updateTimer turns into the
            // streaming or waiting state.
            override fun onListenerCountChanged(count: Int) {
                updateTimer(count)
            }

            // Each new listener channel gets every file already shared in this session, with links
            // built from the device's local address.
            override fun onDataChannel(dataChannel: DataChannel, localPeer: WebRtcPeerConnection) {
                webServer?.resendAllFiles(
                    localPeer,
                    PresenterUtils.getLocalPresenterAddress(context)
                )
            }

            override fun onFileSent(success: Boolean) {
                fileSentLiveData.postValue(success)
            }

            // Listener messages on the local path are stored in settings the same way
            // handleNewMessage stores them.
            override fun onNewMessage(it: DataChannelMessage) {
                val newMessage = jsonSerializer.encodeToString(it)
                settings.executeTransaction {
                    settings.putNewMessage(newMessage)
                }
            }
        }

        // The server owns the WebRtcPresenter that calls the callback above and listens on port
        // 8080.
        webServer = WebServer(context, WebRtcPresenter(context, callback), 8080)
        return try {
            webServer!!.start()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Called from the local server with the current listener count; a count above 0 shows the
     * streaming state and starts the clock, while 0 shows the waiting message with the time reset
     * to "00:00:00".
     */
    fun updateTimer(count: Int = 0) {
        if (count > 0) {
            updateServiceMessage(
                String.format(
                    context.getString(R.string.Label_ServiceMsgStreaming),
                    roomId
                )
            )
            presenterState.postValue(
                (presenterState.value
                    ?: error("State(${PresenterState::class.simpleName}) not initialized"))
                    .copy(
                        isStreaming = true,
                        messageRes = R.string.empty,
                        listenersCount = count
                    )
            )
            // The clock starts with the first listener; startStreamDate stays set from then on.
            startTimerIfNotRun()
        } else {
            updateServiceMessage("${context.getString(R.string.Label_WaitingForListeners)} $roomId")
            presenterState.postValue(
                (presenterState.value
                    ?: error("State(${PresenterState::class.simpleName}) not initialized"))
                    .copy(
                        isStreaming = false,
                        messageRes = R.string.Label_WaitingForListeners,
                        time = "00:00:00",
                        listenersCount = 0
                    )
            )
        }
    }

    /**
     * Builds a throwaway account: the email joins a 5-character random prefix, the room id and the
     * role, and the password is 15 random characters; createFirebaseUserWrapper does the actual
     * creation.
     */
    private suspend fun createFirebaseUser(
        roomId: String,
        isPresenterAcc: Boolean = false
    ): FirebaseUserWrapper {
        val auth = FirebaseAuth.getInstance()
        val email = "${PasswordUtils.generateRandomPassword(5, false)}_${roomId}_${
            if (isPresenterAcc) "presenter" else "listener"
        }@presenter-app.example"
        val password = PasswordUtils.generateRandomPassword(15)
        // coroutineScope makes the creation a child of the caller, so a failure is thrown back
        // into the try in startStreaming.
        return coroutineScope {
            createFirebaseUserWrapper(auth, email, password, roomId)
        }
    }


    internal fun connectToAntMedia(roomId: String) {
        // Only one conference connection is kept; an old handler is disconnected before a new one
        // joins.
        if (antMediaHandler != null) {
            antMediaHandler?.disconnect()
            antMediaHandler = null
        }
        // The new handler starts with the current mute flag, so a reconnect keeps the presenter
        // muted or unmuted as before.
        antMediaHandler = AntMediaHandler(
            context,
            settings.getServerAddress(),
            (presenterState.value
                ?: error("State(${PresenterState::class.simpleName}) not initialized")).muted,
            true,
            antMediaListener
        ).apply {
            joinConference(roomId)
        }
    }

    // Tells the listener that the connections limit is reached and logs the denial
    internal fun sendErrorToListener(
        channel: DataChannel,
        roomId: String,
        listenerId: String
    ) {
        // The message goes only to the denied listener's channel and carries that listener's id.
        serializeAndSendToListeners(
            channel,
            ErrorToListener(
                ErrorFromPresenterEnum.ConnectionsLimitError.type,
                listenerId
            )
        )
        // The count logged with the denial comes from presenterState on the local path and from
        // connectedListeners on the remote path.
        logsRepository.sendListenerDenied(
            roomId,
            if (isLocal) {
                (presenterState.value
                    ?: error("State(${PresenterState::class.simpleName}) not initialized")).listenersCount
            } else {
                connectedListeners.size
            }
        )
    }

    // Sends the Firebase credentials to the listener
    internal fun sendFirebaseUserCreds(
        listenerId: String,
        channel: DataChannel,
        user: FirebaseUserWrapper
    ) {
        // Sends the credentials over the listener's own data channel.
        serializeAndSendToListeners(
            channel,
            FirebaseUserCredsMessage(
                listenerId,
                user.email,
                user.password
            )
        )
    }

    // Serializes with the message's runtime class and sends it as Base64 text
    @OptIn(InternalSerializationApi::class)
    internal fun serializeAndSendToListeners(channel: DataChannel, msg: JsonMappable) {
        // The serializer comes from the message's runtime class, because the JsonMappable static
        // type has none; a class without a generated serializer throws here.
        @Suppress("UNCHECKED_CAST")
        val serializer = msg::class.serializer() as KSerializer<JsonMappable>
        // The JSON text is UTF-8 encoded, then Base64 encoded with Android's DEFAULT flags (which
        // break lines every 76 characters), and the Base64 text bytes become the payload.
        val message = Base64.encodeToString(
            jsonSerializer.encodeToString(serializer, msg).toByteArray(Charsets.UTF_8),
            Base64.DEFAULT
        ).encodeToByteArray()

        // binary is false, so WebRTC delivers the payload as a text message; send returns whether
        // the buffer was queued.
        val buf = DataChannel.Buffer(ByteBuffer.wrap(message), false)
        val finished = channel.send(buf)
        Log.e("ZRADA", "Send: $msg, sent state=$finished")
    }

    /**
     * Picks one status in priority order: a phone call first, then not connected, then connected,
     * and updates both the service notification and the screen state.
     */
    internal fun onAntStateChanged() {
        val textId: Int
        when {
            isUserOnCall -> {
                textId = R.string.Label_ServiceMsgOnPhoneCall
                updateServiceMessage(context.getString(R.string.Label_ServiceMsgOnPhoneCall))
            }
            !isConnected -> {
                textId = R.string.Label_StartingStream
                updateServiceMessage(
                    String.format(
                        context.getString(R.string.Label_ServiceMsgConnecting),
                        settings.getCurrentRoom()
                    )
                )
            }
            isConnected -> {
                textId = R.string.empty
                updateServiceMessage(
                    String.format(
                        context.getString(R.string.Label_ServiceMsgStreaming),
                        settings.getCurrentRoom()
                    )
                )
            }
            else -> {
                textId = R.string.Label_UnknownState
                updateServiceMessage(
                    context.getString(R.string.Label_UnknownState)
                )
            }
        }
        // Streaming is shown only while connected and not on a call, and the listener count is
        // taken from clientMap.
        val state = (presenterState.value
            ?: error("State(${PresenterState::class.simpleName}) not initialized"))
            .copy(
                isStreaming = isConnected && !isUserOnCall,
                messageRes = textId,
                listenersCount = clientMap.size
            )
        LogUtils.putLog(
            settings,
            tag,
            "State: isStreaming=${state.isStreaming}, listenersCount=${state.listenersCount}"
        )
        presenterState.postValue(state)
        // A lost connection cancels any pending ping and stops the clock, while startStreamDate is
        // kept, so the time continues from the first start after reconnecting.
        if (isConnected) {
            startTimerIfNotRun()
        } else {
            antMediaListener.cancelPingRequestIfProcessing()
            stopTimer()
        }
    }

    /**
     * Tears down every transport that may be open: the conference handler, each remote client and
     * the local web server.
     */
    fun disconnect() {
        antMediaHandler?.disconnect()
        // Each client is disconnected before the map is cleared, so no peer is left open without
        // an entry.
        clientMap.forEach {
            it.value.disconnect()
        }
        clientMap.clear()
        // The server's WebRTC resources are released on close, so it is closed only once.
        webServer?.closeAllConnections()
        webServer = null
    }

    /**
     * Stops the stream and services, asks the server to delete shared files, detaches the chat
     * listener and deletes the presenter account; the audio timer and pending completion are
     * cancelled before the two dispatchers are closed.
     */
    override fun onCleared() {
        super.onCleared()
        clearViewModel()
        clearCache()
        removeMessagesObserver()
        firebaseRepository.deletePresenterUser()
        audioTimer?.cancel()
        audioCompletionHandler.removeCallbacksAndMessages(null)
        updateStateDispatcher.close()
        pingPongDispatcher.close()
    }

    /**
     * Detaches the chat listener that observeMessages added; with no listener registered it does
     * nothing.
     */
    private fun removeMessagesObserver() {
        messagesCountListener?.let { messagesRef?.removeEventListener(it) }
    }

    /**
     * Each listener connection event carries the Wi-Fi level when on Wi-Fi, otherwise the cellular
     * level when on mobile data, otherwise no signal level.
     */
    internal fun sendListenerConnectedEvent() {
        val room = settings.getCurrentRoom()
        if (androidRepository.isConnectedToWifi()) {
            val level = androidRepository.getWiFiLevel(context)
            analyticsRepository.sendListenerConnectedEvent(roomId = room.id, wifiStrength = level)
        } else if (androidRepository.isConnectedToMobileNetwork()) {
            val level = androidRepository.getCellularLevel()
            analyticsRepository.sendListenerConnectedEvent(
                roomId = room.id,
                cellularStrength = level
            )
        } else {
            analyticsRepository.sendListenerConnectedEvent(roomId = room.id)
        }
    }

    internal fun sendListenerDisconnectedEvent() {
        val room = settings.getCurrentRoom()
        if (androidRepository.isConnectedToWifi()) {
            val level = androidRepository.getWiFiLevel(context)
            analyticsRepository.sendListenerDisconnectedEvent(
                roomId = room.id,
                wifiStrength = level
            )
        } else if (androidRepository.isConnectedToMobileNetwork()) {
            val level = androidRepository.getCellularLevel()
            analyticsRepository.sendListenerDisconnectedEvent(
                roomId = room.id,
                cellularStrength = level
            )
        } else {
            analyticsRepository.sendListenerDisconnectedEvent(roomId = room.id)
        }
    }

    /**
     * Sends the stop event with the user name, room id and a signal level chosen in the same
     * order, Wi-Fi before mobile data.
     */
    internal fun sendStreamStopEvent() {
        val room = settings.getCurrentRoom()
        if (repository.isConnectedToWifi()) {
            val level = repository.getWiFiLevel(context)
            analyticsRepository.sendStreamStopEvent(
                settings.forceGetUserName(),
                room.id,
                level
            )
        } else if (repository.isConnectedToMobileNetwork()) {
            val level = repository.getCellularLevel()
            analyticsRepository.sendStreamStopEvent(
                settings.forceGetUserName(),
                room.id,
                cellularStrength = level
            )
        } else {
            analyticsRepository.sendStreamStopEvent(settings.forceGetUserName(), room.id)
        }
    }

    /**
     * Like the stop event, and then records the start in the stream logs for the current room.
     */
    internal fun sendStreamStartEvent() {
        val room = settings.getCurrentRoom()
        if (repository.isConnectedToWifi()) {
            val level = repository.getWiFiLevel(context)
            analyticsRepository.sendStreamStartEvent(
                settings.forceGetUserName(),
                room.id,
                wifiStrength = level
            )
        } else if (repository.isConnectedToMobileNetwork()) {
            val level = repository.getCellularLevel()
            analyticsRepository.sendStreamStartEvent(
                settings.forceGetUserName(),
                room.id,
                cellularStrength = level
            )
        } else {
            analyticsRepository.sendStreamStartEvent(settings.forceGetUserName(), room.id)
        }

        logsRepository.sendStartStream(room.id)
    }

    /**
     * Deletes the local presenter cache, then asks the server, with the stored credentials, to
     * delete the files shared by this user.
     */
    private fun clearCache() {
        filesRepository.deletePresenterCache()
        // Runs from onCleared, after disposables has been cleared, so the request is subscribed on
        // its own.
        val request =
            DeleteFilesRequest(settings.forceGetUserName(), settings.forceGetPassword())
        // Runs from onCleared, after the model's subscriptions are disposed, so it is not added to them.
        applySchedulers(
            restApi
                .get()
                .deleteFiles(request)
        )
            .subscribe(ClearCacheSuccess, ClearCacheFailure)
    }

    /**
     * Used both by the kill broadcast and by onCleared; it closes connections, stops the call
     * listener, clock, pings and service, and releases the audio player.
     */
    private fun clearViewModel() {
        LogUtils.putLog(settings, tag, "Clear view model")
        closeEverything()
        unregisterPhoneCallsListener()
        stopTimer()
        antMediaListener.cancelPingRequestIfProcessing()
        streamingRepository.stopService()
        audioController.release()
    }

    /**
     * Does nothing if the stream never started. Play time is whole minutes rounded down, so 150000
     * ms elapsed gives 150 seconds and then 2 minutes.
     */
    fun saveLocalLogsAndSendAnalytics(shouldEraseData: Boolean) {
        if (startStreamDate != 0L) {
            val playTime = (System.currentTimeMillis() - startStreamDate) / 1000 / 60
            val maxListeners = antMediaHandler?.maxListenersCount ?: 0
            val startStreamDateStr = DateUtils.toDateStr(startStreamDate)
            val type = if (isLocal) "wifi" else "internet"
            // The session log entry is written in a single settings transaction.
            settings.executeTransaction(
                SaveSessionLogAction(
                    settings,
                    playTime,
                    maxListeners,
                    settings.getCurrentRoom(),
                    type,
                    startStreamDateStr,
                    settings.forceGetUserName()
                )
            )
            // Stop logs carry the listener count from presenterState for a local stream and
            // connectedListeners for a remote one.
            roomId?.let {
                if (isLocal) {
                    logsRepository.sendStopWiFiStream(
                        it,
                        (presenterState.value
                            ?: error("State(${PresenterState::class.simpleName}) not initialized")).listenersCount
                    )
                } else {
                    logsRepository.sendStopStream(it, shouldEraseData, connectedListeners.size)
                }
            }
        }
    }

    /**
     * Resetting initialized lets the call-state listener call startStreaming again after a call.
     */
    private fun closeEverything() {
        LogUtils.putLog(settings, tag, "Close everything")
        initialized = false
        disconnect()
        // clear() disposes the current subscriptions but keeps disposables usable for later
        // ones.
        disposables.clear()
        unregisterKillServiceBroadcast()
    }

    /**
     * Flips the mute flag from presenterState and applies it to every open transport, so local
     * listeners, remote clients and the conference all follow the same value.
     */
    fun switchMute() {
        val state = presenterState.value
            ?: error("State(${PresenterState::class.simpleName}) not initialized")
        val newMuted = !state.muted
        LogUtils.putLog(settings, tag, "Set mute: $newMuted")
        clientMap.forEach {
            it.value.mute(newMuted)
        }
        webServer?.mute(newMuted)
        antMediaHandler?.mute(newMuted)
        presenterState.postValue(state.copy(muted = newMuted))
    }

    /**
     * Until startStreaming has run, notification messages are dropped.
     */
    private fun updateServiceMessage(message: String) {
        if (initialized) {
            streamingRepository.updateWithMessage(context, message)
        }
    }

    /**
     * Acts only when the call state really changes: a call that starts closes an initialized
     * stream and shows the on-call message, and a call that ends restarts a stream that is not
     * initialized.
     */
    private fun registerPhoneCallsListener() {
        callStateDisposable = androidRepository.registerTelephonyEvents().subscribe { userOnCall ->
            LogUtils.putLog(settings, tag, "User \"on call\" state changed: $userOnCall")
            if (isUserOnCall != userOnCall) {
                isUserOnCall = userOnCall
                LogUtils.putLog(settings, tag, "Call state changed to: $userOnCall")

                if (userOnCall) {
                    if (initialized) {
                        closeEverything()
                        val textRes = R.string.Label_ServiceMsgOnPhoneCall
                        updateServiceMessage(context.getString(textRes))
                        presenterState.postValue(
                            (presenterState.value
                                ?: error("State(${PresenterState::class.simpleName}) not initialized"))
                                .copy(isStreaming = false, messageRes = textRes)
                        )
                    } else {
                        LogUtils.putLog(settings, tag, "Ignore, already closed")
                    }
                } else {
                    if (!initialized) {
                        startStreaming()
                    } else {
                        LogUtils.putLog(settings, tag, "Ignore, already connected")
                    }
                }
            } else {
                LogUtils.putLog(settings, tag, "Ignored, the same state")
            }
        }
    }

    private fun unregisterPhoneCallsListener() {
        callStateDisposable?.dispose()
    }

    /**
     * The file is already on disk, so it is shared through the app's FileProvider authority
     * (package name plus ".provider"); the work runs on a new thread because metadata reads and
     * compression block.
     */
    fun sendFile(file: File) {
        sendingFileLiveData.value = true
        thread {
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName.toString() + ".provider",
                file
            )
            // Files whose metadata cannot be read are refused before any copy or upload.
            val meta = FileUtils.fetchMetaData(context, uri)
            if (meta == null) {
                errorLiveData.postValue(context.getString(R.string.AlertTitle_CantSendFile))
                sendingFileLiveData.postValue(false)
                return@thread
            }
            compressAndSend(uri, file)
        }
    }

    /**
     * Content from another app is checked for metadata and a size limit, copied into the cache
     * folder under its own file name, then sent like a local file.
     */
    fun sendFromUri(uri: Uri) {
        sendingFileLiveData.value = true
        thread {
            val meta = FileUtils.fetchMetaData(context, uri)
            if (meta == null) {
                LogUtils.putLog(
                    context,
                    tag,
                    "Can't send the file, metadata is empty ($uri)"
                )
                errorLiveData.postValue(context.getString(R.string.AlertTitle_CantSendFile))
                sendingFileLiveData.postValue(false)
                return@thread
            } else if (meta.second > 8388608) { // 8 MB
                errorLiveData.postValue(context.getString(R.string.AlertTitle_FileTooLarge))
                sendingFileLiveData.postValue(false)
                return@thread
            } else {
                // File(...).name keeps only the last path segment, so a name such as "a/b.png"
                // becomes "b.png"; empty, "." and ".." are refused because they name no file in
                // the cache folder.
                val fileName = File(meta.first).name
                if (fileName.isEmpty() || fileName == "." || fileName == "..") {
                    LogUtils.putLog(
                        context,
                        tag,
                        "Can't send the file, invalid file name ($uri)"
                    )
                    errorLiveData.postValue(context.getString(R.string.AlertTitle_CantSendFile))
                    sendingFileLiveData.postValue(false)
                    return@thread
                }
                // The copy goes into the cache folder, so a later image compression or upload has
                // a real file to work with.
                val targetFile = File(filesRepository.getCacheFolder(), fileName)
                context.contentResolver.openInputStream(uri)
                    ?.use { input ->
                        FileOutputStream(targetFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                // The original uri is still passed, so MIME detection uses the content provider's
                // type rather than the copy.
                compressAndSend(uri, targetFile)
            }
        }
    }

    /**
     * Attaches the chat listener once per model; later calls, even for another room, keep the
     * first listener.
     */
    internal fun observeMessages(roomId: String) {
        if (messagesCountListener == null) {
            // Firebase replays every existing child right after a listener is attached; messages
            // seen in the first 3 seconds still fill the list but do not raise the new-message
            // flag.
            val listeningStartTime = System.currentTimeMillis()
            val ref = Firebase.database
                .getReference("v2")
                .child(roomId)
                .child(listenerMessagesKey)
            messagesCountListener = ref.addChildEventListener(object : ChildEventListener {
                // The listener keeps its own growing list and posts a copy of it, so observers
                // never hold the list it keeps changing.
                private val messages = mutableListOf<MessageState>()

                override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                    // The child key must parse as a Long and becomes the message's timestamp,
                    // which onChildChanged later matches by; a key that is not a number throws.
                    val messageId = snapshot.key?.toLong() ?: throw IllegalArgumentException(
                        "key not found"
                    )
                    val values = snapshot.value as? HashMap<String, Any?>
                        ?: throw IllegalArgumentException("values can't be null")
                    val userId = values["id"] as String
                    val username = values["username"] as String
                    val message = values["message"] as String
                    // id, username and message must be Strings or the cast throws; a missing
                    // isFavorite counts as not starred.
                    val isFavorite = values["isFavorite"] as? Boolean ?: false
                    messages.add(
                        MessageState(
                            userId,
                            messageId,
                            username,
                            message,
                            isFavorite
                        )
                    )
                    messagesLiveData.postValue(messages.toList())
                    if (listeningStartTime < System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(
                            3
                        )
                    ) {
                        newMessageLiveData.postValue(true)
                    }
                }

                // A star written back under the same key changes only that message's isFavorite.
                override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {
                    // A change to a message that was never added is ignored.
                    val index = messages.indexOfFirst { it.timestamp == snapshot.key?.toLong() }
                    if (index < 0) return
                    val isFavorite = (snapshot.value as? HashMap<*, *>)?.get("isFavorite") as? Boolean ?: false
                    messages[index] = messages[index].copy(starred = isFavorite)
                    messagesLiveData.postValue(messages.toList())
                }

                override fun onChildRemoved(snapshot: DataSnapshot) {}

                override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

                // A cancelled listener, for example after losing read permission, is reported as a
                // critical error.
                override fun onCancelled(error: DatabaseError) {
                    criticalErrorLiveData.postValue("Please check your internet connection.")
                }
            })
            messagesRef = ref

        }
    }

    fun resetNewMessages() {
        newMessageLiveData.postValue(false)
    }

    /**
     * The request is subscribed on the IO scheduler, so the network call never runs on the
     * caller's thread.
     */
    private fun getPopmaAudiosObs(popMapId: Int): Single<PopMapAudioResponse> {
        return waveRestApi.get().fetchPopMapAudios(popMapId)
            .subscribeOn(schedulers.io())
    }

    /**
     * Builds the audio list for the current pop map; a list that already holds entries is left as
     * it is, so repeated starts do not add duplicates.
     */
    internal fun preparePopMapAudios(roomId: String) {
        if (presenterAudios.isNotEmpty()) return
        settings.getPopMapID()?.let { popMapId ->
            if (isLocal) {
                // Local listeners play the downloaded files, so every file one folder level below
                // the offline audio folder is handed to the web server.
                val downloadedFiles =
                    filesRepository.getOfflineAudiosFilesDir(popMapId.toString()).listFiles()
                        ?.flatMap { it.listFiles()?.map { it.absolutePath } ?: emptyList() } ?: listOf()
                webServer?.setAudioFiles(downloadedFiles)
            }

            // A local stream reads the stored response for the offline pop map, while a remote one
            // fetches it from the API.
            val audiosObs = if (isLocal) {
                Single.fromCallable<PopMapAudioResponse> {
                    settings.getAudiosServerResponse(
                        popMapId.toString()
                    )
                }
            } else {
                getPopmaAudiosObs(popMapId)
            }

            applySchedulers(
                audiosObs
                    .map { popmapAudios: PopMapAudioResponse ->
                        languages = popmapAudios.languages

                        // Prefers the device's default language and otherwise takes the first
                        // language; a response with no languages throws and ends in the error
                        // handler below.
                        val popMapAudiosByDefaultLanguage =
                            popmapAudios.languages
                                .find { audioByLanguage -> audioByLanguage.languageId == LocaleUtils.getDefaultLanguageId() }
                                ?: popmapAudios.languages.first()

                        // fetch audios already pushed for the remote room
                        val audiosFromFirebase =
                            if (!isLocal) {
                                fetchAudios(
                                    roomId
                                )
                            } else {
                                emptyList()
                            }

                        // With no audios in Firebase yet, the default language's list is used as
                        // is; otherwise the Firebase entries come first and keep their played
                        // state, followed by the remaining audios in their original order.
                        if (audiosFromFirebase.isEmpty()) {
                            popMapAudiosByDefaultLanguage.audios.forEach { popMapAudio ->
                                presenterAudios.add(
                                    AudioUiModel(
                                        popMapAudio.audioId,
                                        popMapAudio.name,
                                        popMapAudio.url,
                                        AudioUiState.neverPlayedAudio()
                                    )
                                )
                            }
                        } else {
                            // For example, with Firebase holding audio 7 and the language list
                            // holding 5, 7 and 9, the result is 7, 5, 9.
                            val filteredAudios =
                                popMapAudiosByDefaultLanguage.audios.filter { popMapAudio ->
                                    audiosFromFirebase.none { it.audioId == popMapAudio.audioId }
                                }.map(::toAudioUiModel)
                            presenterAudios.addAll(audiosFromFirebase + filteredAudios)
                        }

                        // Each audio's duration is computed on its own subscription, and the
                        // result is formatted and set on that row through SetTotalTimeCallback.
                        presenterAudios.forEach { presenterAudio ->
                            val singleAudioDur =
                                applySchedulers(
                                    Single.fromCallable {
                                        // A duration is computed once per URL (a web address
                                        // or a local file path) and cached. A missing entry is
                                        // shown as 0.
                                        if (durationsList[presenterAudio.url] == null) {
                                            durationsList[presenterAudio.url] =
                                                audioController.getAudioDuration(presenterAudio.url)
                                        }
                                        (durationsList[presenterAudio.url] ?: 0L)
                                    }
                                        .map(FormatTimeMillis(this))
                                )
                                    .subscribe(
                                        { SetTotalTimeCallback(this, presenterAudio)(it) },
                                        { PreparePopMapErrorCallback(it) }
                                    )

                            // Added to disposables, so closeEverything cancels duration lookups
                            // that are still running.
                            singleAudioDur.addTo(disposables)
                        }

                        // Posts the list at once, before the durations arrive.
                        updateAudiosOnUi()
                    }
            )
                .subscribeBy(
                    { Timber.e(it); criticalErrorLiveData.postValue("Failed to fetch audios") },
                    {}
                )
                .addTo(disposables)
        }
    }

    /**
     * Every audio built here starts in the never-played state.
     */
    private fun toAudioUiModel(popMapAudio: PopMapAudio): AudioUiModel =
        AudioUiModel(
            popMapAudio.audioId,
            popMapAudio.name,
            popMapAudio.url,
            AudioUiState.neverPlayedAudio()
        )

    /**
     * Blocks the calling thread until fetchAudiosFor returns, so the Rx map step above can use the
     * result directly.
     */
    private fun fetchAudios(roomId: String): List<AudioUiModel> = runBlocking {
        fetchAudiosFor(roomId)
            .toMutableList()
    }

    /**
     * Reads one entry of the Firebase "audios" node back into a row, choosing the default
     * language, then "en", then whichever language comes first.
     */
    internal fun createAudioModel(audioId: String, audioData: Map<*, *>): AudioUiModel {
        // A missing or mistyped languages value becomes an empty map, and then the first() call
        // below throws.
        val languages = audioData["languages"] as? HashMap<String, Any>
            ?: emptyMap<String, Any>()
        val playing = audioData["playing"] as? Boolean

        val currentAudioDataMap = (languages[LocaleUtils.getDefaultLanguageId()]
            ?: languages["en"]
            ?: languages.entries.first()) as HashMap<*, *>
        // The id must parse as an Int and title and url must be Strings. Any stored playing value
        // marks the audio completed, so an entry saved with playing true comes back completed, not
        // playing.
        return AudioUiModel(
            audioId.toInt(),
            currentAudioDataMap["title"] as String,
            currentAudioDataMap["url"] as String,
            if (playing == null) AudioUiState.neverPlayedAudio() else AudioUiState.completedAudio()
        )
    }

    /**
     * Replaces the whole "audios" node of the room with the audios that are playing or already
     * played, in every language, and then runs onComplete whether the write succeeds or fails.
     */
    private fun pushAudiosToFirebase(
        roomId: String,
        localPresenterAudios: List<AudioUiModel>,
        onComplete: (() -> Unit)? = null
    ) {
        // The launch returns at once, so callers get no result back; only onComplete reports when
        // the write has finished.
        viewModelScope.launch(Dispatchers.IO) {
            // Before any pop map response has been read there is nothing to write, but onComplete
            // still runs so a waiting play step goes on.
            if (languages == null) {
                onComplete?.invoke()
                return@launch
            }

            // Never-played audios are left out, so listeners see only audios that have started.
            val playedAudios = localPresenterAudios.filter {
                it.state.playState in setOf(PlayState.PLAYING, PlayState.PLAYED)
            }

            // Collect the unique IDs of played audios and all language IDs
            val audioIds = playedAudios.map { it.audioId }.toSet()
            val languageIds = languages?.map { it.languageId }?.toSet()

            // Map each audio ID to its corresponding language-specific name and URL
            val modifiedData = audioIds.associate { audioId ->
                val languageNamesAndUrls = languageIds?.mapNotNull { languageId ->
                    // Find the language-specific data for the current language ID
                    val languageData =
                        languages?.find { it.languageId == languageId } ?: return@mapNotNull null
                    // Find the matching audio details for the current audio ID
                    languageData.audios.find { it.audioId == audioId }?.let { audio ->
                        languageId to FirebasePresenterAudioModel.LanguageData(
                            audio.name,
                            audio.url
                        )
                    }
                }?.toMap()

                // Create the FirebasePresenterAudioModel for the current audio ID
                val audioModel = FirebasePresenterAudioModel(
                    languages = languageNamesAndUrls.orEmpty(),
                    playing = when (playedAudios.first { it.audioId == audioId }.state.playState) {
                        // After the filter above, a playing audio is written with playing true and
                        // a finished one with playing false.
                        PlayState.PLAYING, PlayState.PREPARING -> true
                        PlayState.PLAYED -> false
                        PlayState.NEVER_PLAYED -> null
                    }
                )

                // Return a pair of the audio ID (as a string) and the audio model
                audioId.toString() to audioModel
            }
            // Get a reference to the Firebase database at the specific path
            val databaseReference = Firebase.database
                .getReference("v2")
                .child(roomId)
                .child(presenterAudioMessagesKey)

            // Save the modified data to the Firebase database and call onComplete once done
            databaseReference.setValue(modifiedData)
                .addOnSuccessListener { PushAudiosOnCompleteListener(onComplete)(it) }
                .addOnFailureListener { onComplete?.invoke() }
        }
    }

    /**
     * Images are recompressed into destinationFile and that file is sent instead; if compression
     * fails, the original is sent. A local stream shares the file through the web server, a remote
     * one uploads destinationFile.
     */
    private fun compressAndSend(uri: Uri, destinationFile: File) {
        val mimeType = context.contentResolver.getType(uri)
        // A provider that reports no MIME type is treated as a non-image.
        val isImageFile = mimeType != null && mimeType.startsWith("image/")
        var uriToSend = uri
        if (isImageFile) {
            // Up to 1 MB and 1024x1024 px
            if (ImageUtils.compressImage(
                    context,
                    uri,
                    destinationFile,
                    1048576,
                    1024,
                    1024
                )
            ) {
                uriToSend = FileProvider.getUriForFile(
                    context,
                    context.packageName.toString() + ".provider",
                    destinationFile
                )
            }
        }
        // On the local path only the in-progress flag is cleared; no file-sent result is posted.
        if (isLocal) {
            sendFileLocal(uriToSend)
            sendingFileLiveData.postValue(false)
        } else {
            // A remote send with no room id ends at once with a failed result and a cleared
            // in-progress flag.
            val roomId = this.roomId
            if (roomId == null) {
                fileSentLiveData.postValue(false)
                sendingFileLiveData.postValue(false)
                return
            }
            sendFileToServer(destinationFile, roomId)
        }
    }

    /**
     * Copies the content into app storage, registers the path with the server and sends every
     * client a FilesHistory JSON whose one link is the device's local address plus
     * "/shared_files/" and the stored file name.
     */
    private fun sendFileLocal(uri: Uri) {
        val file = saveFileFromUri(uri)
        if (file != null) {
            webServer?.let {
                it.keepFilePath(file.absolutePath)
                it.sendFileUrlToClients(
                    jsonSerializer.encodeToString(
                        FilesHistory(
                            listOf(
                                PresenterUtils.getLocalPresenterAddress(
                                    context
                                ) + "/shared_files/" + file.name
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * The copy is named with a random UUID and the original extension: "photo.jpg" becomes
     * "<uuid>.jpg", and a name with no dot, such as "README", becomes "<uuid>.README", because
     * lastIndexOf returns -1 and the substring starts at 0.
     */
    private fun saveFileFromUri(uri: Uri): File? {
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            val fileName = File(FileUtils.fetchMetaData(context, uri)!!.first).name
            val file = File(
                context.filesDir,
                UUID.randomUUID().toString() + "." + fileName.substring(
                    fileName.lastIndexOf('.') + 1
                )
            )
            // If no stream can be opened, the File is still returned but nothing is written to it.
            if (inputStream == null) {
                return file
            }
            inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
            return file
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Uploads the file as a multipart form with the stored user name and password, then lets
     * UploadResponseHandler turn the response into the Boolean result; either outcome clears the
     * in-progress flag.
     */
    private fun sendFileToServer(file: File, roomId: String) {
        val restApi = restApi.get()
        val username = settings.forceGetUserName()
        val password = settings.forceGetPassword()

        val uri = FileProvider.getUriForFile(
            context,
            context.packageName.toString() + ".provider",
            file
        )
        // The type comes from the app's own FileProvider, which derives it from the file
        // extension; a null type throws here.
        val contentType = context.contentResolver.getType(uri)!!
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("username", username)
            .addFormDataPart("password", password)
            .addFormDataPart("name", file.name)
            .addFormDataPart(
                "file",
                file.name,
                file.asRequestBody(contentType.toMediaTypeOrNull())
            )
            .build()

        // The extension is the text after the last dot, or the whole name when there is none.
        val fileExt = try {
            file.name.substring(
                file.name.lastIndexOf(
                    "."
                ) + 1
            )
        } catch (e: Throwable) {
            "unknown"
        }

        val type = context.contentResolver.getType(uri)

        // Subscribed through applySchedulers and added to disposables, so closeEverything cancels
        // an upload that is still running.
        applySchedulers(
            restApi.uploadFile(requestBody).flatMap { resp ->
                UploadResponseHandler(
                    roomId,
                    this, type, fileExt, uri
                )(resp)
            }
        )
            .subscribeBy(
                onError = { error: Throwable ->
                    LogUtils.putLog(
                        context,
                        tag,
                        "Can't send the file, error=" + error.message + " " + error.javaClass.simpleName + ", file=" + file.absolutePath + ", length=" + file.length()
                    )
                    error.printStackTrace()
                    fileSentLiveData.postValue(false)
                    sendingFileLiveData.postValue(false)
                },
                onSuccess = { sent: Boolean ->
                    LogUtils.putLog(
                        context,
                        tag,
                        "File sent=" + sent + ", file=" + file.absolutePath
                    )
                    fileSentLiveData.postValue(sent)
                    sendingFileLiveData.postValue(false)
                }
            )
            .addTo(disposables)
    }

    /**
     * Pairs every language id with the same audio in that language, or null where that language
     * lacks it, and asks the web server to play them.
     */
    private fun sendAudioToListeners(audio: AudioUiModel, popmaId: String) {
        val languageList =
            settings.getAudiosServerResponse(popmaId).languages.map {
                it.languageId to it.audios.find { it1 -> it1.audioId == audio.audioId }
            }
        webServer?.sendAudiosFilesToPlay(languageList)
    }

    /**
     * Cancels the scheduled completion and countdown, marks the audio completed on the update
     * dispatcher and refreshes the UI; remote rooms then rewrite Firebase and run
     * operationFinished after the write, while local ones run it at once.
     */
    private fun onPlayComplete(
        roomId: String,
        audioId: Int,
        operationFinished: (() -> Unit)? = null
    ) {
        audioCompletionHandler.removeCallbacksAndMessages(null)
        audioTimer?.cancel()

        // The state change runs on the single-thread dispatcher, in order with the countdown
        // updates for the same list; an audioId missing from presenterAudios throws.
        viewModelScope.launch(updateStateDispatcher) {
            val newAudioModel =
                presenterAudios.first { it.audioId == audioId }.copy(state = AudioUiState.completedAudio())
            val replaceIndex = presenterAudios.indexOfFirst { it.audioId == audioId }
            presenterAudios[replaceIndex] = newAudioModel
            // update UI
            updateAudiosOnUi()
            // broadcast to listeners
            if (!isLocal) pushAudiosToFirebase(roomId, presenterAudios, operationFinished)
            else operationFinished?.invoke()
        }
    }

    /**
     * Posts a copy of the list so observers receive a new instance
     */
    internal fun updateAudiosOnUi() {
        // LiveData compares nothing, but observers that diff lists need a new instance instead of
        // the mutable list itself.
        audios.postValue(ArrayList(presenterAudios))
    }

    /**
     * Completes the audio that is playing, then plays [audio]
     */
    fun completeAndPlayNew(roomId: String, audio: AudioUiModel) {
        // The new audio starts only from the completion callback, after Firebase has the finished
        // state, so playAudio then finds nothing playing.
        if (isPlayingOrPreparingAudio()) {
            val currentAudio = presenterAudios.first { it.isPlaying }
            onPlayComplete(roomId, currentAudio.audioId, operationFinished = {
                playAudio(roomId, audio)
            })
            return
        }

        playAudio(roomId, audio)
    }

    /**
     * Marks [audio] as preparing
     */
    private fun changeAudioToPreparing(audio: AudioUiModel) {
        // Replaces the entry with the same audioId by a copy in the preparing state; an id missing
        // from presenterAudios throws in first.
        val preparingAudioModel =
            presenterAudios.first { it.audioId == audio.audioId }
                .copy(state = AudioUiState.preparingAudio())
        val replaceIndex =
            presenterAudios.indexOfFirst { it.audioId == audio.audioId }
        presenterAudios[replaceIndex] = preparingAudioModel
    }

    /**
     * Check if an audio is playing or preparing
     */
    private fun isPlayingOrPreparingAudio(): Boolean {
        // Any audio in PREPARING or PLAYING state blocks a new one from starting in playAudio.
        return presenterAudios.any { it.state.playState in setOf(PlayState.PREPARING, PlayState.PLAYING) }
    }

    /**
     * Play an audio. Start a completion timer
     */
    fun playAudio(roomId: String, audio: AudioUiModel) {
        // Instead of playing, the requested audio goes to changeAudio, so the screen can offer
        // completeAndPlayNew.
        if (isPlayingOrPreparingAudio()) {
            // cannot play two audios at the same time
            changeAudio.postValue(audio)
            return
        }

        val playingAudioModel = presenterAudios.first {
            it.audioId == audio.audioId
        }.copy(state = AudioUiState.playingAudio())
        val replaceIndex = presenterAudios.indexOfFirst { it.audioId == audio.audioId }
        presenterAudios[replaceIndex] = playingAudioModel

        // update UI
        updateAudiosOnUi()

        // A cached duration is used if present, otherwise it is read from the player, in
        // milliseconds, on the calling thread.
        val duration = durationsList[audio.url] ?: audioController.getAudioDuration(audio.url)
        Timber.d("Audio Duration: $duration")
        // Whole seconds drive the countdown, while the completion below waits the exact
        // milliseconds; 125500 ms gives a 125-second countdown and completion after 125500 ms.
        val durationInSeconds = duration / 1000
        // Each tick moves the row update onto the update dispatcher, so it runs in order with
        // completion changes.
        audioTimer = createAndStartTimer(durationInSeconds) { remainingSeconds ->
            viewModelScope.launch(updateStateDispatcher) {
                updatePlayingAudio(
                    durationInSeconds,
                    remainingSeconds,
                    playingAudioModel,
                    audio
                )
            }
        }

        // Posted on the main thread's handler; onPlayComplete removes it early when an audio is
        // completed by hand.
        audioCompletionHandler.postDelayed({
            onPlayComplete(roomId, audio.audioId)
        }, duration)

        // Local listeners get the audio in every language from the stored response; a remote room
        // gets the new state written to Firebase.
        if (isLocal) {
            settings.getPopMapID()?.let { sendAudioToListeners(audio, it.toString()) }
        } else {
            applySchedulers(
                Single.fromCallable {
                    // pushAudiosToFirebase only launches a coroutine, so this Single completes
                    // with Unit at once, not after the write.
                    pushAudiosToFirebase(roomId, presenterAudios)
                }
            )
                .subscribe({ PlayAudioUnitCallback(it) }, { PlayAudioErrorCallback(it) })
                .addTo(disposables)
        }

        // Every started audio is logged with its room, id and name.
        logsRepository.sendPrerecordedAudio(roomId, audio.audioId, audio.name)
    }

    /**
     * Format seconds as mm:ss
     */
    @SuppressLint("SimpleDateFormat")
    internal fun formatSeconds(seconds: Int): String {
        // A new formatter each call, because SimpleDateFormat instances are not thread-safe.
        val simpleDateFormat = SimpleDateFormat("mm:ss")
        // UTC keeps the seconds from shifting by the device's offset: 125 gives "02:05". Hours are
        // dropped, so 3725 also gives "02:05".
        simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val millis = seconds * 1000L
        return simpleDateFormat.format(Date(millis))
    }

    /**
     * Create and start a timer for an audio
     */
    private fun createAndStartTimer(timeInSeconds: Long, callback: (Int) -> Unit): Timer {
        // Counts the ticks; the first runs after one second and each later one a second apart.
        var unit: Long = 0
        return Timer().apply {
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // With timeInSeconds 5, the ticks report 5, 4, 3, 2 and 1, and the timer
                    // cancels itself on the fifth tick, when unit reaches 5.
                    var remainingSeconds = timeInSeconds - unit
                    unit++

                    // Adjust the remaining seconds if more than a minute until the end
                    if (remainingSeconds > 60) {
                        remainingSeconds--
                    }

                    val message = "Audio Elapsed Time $remainingSeconds"
                    Timber.d(message)
                    callback(remainingSeconds.toInt())

                    // Cancel the timer when its complete
                    if (timeInSeconds == unit) {
                        // Cancels from inside its own task, so no later tick is run.
                        this@apply.cancel()
                    }
                }
            }, 1000, 1000)
        }
    }

    /**
     * Removes both throwaway accounts and the room's chat messages.
     */
    fun eraseFirebase(roomId: String) {
        firebaseRepository.deleteListenerUser()
        firebaseRepository.deletePresenterUser()
        firebaseRepository.clearRoomMessages(roomId)
    }

    companion object {
        /**
         * Audio durations in milliseconds keyed by URL or file path, shared by every instance in
         * the process and not cleared in this class, so each source is measured at most once per
         * process.
         */
        val durationsList = mutableMapOf<String, Long>()
    }
}
