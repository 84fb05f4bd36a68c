package com.alrivio.vow.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.alrivio.common.registerReceiverCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Device volume and the playing of recorded audios next to the live stream. In WebRTC mode the
 * audios play and the volume acts on the voice-call stream the live audio uses, otherwise on the
 * music stream.
 */
class AudioController @Inject constructor(@ApplicationContext val context: Context) {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var isWebRtcMode = true
    private var mediaPlayer: MediaPlayer? = null
    private var muted = false

    private val streamType
        get() = if (isWebRtcMode) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_MUSIC

    fun setAudioModeIsWebRtc(isWebRtc: Boolean) {
        isWebRtcMode = isWebRtc
    }

    fun forceOffSpeakerMode() {
        audioManager.isSpeakerphoneOn = false
    }

    fun setVolume(volume: Int) {
        audioManager.setStreamVolume(streamType, volume, 0)
    }

    fun getMaxVolume(): Int = audioManager.getStreamMaxVolume(streamType)

    /**
     * Emits the stream's volume each time the system reports a volume change.
     */
    fun volumeObserver(): Observable<Int> = Observable.create { emitter ->
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                emitter.onNext(audioManager.getStreamVolume(streamType))
            }
        }
        context.registerReceiverCompat(receiver, IntentFilter("android.media.VOLUME_CHANGED_ACTION"))
        emitter.setCancellable { context.unregisterReceiver(receiver) }
    }

    /**
     * Mutes the playing audio (and the next ones) without stopping it.
     */
    fun setMute(mute: Boolean) {
        muted = mute
        applyMute()
    }

    private fun applyMute() {
        val volume = if (muted) 0f else 1f
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * Stops any playing audio and plays the one at url; onComplete runs when it ends or fails.
     */
    fun playAudioFromUrl(url: String, onComplete: () -> Unit) {
        stopPlaying()
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(if (isWebRtcMode) AudioAttributes.USAGE_VOICE_COMMUNICATION else AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            setOnPreparedListener { it.start() }
            setOnCompletionListener {
                stopPlaying()
                onComplete()
            }
            setOnErrorListener { _, _, _ ->
                stopPlaying()
                onComplete()
                true
            }
            try {
                setDataSource(url)
                prepareAsync()
            } catch (e: Exception) {
                this.release()
                // Posted, so it runs after the caller has finished starting the playback.
                Handler(Looper.getMainLooper()).post { onComplete() }
                return
            }
        }
        applyMute()
    }

    fun stopPlaying() {
        mediaPlayer?.let {
            mediaPlayer = null
            it.reset()
            it.release()
        }
    }

    fun release() {
        stopPlaying()
    }

    /**
     * Duration in milliseconds, 0 when it can't be read.
     */
    fun getAudioDuration(context: Context, uri: Uri): Long = readDuration { it.setDataSource(context, uri) }

    fun getAudioDuration(url: String): Long = readDuration {
        if (url.startsWith("http")) it.setDataSource(url, HashMap()) else it.setDataSource(url)
    }

    private fun readDuration(setSource: (MediaMetadataRetriever) -> Unit): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            setSource(retriever)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
        } catch (e: RuntimeException) {
            0L
        } finally {
            retriever.release()
        }
    }
}
