/*
 * Keeps the app's shared settings as keyed values through the get, set, getEditor and
 * executeTransaction helpers inherited from BaseSettings. Lists and objects are stored as JSON
 * strings via jsonSerializer, and an empty stored string is read back as an empty list. setAccount
 * and setOrder spread an entity over several keys, and the account and order properties rebuild it
 * from them. Some keys get a popmap id appended, so each popmap has its own value. The companion's
 * log buffer and counter are shared by every instance and guarded by one lock.
 */
package com.alrivio.vow.prefs

import android.content.Context
import com.alrivio.common.jsonSerializer
import com.alrivio.logs.rest.models.VoxLogData
import com.alrivio.vow.R
import com.alrivio.vow.prefs.entities.OrderEntity
import com.alrivio.vow.prefs.entities.PrimaryAccountEntity
import com.alrivio.vow.prefs.entities.SessionLogEntity
import com.alrivio.vow.prefs.entities.VoxBoxEntity
import com.alrivio.vow.rest.models.RoomModel
import com.alrivio.vow.rest.models.SubAccountModel
import com.alrivio.vow.rest.models.TranslatorModel
import com.alrivio.vow.rest.wavemodels.PopMapAudioResponse
import com.alrivio.vow.views.accounts.AccountType
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import java.util.UUID
import javax.inject.Inject

/**
 * Hilt supplies the application context, which is used for the BaseSettings store named
 * common_settings and for string resources.
 */
class CommonSettings @Inject constructor(@ApplicationContext private val context: Context) :
    BaseSettings(context, "common_settings") {

    companion object {
        //the number of the current app version
        const val APP_VERSION = 4

        const val KEY_LOGS = "key_logs"
        const val KEY_LOGIN = "key_login"
        const val KEY_PASSWORD = "key_password"
        const val KEY_REMEMBER = "key_remember"
        const val KEY_RANDOM_USER_ID = "key_random_user_id"
        const val KEY_NEW_MESSAGE = "key_new_msg"
        const val KEY_ROOMS = "key_rooms_id"
        const val KEY_CURRENT_ROOM = "key_current_room"
        const val KEY_TRANSLATION_ROOM = "translation_main_room"
        const val KEY_IS_AUTHORIZED = "key_is_authorized"
        const val KEY_NEED_SHOW_HOME_TOOLTIPS = "key_show_home_tooltips"
        const val KEY_NEED_SHOW_ROOMS_TOOLTIPS = "key_show_rooms_tooltips"
        const val KEY_NEED_SHOW_AUDIOS_LIST_TOOLTIPS = "key_show_audios_list_tooltips"
        const val KEY_NEED_SHOW_PRESENTER_TOOLTIPS = "key_show_presenter_tooltips"
        const val KEY_IS_PRIMARY_ACC = "key_is_primary_account"
        const val KEY_ACC_EXP_DATE = "key_account_exp_date"
        const val KEY_SUB_ACCUNTS = "key_sub_accounts"
        const val KEY_TRANSLATORS = "key_translators"
        const val KEY_MAX_SUB_ACCUNTS = "key_max_subaccounts"
        const val KEY_MAX_MEETINGS = "key_max_meetings"
        const val KEY_MAX_LISTENERS = "key_max_listeners"
        const val KEY_TRANSLATIONS_ENABLED = "key_translations_enabled"

        const val KEY_INTERNET_ALLOWED = "key_internet_allowed"
        const val KEY_APP_ID = "key_app_id"
        const val KEY_POPMAP_ID = "key_popmap_id"

        const val KEY_ACC_TYPE = "key_account_type"

        const val KEY_SENDER_NAME = "key_sender_name"

        const val KEY_IS_STAGING_MODE = "key_is_staging_mode"

        const val KEY_SERVER_TYPE = "key_server_type"

        const val KEY_VOX_BOXES = "key_vox_boxes"

        const val KEY_SERVER_ADDRESS = "key_server_address"

        const val KEY_SESSION_LOGS = "key_session_logs"

        const val KEY_VOX_LOGS = "key_vox_logs"

        const val BACKEND_VERSION = "key_backend_version"

        /**
         * Written by setOrder when the order has no popmap id. getPopMapID turns this value, and
         * any value of 0 or less, into null.
         */
        const val NO_POPMAP_ID = -1

        const val KEY_HAS_OFFLINE_AUDIOS = "key_has_offline_audios"

        const val KEY_AUDIOS_LIST_SERVER_RESP = "key_audios_list_server_resp"

        const val KEY_AUDIOS_OFFLINE_SIZE = "key_audios_offline_size"

        const val KEY_WAS_CHOSEN_GREAT_RATE = "key_was_chosen_great"

        const val KEY_WAS_RATED = "key_was_rated"

        const val KEY_ASKED_TO_SHOW_RATE_LATER = "key_asked_to_show_rate_later"

        /**
         * Line count of log, used by putLog to decide when to trim. It lives in the companion, so
         * all instances share it.
         */
        var logCounter: Int = 0

        /**
         * Lock held by putLog and clearLogs, so the buffer, the counter and the stored log change
         * together.
         */
        private val syncObject: Any = Any()

        /**
         * In-memory copy of the stored log. An empty value makes the next putLog reload it from
         * KEY_LOGS.
         */
        var log: String = ""

    }

    /**
     * The type string of the single entry is the default that getServerType returns.
     */
    enum class ServerType(val type: String) {
        TYPE_ANT_MEDIA("meltedor")
    }

    /**
     * Resets only the authorization flag. Credentials, rooms, limits and logs stay stored.
     */
    override fun clear() {
        set(KEY_IS_AUTHORIZED, false)
    }

    fun isLogged(): Boolean {
        return get(KEY_IS_AUTHORIZED, false)
    }

    fun setLogIn() {
        set(KEY_IS_AUTHORIZED, true)
    }

    fun setLogOut() {
        set(KEY_IS_AUTHORIZED, false)
    }

    /**
     * Unlike most setters here, this writes through getEditor() rather than set, and null values
     * are passed straight to putString.
     */
    fun setCreds(login: String?, password: String?) {
        getEditor().putString(KEY_LOGIN, login)
        getEditor().putString(KEY_PASSWORD, password)
    }

    fun shouldRemember(): Boolean {
        return get(KEY_REMEMBER, false)
    }

    /**
     * Creates the id on the first call only. Later calls find the stored UUID and return the same
     * value.
     */
    fun userId(): String {
        var randomUserId = get(KEY_RANDOM_USER_ID, "")
        if (randomUserId.isEmpty()) {
            randomUserId = UUID.randomUUID().toString()
            val newRandomValue = randomUserId
            executeTransaction {
                set(KEY_RANDOM_USER_ID, newRandomValue)
            }
        }
        return randomUserId
    }

    fun setRemember(value: Boolean) {
        set(KEY_REMEMBER, value)
    }

    /**
     * Same lazy pattern as userId but under its own key, so the app id and the user id are two
     * different UUIDs.
     */
    fun getAppId(): String {
        var appId = get(KEY_APP_ID, "")
        if (appId.isEmpty()) {
            appId = UUID.randomUUID().toString()
            executeTransaction {
                getEditor().putString(KEY_APP_ID, appId)
            }
        }
        return appId
    }

    fun putNewMessage(msg: String) {
        set(KEY_NEW_MESSAGE, msg)
    }

    /**
     * Only room ids are stored, as a JSON string list. A null list is stored as an empty JSON
     * array.
     */
    fun setRooms(rooms: List<RoomModel>?) {
        val list = rooms?.map { it.id } ?: emptyList()
        set(KEY_ROOMS, jsonSerializer.encodeToString(list))
    }

    fun setCurrentRoom(room: RoomModel) {
        set(KEY_CURRENT_ROOM, room.id)
    }

    /**
     * Each room is rebuilt from its id alone through RoomModel(id). With no value stored, or an
     * empty array stored, the result is an empty list.
     */
    fun getRooms(): List<RoomModel> {
        val ids = get(KEY_ROOMS, "")
        if (ids.isEmpty()) return emptyList()

        return jsonSerializer.decodeFromString<List<String>>(ids)
            .map { RoomModel(it) }
    }

    /**
     * Never null. Before setCurrentRoom is called it returns a RoomModel built with an empty id.
     */
    fun getCurrentRoom(): RoomModel {
        return RoomModel(get(KEY_CURRENT_ROOM, ""))
    }

    fun setTranslationRoom(room: String) {
        set(KEY_TRANSLATION_ROOM, room)
    }

    /**
     * setOrder stores "" when the order has no main room, and this maps that back to null.
     */
    fun getTranslationMainRoom(): String? {
        val mainRoom = get(KEY_TRANSLATION_ROOM, "")
        return if (mainRoom.isEmpty()) null else mainRoom
    }

    fun isStagingMode(): Boolean {
        return get(KEY_IS_STAGING_MODE, false)
    }

    fun setStagingMode(value: Boolean) {
        set(KEY_IS_STAGING_MODE, value)
    }

    /**
     * Defaults to APP_VERSION when nothing is stored, so shouldUpgrade stays false until a version
     * is saved.
     */
    var backendVersion: Int
        get() = get(BACKEND_VERSION, APP_VERSION)
        set(version) {
            set(BACKEND_VERSION, version)
        }

    /**
     * With APP_VERSION 4, a stored 5 gives true, while a stored 4 or 3 gives false.
     */
    fun shouldUpgrade(): Boolean = APP_VERSION < get(BACKEND_VERSION, APP_VERSION)

    /**
     * Staging mode is read on every call, so toggling it changes the next URL returned.
     */
    fun getWebSocketUrl(): String {
        return if (isStagingMode())
            "https://staging.example/connect_socket/websocket"
        else
            "https://service.example/connect_socket/websocket"
    }

    val webUrl: String get() {
        return if (isStagingMode())
            "https://staging.example/connect_api/v1/"
        else
            "https://service.example/connect_api/v1/"
    }

    /**
     * On the first append after start or a clear, the stored log is loaded and its lines are
     * counted. Past 5000 lines the buffer is cut to the last 4000. Each append then writes the
     * whole buffer back under KEY_LOGS. For example, a count of 5001 is trimmed to 4000, and the
     * new line makes it 4001.
     */
    fun putLog(str: String) {
        synchronized(syncObject) {
            if (log.isEmpty()) {
                log = logs
                logCounter = log.split("\n").size
            }
            // keep only the most recent lines once the log grows too large
            if (logCounter > 5000) {
                log = log.split("\n").takeLast(4000).joinToString("\n")
                logCounter = 4000
            }
            log += "\n$str"
            set(KEY_LOGS, log)
            logCounter++
        }
    }

    /**
     * Reads the store directly, not the in-memory buffer that putLog keeps.
     */
    val logs: String get() {
        return get(KEY_LOGS, "")
    }

    /**
     * Takes the same lock as putLog, so a concurrent append cannot write the old buffer back after
     * the clear.
     */
    fun clearLogs() {
        synchronized(syncObject) {
            set(KEY_LOGS, "")
            log = ""
            logCounter = 0
        }
    }

    fun setAccountPrimary(value: Boolean) {
        set(KEY_IS_PRIMARY_ACC, value)
    }

    fun isPrimaryAccount(): Boolean {
        return get(KEY_IS_PRIMARY_ACC, false)
    }

    fun setAccountExpDate(value: String) {
        set(KEY_ACC_EXP_DATE, value)
    }

    /**
     * A null type is stored as an empty string, which getAccountType reads as OTHER.
     */
    fun setAccountType(value: String?) {
        set(KEY_ACC_TYPE, value ?: "")
    }

    /**
     * Only the exact string translator maps to TRANSLATOR. Any other value, including an empty
     * one, gives OTHER.
     */
    fun getAccountType(): AccountType {
        return if (get(KEY_ACC_TYPE, "") == "translator")
            AccountType.TRANSLATOR else AccountType.OTHER
    }

    fun getAccountExpDate(): String {
        return get(KEY_ACC_EXP_DATE, "")
    }

    fun saveSubAccounts(accounts: List<SubAccountModel>) {
        set(KEY_SUB_ACCUNTS, jsonSerializer.encodeToString(accounts))
    }

    /**
     * Decoded again on every read. Returns an empty list when nothing has been saved.
     */
    val subAccounts: List<SubAccountModel> get() {
        val accounts = get(KEY_SUB_ACCUNTS, "")
        return if (accounts.isNotEmpty()) jsonSerializer.decodeFromString(accounts) else emptyList()
    }

    fun setMaxSubAccounts(value: Int) {
        set(KEY_MAX_SUB_ACCUNTS, value)
    }

    fun setPopMapId(value: Int) {
        set(KEY_POPMAP_ID, value)
    }

    /**
     * Both NO_POPMAP_ID and 0 are reported as null, so callers only ever see positive ids.
     */
    fun getPopMapID(): Int? {
        val popMapId = get(KEY_POPMAP_ID, NO_POPMAP_ID)
        return if (popMapId > 0) popMapId else null
    }

    val maxSubAccounts: Int get() {
        return get(KEY_MAX_SUB_ACCUNTS, 0)
    }

    fun saveTranslators(translators: List<TranslatorModel>) {
        set(KEY_TRANSLATORS, jsonSerializer.encodeToString(translators))
    }

    val translators: List<TranslatorModel> get() {
        val translators = get(KEY_TRANSLATORS, "")
        return if (translators.isNotEmpty()) {
            jsonSerializer.decodeFromString(translators)
        } else {
            listOf()
        }
    }

    fun setTranslationEnabled(value: Boolean) {
        set(KEY_TRANSLATIONS_ENABLED, value)
    }

    fun setMaxMeetings(value: Int) {
        set(KEY_MAX_MEETINGS, value)
    }

    fun getMaxMeetings(): Int {
        return get(KEY_MAX_MEETINGS, 0)
    }

    fun setInternetAllowed(value: Boolean) {
        set(KEY_INTERNET_ALLOWED, value)
    }

    /**
     * Defaults to true when no order has set it.
     */
    val internetAllowed: Boolean get() {
        return get(KEY_INTERNET_ALLOWED, true)
    }

    fun setMaxListeners(value: Int) {
        set(KEY_MAX_LISTENERS, value)
    }

    fun getMaxListeners(): Int {
        return get(KEY_MAX_LISTENERS, 0)
    }

    fun setServerType(value: String) {
        set(KEY_SERVER_TYPE, value)
    }

    /**
     * Falls back to the ServerType entry's string when no server type is stored.
     */
    fun getServerType(): String {
        return get(KEY_SERVER_TYPE, ServerType.TYPE_ANT_MEDIA.type)
    }

    /**
     * Besides storing the three account fields, this also sets the logged-in flag.
     */
    fun setAccount(account: PrimaryAccountEntity) {
        setAccountPrimary(account.primary)
        setAccountExpDate(account.expiresAt)
        setAccountType(account.type)
        setLogIn()
    }

    /**
     * Null popMapId and translationMainRoom are stored as NO_POPMAP_ID and "", which the getters
     * turn back into null.
     */
    fun setOrder(order: OrderEntity) {
        setMaxListeners(order.maxListeners)
        setMaxSubAccounts(order.maxSubAccounts)
        setPopMapId(order.popMapId ?: NO_POPMAP_ID)
        setTranslationEnabled(order.isTranslationEnabled)
        setMaxMeetings(order.maxMeetings)
        setInternetAllowed(order.internetAllowed)
        setServerType(order.serverType)
        setTranslationRoom(order.translationMainRoom ?: "")
    }

    /**
     * Comes from a string resource, not from the store, so it cannot be changed at runtime.
     */
    fun getDeepLinkDomain(): String {
        return context.getString(R.string.deep_link_domain)
    }

    var senderName: String
        get() {
            return get(KEY_SENDER_NAME, "")
        }
        set(name) {
            set(KEY_SENDER_NAME, name)
        }

    /**
     * The string is stored unchanged. getSessionLogs expects it to be a JSON list of
     * SessionLogEntity.
     */
    fun saveLog(logs: String) {
        set(KEY_SESSION_LOGS, logs)
    }

    fun saveVoxLogs(logs: String) {
        set(KEY_VOX_LOGS, logs)
    }

    /**
     * Decodes the string saved by saveVoxLogs. Returns an empty list when nothing is stored.
     */
    val voxLogs: List<VoxLogData> get() {
        val logs = get(KEY_VOX_LOGS, "")
        return if (logs.isNotEmpty()) {
            jsonSerializer.decodeFromString(logs)
        } else {
            listOf()
        }
    }

    /**
     * The key is the prefix with the popmap id appended. For example, id 12 gives
     * key_has_offline_audios12.
     */
    fun hasOfflineAudios(popomapId: String): Boolean = get(KEY_HAS_OFFLINE_AUDIOS + popomapId, false)
    fun setHasOfflineFiles(popmapId: String) {
        set(KEY_HAS_OFFLINE_AUDIOS + popmapId, true)
    }
    /**
     * The key suffix comes from getPopMapID(). When that is null, string concatenation appends the
     * text null.
     */
    fun clearHasOfflineFiles() {
        set(KEY_HAS_OFFLINE_AUDIOS + getPopMapID(), false)
    }

    /**
     * Returns an empty list when nothing is saved or after clearSessionLogs.
     */
    fun getSessionLogs(): List<SessionLogEntity> {
        val logs = get(KEY_SESSION_LOGS, "")
        return if (logs.isNotEmpty()) {
            jsonSerializer.decodeFromString(logs)
        } else {
            listOf()
        }
    }

    fun clearSessionLogs() {
        set(KEY_SESSION_LOGS, "")
    }

    /**
     * Blocked boxes are kept in storage. Only getNonBlockedVoxBoxes filters them out, on each
     * read.
     */
    private fun getVoxBoxes(): List<VoxBoxEntity> {
        val boxes = get(KEY_VOX_BOXES, "")
        return if (boxes.isNotEmpty()) {
            jsonSerializer.decodeFromString(boxes)
        } else {
            listOf()
        }
    }

    fun getNonBlockedVoxBoxes(): List<VoxBoxEntity> = getVoxBoxes().filter { !it.blocked }
    fun saveVoxBoxes(list: List<VoxBoxEntity>) {
        set(KEY_VOX_BOXES, jsonSerializer.encodeToString(list))
    }


    fun needToShowHomeTooltips(): Boolean = get(KEY_NEED_SHOW_HOME_TOOLTIPS, true)
    fun needToShowRoomsTooltips(): Boolean = get(KEY_NEED_SHOW_ROOMS_TOOLTIPS, true)
    fun needToShowAudiosListTooltips(): Boolean =
        get(KEY_NEED_SHOW_AUDIOS_LIST_TOOLTIPS, true)

    fun needToShowPresenterTooltips(): Boolean =
        get(KEY_NEED_SHOW_PRESENTER_TOOLTIPS, true)

    fun dismissHomeTooltips() {
        set(KEY_NEED_SHOW_HOME_TOOLTIPS, false)
    }

    fun dismissRoomsTooltips() {
        set(KEY_NEED_SHOW_ROOMS_TOOLTIPS, false)
    }

    fun dismissPresenterTooltips() {
        set(KEY_NEED_SHOW_PRESENTER_TOOLTIPS, false)
    }

    fun dismissAudiosListTooltips() {
        set(KEY_NEED_SHOW_AUDIOS_LIST_TOOLTIPS, false)
    }

    /**
     * Each popmap's response is stored under its own key, encoded as JSON.
     */
    fun setAudiosServerResponse(obj: PopMapAudioResponse, popMapId: String) {
        val s = jsonSerializer.encodeToString(obj)
        set(KEY_AUDIOS_LIST_SERVER_RESP + popMapId, s)
    }

    /**
     * Decodes without checking for an empty value, so it needs an earlier setAudiosServerResponse
     * for the same popMapId. Decoding an empty string throws.
     */
    fun getAudiosServerResponse(popMapId: String): PopMapAudioResponse {
        return jsonSerializer.decodeFromString(get(KEY_AUDIOS_LIST_SERVER_RESP + popMapId, ""))
    }

    fun setAudiosOfflineSize(popMapId: String, size: Int) {
        set(KEY_AUDIOS_OFFLINE_SIZE + popMapId, size)
    }

    /**
     * Returns 0 for a popmap whose size was never set.
     */
    fun getAudiosOfflineSize(popMapId: String): Int {
        return get(KEY_AUDIOS_OFFLINE_SIZE + popMapId, 0)
    }

    /**
     * The rating flags are all false until set.
     */
    fun isRated() = get(KEY_WAS_RATED, false)
    fun setRated(value: Boolean) = set(KEY_WAS_RATED, value)
    fun isRatedGreat() = get(KEY_WAS_CHOSEN_GREAT_RATE, false)
    fun setRatedGreat(value: Boolean) = set(KEY_WAS_CHOSEN_GREAT_RATE, value)
    fun getAskedToShowRateDialogLater() = get(KEY_ASKED_TO_SHOW_RATE_LATER, false)
    fun setAskedToShowRateDialogLater(value: Boolean) = set(KEY_ASKED_TO_SHOW_RATE_LATER, value)

    fun getUserName() = get(KEY_LOGIN, "")
    fun getPassword() = get(KEY_PASSWORD, "")
    /**
     * Same lookup as getUserName, returning an empty string when no login is stored.
     */
    fun forceGetUserName() = get(KEY_LOGIN, "")
    fun forceGetPassword() = get(KEY_PASSWORD, "")
    fun getMessage() = get(KEY_NEW_MESSAGE, "")


    fun isTranslationEnabled() = get(KEY_TRANSLATIONS_ENABLED, false)

    // Property forms of the functions above, as Kotlin callers read them; their JVM names differ
    // from the functions'.
    @get:JvmName("isLoggedValue") val isLogged get() = isLogged()
    @get:JvmName("isPrimaryAccountValue") val isPrimaryAccount get() = isPrimaryAccount()
    @get:JvmName("isTranslationEnabledValue") val isTranslationEnabled get() = isTranslationEnabled()
    @get:JvmName("appIdValue") val appId get() = getAppId()
    @get:JvmName("userNameValue") val userName get() = getUserName()
    @get:JvmName("passwordValue") val password get() = getPassword()
    @get:JvmName("popMapIDValue") val popMapID get() = getPopMapID()
    @get:JvmName("maxListenersValue") val maxListeners get() = getMaxListeners()
    @get:JvmName("maxMeetingsValue") val maxMeetings get() = getMaxMeetings()
    @get:JvmName("accountTypeValue") val accountType get() = getAccountType()
    @get:JvmName("sessionLogsValue") val sessionLogs get() = getSessionLogs()
    @get:JvmName("nonBlockedVoxBoxesValue") val nonBlockedVoxBoxes get() = getNonBlockedVoxBoxes()
    /**
     * Delegates to getCurrentRoom and setCurrentRoom, so the property and the functions share one
     * key.
     */
    var currentRoom: RoomModel
        @JvmName("currentRoomValue") get() = getCurrentRoom()
        @JvmName("currentRoomValue") set(value) = setCurrentRoom(value)
    var isStagingMode: Boolean
        @JvmName("isStagingModeValue") get() = isStagingMode()
        @JvmName("isStagingModeValue") set(value) = setStagingMode(value)
    var isRated: Boolean
        @JvmName("isRatedValue") get() = isRated()
        @JvmName("isRatedValue") set(value) = setRated(value)
    var isRatedGreat: Boolean
        @JvmName("isRatedGreatValue") get() = isRatedGreat()
        @JvmName("isRatedGreatValue") set(value) = setRatedGreat(value)
    var askedToShowRateDialogLater: Boolean
        @JvmName("askedToShowRateDialogLaterValue") get() = getAskedToShowRateDialogLater()
        @JvmName("askedToShowRateDialogLaterValue") set(value) = setAskedToShowRateDialogLater(value)
    /**
     * Rebuilt from the stored expiry date, primary flag and raw type string, with an empty string
     * for values never set.
     */
    var account: PrimaryAccountEntity
        get() = PrimaryAccountEntity(getAccountExpDate(), isPrimaryAccount(), get(KEY_ACC_TYPE, ""))
        /**
         * Assigning an account goes through setAccount, so it also marks the user logged in.
         */
        @JvmName("accountValue") set(value) = setAccount(value)
    // the order's dates and server address are not kept
    var order: OrderEntity
        get() = OrderEntity(null, null, internetAllowed, getMaxListeners(), getMaxMeetings(), maxSubAccounts,
            getPopMapID(), isTranslationEnabled(), null, null, getServerType(), "", getTranslationMainRoom())
        /**
         * Goes through setOrder. Reading order back gives nulls for the missing popmap id and main
         * room.
         */
        @JvmName("orderValue") set(value) = setOrder(value)
    /**
     * Returns a fixed address. It does not depend on staging mode or on KEY_SERVER_ADDRESS.
     */
    fun getServerAddress(): String {
        return "wss://socket.example:443/Connect/websocket"
    }
}
