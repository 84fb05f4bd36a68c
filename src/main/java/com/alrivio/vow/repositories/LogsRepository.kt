/*
 * Turns presenter account and stream events into log records and uploads them to the logs API.
 * Each public send method passes createLogModel only the fields its event needs. createLogModel
 * stamps the time, app version and role. sendLog appends the record to the stored backlog and then
 * posts it. The request runs on the io scheduler, and the backlog is trimmed on the main scheduler
 * after a successful response. A failure only prints a stack trace and leaves the backlog for the
 * next send.
 */
package com.alrivio.vow.repositories

import com.alrivio.common.jsonSerializer
import com.alrivio.logs.rest.LogsApi
import com.alrivio.logs.rest.models.Data
import com.alrivio.logs.rest.models.LogEventType
import com.alrivio.logs.rest.models.Metadata
import com.alrivio.logs.rest.models.VoxLogData
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.utils.SchedulersProvider
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.serialization.encodeToString

/**
 * Each event is added to a backlog kept in commonSettings. The whole backlog is posted, and the posted
 * events are removed from it only after a successful response.
 */
class LogsRepository @Inject constructor(
    private val commonSettings: CommonSettings,
    private val logsApi: LogsApi,
    private val schedulersProvider: SchedulersProvider
) {

    /**
     * Reads the username and both limits from commonSettings, whereas sendLogout takes them as
     * arguments.
     */
    fun sendLogin(){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_LOGIN.type,
                maxListeners = commonSettings.maxListeners, maxMeetings = commonSettings.maxMeetings
            )
        )
    }

    /**
     * The username comes from the caller rather than from commonSettings.
     */
    fun sendLoginFailed(username: String, reason: String){
        sendLog(
            createLogModel(
                username, LogEventType.LOG_EVENT_LOGIN_ERROR.type,
                error = reason
            )
        )
    }

    fun sendLogout(username: String, maxMeetings: Int, maxListeners: Int){
        sendLog(
            createLogModel(
                username, LogEventType.LOG_EVENT_LOGOUT.type, maxListeners = maxListeners, maxMeetings = maxMeetings
            )
        )
    }

    fun sendLogoutError(username: String, error: String){
        sendLog(
            createLogModel(
                username, LogEventType.LOG_EVENT_LOGOUT_ERROR.type, error = error
            )
        )
    }

    fun sendCreateNewStream(streamId: String){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_CREATE_STREAM.type, streamId = streamId
            )
        )
    }

    fun sendCreateNewStreamError(reason: String){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_CREATE_STREAM_ERROR.type, error = reason
            )
        )
    }

    fun sendDeleteStream(streamId: String){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_DELETE_STREAM.type, streamId = streamId
            )
        )
    }

    fun sendDeleteStreamError(streamId: String, reason: String){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_DELETE_STREAM_ERROR.type,
                streamId = streamId,
                error = reason
            )
        )
    }

    fun sendStartStream(streamId: String){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_START_STREAM.type, streamId = streamId,
                maxListeners = commonSettings.maxListeners
            )
        )
    }

    /**
     * Records the configured maxListeners next to the actual connectedListeners and whether data
     * is to be erased.
     */
    fun sendStopStream(streamId: String, shouldEraseData: Boolean, connectedListeners: Int){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_STOP_STREAM.type, streamId = streamId,
                maxListeners = commonSettings.maxListeners, shouldEraseData = shouldEraseData,
                connectedListeners = connectedListeners
            )
        )
    }

    /**
     * Unlike sendStartStream, no maxListeners is attached.
     */
    fun sendStartWiFiStream(streamId: String){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_START_WIFI_STREAM.type, streamId = streamId
            )
        )
    }

    fun sendStopWiFiStream(streamId: String, connectedListeners: Int){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_STOP_WIFI_STREAM.type, streamId = streamId,
                maxListeners = commonSettings.maxListeners, connectedListeners = connectedListeners
            )
        )
    }

    fun sendBroadcastFile(streamId: String, fileType: String, fileSize: Int){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_BROADCAST_FILE.type, streamId = streamId,
                fileType = fileType, fileSize = fileSize
            )
        )
    }

    fun sendPrerecordedAudio(streamId: String, audioId: Int, audioTitle: String){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_BROADCAST_PRERECORDED_AUDIO.type, streamId = streamId,
                audioId = audioId, audioTitle = audioTitle
            )
        )
    }

    /**
     * connectedListeners is the count the caller passes, logged with the configured maxListeners
     * so the two can be compared.
     */
    fun sendListenerDenied(streamId: String, listenersCount: Int){
        sendLog(
            createLogModel(
                commonSettings.forceGetUserName(), LogEventType.LOG_EVENT_LISTENER_DENIED.type, streamId = streamId,
                maxListeners = commonSettings.maxListeners, connectedListeners = listenersCount
            )
        )
    }

    /**
     * Every optional field defaults to null, so each event carries only what its caller sets.
     */
    private fun createLogModel(
        username: String,
        event: String,
        streamId: String? = null,
        maxListeners: Int? = null,
        maxMeetings: Int? = null,
        shouldEraseData: Boolean? = null,
        connectedListeners: Int? = null,
        fileType: String? = null, fileSize: Int? = null, audioId: Int? = null, audioTitle: String? = null,
        error: String? = null
    ): VoxLogData {
        return VoxLogData(
            data = Data(
                username = username,
                timestamp = (System.currentTimeMillis() / 1000).toString(), //seconds
                appVersion = "4.0.2",
                event = event,
                metadata = Metadata(
                    streamId,
                    maxMeetings, maxListeners, connectedListeners, shouldEraseData,
                    error, "presenter", fileSize, fileType, audioId, audioTitle
                )
            )
        )
    }

    private fun sendLog(event: VoxLogData){
        //save log
        val logs = commonSettings.voxLogs + event
        // Saving before the request keeps the event in the backlog if the upload fails or never
        // finishes.
        commonSettings.executeTransaction {
            commonSettings.saveVoxLogs(jsonSerializer.encodeToString(logs))
        }

        // fromCallable defers the blocking call until subscription, so execute runs on the io
        // scheduler.
        Single.fromCallable {
            //send all at once
            val call = logsApi.sendLog(logs)
            val result = call.execute()
            // Any non-2xx response throws, which routes to the error handler, so the backlog is
            // not trimmed.
            if (!result.isSuccessful){
                throw IllegalStateException("Response ${result.code()}")
            }
        }
            .subscribeOn(schedulersProvider.ioScheduler())
            .observeOn(schedulersProvider.mainScheduler())
            .subscribe(
                {
                    // Only the events sent in this request, the oldest ones, are removed; newer
                    // stored events remain.
                    commonSettings.executeTransaction {
                        // Example: if 3 events were sent and 2 more were stored in the meantime,
                        // the backlog holds 5, and drop(3) keeps the 2 newer ones.
                        commonSettings.saveVoxLogs(jsonSerializer.encodeToString(commonSettings.voxLogs.drop(logs.size)))
                    }
                },
                { it.printStackTrace() }
            )
    }

}
