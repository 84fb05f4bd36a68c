// A stand-in for the app's backend (connect API, wave audio API, logs collector and the conference
// server's statistics), because those services can't be reached from runs and tests. This file holds
// the in-memory state, seeded from stubs/data/server.json, and the work each endpoint does; the
// statistics count the listeners that joined the conference stand-in.
package stubs.server

import io.antmedia.webrtcandroidframework.ConferenceManager
import java.time.LocalDate
import java.util.Base64
import kotlin.random.Random
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class Reply(val status: Int, val body: JsonElement)

class StoredFile(val owner: String, val name: String, val mime: String, val bytes: ByteArray)

internal fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

internal fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull

class ServerState(seed: JsonObject, private val server: String) {
    /** The lowest app version the server accepts; tests may raise it. */
    var minVersion = seed.int("min_version") ?: 0
    val waveToken = seed.str("wave_token")
    val logsAuth = seed["logs_auth"]?.jsonObject?.let { "${it.str("username")}:${it.str("password")}" }
    private val accounts = LinkedHashMap<String, JsonObject>()
    private val rooms = mutableListOf<JsonObject>()
    private val voxBoxes = seed["vox_boxes"]?.jsonArray ?: JsonArray(emptyList())
    private val popMaps = seed["pop_maps"]?.jsonArray?.map { it.jsonObject } ?: emptyList()
    private val sessions = HashMap<String, String>()
    private val failedLogins = HashMap<String, MutableList<Long>>()
    val files = LinkedHashMap<String, StoredFile>()
    val logs = mutableListOf<JsonElement>()
    val sessionLogs = mutableListOf<JsonElement>()

    init {
        seed["accounts"]?.jsonArray?.forEach { accounts[it.jsonObject.str("username")!!] = it.jsonObject }
        seed["rooms"]?.jsonArray?.forEach { rooms.add(it.jsonObject) }
        seed["files"]?.jsonArray?.map { it.jsonObject }?.forEach {
            files[it.str("id")!!] = StoredFile(it.str("owner")!!, it.str("name")!!, it.str("mime")!!, it.str("text")!!.toByteArray())
        }
        seed["logs"]?.jsonArray?.let { logs.addAll(it) }
        seed["session_logs"]?.jsonArray?.let { sessionLogs.addAll(it) }
    }

    private fun ok(body: JsonObject = JsonObject(emptyMap())) = Reply(200, JsonObject(mapOf("success" to JsonPrimitive(true)) + body))

    private fun error(status: Int, code: String) =
        Reply(status, buildJsonObject { put("success", false); put("error", code) })

    private fun expired(account: JsonObject): Boolean {
        val parent = account.str("parent")?.let { accounts[it] }
        return listOfNotNull(account, parent).any { LocalDate.parse(it.str("expires_at")).isBefore(LocalDate.now()) }
    }

    /** The account if the credentials match and it has not expired, else the error reply. */
    private fun auth(body: JsonObject, checkExpiry: Boolean = true): Pair<JsonObject?, Reply?> {
        val account = accounts[body.str("username")]
        return when {
            account == null || account.str("password") != body.str("password") -> null to error(401, "wrong_credentials")
            checkExpiry && expired(account) -> null to error(401, "account_expired")
            else -> account to null
        }
    }

    private fun accountModel(account: JsonObject) = buildJsonObject {
        put("expires_at", account.str("expires_at"))
        put("primary", account.str("parent") == null)
        put("type", account.str("type"))
    }

    /** A sub-account works under its parent's order, without sub-accounts of its own. */
    private fun order(account: JsonObject): JsonObject {
        val parent = account.str("parent")?.let { accounts[it] }
        val fields = LinkedHashMap<String, JsonElement>()
        parent?.get("order")?.jsonObject?.let { fields.putAll(it) }
        account["order"]?.jsonObject?.let { fields.putAll(it) }
        if (parent != null) fields["max_subaccounts"] = JsonPrimitive(0)
        account.str("main_room")?.let { fields["translation_main_room"] = JsonPrimitive(it) }
        fields["server_address"]?.jsonPrimitive?.contentOrNull?.let {
            fields["server_address"] = JsonPrimitive(it.replace("{server}", server))
        }
        return JsonObject(fields)
    }

    private fun session(account: JsonObject) =
        buildJsonObject { put("account", accountModel(account)); put("order", order(account)) }

    fun login(body: JsonObject): Reply {
        val username = body.str("username") ?: ""
        val now = System.currentTimeMillis()
        val failures = failedLogins.getOrPut(username) { mutableListOf() }
        failures.removeAll { now - it > LOCK_MILLIS }
        if (failures.size >= MAX_FAILURES) return error(401, "too_soon")
        val account = accounts[username]
        if (account == null || account.str("password") != body.str("password")) {
            failures.add(now)
            return error(401, "wrong_credentials")
        }
        if (expired(account)) return error(401, "account_expired")
        val appId = body.str("app_id") ?: ""
        val active = sessions[username]
        if (active != null && active != appId) return error(401, "already_logged_in")
        sessions[username] = appId
        return ok(session(account))
    }

    /** Lets a test end a user's session (null) or log it in on another device. */
    fun setSession(username: String, appId: String?) {
        if (appId == null) sessions.remove(username) else sessions[username] = appId
    }

    fun logout(body: JsonObject): Reply {
        val (account, refused) = auth(body, checkExpiry = false)
        account ?: return refused!!
        if (sessions[body.str("username")] == body.str("app_id")) sessions.remove(body.str("username"))
        return ok(session(account))
    }

    fun version() = ok(buildJsonObject { put("min_version", minVersion) })

    fun voxBoxes() = ok(buildJsonObject { put("vox_boxes", voxBoxes) })

    private fun roomsOf(username: String) =
        JsonArray(rooms.filter { it.str("owner") == username }.reversed().map { buildJsonObject { put("id", it.str("id")) } })

    fun listRooms(body: JsonObject): Reply {
        val (account, refused) = auth(body)
        account ?: return refused!!
        return ok(buildJsonObject { put("rooms", roomsOf(account.str("username")!!)) })
    }

    private fun newRoomId(): String {
        fun part() = (1..3).map { ROOM_CHARS[Random.nextInt(ROOM_CHARS.length)] }.joinToString("")
        var id: String
        do id = "${part()}-${part()}" while (rooms.any { it.str("id") == id })
        return id
    }

    private fun addRoom(owner: String) = newRoomId().also { id ->
        rooms.add(buildJsonObject { put("id", id); put("owner", owner) })
    }

    fun createRoom(body: JsonObject): Reply {
        val (account, refused) = auth(body)
        account ?: return refused!!
        val username = account.str("username")!!
        val max = order(account).int("max_meetings") ?: 0
        if (rooms.count { it.str("owner") == username } >= max) return error(403, "limit_reached")
        addRoom(username)
        return ok(buildJsonObject { put("rooms", roomsOf(username)) })
    }

    fun deleteRoom(body: JsonObject): Reply {
        val (account, refused) = auth(body)
        account ?: return refused!!
        val username = account.str("username")!!
        if (!rooms.removeAll { it.str("id") == body.str("room_id") && it.str("owner") == username }) {
            return error(404, "room_not_found")
        }
        return ok(buildJsonObject { put("rooms", roomsOf(username)) })
    }

    private fun isTranslator(account: JsonObject) = account.str("type") == "translator"

    private fun children(parent: String, translators: Boolean) =
        accounts.values.filter { it.str("parent") == parent && isTranslator(it) == translators }

    private fun childList(parent: String, translators: Boolean) = buildJsonObject {
        put(if (translators) "translations" else "subaccounts", buildJsonArray {
            children(parent, translators).forEach { child ->
                add(buildJsonObject {
                    put("expires_at", child.str("expires_at"))
                    put("name", child.str("name"))
                    put("password", child.str("password"))
                    put("username", child.str("username"))
                    val creds = "vow###${child.str("username")}###${child.str("password")}"
                    put("dynamic_link", "http://$server/qr/" + Base64.getEncoder().encodeToString(creds.toByteArray()))
                })
            }
        })
    }

    /** Only a primary account has sub-accounts and translators. */
    private fun primary(body: JsonObject): Pair<JsonObject?, Reply?> {
        val (account, refused) = auth(body)
        return when {
            account == null -> null to refused
            account.str("parent") != null -> null to error(403, "not_primary")
            else -> account to null
        }
    }

    fun listChildren(body: JsonObject, translators: Boolean): Reply {
        val (account, refused) = primary(body)
        account ?: return refused!!
        return ok(childList(account.str("username")!!, translators))
    }

    fun createChild(body: JsonObject, translators: Boolean): Reply {
        val (account, refused) = primary(body)
        account ?: return refused!!
        val parent = account.str("username")!!
        val order = order(account)
        if (translators && order["translation_enabled"]?.jsonPrimitive?.booleanOrNull != true) {
            return error(403, "translation_disabled")
        }
        if (children(parent, translators).size >= (order.int("max_subaccounts") ?: 0)) return error(403, "limit_reached")
        val name = body.str("name")?.trim().orEmpty()
        if (name.isEmpty()) return error(400, "name_required")
        var n = accounts.size
        while (accounts.containsKey("$parent.${n}")) n++
        val username = "$parent.$n"
        val mainRoom = rooms.firstOrNull { it.str("owner") == parent }?.str("id")
        accounts[username] = buildJsonObject {
            put("username", username)
            put("password", (1..8).map { ROOM_CHARS[Random.nextInt(ROOM_CHARS.length)] }.joinToString("").lowercase())
            put("name", name)
            put("parent", parent)
            put("type", if (translators) "translator" else "presenter")
            put("expires_at", account.str("expires_at"))
            if (translators && mainRoom != null) put("main_room", mainRoom)
        }
        addRoom(username)
        return ok(childList(parent, translators))
    }

    fun deleteChild(body: JsonObject, translators: Boolean): Reply {
        val (account, refused) = primary(body)
        account ?: return refused!!
        val parent = account.str("username")!!
        val child = children(parent, translators).find { it.str("username") == body.str("sub_username") }
            ?: return error(404, "account_not_found")
        val username = child.str("username")!!
        accounts.remove(username)
        sessions.remove(username)
        rooms.removeAll { it.str("owner") == username }
        return ok(childList(parent, translators))
    }

    fun roomInfo(body: JsonObject): Reply {
        val room = rooms.find { it.str("id") == body.str("room_id") } ?: return error(404, "room_not_found")
        val owner = accounts[room.str("owner")] ?: return error(404, "room_not_found")
        if (expired(owner)) return error(401, "account_expired")
        return ok(buildJsonObject { put("order", order(owner)) })
    }

    /** The rooms of the translators working on a main room, named by their language. */
    fun roomTranslations(body: JsonObject): Reply {
        val roomId = body.str("room_id")
        if (rooms.none { it.str("id") == roomId }) return error(404, "room_not_found")
        val translationRooms = buildJsonArray {
            accounts.values.filter { isTranslator(it) && it.str("main_room") == roomId && !expired(it) }.forEach { translator ->
                rooms.filter { it.str("owner") == translator.str("username") }.forEach {
                    add(buildJsonObject { put("id", it.str("id")); put("name", translator.str("name")) })
                }
            }
        }
        return ok(buildJsonObject { put("translation_rooms", translationRooms) })
    }

    fun sessionLog(body: JsonObject): Reply {
        val entries = body["logs"] as? JsonArray ?: return error(400, "logs_required")
        sessionLogs.addAll(entries)
        return ok()
    }

    fun upload(fields: Map<String, String>, name: String, mime: String, bytes: ByteArray): Reply {
        val (account, refused) = auth(JsonObject(fields.mapValues { JsonPrimitive(it.value) }))
        account ?: return refused!!
        var id = files.size + 1
        while (files.containsKey(id.toString())) id++
        files[id.toString()] = StoredFile(account.str("username")!!, name, mime, bytes)
        val url = "http://$server/files/$id/" + java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20")
        return ok(buildJsonObject { put("file", buildJsonObject { put("name", name); put("url", url) }) })
    }

    fun deleteFiles(body: JsonObject): Reply {
        val (account, refused) = auth(body)
        account ?: return refused!!
        files.values.removeAll { it.owner == account.str("username") }
        return ok()
    }

    private fun popMap(id: Int?) = popMaps.find { it.int("pop_map_id") == id }

    fun popMapAudios(token: String?, id: Int?, light: Boolean): Reply {
        if (token != waveToken) return error(401, "invalid_token")
        val map = popMap(id) ?: return error(404, "pop_map_not_found")
        val languages = map["languages"]!!.jsonArray.map { it.jsonObject }
        if (light) return Reply(200, buildJsonObject {
            put("languages", JsonArray(languages.map { JsonPrimitive(it.str("language_id")) }))
        })
        return Reply(200, buildJsonObject {
            put("pop_map_id", id)
            put("languages", JsonArray(languages.map { language ->
                val lang = language.str("language_id")
                buildJsonObject {
                    put("language_id", lang)
                    put("audios", JsonArray(language["audios"]!!.jsonArray.map { it.jsonObject }.map { audio ->
                        buildJsonObject {
                            put("audio_id", audio.int("audio_id"))
                            put("name", audio.str("name"))
                            put("url", "http://$server/audios/$id/$lang/${audio.int("audio_id")}.wav")
                            put("file_size", Wav.size(audio.int("seconds") ?: 1))
                        }
                    }))
                }
            }))
        })
    }

    /** The tone of one pop-map audio, or null if there is no such audio. */
    fun audio(popMapId: Int?, languageId: String, audioId: Int?): ByteArray? {
        val audio = popMap(popMapId)?.get("languages")?.jsonArray?.map { it.jsonObject }
            ?.find { it.str("language_id") == languageId }?.get("audios")?.jsonArray?.map { it.jsonObject }
            ?.find { it.int("audio_id") == audioId } ?: return null
        return Wav.tone(audio.int("seconds") ?: 1, audio.int("hz") ?: 440)
    }

    fun stats(streamId: String) =
        Reply(200, buildJsonObject { put("totalWebRTCWatchersCount", ConferenceManager.watchers(streamId)) })

    companion object {
        const val MAX_FAILURES = 3
        const val LOCK_MILLIS = 60_000L
        const val ROOM_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}

/** Short 8 kHz 16-bit mono PCM tones, made on request instead of stored audio files. */
object Wav {
    private const val RATE = 8000

    fun size(seconds: Int) = 44 + seconds * RATE * 2

    fun tone(seconds: Int, hz: Int): ByteArray {
        val samples = seconds * RATE
        val out = java.nio.ByteBuffer.allocate(size(seconds)).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        out.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
        out.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2)
            .putShort(2).putShort(16)
        out.put("data".toByteArray()).putInt(samples * 2)
        for (i in 0 until samples) {
            out.putShort((Math.sin(2 * Math.PI * hz * i / RATE) * 8000).toInt().toShort())
        }
        return out.array()
    }
}
