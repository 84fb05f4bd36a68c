/*
 * Appends one session log entry to the stored session logs when invoked with a preferences editor.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import android.content.SharedPreferences
import com.alrivio.common.jsonSerializer
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.prefs.entities.SessionLogEntity
import com.alrivio.vow.rest.models.RoomModel
import kotlinx.serialization.encodeToString

class SaveSessionLogAction(
    private val settings: CommonSettings,
    private val durationMinutes: Long,
    private val listenersCount: Int,
    private val meeting: RoomModel,
    private val type: String,
    private val startedAt: String,
    private val username: String
) : (SharedPreferences.Editor) -> Unit {
    override fun invoke(editor: SharedPreferences.Editor) {
        // Builds a new list from the logs already in settings plus this entry, and durationMinutes
        // is narrowed to Int for the entity.
        val sessionLogs = settings.sessionLogs + SessionLogEntity(
            duration = durationMinutes.toInt(),
            viewers = listenersCount,
            roomId = meeting.id,
            type = type,
            startedAt = startedAt,
            displayName = username
        )
        // The whole list, old entries included, is re-encoded as JSON and saved through
        // settings.saveLog.
        settings.saveLog(jsonSerializer.encodeToString(sessionLogs))
    }
}
