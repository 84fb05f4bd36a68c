/*
 * Wraps Firebase Analytics logging behind typed calls. Each public send method builds a Bundle of
 * string parameters keyed by ParamName values, then passes it with an EventName to sendLogs, which
 * makes one logEvent call. Optional arguments that are null are left out of the bundle rather than
 * sent as empty values. The only state is the injected FirebaseAnalytics instance, so the methods
 * can be called in any order.
 */
package com.alrivio.vow.repositories

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Marked for injection as one shared instance within its component, so every caller logs through
 * the same FirebaseAnalytics object.
 */
@Singleton
class AnalyticsRepository @Inject constructor(private val analytics: FirebaseAnalytics) {

    /**
     * These strings are the event names actually logged. Changing one means new events no longer
     * share a name with earlier ones.
     */
    private enum class EventName(val eventName: String) {
        EVENT_LOGIN("login"),
        EVENT_RATE("rate"),
        EVENT_STREAM_START("stream_start"),
        EVENT_LISTENER_CONNECTED("listener_connected"),
        EVENT_LISTENER_DISCONNECTED("listener_disconnected"),
        EVENT_STREAM_STOP("stream_stop"),
        EVENT_LOGOUT("logout")
    }

    /**
     * Bundle keys for event parameters. Every value stored under them is a String.
     */
    private enum class ParamName(val paramName: String) {
        CELLULAR_STRENGTH("cellular_strength"),
        WIFI_STRENGTH("wifi_strength"),
        ROOM_NAME("room_name"),
        USERNAME("username"),
        TERMINATION_REASON("termination_reason"),
        RATE_VALUE("rate_value")
    }

    /**
     * Public so callers can pass a reason to sendListenerDisconnectedEvent. The reason text is
     * logged, not the constant's name.
     */
    enum class TerminationReason(val reason: String) {
        REASON_LISTENER_DISCONNECTED("Listener disconnected"),
        REASON_LISTENER_NOT_RESPOND("Listener not respond"),
        REASON_CONNECTIVITY_ISSUE("Connectivity issue"),
        REASON_CLOSED_BY_PRESENTER("Stream closed by Presenter"),
        REASON_BY_USER("Disconnected by user")
    }

    fun sendStreamStartEvent(
        username: String,
        roomId: String? = null,
        wifiStrength: String? = null,
        cellularStrength: String? = null,
    ) {
        // Each null optional argument skips its putString. For example,
        // sendStreamStartEvent("ann") yields a bundle holding only the username key.
        val eventData = Bundle()
        eventData.putString(ParamName.USERNAME.paramName, username)
        roomId?.let {
            eventData.putString(ParamName.ROOM_NAME.paramName, roomId)
        }
        wifiStrength?.let { eventData.putString(ParamName.WIFI_STRENGTH.paramName, wifiStrength) }
        cellularStrength?.let {
            eventData.putString(
                ParamName.CELLULAR_STRENGTH.paramName,
                cellularStrength
            )
        }

        sendLogs(EventName.EVENT_STREAM_START, eventData)
    }

    /**
     * Builds the same parameters as sendStreamStartEvent, but logs them under the stream_stop
     * name.
     */
    fun sendStreamStopEvent(
        username: String,
        roomId: String? = null,
        wifiStrength: String? = null,
        cellularStrength: String? = null
    ) {
        val eventData = Bundle()
        eventData.putString(ParamName.USERNAME.paramName, username)
        roomId?.let {
            eventData.putString(ParamName.ROOM_NAME.paramName, roomId)
        }
        wifiStrength?.let { eventData.putString(ParamName.WIFI_STRENGTH.paramName, wifiStrength) }
        cellularStrength?.let {
            eventData.putString(
                ParamName.CELLULAR_STRENGTH.paramName,
                cellularStrength
            )
        }

        sendLogs(EventName.EVENT_STREAM_STOP, eventData)
    }

    /**
     * Unlike the stream events, this takes no username, so the bundle can be empty if all
     * arguments are null.
     */
    fun sendListenerConnectedEvent(
        roomId: String? = null,
        wifiStrength: String? = null,
        cellularStrength: String? = null
    ) {
        val eventData = Bundle()
        roomId?.let {
            eventData.putString(ParamName.ROOM_NAME.paramName, roomId)
        }
        wifiStrength?.let { eventData.putString(ParamName.WIFI_STRENGTH.paramName, wifiStrength) }
        cellularStrength?.let {
            eventData.putString(
                ParamName.CELLULAR_STRENGTH.paramName,
                cellularStrength
            )
        }

        sendLogs(EventName.EVENT_LISTENER_CONNECTED, eventData)
    }

    fun sendListenerDisconnectedEvent(
        reason: TerminationReason? = null,
        roomId: String? = null,
        wifiStrength: String? = null,
        cellularStrength: String? = null
    ) {
        val eventData = Bundle()

        // Stores the readable text. For example, REASON_BY_USER is logged as "Disconnected by
        // user".
        reason?.let { eventData.putString(ParamName.TERMINATION_REASON.paramName, reason.reason) }
        roomId?.let {
            eventData.putString(ParamName.ROOM_NAME.paramName, roomId)
        }
        wifiStrength?.let { eventData.putString(ParamName.WIFI_STRENGTH.paramName, wifiStrength) }
        cellularStrength?.let {
            eventData.putString(
                ParamName.CELLULAR_STRENGTH.paramName,
                cellularStrength
            )
        }

        sendLogs(EventName.EVENT_LISTENER_DISCONNECTED, eventData)
    }

    /**
     * bundleOf builds the one-entry bundle inline, because login always has a username.
     */
    fun sendLoginEvent(username: String) {
        sendLogs(
            EventName.EVENT_LOGIN,
            bundleOf(
                ParamName.USERNAME.paramName to username
            )
        )
    }

    fun sendRateEvent(value: String) {
        // The rating is forwarded as the given string, with no parsing or range check.
        sendLogs(EventName.EVENT_RATE, bundleOf(ParamName.RATE_VALUE.paramName to value))
    }

    fun sendLogoutEvent(username: String) {
        sendLogs(EventName.EVENT_LOGOUT, bundleOf(ParamName.USERNAME.paramName to username))
    }

    /**
     * The only place that calls FirebaseAnalytics, so every event name and bundle passes through
     * here.
     */
    private fun sendLogs(eventName: EventName, data: Bundle = Bundle()) {
        analytics.logEvent(eventName.eventName, data)
    }

}
