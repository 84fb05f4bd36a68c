/*
 * Runs a TCP listener on a background thread and turns each accepted socket into a SignalingClient
 * for the listener. The accept loop never exits normally: closing the server socket, or a failed
 * bind, ends it through the catch, which reports onConnectionLost.
 */
package com.alrivio.vow.managers.streaming.local

import android.content.Context
import com.alrivio.vow.utils.LogUtils
import java.net.ServerSocket
import kotlin.concurrent.thread
import okhttp3.internal.closeQuietly

class SignalingServer(private val context: Context, private val listener: SignalingServerListener) {

    private val tag = "SignalingServer"
    private var serverSocket: ServerSocket? = null

    fun start() {
        thread(true) {
            try {
                // onConnected fires only after the bind succeeds; a bind failure skips straight to
                // onConnectionLost.
                val ss = ServerSocket(51493).also { serverSocket = it }
                listener.onConnected()
                LogUtils.putLog(context, tag, "SERVER: Waiting for clients...")
                while (true) {
                    val s = ss.accept()
                    LogUtils.putLog(context, tag, "SERVER: a new client: ${s.localAddress}")
                    // The client arrives unregistered; the receiver must call registerListener
                    // before it reads or sends.
                    listener.onNewClient(SignalingClient(context, s))
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                listener.onConnectionLost(e)
                LogUtils.putLog(context, tag, "SERVER: signaling server finished")
            }
        }
    }

    @Throws(Throwable::class)
    fun close() {
        serverSocket?.let { it.closeQuietly() }
    }

    interface SignalingServerListener {
        fun onConnected()
        fun onConnectionLost(e: Throwable)
        fun onNewClient(client: SignalingClient)
    }
}
