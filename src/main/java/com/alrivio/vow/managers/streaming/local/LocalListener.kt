package com.alrivio.vow.managers.streaming.local

import android.content.Context
import com.alrivio.vow.utils.WebRtcUtils
import java.net.Socket

/**
 * A listener connected to a presenter (LocalPresenter) on the same network: the signaling
 * connection to host:port and the WebRTC connection negotiated over it.
 */
class LocalListener(
    private val context: Context,
    private var muted: Boolean,
    private val listener: WebRtcListenerHandler.Listener
) {
    private var signalingClient: SignalingClient? = null
    private var handler: WebRtcListenerHandler? = null

    /**
     * Opens the signaling connection, so it blocks: call it off the main thread. Received files
     * are assembled in cacheFolder and moved to dstFolder.
     */
    fun connect(host: String, port: Int, cacheFolder: String, dstFolder: String) {
        val client = SignalingClient(context, Socket(host, port))
        signalingClient = client
        handler = WebRtcListenerHandler(context, client, WebRtcUtils.createFactory(context), listener, muted).also {
            it.init(cacheFolder, dstFolder)
        }
    }

    fun mute(mute: Boolean) {
        muted = mute
        handler?.mute(mute)
    }

    fun disconnect() {
        signalingClient?.close()
        handler?.close()
    }
}
