/*
 * Removals take the same onAudioAddedOrChanged path as additions and changes.
 */
package com.alrivio.vow.views.listener

import com.google.firebase.database.DatabaseReference

suspend fun ListenerViewModel.onAudioChildRemoved(audiosRef: DatabaseReference, languageId: String) {
    onAudioAddedOrChanged(audiosRef, languageId)
}
