/*
 * Each constant carries the snake_case event name for a logging event. Data.event is a String, so
 * it is the type value that fits there, not the enum.
 */
package com.alrivio.logs.rest.models

enum class LogEventType(val type: String) {
    LOG_EVENT_LOGIN("login"),
    LOG_EVENT_LOGIN_ERROR("login_error"),
    LOG_EVENT_LOGOUT("logout"),
    LOG_EVENT_LOGOUT_ERROR("logout_error"),
    LOG_EVENT_CREATE_STREAM("create_stream"),
    LOG_EVENT_CREATE_STREAM_ERROR("create_stream_error"),
    LOG_EVENT_DELETE_STREAM("delete_stream"),
    LOG_EVENT_DELETE_STREAM_ERROR("delete_stream_error"),
    LOG_EVENT_START_STREAM("start_stream"),
    LOG_EVENT_STOP_STREAM("stop_stream"),
    /**
     * For the Wi-Fi pair, the wifi suffix comes after the action, giving start_stream_wifi and
     * stop_stream_wifi, unlike the word order of the constant names.
     */
    LOG_EVENT_START_WIFI_STREAM("start_stream_wifi"),
    LOG_EVENT_STOP_WIFI_STREAM("stop_stream_wifi"),
    LOG_EVENT_LISTENER_DENIED("listener_denied"),
    LOG_EVENT_BROADCAST_PRERECORDED_AUDIO("broadcast_prerecorded_audio"),
    LOG_EVENT_BROADCAST_FILE("broadcast_file")
}
