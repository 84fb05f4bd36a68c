/*
 * Drives a Wi-Fi network picker for VoxBox access points by keeping one NetworksState in
 * stateLiveData and recomputing its ScanState in updateState. GPS and Wi-Fi change streams from
 * AndroidRepository, started in init, feed back into updateState, as do the public entry points
 * initState, loadVoxBoxes and permissionsGranted. updateState checks device conditions first, then
 * whether the phone is already on a saved non-blocked box, and only then fetches the box list
 * through RestApi and stores it in CommonSettings. connectTo joins a chosen box through
 * AndroidRepository.connectToWifi and posts the result. Almost every step copies the current
 * state, so stateLiveData must hold a value before any of this runs or an IllegalStateException is
 * thrown.
 */
package com.alrivio.vow.views.voxbox.network

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alrivio.vow.R
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.prefs.entities.VoxBoxEntity
import com.alrivio.vow.repositories.AndroidRepository
import com.alrivio.vow.rest.RestApi
import com.alrivio.vow.schedulers.SchedulerProvider
import com.alrivio.vow.utils.AndroidUtils
import com.alrivio.vow.utils.LocationUtils
import com.alrivio.vow.utils.PermissionUtils
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.views.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Provider

class NetworksViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    val androidRepository: AndroidRepository,
    val schedulerProvider : SchedulerProvider,
    val restApi : Provider<RestApi>,
    val commonSettings: CommonSettings,
) : BaseViewModel() {

    val tag = "NetworksFragment"
    /**
     * Decides what a match with the current Wi-Fi means in updateState: while false the match is
     * reported as CONNECTED and the flag is set; once true, later passes show SELECT_VOXBOX
     * instead. connectTo clears it before each new connection.
     */
    private var connectedOnce = false

    /**
     * INIT_STATE makes updateState return at once, so it holds until initState, loadVoxBoxes or
     * permissionsGranted writes a new state.
     */
    enum class ScanState {
        INIT_STATE, WI_FI_IS_OFF, NO_PERMISSIONS, GSP_SENSORS_DISABLED, SELECT_VOXBOX,
        GETTING_VOXBOX_LIST, FETCHING_SHORT_LINK, CONNECTING, CONNECTED,

        OTHER
    }

    val stateLiveData = MutableLiveData<NetworksState>()
    /**
     * Receives the SSID that connectToWifi failed on, while errorLiveData receives localized
     * message strings.
     */
    val networkNotFoundLiveData = SingleLiveEvent<String>()
    val errorLiveData = SingleLiveEvent<String>()

    /**
     * Name of a box to join automatically when no known box is connected; findAndTryConnectToVb
     * clears it on first use, so it is tried at most once.
     */
    private var voxBoxName : String? = null

    /**
     * Any GPS receiver event re-runs updateState without changing the stored state, so the guards
     * there are checked again.
     */
    init {
        connectToSubscriptions(
            androidRepository.registerReceiverGPS(context)
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                    },
                    onNext = {
                        updateState()
                    })
        )
        // A true emission restarts the list fetch; an error resets to INIT_STATE with no names,
        // which stops updateState until the state is set again.
        connectToSubscriptions(
            androidRepository
                .observeWiFiState(context)
                .subscribeBy(
                    onError = {
                        it.printStackTrace()
                        stateLiveData.value = NetworksState(
                            names = emptyList(),
                            state = ScanState.INIT_STATE
                        )
                    },
                    onNext = {
                        if (it){
                            stateLiveData.value = (stateLiveData.value
                                ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                                .copy(state = ScanState.GETTING_VOXBOX_LIST)
                        }
                        updateState()
                    }
                )
        )
    }

    /**
     * Keeps the requested box name for findAndTryConnectToVb, then either turns an existing
     * CONNECTED state into SELECT_VOXBOX or starts a fresh fetch with an empty name list.
     */
    fun initState(voxBoxName : String?){

        this.voxBoxName = voxBoxName

        Log.e(tag, "state=ScanState.GETTING_VOXBOX_LIST")
        if (stateLiveData.value?.state != null && stateLiveData.value?.state == ScanState.CONNECTED) {
            stateLiveData.value = (stateLiveData.value
                ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                .copy(state = ScanState.SELECT_VOXBOX)
            updateState()
            return
        }
        stateLiveData.value = NetworksState(
            names = emptyList(),
            state = ScanState.GETTING_VOXBOX_LIST
        )
        updateState()
    }

    /**
     * Replaces the whole state, so names and selectedStateName are reset before the fetch.
     */
    fun loadVoxBoxes() {
        stateLiveData.value = NetworksState(
            names = emptyList(),
            state = ScanState.GETTING_VOXBOX_LIST
        )
        updateState()
    }

    /**
     * Guards run in a fixed order (location services, location permission, Wi-Fi enabled), and the
     * first failing one sets its state and stops. Example: with location off and Wi-Fi off, the
     * result is GSP_SENSORS_DISABLED, not WI_FI_IS_OFF.
     */
    private fun updateState() {

        Log.e(tag, "call updateState()")

        if ((stateLiveData.value
                ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                .state == ScanState.INIT_STATE) {
            return
        }

        if (!LocationUtils.isLocationEnabled(context)) {
            Log.e(tag, "state=ScanState.GSP_SENSORS_DISABLED")
            stateLiveData.value = (stateLiveData.value
                ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                .copy(state = ScanState.GSP_SENSORS_DISABLED)
            return
        }

        if (!PermissionUtils.isLocationPermissionsGrated(context)) {
            Log.e(tag, "state=ScanState.NO_PERMISSIONS")
            stateLiveData.value = (stateLiveData.value
                ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                .copy(state = ScanState.NO_PERMISSIONS)
            return
        }

        if (!AndroidUtils.isWiFiEnabled(context)) {
            Log.e(tag, "state=ScanState.WI_FI_IS_OFF")
            stateLiveData.value = (stateLiveData.value
                ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                .copy(state = ScanState.WI_FI_IS_OFF)
            return
        }

        // When the current SSID matches a saved non-blocked box, the fetch below is skipped
        // entirely.
        if (androidRepository.isConnectedToWifi()) {
            val connectedNetwork = commonSettings.nonBlockedVoxBoxes.find { it.ssid == AndroidUtils.getWiFiName(context) }
            if (connectedNetwork != null) {
                if (!connectedOnce){
                    connectedOnce = true
                    Log.e(tag, "state=ScanState.CONNECTED")
                    val connectedNetwork =
                        commonSettings.nonBlockedVoxBoxes.find { it.ssid == AndroidUtils.getWiFiName(context) }
                    // selectedStateName is set only when the matched box has ssid and password
                    // both equal to "demo"; for any other box it is cleared to null.
                    stateLiveData.value = (stateLiveData.value
                        ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                        .copy(
                            selectedStateName = if (connectedNetwork != null && connectedNetwork.ssid == "demo" && connectedNetwork.password == "demo") connectedNetwork.name else null,
                            state = ScanState.CONNECTED
                        )
                    return
                }
                else{
                    // Reached on a repeat pass after CONNECTED was already reported, so the user
                    // gets the saved list again.
                    Log.e(tag, "state=ScanState.SELECT_VOXBOX")
                    stateLiveData.value = (stateLiveData.value
                        ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                        .copy(
                            names = commonSettings.nonBlockedVoxBoxes.map { it.name },
                            state = ScanState.SELECT_VOXBOX
                        )
                    return
                }
            }
        }

        // Only GETTING_VOXBOX_LIST triggers a network fetch; a GPS event arriving after, say,
        // GSP_SENSORS_DISABLED falls to the else branch and shows the saved list without fetching.
        if ((stateLiveData.value
                ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                .state == ScanState.GETTING_VOXBOX_LIST) {
            Log.e(tag, "state=ScanState.GETTING_VOXBOX_LIST")
            // The request goes out for each pass that sees GETTING_VOXBOX_LIST, and the state is
            // not moved off it until a callback runs.
            connectToSubscriptions(
                restApi.get()
                    .getVoxBoxes()
                    .applySchedulers()
                    .subscribeBy(
                            onError = {
                                errorLiveData.postValue(context.getString(R.string.Label_NetworkNotAvailable))
                                it.printStackTrace()
                                if (!findAndTryConnectToVb()) {
                                    // Fallback when the fetch fails and no requested box was
                                    // joined: the saved non-blocked boxes are shown, or INIT_STATE
                                    // when there are none, which stops updateState until a reload.
                                    val voxBoxes = commonSettings.nonBlockedVoxBoxes
                                    stateLiveData.value = (stateLiveData.value
                                        ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                                        .copy(
                                            names = voxBoxes.map { it.name },
                                            state = if (voxBoxes.isNotEmpty()) ScanState.SELECT_VOXBOX else ScanState.INIT_STATE
                                        )
                                }
                            },
                            onSuccess = {
                                val voxBoxes = it.vox_boxes.map { voxBox -> VoxBoxEntity(voxBox.box_id, voxBox.ssid, voxBox.passcode, voxBox.blocked) }
                                commonSettings.executeTransaction {
                                    // Stored inside executeTransaction before the connection
                                    // check, so nonBlockedVoxBoxes read later reflects this
                                    // response.
                                    commonSettings.saveVoxBoxes(voxBoxes)
                                }
                                val connectedNetwork = voxBoxes.find { voxBox -> !voxBox.blocked && voxBox.ssid == AndroidUtils.getWiFiName(context) }
                                if (connectedNetwork == null) {
                                    // Names come from the fresh response with blocked boxes
                                    // filtered out.
                                    if (!findAndTryConnectToVb()){
                                        Log.e(tag, "state=ScanState.SELECT_VOXBOX")
                                        stateLiveData.value = (stateLiveData.value
                                            ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                                            .copy(
                                                names = voxBoxes.filter { voxBox -> !voxBox.blocked }.map { voxBox -> voxBox.name },
                                                state = ScanState.SELECT_VOXBOX
                                            )
                                    }
                                } else {
                                    // Marks the first connection so the next updateState pass
                                    // shows the selection list rather than CONNECTED again.
                                    connectedOnce = true
                                    Log.e(tag, "state=ScanState.CONNECTED")
                                    stateLiveData.value = (stateLiveData.value
                                        ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                                        .copy(
                                            state = ScanState.CONNECTED
                                        )
                                }
                            }
                    )
            )
        } else if ((stateLiveData.value
                ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                .state != ScanState.FETCHING_SHORT_LINK) {
            // FETCHING_SHORT_LINK is left untouched; any other state, including CONNECTED or
            // CONNECTING, becomes SELECT_VOXBOX with the saved names.
            Log.e(tag, "state=ScanState.OTHER")
            stateLiveData.value = (stateLiveData.value
                ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                .copy(
                    names = commonSettings.nonBlockedVoxBoxes.map { it.name },
                    state = ScanState.SELECT_VOXBOX
                )
        }
    }

    private fun findAndTryConnectToVb(): Boolean {

        // Local copy lets the null check hold while the field is cleared below.
        val voxBoxName = voxBoxName
        if (voxBoxName == null){
            return false
        }
        else{
            this.voxBoxName = null
            val index = commonSettings.nonBlockedVoxBoxes.indexOfFirst { voxBox -> voxBox.name == voxBoxName }

            // Name lookup is exact and only over non-blocked boxes; a missing name returns false
            // so the caller shows the list.
            if (index != -1){
                connectTo(index)
                return true
            }
            else{
                return false
            }

        }

    }

    /**
     * Restarts the full check from a list fetch; needs stateLiveData already set.
     */
    fun permissionsGranted(){
        stateLiveData.value = (stateLiveData.value
            ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
            .copy(
                state = ScanState.GETTING_VOXBOX_LIST
            )
        updateState()
    }

    /**
     * networkPosition indexes commonSettings.nonBlockedVoxBoxes, and an index outside it throws.
     */
    fun connectTo(networkPosition: Int) {

        connectedOnce = false

        val voxBox = commonSettings.nonBlockedVoxBoxes[networkPosition]

        // A demo box counts as connected as soon as any Wi-Fi point is connected
        if (voxBox.ssid == "demo" && voxBox.password == "demo") {
            // If the demo box has no Wi-Fi connection yet, it falls through to the normal SSID
            // checks below.
            if (AndroidUtils.isWiFiEnabled(context)
                && AndroidUtils.isConnectedToWiFiPoint(context)) {
                stateLiveData.postValue(
                    (stateLiveData.value
                        ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                        .copy(
                            names = commonSettings.nonBlockedVoxBoxes.map { voxBox -> voxBox.name },
                            state = ScanState.CONNECTED,
                            selectedStateName = voxBox.name
                        )
                )
                return
            }
        }

        // Already on this box's SSID, so CONNECTED is posted without calling connectToWifi.
        if (AndroidUtils.getWiFiName(context) == voxBox.ssid) {
            Log.e(tag, "state=ScanState.CONNECTED")
            stateLiveData.postValue(
                (stateLiveData.value
                    ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                    .copy(
                        state = ScanState.CONNECTED
                    )
            )
            return
        }

        Log.e(tag, "state=ScanState.CONNECTING")

        // A new NetworksState rather than a copy, so selectedStateName returns to its default and
        // names holds only the chosen box.
        stateLiveData.postValue(
            NetworksState(
                names = listOf(voxBox.name),
                state = ScanState.CONNECTING
            )
        )

        // Results are observed on the UI scheduler; each outcome re-posts the state with the full
        // non-blocked name list or re-runs updateState.
        androidRepository
            .connectToWifi(context, voxBox.ssid, voxBox.password)
            .observeOn(schedulerProvider.ui())
            .subscribeBy(
                onError = {

                    it.printStackTrace()

                    updateState()

                    networkNotFoundLiveData.postValue(voxBox.ssid)
                },
                onSuccess = {
                    val names = commonSettings.nonBlockedVoxBoxes.map { voxBox -> voxBox.name }
                    if (it) {
                        Log.e(tag, "state=ScanState.CONNECTED")
                        stateLiveData.postValue(
                            (stateLiveData.value
                                ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                                .copy(names = names, state = ScanState.CONNECTED)
                        )
                    } else {
                        // postValue applies later on the main thread, so the updateState call
                        // right after still reads the earlier CONNECTING value from stateLiveData.
                        errorLiveData.postValue(context.getString(R.string.AlertTitle_CantConnectBox))
                        stateLiveData.postValue(
                            (stateLiveData.value
                                ?: throw IllegalStateException("State(${NetworksState::class.simpleName}) not initialized"))
                                .copy(names = names, state = ScanState.SELECT_VOXBOX)
                        )
                        updateState()
                    }
                }
            ).connectToSubscriptions()
    }
}
