/*
 * Handles a changed audio child by passing both arguments to onAudioAddedOrChanged.
 */
package com.alrivio.vow.views.listener

import com.google.firebase.database.DatabaseReference

suspend fun ListenerViewModel.onAudioChildChanged(audiosRef: DatabaseReference, languageId: String) {
    onAudioAddedOrChanged(audiosRef, languageId)
}
