package com.alrivio.vow.antmedia.implementation

/**
 * Asks the conference server at serverUrl (its websocket address) for a stream's statistics.
 */
data class BroadcastStatsRequest(
    val serverUrl: String,
    val streamId: String
) {
    /**
     * The REST root beside the websocket: wss://host:443/Connect/websocket gives
     * https://host:443/Connect/.
     */
    val restUrl: String
        get() = serverUrl.replaceFirst("wss://", "https://").replaceFirst("ws://", "http://")
            .substringBeforeLast("websocket")
}
