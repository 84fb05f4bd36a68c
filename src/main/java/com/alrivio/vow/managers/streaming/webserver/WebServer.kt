/*
 * Answers HTTP requests for the local presenter. A POST to /offer is decoded into an SdpPacket and
 * passed to webRtcPresenter.createConnection, and the answer is returned as JSON. GET requests are
 * routed by path prefix to the languages list, registered audio files, registered shared files, or
 * bundled web assets. Callers fill the three lists through setLanguages, setAudioFiles and
 * keepFilePath, so a file can be downloaded only after its path is registered. The messaging
 * methods push URLs over WebRTC, built from the same route constants that serve matches.
 */
package com.alrivio.vow.managers.streaming.webserver

import android.content.Context
import com.alrivio.common.jsonSerializer
import com.alrivio.vow.managers.streaming.remote.JsonMappable
import com.alrivio.vow.managers.streaming.remote.PopMapAudio
import com.alrivio.vow.managers.streaming.webserver.models.AudioToPlay
import com.alrivio.vow.managers.streaming.webserver.models.FilesHistory
import com.alrivio.vow.managers.streaming.webserver.models.Language
import com.alrivio.vow.utils.PresenterUtils
import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.serializer
import timber.log.Timber

/**
 * NanoHTTPD server for the local presenter: answers WebRTC offers from mobile clients
 * and serves the web assets, shared files, audio files and the languages list.
 */
class WebServer(
    private val context: Context,
    private val webRtcPresenter: WebRtcPresenter,
    port: Int
) : NanoHTTPD(port) {
    /**
     * Route prefixes used both by serve's prefix matching and by the URLs built in resendAllFiles
     * and sendAudiosFilesToPlay, so the two sides stay in step.
     */
    companion object {
        const val AUDIOS_ROUTE = "/audios"
        const val LANGUAGES_ROUTE = "/languages_list"
        const val SHARED_FILES_ROUTE = "/shared_files"
    }

    /**
     * Absolute paths appended by keepFilePath and never removed here. serve resolves downloads
     * from them by suffix, and resendAllFiles replays them in registration order.
     */
    private val filesPathList = ArrayList<String>()
    /**
     * Replaced as a whole by setAudioFiles. Audio requests are resolved against these paths.
     */
    private val audiosFilesPathList = ArrayList<String>()
    /**
     * setLanguages only appends, so entries accumulate across calls.
     */
    private val languagesList = ArrayList<Language>()

    override fun serve(session: IHTTPSession): Response {
        // Process the incoming request
        val method = session.method
        // Declared var because the asset branch strips the leading slash before building the asset
        // path.
        var uri = session.uri

        Timber.d("Calling $method to $uri")

        if (method == Method.POST) {
            val display = LinkedHashMap<String, String>()
            // NanoHTTPD stores a raw request body under the "postData" key. The `!!` throws if
            // that key is absent, and newlines are stripped before JSON decoding.
            session.parseBody(display)
            val postData = display["postData"]!!.replace("\n", "")
            return when (uri) {
                "/offer" -> runBlocking { handleOffer(postData) }
                else -> fixedLengthResponseWithCors(
                    Response.Status.NOT_FOUND,
                    "text/plain",
                    "404 Not Found"
                )
            }
        }

        try {
            // Serve different content based on the requested path
            when {
                // A prefix match, so any path under /languages_list returns the whole list as
                // JSON.
                uri.startsWith(LANGUAGES_ROUTE) -> {
                    return fixedLengthResponseWithCors(
                        Response.Status.OK,
                        "application/json",
                        jsonSerializer.encodeToString(languagesList)
                    )
                }

                uri.startsWith(AUDIOS_ROUTE) -> {
                    // Takes the text after "/audios/": for "/audios/en/42", indexOf gives 0, 0 + 7
                    // + 1 = 8, and substring(8) is "en/42".
                    val fileName = uri.substring(uri.indexOf(AUDIOS_ROUTE) + AUDIOS_ROUTE.length + 1)
                    // Any stored path that contains the name, followed by its end, a dot or a slash,
                    // matches, and the first one wins. The
                    // URLs built in sendAudiosFilesToPlay ask for "<localeCode>/<audioId>", so
                    // stored paths must contain that text.
                    val namePattern = Regex(Regex.escape(fileName) + "($|[./])")
                    // With fileName "en/42", a path ending in "en/42.mp3" or containing
                    // "en/42/a.mp3" matches, but one ending in "en/420.mp3" does not, since the
                    // escaped name must be followed by the end, a dot or a slash.
                    val fileAudioToServePath: String? = audiosFilesPathList.firstOrNull { namePattern.containsMatchIn(it) }

                    return if (fileAudioToServePath == null) {
                        fixedLengthResponseWithCors(
                            Response.Status.NOT_FOUND,
                            "text/plain",
                            "404 Not Found"
                        ).apply {
                            addCors(this)
                        }
                    } else {
                        val mimeType = URLConnection.guessContentTypeFromName(fileAudioToServePath)
                        newChunkedResponse(
                            Response.Status.OK,
                            mimeType,
                            FileInputStream(File(fileAudioToServePath))
                        )
                    }
                }

                uri.startsWith(SHARED_FILES_ROUTE) -> {
                    // "/shared_files/report.pdf" yields "report.pdf", since "/shared_files" has 13
                    // characters and slicing starts at 0 + 13 + 1.
                    val fileName =
                        uri.substring(uri.indexOf(SHARED_FILES_ROUTE) + SHARED_FILES_ROUTE.length + 1)

                    // Only the name suffix is compared, so "report.pdf" also matches
                    // "/x/old_report.pdf". The earliest registered path wins.
                    val filePath: String? = filesPathList.firstOrNull { it.endsWith(fileName) }


                    return (if (filePath == null) {
                        fixedLengthResponseWithCors(
                            Response.Status.NOT_FOUND,
                            "text/plain",
                            "404 Not Found"
                        ).apply {
                            addCors(this)
                        }
                    } else {
                        val mimeType = URLConnection.guessContentTypeFromName(filePath)
                        newChunkedResponse(
                            Response.Status.OK,
                            mimeType,
                            FileInputStream(File(filePath))
                        )
                    })
                }

                else -> {
                    // Serve the requested web asset, or index.html for the root path
                    if (uri.startsWith("/")) {
                        uri = uri.substring(1)
                    }
                    // "/" becomes "" and maps to web/index.html; "/css/app.css" maps to
                    // web/css/app.css.
                    val path = "web/" + (if (uri.isEmpty()) "index.html" else uri)
                    // Throws IOException for a missing asset, which the catch below turns into a
                    // 404.
                    val inputStream = context.assets.open(path)
                    val mimeType = getMimeTypeForF(path)
                    val r = chunkedResponseWithCors(
                        Response.Status.OK,
                        mimeType,
                        inputStream
                    )
                    addCors(r)
                    return r
                }
            }
        } catch (e: IOException) {
            // Covers any IOException in the GET branches, including a missing asset or a
            // registered file path that no longer opens.
            e.printStackTrace()
            val r = fixedLengthResponseWithCors(Response.Status.NOT_FOUND, "text/plain", "404 Not Found")
            addCors(r)
            return r
        }
    }

    // Method to determine MIME type based on file extension
    private fun getMimeTypeForF(uri: String): String {
        // Checks are case-sensitive suffix tests, so "logo.PNG" falls through to text/plain.
        return when {
            uri.endsWith(".html") -> "text/html"
            uri.endsWith(".css") -> "text/css"
            uri.endsWith(".js") -> "application/javascript"
            uri.endsWith(".png") -> "image/png"
            uri.endsWith(".svg") -> "image/svg+xml"
            uri.endsWith(".jpg") || uri.endsWith(".jpeg") -> "image/jpeg"
            else -> "text/plain"
        }
    }

    /**
     * The opt-in is required for calling serializer() on a KClass.
     */
    @OptIn(InternalSerializationApi::class)
    private suspend fun handleOffer(data: String): Response {
        // A body that does not decode as an SdpPacket throws here, and the exception propagates
        // out of serve.
        val sdpPacket = jsonSerializer.decodeFromString<SdpPacket>(data)
        Timber.d(sdpPacket.toString())
        val answer: JsonMappable = webRtcPresenter.createConnection(sdpPacket)
        // Serialize with the serializer of the answer's runtime class
        @Suppress("UNCHECKED_CAST")
        val answerSerializer = answer::class.serializer() as KSerializer<JsonMappable>
        val rep = jsonSerializer.encodeToString(answerSerializer, answer)
        return fixedLengthResponseWithCors(Response.Status.OK, "application/json", rep)
    }

    /**
     * Builds a whole-text response that already has the CORS headers applied.
     */
    private fun fixedLengthResponseWithCors(
        status: Response.IStatus,
        mimeType: String,
        txt: String
    ): Response {
        val r = newFixedLengthResponse(status, mimeType, txt)
        addCors(r)
        return r
    }

    /**
     * Builds a streamed response from the given stream, with the CORS headers applied.
     */
    private fun chunkedResponseWithCors(
        status: Response.IStatus,
        mimeType: String,
        data: InputStream
    ): Response {
        val r = newChunkedResponse(status, mimeType, data)
        addCors(r)
        return r
    }

    // Lets pages served from other origins call the server
    private fun addCors(response: Response) {
        response.addHeader("Access-Control-Allow-Origin", "*")
        response.addHeader("Access-Control-Allow-Methods", "GET, POST, OPTIONS")
        response.addHeader("Access-Control-Allow-Headers", "Content-Type")
    }

    fun mute(muted: Boolean) {
        // Forwards the mute state straight to the WebRTC presenter.
        webRtcPresenter.mute(muted)
    }

    fun keepFilePath(fileAbsolutePath: String) {
        // Duplicates are not filtered, so adding a path twice lists it twice in resendAllFiles.
        filesPathList.add(fileAbsolutePath)
    }

    fun sendFileUrlToClients(fileStr: String) {
        // Broadcasts the text to every peer, unlike sendFileUrlToClient, which targets one peer.
        webRtcPresenter.sendMessageToAllPeers(fileStr)
    }

    private fun sendFileUrlToClient(
        peer: WebRtcPeerConnection,
        filesStr: String
    ) {
        webRtcPresenter.sendMessageToPeer(peer, filesStr)
    }

    override fun closeAllConnections() {
        // Closes the HTTP connections first, then shuts down the WebRTC presenter.
        super.closeAllConnections()
        webRtcPresenter.close()
    }

    fun resendAllFiles(peer: WebRtcPeerConnection, address: String) {
        if (filesPathList.isNotEmpty()) {
            val historyString = jsonSerializer.encodeToString(FilesHistory(filesPathList.map { "$address$SHARED_FILES_ROUTE/${File(it).name}" }))
            // Each call starts its own scope, and the send waits 2000 ms before running.
            CoroutineScope(Dispatchers.IO).launch {
                delay(2000)
                sendFileUrlToClient(peer, historyString)
            }
        }
    }

    fun setAudioFiles(result: List<String>) {
        // Clearing first means the new list fully replaces the previous one.
        audiosFilesPathList.clear()
        audiosFilesPathList.addAll(result)
    }

    fun sendAudiosFilesToPlay(audios: List<Pair<String, PopMapAudio?>>) {
        // Runs on Dispatchers.IO, so getLocalPresenterAddress and the send happen off the caller's
        // thread.
        CoroutineScope(Dispatchers.IO).launch {
            val localPresenterAddress = PresenterUtils.getLocalPresenterAddress(context)
            // Pairs with a null audio are dropped. toMap keeps the last entry for a repeated
            // locale code. [("en", audio 42), ("fr", null)] becomes {"en": AudioToPlay(42,
            // "<addr>/audios/en/42", name)}, whose "en/42" is what the audio route matches.
            val data = audios.mapNotNull {
                val localeCode = it.first
                val audio = it.second
                if (audio == null) {
                    null
                } else {
                    localeCode to AudioToPlay(
                        audio.audioId,
                        "$localPresenterAddress$AUDIOS_ROUTE/$localeCode/${audio.audioId}",
                        audio.name
                    )
                }
            }.toMap()

            val message = jsonSerializer.encodeToString(data)


            webRtcPresenter.sendAudioToPlay(message)
        }
    }

    fun setLanguages(langs: List<Pair<String, String>>) {
        // Pair.first and Pair.second are passed positionally to the Language constructor.
        languagesList.addAll(langs.map { Language(it.first, it.second) })
    }
}
