// A stand-in for the app's backend services (connect API, wave audio API, logs collector, the
// conference server's statistics and the file and audio downloads they hand out), because the real
// ones can't be reached from runs and tests. One NanoHTTPD server on a loopback port; the app is
// pointed at it with the JVM system property vow.server.url (see com.alrivio.common.ServerUrlInterceptor).
package stubs.server

import fi.iki.elonen.NanoHTTPD
import java.io.DataInputStream
import java.io.File
import java.util.Base64
import java.util.concurrent.CountDownLatch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

object StubServer {
    private const val API = "/connect_api/v1/"
    private const val WAVE = "/wave/"
    private val STATS = Regex("^/[^/]+/rest/broadcasts/([^/]+)/stats$")
    private val AUDIO = Regex("^/audios/(\\d+)/([^/]+)/(\\d+)\\.wav$")
    private val FILE = Regex("^/files/([^/]+)/.*$")

    private var http: Http? = null

    /** The state of the running server, for tests to read (logs, session logs, files). */
    var state: ServerState? = null
        private set

    /** Starts the server seeded from dataFile on 127.0.0.1:port (0 picks a free port); returns its base URL. */
    @Synchronized
    fun start(port: Int = 0, dataFile: File = File("stubs/data/server.json")): String {
        stop()
        val server = Http(port)
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true)
        val host = "127.0.0.1:${server.listeningPort}"
        state = ServerState(Json.parseToJsonElement(dataFile.readText()).jsonObject, host)
        http = server
        return "http://$host/"
    }

    @Synchronized
    fun stop() {
        http?.stop()
        http = null
        state = null
    }

    private class Http(port: Int) : NanoHTTPD("127.0.0.1", port) {
        override fun serve(session: IHTTPSession): Response = try {
            route(session)
        } catch (e: Exception) {
            json(Reply(500, Json.parseToJsonElement("""{"success":false,"error":"server_error"}""")))
        }

        private fun route(session: IHTTPSession): Response {
            val uri = session.uri
            val isPost = session.method == Method.POST
            val isMultipart = session.headers["content-type"]?.startsWith("multipart/form-data") == true
            if (isPost && uri == API + "upload_file" && isMultipart) return upload(session)
            val body = if (isPost) readJson(session) else null
            val state = state ?: return notFound()
            synchronized(state) {
                return when {
                    isPost && uri == "/" -> logs(session, body, state)
                    isPost && uri.startsWith(API) -> json(api(uri.removePrefix(API), body as? JsonObject, state) ?: return notFound())
                    uri == WAVE + "audio_by_popmap" || uri == WAVE + "light_audio_by_popmap" -> json(
                        state.popMapAudios(
                            session.param("secret_token"), session.param("pop_map_id")?.toIntOrNull(),
                            light = uri.endsWith("light_audio_by_popmap")
                        )
                    )
                    STATS.matches(uri) -> json(state.stats(STATS.find(uri)!!.groupValues[1]))
                    AUDIO.matches(uri) -> AUDIO.find(uri)!!.groupValues.let { (_, map, lang, id) ->
                        state.audio(map.toIntOrNull(), lang, id.toIntOrNull())?.let { bytes(it, "audio/wav") } ?: notFound()
                    }
                    FILE.matches(uri) -> state.files[FILE.find(uri)!!.groupValues[1]]?.let { bytes(it.bytes, it.mime) }
                        ?: notFound()
                    else -> notFound()
                }
            }
        }

        private fun api(name: String, body: JsonObject?, state: ServerState): Reply? {
            val request = body ?: JsonObject(emptyMap())
            return when (name) {
                "version" -> state.version()
                "login" -> state.login(request)
                "logout" -> state.logout(request)
                "list_vox_boxes" -> state.voxBoxes()
                "list_rooms" -> state.listRooms(request)
                "create_room" -> state.createRoom(request)
                "delete_room" -> state.deleteRoom(request)
                "list_subaccounts" -> state.listChildren(request, translators = false)
                "create_subaccount" -> state.createChild(request, translators = false)
                "delete_subaccount" -> state.deleteChild(request, translators = false)
                "list_translations" -> state.listChildren(request, translators = true)
                "create_translation" -> state.createChild(request, translators = true)
                "delete_translation" -> state.deleteChild(request, translators = true)
                "session_log" -> state.sessionLog(request)
                "listener_room_info" -> state.roomInfo(request)
                "listener_room_translations" -> state.roomTranslations(request)
                "delete_files" -> state.deleteFiles(request)
                else -> null
            }
        }

        /** The logs collector: basic auth, a JSON array of entries, each kept. */
        private fun logs(session: IHTTPSession, body: JsonElement?, state: ServerState): Response {
            val auth = session.headers["authorization"]?.removePrefix("Basic ")
                ?.let { String(Base64.getDecoder().decode(it.trim())) }
            if (auth != state.logsAuth) return json(Reply(401, Json.parseToJsonElement("""{"error":"unauthorized"}""")))
            val entries = body as? JsonArray
                ?: return json(Reply(400, Json.parseToJsonElement("""{"error":"array_required"}""")))
            state.logs.addAll(entries)
            return newFixedLengthResponse(Response.Status.OK, "application/json", "")
        }

        /** A multipart form: username, password, name and the file part (a part without a type comes as text). */
        private fun upload(session: IHTTPSession): Response {
            val files = HashMap<String, String>()
            session.parseBody(files)
            val fields = session.parameters.filterKeys { it != "file" }.mapValues { it.value.first() }
            val data = files["file"]?.let { File(it).readBytes() } ?: session.param("file")?.toByteArray()
            val state = state ?: return notFound()
            val reply = if (data == null) {
                Reply(400, Json.parseToJsonElement("""{"success":false,"error":"file_required"}"""))
            } else {
                val name = fields["name"] ?: "file"
                synchronized(state) { state.upload(fields, name, getMimeTypeForFile(name), data) }
            }
            return json(reply)
        }

        private fun IHTTPSession.param(name: String) = parameters[name]?.firstOrNull()

        private fun readJson(session: IHTTPSession) = session.headers["content-length"]?.toIntOrNull()?.takeIf { it > 0 }?.let {
            val bytes = ByteArray(it)
            DataInputStream(session.inputStream).readFully(bytes)
            Json.parseToJsonElement(String(bytes, Charsets.UTF_8))
        }

        private fun json(reply: Reply) = newFixedLengthResponse(
            Response.Status.lookup(reply.status), "application/json; charset=utf-8", reply.body.toString()
        )

        private fun bytes(data: ByteArray, mime: String) =
            newFixedLengthResponse(Response.Status.OK, mime, data.inputStream(), data.size.toLong())

        private fun notFound() = json(Reply(404, Json.parseToJsonElement("""{"success":false,"error":"not_found"}""")))
    }
}

/** Starts the server on the port given as the first argument (default 8099) and blocks. */
fun main(args: Array<String>) {
    println(StubServer.start(args.firstOrNull()?.toInt() ?: 8099))
    CountDownLatch(1).await()
}
