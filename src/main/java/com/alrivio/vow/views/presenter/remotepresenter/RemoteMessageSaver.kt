/*
 * Writes one message into the Firebase Realtime Database under the room's node, in the child named
 * by fragment.listenerMessagesKey. Each message is keyed by its timestamp.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import com.google.firebase.database.FirebaseDatabase
import com.alrivio.vow.viewmodels.viewstates.MessageState

internal class RemoteMessageSaver(private val database: FirebaseDatabase, private val roomId: String, private val fragment: PresenterFragment) : (MessageState) -> Unit {
    override fun invoke(message: MessageState) {
        // The path is v2/roomId/listenerMessagesKey/timestamp; setValue replaces that node, so two
        // messages with the same timestamp overwrite each other.
        database.getReference("v2").child(roomId).child(fragment.listenerMessagesKey).child(message.timestamp.toString()).setValue(
            mutableMapOf(
                "id" to message.id,
                "message" to message.message,
                "username" to message.name,
                "isFavorite" to message.starred
            )
        )
    }
}
