/*
 * Extends ListenerViewModel with state for the box screens: the toolbar state observed by
 * BoxMainActivity, one-shot events for back presses and the support view, the staging-mode flag,
 * and the wifi connection status. Wifi status comes from the interactor's wifiChanges stream,
 * reduced to its boolean and paired with the current network name. registerWifiChanges starts that
 * stream and onCleared stops it. The box name from the launch intent is stored once and handed out
 * once.
 */
package com.alrivio.vow.views.voxbox

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alrivio.vow.R
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.AnalyticsRepository
import com.alrivio.vow.repositories.AndroidRepository
import com.alrivio.vow.repositories.FilesRepository
import com.alrivio.vow.repositories.FirebaseRepository
import com.alrivio.vow.repositories.StreamingRepository
import com.alrivio.vow.utils.AndroidUtils
import com.alrivio.vow.utils.AudioController
import com.alrivio.vow.utils.SchedulersProvider
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.views.basestream.BaseStreamInteractor
import com.alrivio.vow.views.listener.ListenerViewModel
import com.alrivio.vow.views.listener.receivedfiles.FilesNotifier
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

/**
 * context and settings are passed to ListenerViewModel, whose properties this class reads.
 */
class BoxMainViewModel @Inject constructor(@ApplicationContext context: Context,
                                           settings: CommonSettings,
                                           schedulersProvider: SchedulersProvider,
                                           streamingRepository: StreamingRepository,
                                           filesRepository: FilesRepository,
                                           androidRepository: AndroidRepository,
                                           analyticsRepository: AnalyticsRepository,
                                           private val interactor: BaseStreamInteractor,
                                           audioController: AudioController,
                                           firebaseRepository: FirebaseRepository,
                                           filesNotifier: FilesNotifier) : ListenerViewModel(context, schedulersProvider, streamingRepository, androidRepository, filesRepository, analyticsRepository, settings, audioController, firebaseRepository, filesNotifier) {

    private var boxName: String? = null
    private var wifiDisposable: Disposable? = null

    /**
     * Each load*Page call replaces the whole state, so any field not passed takes
     * BoxMainViewState's default.
     */
    val mainStateViewModel: MutableLiveData<BoxMainViewState> = MutableLiveData()
    /**
     * The activity fires this when back is pressed on the listener screen, and a SingleLiveEvent
     * delivers it once.
     */
    val backPressedEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    var openSupportView: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Seeded from settings in init, so observers see the current mode before switchMode is ever
     * called.
     */
    val statingModeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * first is whether wifi is connected, and second is the network name read at that moment,
     * which may be null.
     */
    val wifiConnectedLiveData: MutableLiveData<Pair<Boolean, String?>> = MutableLiveData()

    private val tag = "BoxMainViewModel"

    init {
        statingModeLiveData.value = settings.isStagingMode()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing runs the doOnDispose in registerWifiChanges, which unregisters. The direct
        // unregister call also covers the case where registerWifiChanges never ran.
        wifiDisposable?.dispose()
        wifiDisposable = null
        interactor.unregisterWifiChanges()
    }

    fun loadHomePage() {
        mainStateViewModel.value = BoxMainViewState(iconResId = 0)
    }

    fun loadConnectedBoxPage() {
        mainStateViewModel.value = BoxMainViewState(iconResId = 0)
    }

    fun loadBoxListenerPage() {
        mainStateViewModel.value = BoxMainViewState(iconResId = R.drawable.ic_back)
    }

    fun sendBackPressedEvent() {
        backPressedEvent.value = Unit
    }

    fun switchMode() {
        // Flips the flag only when isLogged() returns false. The new value is written inside
        // executeTransaction and mirrored to statingModeLiveData, so true becomes false and the
        // reverse.
        if (!settings.isLogged()) {
            val oldMode = settings.isStagingMode()
            settings.executeTransaction {
                settings.setStagingMode(!oldMode)
            }

            statingModeLiveData.value = !oldMode

        } else {
            Log.d(tag, "Ignore secret button, you are not logged in")
        }
    }

    fun showSupportPopup() {
        openSupportView.call()
    }

    fun registerWifiChanges() {
        // Disposing the previous subscription first stops repeated calls from stacking
        // subscriptions, and its doOnDispose unregisters on the interactor.
        wifiDisposable?.dispose()
        // Observing on the ui scheduler matters because onNext sets LiveData.value, which must run
        // on the main thread. Errors are only logged and end the stream.
        wifiDisposable = interactor.wifiChanges
                .subscribeOn(schedulers.ui())
                .doOnDispose {
                    interactor.unregisterWifiChanges()
                }
                .map {
                    // Keeps only the connected flag, and the network name is read again from
                    // context in onNext.
                    it.first
                }
                .observeOn(schedulers.ui())
                .subscribeBy(onError = {
                    Timber.e(it)
                }, onNext = {
                    Log.d(tag, "wifi, connected=$it")
                    wifiConnectedLiveData.value = Pair(it, AndroidUtils.getWiFiName(context))
                })
    }

    fun setBoxName(value: String) {
        // A later call overwrites any value not yet read by getBoxName.
        boxName = value
    }

    // Returns the stored box name once and clears it
    fun getBoxName(): String? {
        val result = boxName
        boxName = null
        return result
    }
}
