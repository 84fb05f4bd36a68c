/*
 * Reads the room's presenter audio messages once from v2/roomId and builds an AudioUiModel from
 * each child, sorted by audioId.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.alrivio.vow.views.presenter.remoteaudios.AudioUiModel
import kotlinx.coroutines.tasks.await

suspend fun PresenterViewModel.fetchAudiosFor(roomId: String): List<AudioUiModel> =
  buildList {
    // If the snapshot value is not a map, the list stays empty.
    val snapshot = Firebase.database.getReference("v2").child(roomId)
      .child(presenterAudioMessagesKey).get().await()

    (snapshot.value as? HashMap<*, *>)?.forEach { (key, value) ->
      add(createAudioModel(key as String, value as Map<*, *>))
    }
  }.sortedBy { it.audioId }
