/*
 * Carries a newline-delimited JSON signaling exchange over one connected socket. registerListener
 * must come first: it opens an auto-flushing writer and starts a reader thread. That thread reads
 * each frame's type, decodes the frame again as the matching message class and passes it to the
 * listener. Sends run on the caller's thread and throw until registration. close shuts the socket
 * to end the reader, and isRegistered, guarded by the instance lock, decides whether that end is
 * reported.
 */
package com.alrivio.vow.managers.streaming.local

import android.content.Context
import com.alrivio.common.jsonSerializer
import com.alrivio.vow.utils.LogUtils
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.Socket
import kotlin.concurrent.thread
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.internal.closeQuietly

class SignalingClient(
    private val context: Context,
    private val socket: Socket
) {

    private val tag = "SignalingClient"
    private lateinit var output: PrintWriter
    /**
     * Cleared by close so notifyConnectionLost can tell a deliberate close from a dropped link.
     */
    private var isRegistered: Boolean = false

    @Synchronized
    fun registerListener(listener: SignalingClientListener) {
        if (isRegistered) throw IllegalStateException("Client already registered")
        isRegistered = true
        // Autoflush is on, so each println in the send methods reaches the socket at once.
        output = PrintWriter(BufferedWriter(OutputStreamWriter(socket.getOutputStream())), true)
        // All listener callbacks run on this background thread.
        thread(true) {
            val input = BufferedReader(InputStreamReader(socket.getInputStream()))
            try {
                while(true) {
                    // Null means the peer closed the stream.
                    val frame = input.readLine() ?: break
                    // Blank lines are skipped; the send methods append CRLF before println adds
                    // its own line end, so each outgoing message is followed by an empty line.
                    if (frame.isNotEmpty()) {
                        // Decoded here only for its type; a frame that fails this or the typed
                        // decode below throws and ends the thread through the catch.
                        val msg = jsonSerializer.decodeFromString<SignalingMessage>(frame)
                        LogUtils.putLog(context, tag, "Message: $frame")
                        when (msg.type) {
                            "candidate" -> {
                                val candidate = jsonSerializer.decodeFromString<CandidateMessage>(frame)
                                LogUtils.putLog(context, tag, "New candidate received: $candidate")
                                listener.onNewCandidate(candidate)
                            }
                            "offer" -> {
                                (jsonSerializer.decodeFromString<SdpMessage>(frame)).let {
                                    LogUtils.putLog(context, tag, "New offer received")
                                    listener.onAnswerReceived(it)
                                }
                            }
                            "answer" -> {
                                (jsonSerializer.decodeFromString<SdpMessage>(frame)).let {
                                    LogUtils.putLog(context, tag, "New answer received")
                                    listener.onAnswerReceived(it)
                                }
                            }
                            "error" -> {
                                val error = jsonSerializer.decodeFromString<ErrorMessage>(frame)
                                // Only the connection-limit error has a callback; others are just
                                // logged.
                                when (error.error.errorType) {
                                    ErrorType.CONNECTION_LIMIT.value -> {
                                        listener.onLimitExceeded()
                                    }
                                    else -> LogUtils.putLog(context, tag, "Unknown error type: ${error.error.errorType}")
                                }
                            }
                            else -> LogUtils.putLog(context, tag, "Ignored, $msg")
                        }

                    }
                }
                LogUtils.putLog(context, tag, "Connection lost or closed: socketConnected=${socket.isConnected}, socketClosed=${socket.isClosed}")
                notifyConnectionLost(this, listener)
            } catch (e: Throwable) {
                e.printStackTrace()
                LogUtils.putLog(context, tag, "Connection lost")
                notifyConnectionLost(this, listener)
            }
        }
    }

    @Synchronized
    fun close() {
        // Clearing the flag before closing, under the lock notifyConnectionLost takes, keeps the
        // reader's resulting failure from reaching onConnectionLost.
        if (isRegistered) {
            isRegistered = false
            socket.closeQuietly()
        }
    }

    private fun checkRegistered() {
        if (!isRegistered) throw IllegalStateException("Signaling client not registered")
    }

    fun sendSdpMessage(signalingMessage: SdpMessage) {
        checkRegistered()
        val txt = jsonSerializer.encodeToString(signalingMessage) + "\r\n"
        // PrintWriter signals write errors through checkError, not exceptions, so a dead socket
        // does not throw here.
        output.println(txt)
    }
    fun sendCandidateMessage(signalingMessage: CandidateMessage) {
        checkRegistered()
        val txt = jsonSerializer.encodeToString(signalingMessage) + "\r\n"
        output.println(txt)
    }

    internal fun sendError(error: ErrorMessage) {
        checkRegistered()
        val txt = jsonSerializer.encodeToString(error) + "\r\n"
        output.println(txt)
    }

    private fun checkAndSend(message: Any) {
        checkRegistered()
        val json = jsonSerializer.encodeToString(message) + "\r\n"
        output.println(json)
    }

    // Only notifies while the client is still registered, i.e. not closed on purpose
    private fun notifyConnectionLost(client: SignalingClient, listener: SignalingClientListener) = synchronized(client) {
        if (client.isRegistered) listener.onConnectionLost()
    }

    /**
     * Every callback defaults to a no-op, so subclasses override only what they handle.
     */
    abstract class SignalingClientListener {
        open fun onNewCandidate(message: CandidateMessage) {}
        open fun onAnswerReceived(message: SdpMessage) {}
        open fun onLimitExceeded() {}
        open fun onConnectionLost() {}
    }
}
