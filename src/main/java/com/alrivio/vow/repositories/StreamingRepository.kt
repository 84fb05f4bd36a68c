/*
 * Tracks in memory whether the streaming service has been launched, and sends start, stop and
 * update intents to it through ServiceUtils. Each intent carries its text under "extra_msg". A
 * message update reuses the start path, so the service is sent a new start intent with the new
 * text. The three service methods are synchronized on this singleton, so checking the flag and
 * sending the intent happen as one step. Connection state is published separately through a
 * LiveData.
 */
package com.alrivio.vow.repositories

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.alrivio.vow.managers.streaming.StreamingService
import com.alrivio.vow.utils.LogUtils
import com.alrivio.vow.utils.ServiceUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class StreamingRepository @Inject constructor(@ApplicationContext private val context: Context) {

    private val tag = "StreamingRepository"
    /**
     * Changes only in startService and stopService, so it reflects the calls made here, not the
     * service's actual state.
     */
    private var isStarted = false
    private var message = ""
    /**
     * Starts as false, copied from isStarted at construction; afterwards only setConnected changes
     * it.
     */
    var sharedConnectedState = MutableLiveData(isStarted)

    @Synchronized
    fun startService(message: String) =
        if (!isStarted) {
            LogUtils.putLog(context, tag, "Starting streaming service...")
            val intent = Intent(context, StreamingService::class.java)
                .putExtra("extra_msg", message)

            // The flag is set only after this call returns, so a throwing start leaves isStarted
            // false and a later call retries.
            ServiceUtils.startService(context, intent)
            isStarted = true
        }
        else
            Unit

    @Synchronized
    fun stopService() =
        if (isStarted) {
            LogUtils.putLog(context, tag, "Stopping streaming service...")
            ServiceUtils.stopService(context, Intent(context, StreamingService::class.java))
            isStarted = false
        }
        else
            Unit

    @Synchronized
    fun updateWithMessage(context: Context, msg: String) {
        message = msg
        if (isStarted) {
            LogUtils.putLog(context, tag, "New notification message: $msg")
          
            val intent = Intent(context, StreamingService::class.java)
                .putExtra("extra_msg", msg)

            ServiceUtils.startService(context, intent)
        } else
            LogUtils.putLog(context, tag, "updateWithMessage ignored, service not started")
    }

    fun setConnected(connected: Boolean) {
        // postValue may be called from any thread; if several values are posted before the main
        // thread runs, observers see only the last.
        sharedConnectedState.postValue(connected)
    }

}
