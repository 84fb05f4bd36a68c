/*
 * Runs after a file upload, recording the uploaded file as a presenter message in the Firebase
 * Realtime Database and reporting the result as a Single of Boolean. The message is written under
 * v2, then roomId, then the model's presenterFilesMessagesKey, then a millisecond timestamp. A
 * broadcast-file log is sent only after the write succeeds.
 */
package com.alrivio.vow.views.presenter.remotepresenter

import android.net.Uri
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.alrivio.vow.rest.models.UploadFileResponse
import com.alrivio.vow.utils.FileUtils
import io.reactivex.Single
import io.reactivex.SingleSource

class UploadResponseHandler(
    private val roomId: String,
    private val model: PresenterViewModel,
    private val mimeType: String?,
    private val ext: String,
    private val uri: Uri
) : (UploadFileResponse) -> SingleSource<out Boolean> {
    /**
     * The message carries the uploaded file's name and url, and a missing mime type falls back to
     * application/octet-stream.
     */
    override fun invoke(p1: UploadFileResponse): SingleSource<out Boolean> = Single.create<Boolean> {
        // Keying the node by the current millisecond timestamp gives each upload its own child
        // under the room's files key.
        val task = model.let {
            Firebase.database.getReference("v2")
                .child(roomId)
                .child(it.presenterFilesMessagesKey)
                .child(System.currentTimeMillis().toString())
        }
            .setValue(
                PresenterMessageModel(
                    p1.file.name,
                    p1.file.url,
                    System.currentTimeMillis().toString(),
                    mimeType ?: "application/octet-stream"
                )
            )
        // Failure and cancellation both complete with false rather than an error, so subscribers
        // only ever receive a Boolean.
        task
            .addOnSuccessListener { _ ->
                it.onSuccess(true)

                // File size is the second metadata value divided by 1024, so 5120 is sent as 5.
                model.logsRepository.sendBroadcastFile(
                    streamId = roomId,
                    fileType = ext,
                    fileSize = FileUtils.fetchMetaData(model.context, uri)!!.second / 1024
                )
            }
            .addOnFailureListener { _ ->
                it.onSuccess(false)
            }.addOnCanceledListener {
                it.onSuccess(false)
            }
    }
}
