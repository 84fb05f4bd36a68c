/*
 * Builds the list of received files for the UI: loadFiles scans the received-files folder off the
 * main thread, marks each file as a document or not and publishes the result in filesLiveData,
 * optionally also emitting one file on openFile. filesNotifier triggers a reload for each new
 * file, and onCleared clears every subscription.
 */
package com.alrivio.vow.viewmodels

import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alrivio.vow.repositories.FilesRepository
import com.alrivio.vow.utils.SchedulersProvider
import com.alrivio.vow.views.listener.receivedfiles.FileItem
import com.alrivio.vow.views.listener.receivedfiles.FilesNotifier
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class FilesViewModel @Inject constructor(
	@ApplicationContext private val context: Context,
	private val filesRepository: FilesRepository,
	val schedulersProvider: SchedulersProvider,
	val filesNotifier: FilesNotifier,
) : ViewModel() {
	val filesLiveData = MutableLiveData<List<FileItem>>()
	val openFile = MutableLiveData<FileItem>()
	private val disposables = CompositeDisposable()

	init {
		filesNotifier.newFileReceived.subscribe {
			loadFiles()
		}.addTo(disposables)
	}

	/**
	 * When an item's absolute path equals andOpenFileUrl, it is posted to openFile; because
	 * postValue is queued, that arrives after filesLiveData is set directly.
	 */
	fun loadFiles(andOpenFileUrl: String? = null) {
		val disposable = Single.fromCallable {
			// A null from listFiles, such as for a missing folder, becomes an empty list.
			val files = filesRepository.getReceivedFilesFolder().listFiles()?.asList() ?: listOf()
			files.mapNotNull { file ->
				val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
				// Files with no MIME type are dropped; getUriForFile throwing for a path outside
				// the provider fails the whole load, which is only logged.
				context.contentResolver.getType(uri)?.let { type ->
					// PDFs and anything that is not an image are treated as documents
					val isDocument = type.endsWith("pdf", ignoreCase = true) ||
						(!type.startsWith("image/") && !isImage(file))
					// For example, image/png is never a document, application/pdf always is, and
					// application/octet-stream on a PNG that decodes is not one.
					FileItem(isDocument, file)
				}
			}
		}
			.subscribeOn(schedulersProvider.ioScheduler())
			.observeOn(schedulersProvider.mainScheduler())
			.subscribeBy(
				onError = { Timber.e(it) },
				onSuccess = { items ->
					items.firstOrNull { it.file.absolutePath == andOpenFileUrl }
						?.let { openFile.postValue(it) }
					filesLiveData.value = items
				}
			)
		disposables.add(disposable)
	}

	private fun isImage(file: File): Boolean {
		return try {
			// decodeFile returns null when the file cannot be decoded as a bitmap
			BitmapFactory.decodeFile(file.absolutePath) != null
		} catch (e: Throwable) {
			// Any Throwable, OutOfMemoryError included, counts as not an image.
			false
		}
	}

	override fun onCleared() {
		super.onCleared()
		disposables.clear()
	}
}
