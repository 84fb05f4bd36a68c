/*
 * Prepares a broadcast's audio files for offline use, given the id held in settings. It first sums
 * the remote file sizes for display, then downloads every file in parallel into per-language
 * folders. Both flows go through getPopmaAudiosObs, which fetches the audio list, stores a copy of
 * the server response with local paths in settings, and emits each audio paired with its language
 * id. Results reach the screen through uiState, error and doneEvent. Subscriptions share one
 * CompositeDisposable, which stopDownloading clears.
 */
package com.alrivio.vow.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.alrivio.vow.R
import com.alrivio.vow.managers.streaming.remote.PopMapAudio
import com.alrivio.vow.prefs.CommonSettings
import com.alrivio.vow.repositories.FilesRepository
import com.alrivio.vow.rest.WaveRestApi
import com.alrivio.vow.rest.wavemodels.PopMapAudioResponse
import com.alrivio.vow.utils.SingleLiveEvent
import com.alrivio.vow.views.BaseViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.Source
import okio.buffer
import okio.sink

class AudiosOfflineViewModel @Inject constructor(
        @ApplicationContext val context: Context,
        val settings: CommonSettings,
        private val waveRestApi: WaveRestApi,
        @Suppress("SpellCheckingInspection") private val filesRepository: FilesRepository

) : BaseViewModel() {

    private val tag = "AudiosOfflineViewModel"
    /**
     * Holds the subscriptions from calculateSize and download so stopDownloading can cancel both.
     */
    private val disposables = CompositeDisposable()

    val error = MutableLiveData<String?>(null)
    val uiState = MutableLiveData(AudiosOfflineUiState())
    /**
     * Posted once, after every file in a download run has been saved.
     */
    val doneEvent = SingleLiveEvent<Unit>()


    /**
     * Fetches and sums the sizes only when settings have no cached value for this broadcast;
     * otherwise it posts the cached size straight away.
     */
    fun calculateSize() {
        val broadcastId = checkNotNull(settings.popMapID) { "popmapId can't be null" }
        val prevCalcSize = settings.getAudiosOfflineSize(broadcastId.toString())
        // Zero means no value is cached. A total under 1 MB is stored as 0 after division, so such
        // a broadcast is fetched again on every call.
        if (prevCalcSize == 0) {
            // Drops the language id from each pair, keeping only the file sizes.
            val allSizes: Single<List<Int>> = getPopmaAudiosObs(broadcastId)
                    .map { p -> p.second.fileSize }
                    .toList()

            // Total size in megabytes
            allSizes
                    .map { it.fold(0) { accum, next -> accum + next } / (1024 * 1024) }
                    .subscribe({ calculatedSize ->
                        settings.executeTransaction {
                            settings.setAudiosOfflineSize(broadcastId.toString(), calculatedSize)
                        }
                        // Copying the current state keeps the download fields while only the size
                        // changes.
                        uiState.postValue((uiState.value
                                ?: throw IllegalStateException("State(${AudiosOfflineUiState::class.simpleName}) not initialized"))
                                .copy(calculatedSize = calculatedSize))
                    }
                            , {
                        // The localized generic message is followed by the exception text, or by
                        // nothing when the message is null.
                        error.postValue(context.getString(R.string.AlertDesc_SomethingWrong) + ": ${it.message ?: ""}")
                    }).addTo(disposables)
        } else {
            uiState.postValue((uiState.value
                    ?: throw IllegalStateException("State(${AudiosOfflineUiState::class.simpleName}) not initialized"))
                    .copy(calculatedSize = prevCalcSize))
        }
    }


    /**
     * Marks the state as downloading, streams each audio through ten parallel io rails, writes it
     * to disk and updates the percentage. Once all files are done it flags the broadcast as having
     * offline files. Any failure ends the whole run.
     */
    fun download() {
        // Each run builds its own client, with longer timeouts suited to large files.
        val client = OkHttpClient.Builder()
            .connectTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(240L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            .build()

        // Without a broadcast id the error is posted and nothing starts.
        val broadcastId: Int = settings.popMapID ?: run {
            error.postValue("PopmapId can't be null")
            return
        }
        // Filled by the callback with the number of audios before the first one is emitted, and
        // used as the divisor for progress.
        var allSize = 0
        val downloaded = AtomicInteger(0)
        uiState.postValue((uiState.value
                ?: throw IllegalStateException("State(${AudiosOfflineUiState::class.simpleName}) not initialized"))
                .copy(progress = 0, downloading = true))
        getPopmaAudiosObs(broadcastId) { allSize = it }
            .toFlowable(BackpressureStrategy.BUFFER) //Using flowable to use parallel
            .parallel(10)
            .runOn(Schedulers.io())
            .map {
                // Target path is the offline folder for this broadcast and language, with the
                // audio id as the file name, the same path written to fullPath in
                // getPopmaAudiosObs.
                val destFile = File(filesRepository.getOfflineAudiosFilesDir(broadcastId.toString(), it.first), it.second.audioId.toString())
                Log.e(tag, "Start downloading: ${it.second.url}")
                // Blocking call, which is acceptable here because this map runs on an io rail.
                val success = downloadSource(client, it.second.url)
                Log.e(tag, "Result: ${it.second.url}, success=${success.isSuccessful}")
                if (success.isSuccessful) {
                    // use closes the response once the body has been written; a missing body fails
                    // the whole download.
                    success.body?.let { body ->
                        success.use { saveSource(body.source(), destFile) }
                    } ?: throw Exception("body==null")
                    // incrementAndGet returns the count including this file. With allSize 4, the four
                    // finished files report 25, 50, 75 and 100.
                    synchronized(downloaded) {
                        val progress: Float = (downloaded.incrementAndGet().toFloat() / allSize) * 100
                        uiState.postValue((uiState.value
                                ?: throw IllegalStateException("State(${AudiosOfflineUiState::class.simpleName}) not initialized"))
                                .copy(progress = progress.toInt(), downloading = true))
                    }
                } else {
                    // Closes the unsuccessful response before failing, so its connection is
                    // released.
                    success.close()
                    throw IOException("Response code=${success.code}, url=${it.second.url}")
                }
            }
            .sequential()
            .toList()
            .subscribe({
                // Runs only after sequential and toList have collected every rail, so the flag is
                // never set while files are missing.
                settings.executeTransaction {
                    settings.setHasOfflineFiles(broadcastId.toString())
                }
                doneEvent.postValue(Unit)
            }, {
                it.printStackTrace()
                error.postValue(context.getString(R.string.AlertDesc_SomethingWrong) + ": ${it.message ?: ""}")
            }).addTo(disposables)
    }

    /**
     * Runs the request synchronously on the caller's thread and returns the response unclosed; the
     * caller must close it.
     */
    private fun downloadSource(client: OkHttpClient, url: String): Response {
        val request = Request.Builder()
                .url(url)
                .build()
        return client.newCall(request).execute()
    }

    /**
     * Write errors are logged and the partial file is deleted. They are then rethrown, so the
     * download fails.
     */
    private fun saveSource(source: Source, toFile: File) {
        try {
            // Creates the parent directories when the file is new, so the first save into a fresh
            // language folder works.
            if (!toFile.exists()) {
                toFile.parentFile.mkdirs()
            }
            toFile.sink().buffer().use { it.writeAll(source) }
            Log.i(tag, "saved: ${toFile.absolutePath}")
        } catch (t: Exception) {
            Log.e(tag, "save source issue: ${t.message}")
            if (toFile.exists()) {
                Log.e("delete file for ", toFile.absolutePath)
                toFile.delete()
            }
            throw t
        }
    }

    fun stopDownloading() {
        // Clearing cancels the running work but keeps the composite usable, so a later
        // calculateSize or download on this instance still runs.
        disposables.clear()
    }

    /**
     * Gives callers the audio count through totalSize before any item is emitted, because the
     * callback runs in flatMapObservable ahead of fromArray.
     */
    private fun getPopmaAudiosObs(popMapId: Int, totalSize: ((Int) -> Unit)? = null): Observable<Pair<String, PopMapAudio>> {
        return waveRestApi.fetchPopMapAudios(popMapId)
                .subscribeOn(schedulers.io())
                .map { response ->
                    // Stores the response with local file paths, emits the original audios
                    val res = PopMapAudioResponse(response.popMapId,
                            response.languages.map { language ->
                                language.copy(
                                        audios = language.audios.map { audio ->
                                            val fullPath = File(filesRepository.getOfflineAudiosFilesDir(popMapId.toString(),
                                                    language.languageId).absolutePath, audio.audioId.toString()).absolutePath
                                            audio.copy(fullPath = fullPath)
                                        })
                            })
                    // Saved in a settings transaction with the path-enriched copy, so the offline
                    // player can find local files.
                    settings.executeTransaction {
                        settings.setAudiosServerResponse(res, popMapId.toString())
                    }
                    // Flattens languages into pairs in list order; an audio listed under two
                    // languages appears twice.
                    val all = mutableListOf<Pair<String, PopMapAudio>>().apply {
                        response.languages.forEach { language ->
                            language.audios.forEach {
                                add(language.languageId to it)
                            }
                        }
                    }
                    return@map all
                }
                .flatMapObservable {
                    totalSize?.invoke(it.size)
                    Observable.fromArray(*it.toTypedArray())
                }
    }

    /**
     * Fields start null or false until a size is calculated or a download begins; progress is a
     * whole-number percentage from 0 to 100.
     */
    data class AudiosOfflineUiState(
            val calculatedSize: Int? = null,
            val downloading: Boolean = false,
            val progress: Int? = null
    )
}
