/*
 * Runs one listener session that joins either a local stream through LocalListener at a host and
 * port, or a remote room through AntMediaHandler, and shows its progress in one ListenerState that
 * each update replaces and posts. Callers must call setLocal or setRemote before connect. connect
 * starts the foreground service and the chosen path only while initialized is false, and
 * closeEverything clears that flag so a later connect can run again. For remote rooms, ICE state
 * changes and a Firebase sign-in with presenter-sent credentials together decide whether the
 * listener counts as listening. Listening in turn starts the elapsed timer, the proximity wake
 * lock and, when hasAudios is set, the Firebase audio observer. Presenter files are read from a
 * Firebase room node, history first and then new children, and are downloaded on a single-thread
 * dispatcher. A phone call tears the session down and its end reconnects, while headset changes
 * toggle the proximity wake lock.
 */
package com.alrivio.vow.views.listener

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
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
import com.alrivio.vow.managers.streaming.local.LocalListener
import com.alrivio.vow.managers.streaming.local.WebRtcListenerHandler
import com.alrivio.vow.managers.streaming.remote.DataChannelMessage
import com.alrivio.vow.managers.streaming.remote.ErrorFromPresenterEnum
import com.alrivio.vow.managers.streaming.remote.FirebaseUserCredsMessage
import com.alrivio.vow.managers.streaming.remote.JsonMappable
import com.alrivio.vow.managers.streaming.remote.PongRequest
import com.alrivio.vow.managers.streaming.remote.PopMapAudio
import com.alrivio.vow.managers.streaming.remote.PresenterMessage
import com.alrivio.vow.managers.streaming.remote.RequestToPresenter
import com.alrivio.vow.managers.streaming.remote.RequestsEnum
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.AnalyticsRepository
import com.alrivio.vow.repositories.AndroidRepository
import com.alrivio.vow.repositories.FilesRepository
import com.alrivio.vow.repositories.FirebaseRepository
import com.alrivio.vow.repositories.StreamingRepository
import com.alrivio.vow.utils.AudioController
import com.alrivio.vow.utils.LogUtils
import com.alrivio.vow.utils.SchedulersProvider
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.utils.Utils
import com.alrivio.vow.views.BaseViewModel
import com.alrivio.vow.views.listener.receivedfiles.FilesNotifier
import com.alrivio.vow.views.presenter.remotepresenter.FirebaseUserWrapper
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.serializer
import org.webrtc.DataChannel
import org.webrtc.PeerConnection
import timber.log.Timber

/**
 * ViewModel for the Listener screen.
 * Handles both Local (WebRTC) and Remote (AntMedia) connections.
 */
open class ListenerViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    private val schedulersProvider: SchedulersProvider,
    internal val streamingRepository: StreamingRepository,
    private val androidRepository: AndroidRepository,
    private val filesRepository: FilesRepository,
    private val analyticsRepository: AnalyticsRepository,
    internal val settings: CommonSettings,
    private val audioController: AudioController,
    private val firebaseRepository: FirebaseRepository,
    private val filesNotifier: FilesNotifier
) : BaseViewModel() {

    companion object {
        /**
         * Used as the tag for the LogUtils entries written here.
         */
        val tag = ListenerViewModel::class.java.simpleName
    }

    // State LiveData
    internal var lastListenerState = ListenerState(
        false, R.string.Label_Connecting, "00:00:00", false, 70
    )
    /**
     * Seeded from lastListenerState. updateListenerState writes lastListenerState at once but only
     * posts to this LiveData, so its value can lag behind; most updates therefore copy from
     * lastListenerState, while requireListenerState reads this value.
     */
    var listenerState: MutableLiveData<ListenerState> = MutableLiveData(lastListenerState)

    // Single live events
    val broadcastDataChannelCreatedEvent = SingleLiveEvent<DataChannel?>()
    /**
     * Posted true when the AntMedia server disconnects or ICE reaches FAILED; set directly when
     * the kill broadcast arrives.
     */
    val killedLiveData = SingleLiveEvent<Boolean>()
    /**
     * Carries sign-in failures from the credentials flow and the cancellation of the audio
     * listener.
     */
    val criticalErrorLivaData = SingleLiveEvent<String>()

    // Connection state
    private var uuid: String? = null
    /**
     * Set by either setLocal or setRemote; getCurrentRoom throws while it is null, and the
     * Firebase audio and files paths are built from it.
     */
    private var roomId: String? = null
    private var host: String? = null
    private var port: Int? = null
    /**
     * Set by the AntMedia server connect and disconnect callbacks. It also picks between the
     * connecting and waiting-for-presenter messages and gates the proximity wake lock.
     */
    var isConnected = false
    /**
     * Becomes true once presenter credentials are accepted, and is cleared when ICE leaves
     * checking, connected and completed while the server is connected, so new credentials are
     * needed before listening resumes.
     */
    private var isAuthorized = false
    /**
     * Chooses the path in connect; setLocal sets it to true and setRemote to false.
     */
    private var isLocal = true
    private var antMediaHandler: AntMediaHandler? = null
    private var localListener: LocalListener? = null
    private var localDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null
    /**
     * Set from outside; downloadAndShowImage posts file or image events only while it is true and
     * otherwise raises the haveNewFiles flag.
     */
    var viewCreated = false
    
    // Audio state
    private var audiosRef: DatabaseReference? = null
    private var audiosListener: ChildEventListener? = null  // Listener for audio messages
    /**
     * Language of the presenter audio to play. When it is non-null, AntMedia also starts muted.
     */
    private var languageId: String? = null
    /**
     * When true, the AntMedia stream is kept muted and presenter audio messages are observed while
     * listening.
     */
    private var hasAudios = false
    /**
     * True from the start of a presenter audio until its completion callback runs; updateMuteState
     * uses it to decide which source gets the user's mute choice.
     */
    internal var isPlayingAudio = false
    /**
     * Child key under the room node that holds the presenter audio entries.
     */
    private val presenterAudioMessagesKey = "audios"
    /**
     * Makes the 70 percent default volume apply only on the first of any setLocal or setRemote
     * call.
     */
    private var isInitialVolumeSet = false

    // Phone/Headset state
    private var callStateDisposable: Disposable? = null
    private var headsetDisposable: Disposable? = null
    /**
     * Written by the telephony subscription and read in connect, so it is kept volatile.
     */
    @Volatile
    private var isUserOnCall = false
    private var headsetPlugged = false
    /**
     * Keeps wake lock registration and release from running twice in a row.
     */
    private var proximityRegistered = false

    /**
     * True between a connect that starts a path and closeEverything. It also gates
     * updateServiceMessage, so service text changes are dropped while it is false.
     */
    @Volatile
    internal var initialized = false

    /**
     * Zero means the stream has not started yet. It is set on the first authorized connected or
     * completed state and kept through checking and authorising, so the timer keeps counting
     * across reconnects.
     */
    internal var startStreamDate = 0L
    private var isListening = false
    /**
     * Kept so that a sign-in finishing later can recompute the UI state from the latest ICE state.
     */
    private var lastIceConnectionState: PeerConnection.IceConnectionState? = null

    // Firebase for files/images
    private var firebaseUser: FirebaseUserWrapper? = null
    /**
     * Together with filesListener, marks that a files observer is registered;
     * removeFirebaseFilesObserver clears both.
     */
    private var presenterFilesRef: DatabaseReference? = null
    private var filesListener: ChildEventListener? = null
    /**
     * Child key under the room node that holds presenter file messages.
     */
    private val presenterFilesMessagesKey = "presenter_messages"
    /**
     * Single thread, so observer setup, the history read and each blocking download run one at a
     * time. onCleared closes it.
     */
    internal val filesDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    /**
     * The history is read again on each observeFirebaseFiles call until one read succeeds.
     */
    private var messagesHistoryLoaded = false

    /**
     * Forces the speaker off and reads the current call state before anything connects; if a call
     * is active, the on-call message is shown and connect will refuse to start.
     */
    init {
        audioController.forceOffSpeakerMode()
        isUserOnCall = androidRepository.isUserOnCall()
        if (isUserOnCall) {
            updateListenerState(lastListenerState.copy(messageRes = R.string.Label_ServiceMsgOnPhoneCall))
        }
        registerPhoneCallsListener()
        registerHeadsetListener()
        registerFilesSeenListener()
    }

    /**
     * Throws only if the LiveData value is null. Because the LiveData starts with a value, this
     * normally returns the last delivered state, which may trail lastListenerState.
     */
    private fun requireListenerState(): ListenerState =
        listenerState.value
            ?: throw IllegalStateException("State(${ListenerState::class.simpleName}) not initialized")

    /**
     * Only records the target, with no connection made. connect must follow, and the host and port
     * are checked there.
     */
    fun setLocal(roomId: String, host: String, port: Int) {
        this.roomId = roomId
        this.host = host
        this.port = port
        this.isLocal = true
        if (!isInitialVolumeSet) {
            setVolumePercentage(70)
            isInitialVolumeSet = true
        }
    }

    /**
     * setAudioModeIsWebRtc receives hasAudios.
     */
    fun setRemote(uuid: String, roomId: String, languageId: String?, hasAudios: Boolean) {
        this.uuid = uuid
        this.roomId = roomId
        this.isLocal = false
        this.languageId = languageId
        this.hasAudios = hasAudios
        audioController.setAudioModeIsWebRtc(hasAudios)
        if (!isInitialVolumeSet) {
            setVolumePercentage(70)
            isInitialVolumeSet = true
        }
    }

    /**
     * The volume subscription is made before the call check, so the UI tracks hardware volume even
     * when connecting is refused. While a call is active, nothing starts; the phone call listener
     * calls connect again when the call ends.
     */
    fun connect() {
        registerVolumeListener()
        if (isUserOnCall) {
            LogUtils.putLog(settings, tag, "Can't connect, user is on a call right now")
            return
        }
        if (!initialized) {
            registerKillServiceBroadcast()
            val serviceMessage = String.format(context.getString(R.string.Label_ServiceMsgConnecting), getCurrentRoom())
            streamingRepository.startService(serviceMessage)
            if (isLocal) {
                connectToLocalStream()
            } else {
                connectToAntMedia()
            }
            initialized = true
        }
    }

    /**
     * Throws while neither setLocal nor setRemote has run; connect, the service messages and the
     * analytics events all depend on it.
     */
    internal fun getCurrentRoom(): String =
        roomId ?: throw IllegalArgumentException("You must call setRemote(uuid, roomId) before")

    /**
     * Posts the message URL unchanged as an image event.
     */
    private fun handleLink(message: PresenterMessage) {
        imageReceivedLiveData.postValue(message.url)
    }

    /**
     * Only sends the disconnect analytics event with the by-user reason; closing the stream is
     * left to the caller.
     */
    fun closeStreamByUser() {
        sendListenerDisconnectedEvent(AnalyticsRepository.TerminationReason.REASON_BY_USER)
    }

    /**
     * The flip is based on lastListenerState, so quick repeated taps each see the previous result
     * even before the LiveData delivers it. The audio sources are muted first and the state is
     * published after.
     */
    fun switchMute() {
        val muted = !lastListenerState.muted
        LogUtils.putLog(settings, tag, "Set mute: $muted")
        updateMuteState(muted, isPlayingAudio)
        updateListenerState(lastListenerState.copy(muted = muted))
    }

    /**
     * With hasAudios, AntMedia is always muted and the user's choice goes to the source in use.
     * Example: mute=false while a presenter audio plays gives a muted localListener and an unmuted
     * audioController; mute=false with nothing playing gives a muted audioController and an
     * unmuted localListener. Without audios, both handlers simply follow mute.
     */
    internal fun updateMuteState(mute: Boolean, isPlayingAudio: Boolean) {
        if (hasAudios) {
            antMediaHandler?.mute(true)
            if (isPlayingAudio) {
                localListener?.mute(true)
                audioController.setMute(mute)
            } else {
                audioController.setMute(true)
                localListener?.mute(mute)
            }
        } else {
            localListener?.mute(mute)
            antMediaHandler?.mute(mute)
        }
    }

    /**
     * The audio mode is switched to communication before the volume is written. The volume is in
     * device steps, not percent.
     */
    private fun setVolumeAndUpdateUi(volume: Int) {
        updateAudioStreamType()
        Timber.d("Setting volume real: $volume")
        audioController.setVolume(volume)
        updateVolumeUi(volume)
    }

    private fun updateVolumeUi(volume: Int) {
        // Converts steps to percent with integer division, so 15 of a maximum of 15 shows 100 and
        // 1 of 15 shows 6.
        val volumePercentage = volume * 100 / audioController.getMaxVolume()
        updateListenerState(requireListenerState().copy(volume = volumePercentage))
    }

    /**
     * Puts the system audio mode in MODE_IN_COMMUNICATION.
     */
    private fun updateAudioStreamType() {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
    }

    /**
     * Truncates to a device step: 70% of max 15 is 10.5, giving 10, which updateVolumeUi then
     * shows as 66. A percentage above 0 keeps at least one step (1% of 15 gives 1, not 0).
     */
    fun setVolumePercentage(percentage: Int) {
        Timber.d("Setting volume percentage: $percentage")
        setVolumeAndUpdateUi((percentage / 100f * audioController.getMaxVolume()).toInt().coerceAtLeast(minOf(percentage, 1)))
    }

    /**
     * Keeps the volume shown in sync with changes made outside this class, such as hardware keys.
     * The subscription is handed to connectToSubscriptions.
     */
    private fun registerVolumeListener() {
        val disposable = applySchedulers(audioController.volumeObserver(), schedulers.ui(), schedulers.ui())
            .subscribe { volume ->
                updateVolumeUi(volume)
            }
        connectToSubscriptions(disposable)
    }

    /**
     * lastListenerState is replaced at once, so later copies build on it; postValue makes this
     * callable from any thread, and several posts before delivery reach observers only as the last
     * one.
     */
    internal fun updateListenerState(recordingState: ListenerState) {
        lastListenerState = recordingState
        listenerState.postValue(recordingState)
    }

    /**
     * The host and port checks run on the calling thread, so a missing setLocal throws out of
     * connect before initialized is set, instead of reaching the error callback.
     */
    private fun connectToLocalStream() {
        val localHost = this.host ?: throw IllegalArgumentException("You must call setLocal(host, port) before")
        val localPort = this.port ?: throw IllegalArgumentException("You must call setLocal(host, port) before")

        // Connecting runs on the io scheduler. Any exception reaches the error callback, where it
        // is logged and reported to the UI.
        localDisposable =
            Single.fromCallable {
                    // The mute state is read when the callable runs, so a toggle made before that
                    // is kept.
                    val muted = requireListenerState().muted
                    val localListener = LocalStreamListener(this)
                    val listener = LocalListener(context, muted, localListener)
                    listener.connect(
                        localHost,
                        localPort,
                        filesRepository.getCacheFolder().absolutePath,
                        filesRepository.getReceivedFilesFolder().absolutePath
                    )
                    // Assigned only after connect returns, so mute or disconnect calls made
                    // earlier do not reach this listener.
                    this.localListener = listener
                }
                .subscribeOn(schedulersProvider.ioScheduler())
                .subscribe({
                }, { t ->
                    LogUtils.putLog(settings, tag, "Can't connect to the room: ${t.message} ${t.javaClass.simpleName}")
                    connectToServerErrorLiveData.postValue(t.message ?: t.javaClass.simpleName)
                })
    }

    /**
     * A handler left from an earlier connect is disconnected and replaced, so only one is active.
     * The start mute is forced on when a language is set; onServerConnected then applies the real
     * mute through updateMuteState.
     */
    private fun connectToAntMedia() {
        val roomId = this.roomId ?: throw IllegalArgumentException("RoomID not set!")
        val muted = languageId != null || requireListenerState().muted

        updateServiceMessage(String.format(context.getString(R.string.Label_Connecting), roomId))

        if (antMediaHandler != null) {
            antMediaHandler!!.disconnect()
            antMediaHandler = null
        }
        
        antMediaHandler = AntMediaHandler(
            context,
            settings.getServerAddress(),
            muted,
            false,
            antMediaListener
        )
        antMediaHandler!!.joinConference(roomId)
    }

    /**
     * Receives AntMedia callbacks and works only through the outer fields. authInProgress is the
     * only state of its own.
     */
    private val antMediaListener: AntMediaHandler.EventsListener =
        object : AntMediaHandler.EventsListener {
            private var authInProgress = false

            // Applies mute again now that the server is up, because the handler was created with a
            // start mute that can differ from the user's choice.
            override fun onServerConnected() {
                isConnected = true
                updateMuteState(lastListenerState.muted, isPlayingAudio)
            }

            // Losing the server is treated as the end of the session: the UI is told through
            // killedLiveData.
            override fun onServerDisconnected() {
                isConnected = false
                killedLiveData.postValue(true)
            }

            // Marks the service as not connected and shows the waiting message in both the
            // notification and the UI.
            override fun onWaitingForPresenter() {
                streamingRepository.setConnected(false)
                updateServiceMessage(String.format(context.getString(R.string.Label_WaitingPresenter), getCurrentRoom()))
                updateListenerState(
                    requireListenerState().copy(
                        isListening = false, messageRes = R.string.Label_WaitingPresenter
                    )
                )
            }

            override fun onError(descr: String) {
                Toast.makeText(context, "On error: $descr", Toast.LENGTH_LONG).show()
            }

            // FAILED ends the session. Other states pass to updateRemoteStreamConnectionState with
            // the current authorization.
            override fun onIceConnectionChange(iceConnectionState: PeerConnection.IceConnectionState) {
                lastIceConnectionState = iceConnectionState
                if (iceConnectionState == PeerConnection.IceConnectionState.FAILED) {
                    killedLiveData.postValue(true)
                } else {
                    // Example: DISCONNECTED while the server is connected clears isAuthorized, so
                    // a later CONNECTED shows authorising until new credentials are accepted.
                    if (!listOf(
                            PeerConnection.IceConnectionState.CHECKING,
                            PeerConnection.IceConnectionState.CONNECTED,
                            PeerConnection.IceConnectionState.COMPLETED
                        ).contains(iceConnectionState) && isConnected
                    ) {
                        isAuthorized = false
                    }
                    updateRemoteStreamConnectionState(iceConnectionState, isAuthorized)
                }
            }

            // Stores the channel for later pings, then sends REQUEST_AUTH with the user id. The
            // credentials that onFirebaseUserCreds handles arrive through a separate callback.
            override fun onDataChannel(dataChannel: DataChannel) {
                broadcastDataChannelCreatedEvent.postValue(dataChannel)
                val authByListenerRequest =
                    RequestToPresenter(RequestsEnum.REQUEST_AUTH.type, settings.userId())
                serializeAndSendToPresenter(dataChannel, authByListenerRequest)
            }

            // Credentials addressed to another listener id are ignored.
            override fun onFirebaseUserCreds(creds: FirebaseUserCredsMessage) {
                if (settings.userId() == creds.listener_id) {
                    // A different email than the signed-in wrapper means another account: that
                    // user is signed out and the files observer removed before signing in again.
                    val removeOldFirebaseUser = firebaseUser != null && firebaseUser!!.email != creds.email
                    if (removeOldFirebaseUser) {
                        firebaseRepository.signOutUser()
                        removeFirebaseFilesObserver()
                    }
                    // Sign-in is needed when no user is held yet or when the account just changed.
                    val needToLogin = firebaseUser == null || removeOldFirebaseUser
                    // authInProgress stops a second sign-in from starting while one is pending. A
                    // message that arrives during that time is left to the pending sign-in.
                    if (!authInProgress && needToLogin) {
                        authInProgress = true
                        val instance = FirebaseAuth.getInstance()

                        // The sign-in finishes asynchronously. Only on success with a current user
                        // does it set firebaseUser, authorize, recompute the UI state and start
                        // the files observer; each failure goes to criticalErrorLivaData.
                        instance.signInWithEmailAndPassword(creds.email, creds.password)
                            .addOnCompleteListener { result ->
                                if (result.isSuccessful) {
                                    val currentUser: FirebaseUser? = instance.currentUser
                                    if (currentUser == null) {
                                        onAuthError("Unable to login. Please check your internet connection.")
                                    } else {
                                        firebaseUser =
                                            FirebaseUserWrapper(creds.email, creds.password, currentUser)

                                        isAuthorized = true

                                        // If no ICE state has arrived yet, this path posts an auth
                                        // error even though authorization succeeded.
                                        if (lastIceConnectionState != null) {
                                            updateRemoteStreamConnectionState(
                                                lastIceConnectionState!!,
                                                isAuthorized
                                            )
                                        } else {
                                            onAuthError("Unable to login.")
                                        }
                                        // Observation starts only if a room is set;
                                        // observeFirebaseFiles itself refuses to register twice.
                                        roomId?.let { observeFirebaseFiles(it) }
                                    }
                                } else {
                                    result.exception?.printStackTrace()
                                    onAuthError("Unable to login. Please check your internet connection.")
                                }
                                authInProgress = false
                            }
                    } else if (!authInProgress) {
                        // The same account is already signed in, so authorization is granted
                        // without another sign-in and no error is posted when the ICE state is
                        // still unknown.
                        isAuthorized = true
                        roomId?.let { observeFirebaseFiles(it) }
                        if (lastIceConnectionState != null) {
                            updateRemoteStreamConnectionState(lastIceConnectionState!!, isAuthorized)
                        }
                    }
                }
            }

            // Credentials requests are not handled on the listener side.
            override fun onCredentialsRequest(message: RequestToPresenter) {}

            // Pings are answered only while authorized.
            override fun onGiveMePing() {
                super.onGiveMePing()
                if (isAuthorized) {
                    sendPingRequest(settings.userId())
                }
            }

            private fun onAuthError(message: String) {
                criticalErrorLivaData.postValue(message)
            }

            // A connection limit error counts only when its listener id matches ours; other errors
            // are passed to the super implementation alone.
            override fun onErrorFromPresenter(errorType: String, listenerId: String) {
                super.onErrorFromPresenter(errorType, listenerId)
                Log.e("ZRADA", "current listnerId==" + settings.userId())
                if (errorType == ErrorFromPresenterEnum.ConnectionsLimitError.type && listenerId == settings.userId()) {
                    limitExceeded.postCall()
                }
            }

            override fun onServerConnectionClosed() {}
            override fun onNewAudioMessage(message: PopMapAudio) {}
            override fun onListenersCountChanged(count: Int) {}
            override fun onNewLink(message: PresenterMessage) {}
            override fun onReceiveMessage(message: DataChannelMessage) {
                super.onReceiveMessage(message)
            }
        }

    /**
     * Does nothing when no data channel is held, which includes the time after
     * updateRemoteStreamConnectionState has posted null.
     */
    private fun sendPingRequest(userId: String?) {
        broadcastDataChannelCreatedEvent.value?.also { dataChannel ->
            serializeAndSendToPresenter(dataChannel, PongRequest(userId = userId))
        }
    }

    @OptIn(InternalSerializationApi::class)
    private fun serializeAndSendToPresenter(dataChannel: DataChannel, msg: JsonMappable) {
        // The serializer is looked up from the runtime class, so msg must be a serializable class
        // or this call throws.
        val dataSerialized = jsonSerializer.encodeToString(msg::class.serializer() as SerializationStrategy<JsonMappable>, msg)
        // The wire format is the JSON text, Base64-encoded (Base64.DEFAULT), sent as a non-binary
        // buffer.
        val buf = ByteBuffer.wrap(Base64.encodeToString(dataSerialized.toByteArray(), Base64.DEFAULT).toByteArray())
        // The second argument, false, marks the buffer as text rather than binary.
        val buffer = DataChannel.Buffer(buf, false)
        Log.e("ZRADA", "Send to presenter: $msg")
        dataChannel.send(buffer)
    }

    /**
     * Maps an ICE state and the authorization to a message and a listening flag, then starts or
     * stops the timer and the audio observer to match.
     */
    private fun updateRemoteStreamConnectionState(
        newState: PeerConnection.IceConnectionState,
        isAuthorized: Boolean
    ) {
        // Example: COMPLETED with no authorization gives Label_Authorising and not listening,
        // while startStreamDate is left unchanged.
        val (messageRes, listening) =
            when (newState) {
                PeerConnection.IceConnectionState.CONNECTED,
                PeerConnection.IceConnectionState.COMPLETED -> {
                    if (isAuthorized) {
                        // Set only once, so a reconnect continues the earlier elapsed time.
                        if (startStreamDate == 0L) {
                            startStreamDate = System.currentTimeMillis()
                        }
                        // The connected analytics event is sent for CONNECTED only, not COMPLETED,
                        // and once for each such callback.
                        if (newState == PeerConnection.IceConnectionState.CONNECTED) {
                            sendListenerConnectedEvent()
                        }
                        // Registers the wake lock only if the server is connected and no headset
                        // is plugged in.
                        handleProximitySensors()
                        streamingRepository.setConnected(true)
                        updateServiceMessage(
                            String.format(context.getString(R.string.Label_ServiceMsgListening), getCurrentRoom())
                        )
                        R.string.empty to true
                    } else {
                        updateServiceMessage(String.format(context.getString(R.string.Label_Authorising), getCurrentRoom()))
                        R.string.Label_Authorising to false  // preserving startStreamDate
                    }
                }

                // Checking keeps startStreamDate and marks the service as not connected.
                PeerConnection.IceConnectionState.CHECKING ->
                    // preserving startStreamDate
                    R.string.Label_Checking to false.also { streamingRepository.setConnected(false) }

                else -> {
                    // Any other state tears down audio playback and the wake lock and posts a null
                    // data channel, which stops ping replies.
                    streamingRepository.setConnected(false)
                    unregisterProximitySensorChanges()
                    audioController.stopPlaying()
                    broadcastDataChannelCreatedEvent.postValue(null)
                    // During a call the on-call text is kept and the service message is left as it
                    // is.
                    if (isUserOnCall) {
                        R.string.Label_ServiceMsgOnPhoneCall to false
                    } else {
                        updateServiceMessage(
                            if (isConnected) {
                                context.getString(R.string.Label_WaitingPresenter) + " " + getCurrentRoom()
                            } else {
                                String.format(context.getString(R.string.Label_ServiceMsgConnecting), getCurrentRoom())
                            }
                        )
                        // Not connected to the server shows Label_Connecting; connected shows
                        // Label_WaitingPresenter.
                        val stateRes =
                            if (!isConnected) R.string.Label_Connecting else R.string.Label_WaitingPresenter
                        stateRes to false
                    }
                }
            }
        isListening = listening

        // The audio name is cleared whenever the state is not listening, so a stale title is not
        // shown.
        val newListenerState = lastListenerState.copy(isListening = isListening, messageRes = messageRes)
        updateListenerState(
            if (!isListening) newListenerState.copy(audioName = null) else newListenerState
        )
            .also {
                // Listening starts the timer and, with hasAudios, the audio observer; otherwise
                // both stop and the audio observer is removed.
                if (listening) {
                    startTimerIfNotRun()
                    if (hasAudios) {
                        observeAudioMessages()
                    }
                } else {
                    stopTimer()
                    removeAudiosObserver()
                }
            }
    }

    /**
     * Runs once per second on the main scheduler and computes the time from startStreamDate rather
     * than counting ticks, so a restarted timer still shows the full elapsed time. Example: a
     * start 125 seconds ago formats 125.
     */
    internal fun startTimerIfNotRun() {
        if (timerDisposable == null) {
            timerDisposable =
                Observable.interval(1, 1, TimeUnit.SECONDS)
                    .observeOn(schedulersProvider.mainScheduler())
                    .subscribe { timeInSeconds ->
                        updateListenerState(
                            lastListenerState.copy(
                                time =
                                    Utils.getFormattedTime(
                                        (System.currentTimeMillis() - startStreamDate) / 1000
                                    )
                            )
                        )
                    }
        }
    }

    /**
     * Clearing the reference lets startTimerIfNotRun create a new timer later.
     */
    internal fun stopTimer() {
        if (timerDisposable != null) {
            timerDisposable!!.dispose()
            timerDisposable = null
        }
    }

    /**
     * Called from onCleared and from the kill broadcast. The phone and headset subscriptions are
     * disposed here, so calls no longer reconnect after this.
     */
    protected fun clearViewModel() {
        LogUtils.putLog(settings, tag, "Clear view model")
        closeEverything()

        // clear listeners
        unregisterPhoneCallsListener()
        unregisterHeadsetListener()
        stopTimer()

        streamingRepository.stopService()
    }

    /**
     * Wake lock registration is guarded by proximityRegistered.
     */
    private fun registerProximitySensorChanges() {
        if (!proximityRegistered) {
            androidRepository.registerProximityWakeLock(context)
            proximityRegistered = true
        }
    }

    /**
     * Releasing the wake lock without a prior registration is skipped.
     */
    private fun unregisterProximitySensorChanges() {
        if (proximityRegistered) {
            androidRepository.unregisterProximityWakeLock()
            proximityRegistered = false
        }
    }

    /**
     * Ends the current connection but keeps the phone, headset and volume subscriptions, so the
     * phone call listener can reconnect later through connect.
     */
    private fun closeEverything() {
        LogUtils.putLog(settings, tag, "Close everything")
        // Cleared first, so any service message updates made during or after teardown are dropped.
        initialized = false

        unregisterProximitySensorChanges()
        disconnect()
        localDisposable?.dispose()

        unregisterKillServiceBroadcast()
    }

    /**
     * Wi-Fi is checked before mobile data; with neither, the event carries only the room.
     */
    private fun sendListenerConnectedEvent() {
        val currentRoom = getCurrentRoom()
        if (androidRepository.isConnectedToWifi()) {
            analyticsRepository.sendListenerConnectedEvent(
                currentRoom, androidRepository.getWiFiLevel(context)
            )
        } else if (androidRepository.isConnectedToMobileNetwork()) {
            analyticsRepository.sendListenerConnectedEvent(
                currentRoom, cellularStrength = androidRepository.getCellularLevel()
            )
        } else {
            analyticsRepository.sendListenerConnectedEvent(currentRoom)
        }
    }

    /**
     * Same network choice as the connected event, with the termination reason added.
     */
    private fun sendListenerDisconnectedEvent(reason: AnalyticsRepository.TerminationReason) {
        val currentRoom = getCurrentRoom()
        if (androidRepository.isConnectedToWifi()) {
            analyticsRepository.sendListenerDisconnectedEvent(
                reason, currentRoom, androidRepository.getWiFiLevel(context)
            )
        } else if (androidRepository.isConnectedToMobileNetwork()) {
            analyticsRepository.sendListenerDisconnectedEvent(
                reason, currentRoom, cellularStrength = androidRepository.getCellularLevel()
            )
        } else {
            analyticsRepository.sendListenerDisconnectedEvent(reason, currentRoom)
        }
    }

    /**
     * The message is dropped while not initialized.
     */
    internal fun updateServiceMessage(message: String) {
        if (initialized) {
            streamingRepository.updateWithMessage(context, message)
        }
    }

    /**
     * Any broadcast with this action runs killServiceObserver. connect registers it and
     * closeEverything removes it.
     */
    private fun registerKillServiceBroadcast() {
        context.registerReceiverCompat(
            killServiceObserver, IntentFilter("streaming_service_action")
        )
    }

    /**
     * Errors are swallowed, since unregisterReceiver throws when the receiver is not registered,
     * as happens when clearViewModel runs twice.
     */
    private fun unregisterKillServiceBroadcast() {
        try {
            context.unregisterReceiver(killServiceObserver)
        } catch (e: Throwable) {
            /* NOP */
        }
    }

    /**
     * Handler references are kept; connectToAntMedia replaces its handler on the next connect.
     */
    fun disconnect() {
        antMediaHandler?.disconnect()
        localListener?.disconnect()
    }

    /**
     * Only transitions matter: a call start closes an active session, and a call end reconnects if
     * the session was closed.
     */
    private fun registerPhoneCallsListener() {
        callStateDisposable = androidRepository.registerTelephonyEvents()
            .subscribe { isCallingNow ->
                LogUtils.putLog(settings, tag, "User \"on call\" state changed: $isCallingNow")
                // Example: two false events in a row log once as ignored and leave the connection
                // untouched.
                if (isUserOnCall != isCallingNow) {
                    isUserOnCall = isCallingNow

                    LogUtils.putLog(settings, tag, "Call state changed to: $isCallingNow")
                    // Closing happens before the state update, and requireListenerState supplies
                    // the base for the on-call state.
                    if (isCallingNow) {
                        if (initialized) {
                            closeEverything()
                            updateServiceMessage(context.getString(R.string.Label_ServiceMsgOnPhoneCall))
                            updateListenerState(
                                requireListenerState().copy(
                                    isListening = false,
                                    messageRes = R.string.Label_ServiceMsgOnPhoneCall
                                )
                            )
                        } else {
                            LogUtils.putLog(settings, tag, "Ignore, already closed")
                        }
                    } else {
                        // connect registers the kill broadcast and starts the service again,
                        // because closeEverything removed them.
                        if (!initialized) {
                            audioController.forceOffSpeakerMode()
                            connect()
                        } else {
                            LogUtils.putLog(settings, tag, "Ignore, already connected")
                        }
                    }
                } else {
                    LogUtils.putLog(settings, tag, "Ignored, the same state")
                }
            }
    }

    /**
     * Disposing here means call state changes no longer reconnect the session.
     */
    private fun unregisterPhoneCallsListener() {
        callStateDisposable?.dispose()
    }

    /**
     * Each headset change re-evaluates the wake lock with the current connection state.
     */
    private fun registerHeadsetListener() {
        headsetDisposable = androidRepository.registerHeadsetChanges()
            .subscribe { isHeadsetPlugged ->
                headsetPlugged = isHeadsetPlugged
                handleProximitySensors()
            }
    }

    /**
     * Disposing here stops headset changes from reaching the wake lock.
     */
    private fun unregisterHeadsetListener() {
        headsetDisposable?.dispose()
    }

    /**
     * Enable/disable proximity changes based on connection state and wear headset state
     */
    internal fun handleProximitySensors() {
        // The wake lock is held only when the server is connected and no headset is plugged in;
        // every other case releases it.
        if (!headsetPlugged && isConnected) {
            registerProximitySensorChanges()
        } else {
            unregisterProximitySensorChanges()
        }
    }

    /**
     * Tears the session down first, then deletes the listener cache, removes both Firebase
     * observers, stops playback and closes both dispatchers.
     */
    override fun onCleared() {
        super.onCleared()
        clearViewModel()
        clearCache()
        removeAudiosObserver()
        removeFirebaseFilesObserver()
        audioController.stopPlaying()
        filesDispatcher.close()
        audiosDispatcher.close()
    }

    /**
     * Delegates the deletion to filesRepository.deleteListenerCache.
     */
    private fun clearCache() {
        filesRepository.deleteListenerCache()
    }

    /**
     * A broadcast from the streaming service ends the session and sets killedLiveData directly.
     */
    private val killServiceObserver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                clearViewModel()
                killedLiveData.value = true
            }
        }

    /**
     * Open hook for subclasses; it does nothing here.
     */
    open fun handleReceivedBoxId(boxId: String) {
        // won't implement here
    }

    // ===== Audio Methods =====

    private fun removeAudiosObserver() {
        // Both references are cleared so that observeAudioMessages can register again.
        if (audiosRef != null && audiosListener != null) {
            audiosRef!!.removeEventListener(audiosListener!!)
            audiosListener = null
            audiosRef = null
        }
    }

    /**
     * Observe presenter audio messages for the selected language
     */
    private fun observeAudioMessages() {
        // Guards against a second listener on the same node. Without a room or language, nothing
        // is observed.
        if (audiosRef != null || audiosListener != null) return
        
        // Without a room, the audio path cannot be built, so the method returns without observing.
        val roomId = roomId ?: return
        val languageId = languageId ?: return

        observeAudioMessages(roomId, languageId)
    }

    /**
     * Single thread, so the full re-reads for consecutive child events are processed one after
     * another in arrival order.
     */
    private val audiosDispatcher: ExecutorCoroutineDispatcher =
        Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    /**
     * Listens on the room's audios node; add, change and remove events each rebuild the playing
     * state from a fresh read.
     */
    private fun observeAudioMessages(roomId: String, languageId: String) {

        // The path is v2, then the room id, then the audios key.
        val roomAudiosRef = Firebase.database
            .getReference("v2")
            .child(roomId)
            .child(presenterAudioMessagesKey)
        // Stored before the listener is added, so the guard in the caller sees it right away.
        audiosRef = roomAudiosRef
        
        // Every child event re-reads the whole audios node
        audiosListener = roomAudiosRef.addChildEventListener(object : ChildEventListener {
            // The snapshot of the single child is not used; the whole node is read again instead.
            override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {
                viewModelScope.launch(audiosDispatcher) {
                    onAudioAddedOrChanged(roomAudiosRef, languageId)
                }
            }

            override fun onChildChanged(dataSnapshot: DataSnapshot, previousChildName: String?) {
                viewModelScope.launch(audiosDispatcher) {
                    onAudioAddedOrChanged(roomAudiosRef, languageId)
                }
            }

            override fun onChildRemoved(dataSnapshot: DataSnapshot) {
                viewModelScope.launch(audiosDispatcher) {
                    onAudioAddedOrChanged(roomAudiosRef, languageId)
                }
            }

            // Moves do not affect which audio is playing, so they are not handled.
            override fun onChildMoved(dataSnapshot: DataSnapshot, previousChildName: String?) {
                // Not used
            }

            // Any cancellation of the audio listener is reported as a connectivity error.
            override fun onCancelled(databaseError: DatabaseError) {
                criticalErrorLivaData.postValue("Please check your internet connection.")
            }
        })
    }

    /**
     * Reads the whole audios node. A failed read is only printed, leaving the current playback as
     * it is.
     */
    internal suspend fun onAudioAddedOrChanged(
        audiosRef: DatabaseReference,
        languageId: String
    ) {
        // A failed read returns before any playback change.
        val result = try {
            audiosRef.get().await()
        } catch (t: Throwable) {
            t.printStackTrace()
            return
        }

        // A missing or non-map node stops playback and clears the audio name.
        val audios = result.value as? HashMap<*, *>
        if (audios === null) {
            audioController.stopPlaying()
            updateListenerState(
                lastListenerState.copy(
                    audioName = null
                )
            )
            return
        }

        // If no entry is playing, nothing changes, so an audio already running keeps playing.
        val playingAudio = findPlayingAudio(audios, languageId)
        if (playingAudio != null) {
            isPlayingAudio = true
            // The completion callback clears isPlayingAudio, routes the mute back to the stream
            // and clears the name.
            audioController.playAudioFromUrl(playingAudio.url) {
                isPlayingAudio = false
                updateMuteState(lastListenerState.muted, isPlayingAudio)
                updateListenerState(
                    lastListenerState.copy(audioName = null)
                )
            }
            // Runs right after playback starts, so with hasAudios the stream is muted and the
            // audio takes the user's mute choice.
            updateMuteState(lastListenerState.muted, isPlayingAudio)
            updateListenerState(
                lastListenerState.copy(
                    audioName = playingAudio.name
                )
            )
        }
    }

    /**
     * Returns the first entry marked playing that has both a title and a url for languageId. Keys
     * must be numeric strings, or toInt throws. HashMap order is not defined, so with two playing
     * entries either may be chosen.
     */
    private suspend fun findPlayingAudio(
        audios: HashMap<*, *>,
        languageId: String
    ): PopMapAudio? {
        // Find currently playing audio
        return audios.entries.map { ent ->
            val audioId = (ent.key as String).toInt()
            // The cast is unchecked, so a non-map entry value throws here and ends the lookup.
            @Suppress("UNCHECKED_CAST")
            val audio = ent.value as HashMap<String, Any>
            val playing = audio["playing"] as? Boolean
            val languages = audio["languages"] as? HashMap<String, Any?>
            val languageItem = languages?.get(languageId)
            val languageObject = languageItem as? HashMap<String, Any?>
            // An entry counts only if playing is exactly true; a missing or non-boolean flag is
            // skipped.
            if (playing == true) {
                if (languageObject != null) {
                    val audioTitle = languageObject["title"] as? String
                    val audioLink = languageObject["url"] as? String
                    if (audioTitle != null && audioLink != null) {
                        // The last argument is always 0 here.
                        PopMapAudio(audioId, audioTitle, audioLink, 0)
                    } else {
                        null // Audio not ready yet
                    }
                } else {
                    null // No current language
                }
            } else {
                null
            }
        }.filterNotNull().firstOrNull()
    }

    // ===== Files/Images Methods =====

    private val _limitExceeded = SingleLiveEvent<Unit>()
    /**
     * Posted through postCall when the presenter reports that this listener exceeded the
     * connection limit.
     */
    val limitExceeded = _limitExceeded

    private val _forceDisconnect = SingleLiveEvent<Unit>()
    /**
     * Exposes _forceDisconnect as a one-shot event for observers.
     */
    val forceDisconnect = _forceDisconnect

    private val _stolenBoxCase = SingleLiveEvent<Unit>()
    /**
     * Exposes _stolenBoxCase as a one-shot event for observers.
     */
    val stolenBoxCase = _stolenBoxCase

    private val _fileReceivedLiveData = SingleLiveEvent<String>()
    /**
     * Carries the local path of a downloaded non-image file.
     */
    val fileReceivedLiveData = _fileReceivedLiveData
    
    private val _imageReceivedLiveData = SingleLiveEvent<String>()
    /**
     * Carries a local image path after a download, or a raw URL from handleLink.
     */
    val imageReceivedLiveData = _imageReceivedLiveData

    private val _connectToServerErrorLiveData = SingleLiveEvent<String>()
    /**
     * Carries the message or class name of a failed local connect.
     */
    val connectToServerErrorLiveData = _connectToServerErrorLiveData


    /**
     * Registers once per room on filesDispatcher: the history is downloaded without notifying,
     * then a child listener handles new entries.
     */
    fun observeFirebaseFiles(roomId: String) {
        viewModelScope.launch(filesDispatcher) {
            // The check and the assignments run on the single files thread, so a second call
            // queued behind the first sees the stored reference and stops.
            if (presenterFilesRef !== null || filesListener !== null) {
                Timber.d(tag, "Firebase is already observing")
                return@launch
            }
            
            // The path is v2, then the room id, then the presenter messages key.
            val databaseRoot = Firebase.database
                .getReference("v2")

            val filesRef = databaseRoot
                .child(roomId)
                .child(presenterFilesMessagesKey)
            // Stored before the slow history read, so a repeat call returns early during it.
            presenterFilesRef = filesRef

            // On success, later observer registrations skip the history.
            if (!messagesHistoryLoaded) {
                messagesHistoryLoaded = proceedMessagesHistory(filesRef)
            }
            
            // Firebase also calls onChildAdded for each existing child; those files already exist
            // from the history pass, so downloadAndShowImage skips them.
            filesListener = presenterFilesRef?.addChildEventListener(
                object : ChildEventListener {
                    override fun onChildAdded(snapshot: DataSnapshot, previousChildName: String?) {
                        // Children that are not maps are ignored.
                        val message = snapshot.value as? HashMap<*, *> ?: return
                        viewModelScope.launch(filesDispatcher) {
                            try {
                                addMessageToUi(message, true)
                            } catch (t: Throwable) {
                                t.printStackTrace()
                            }
                        }
                    }

                    override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {}

                    override fun onChildRemoved(snapshot: DataSnapshot) {}

                    override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {}

                    override fun onCancelled(error: DatabaseError) {}
                }
            )
        }
    }

    /**
     * Requires link, file_name and mime_type as strings. A missing or mistyped key throws;
     * onChildAdded catches that, but in proceedMessagesHistory it ends the whole loop.
     */
    internal fun addMessageToUi(message: HashMap<*, *>, notify: Boolean = false) {
        // This cast throws if link is missing or not a string.
        val url = message["link"] as String
        val name = message["file_name"] as String
        val mimeType = message["mime_type"] as String
        
        downloadAndShowImage(url, name, mimeType, notify)
    }

    /**
     * Downloads the received file and notifies the UI about it
     */
    private fun downloadAndShowImage(link: String, name: String, mimeType: String, notify: Boolean) {
        // Runs blocking network I/O, so it is called only from filesDispatcher.
        val presenterFilesDir = filesRepository.getPresenterFilesDir()
        // Only the last path segment is used so the file stays inside the presenter files folder
        val file = File(presenterFilesDir, File(name).name)
        // An existing file means the message was already handled, so repeated deliveries neither
        // download again nor notify.
        if (file.exists()) {
            return
        }

        try {
            val url = URL(link)
            downloadFile(url, file.absolutePath)

            filesNotifier.notifyNewFile()

            // Example: a new child with image/png while the view exists posts the image path; the
            // same message from history only raises the flag below.
            if (notify && viewCreated) {
                if (mimeType.startsWith("image/")) {
                    imageReceivedLiveData.postValue(file.absolutePath)
                } else {
                    fileReceivedLiveData.postValue(file.absolutePath)
                }
            }

            // When no event was posted, the badge flag is raised so that the files can be noticed
            // later.
            if (!notify || !viewCreated) {
                updateListenerState(lastListenerState.copy(haveNewFiles = true))
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            // Removes a partial file so that a later delivery of the same message can try again.
            file.delete()
        }
    }

    /**
     * Returns true only when the whole node was read and looped without an exception.
     */
    private suspend fun proceedMessagesHistory(filesRef: DatabaseReference): Boolean {
        try {
            val task = filesRef.get()
            val dataSnapshot = task.await()
            // An empty node gives null, which this cast rejects. The catch below returns false, so
            // the history is read again on the next observer registration.
            val list = dataSnapshot.value as HashMap<*, *>
            
            // Non-map entries are skipped, while the first malformed map ends the loop.
            for (entry in list.entries) {
                val messageItem = entry.value as? HashMap<*, *>
                if (messageItem != null) {
                    addMessageToUi(messageItem, false)
                }
            }
            return true
        } catch (t: Throwable) {
            t.printStackTrace()
            return false
        }
    }

    /**
     * References are cleared even if no listener was attached, so a later observeFirebaseFiles
     * registers again.
     */
    private fun removeFirebaseFilesObserver() {
        if (presenterFilesRef !== null) {
            if (filesListener !== null) {
                presenterFilesRef!!.removeEventListener(filesListener!!)
            }
            presenterFilesRef = null
            filesListener = null
        }
    }

    /**
     * Copies in 1024-byte chunks; use closes every stream, including when an exception is thrown.
     */
    private fun downloadFile(url: URL, filePath: String) {
        url.openStream().use { input ->
            BufferedInputStream(input).use { bis ->
                FileOutputStream(filePath).use { fis ->
                    val data = ByteArray(1024)
                    // Holds the byte count from each read for the write that follows.
                    var count: Int
                    // read returns -1 at the end of the stream; each chunk writes only the count
                    // bytes read.
                    while (bis.read(data, 0, 1024).also { count = it } != -1) {
                        fis.write(data, 0, count)
                    }
                }
            }
        }
    }


    /**
     * Clears the new-files flag whenever filesNotifier reports that files were seen; errors are
     * only printed.
     */
    private fun registerFilesSeenListener() {
        val disposable = filesNotifier.filesSeen
            .subscribe(
                {
                    updateListenerState(lastListenerState.copy(haveNewFiles = false))
                },
                { t ->
                    t.printStackTrace()
                }
            )
        connectToSubscriptions(disposable)
    }
    
    /**
     * Posts a new state only when the flag is set, which avoids a redundant emission.
     */
    fun resetFilesState() {
        if (lastListenerState.haveNewFiles) {
            updateListenerState(lastListenerState.copy(haveNewFiles = false))
        }
    }
}
