/*
 * Handles an added audio child by passing both arguments to onAudioAddedOrChanged.
 */
package com.alrivio.vow.views.listener

import com.google.firebase.database.DatabaseReference

suspend fun ListenerViewModel.onAudioChildAdded(audiosRef: DatabaseReference, languageId: String) {
    onAudioAddedOrChanged(audiosRef, languageId)
}
