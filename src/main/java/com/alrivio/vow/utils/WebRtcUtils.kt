package com.alrivio.vow.utils

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import org.webrtc.AudioTrack
import org.webrtc.DataChannel
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory

/**
 * WebRTC set-up shared by the local presenter and listener, and the file transfer over a data
 * channel: a header buffer (name length, UTF-8 name, file length, each length a 4-byte int) and
 * then the file's bytes in chunks of CHUNK_SIZE.
 */
object WebRtcUtils {
    private const val CHUNK_SIZE = 16 * 1024

    fun createFactory(context: Context): PeerConnectionFactory =
        PeerConnectionFactory.builder().createPeerConnectionFactory()

    fun createTrack(factory: PeerConnectionFactory): AudioTrack =
        factory.createAudioTrack("audio0", factory.createAudioSource(MediaConstraints()))

    // Local network only, so no STUN or TURN server is needed
    fun createRctConfig() = PeerConnection.RTCConfiguration(emptyList())

    fun createFileSender() = FileSender()

    fun createFileReader(cacheFolder: String, dstFolder: String, onFileReceived: (File) -> Unit) =
        FileReader(File(cacheFolder), File(dstFolder), onFileReceived)

    class FileSender {
        /**
         * Sends the whole stream before returning, then calls onSent. Throws IOException when the
         * channel refuses a buffer.
         */
        fun sendFile(
            dataChannel: DataChannel,
            inputStream: InputStream,
            fileName: String,
            fileLength: Int,
            onSent: () -> Unit
        ) {
            val name = fileName.toByteArray(Charsets.UTF_8)
            val header = ByteBuffer.allocate(8 + name.size).putInt(name.size).put(name).putInt(fileLength)
            header.flip()
            send(dataChannel, header)
            val chunk = ByteArray(CHUNK_SIZE)
            var remaining = fileLength
            while (remaining > 0) {
                val read = inputStream.read(chunk, 0, minOf(CHUNK_SIZE, remaining))
                if (read < 0) throw IOException("File ended $remaining bytes early")
                send(dataChannel, ByteBuffer.wrap(chunk.copyOf(read)))
                remaining -= read
            }
            onSent()
        }

        private fun send(dataChannel: DataChannel, data: ByteBuffer) {
            if (!dataChannel.send(DataChannel.Buffer(data, true))) throw IOException("Data channel refused the data")
        }
    }

    /**
     * Rebuilds files from the buffers FileSender sends: each is written into cacheFolder and moved
     * to dstFolder when complete.
     */
    class FileReader(
        private val cacheFolder: File,
        private val dstFolder: File,
        private val onFileReceived: (File) -> Unit
    ) {
        private var fileName: String? = null
        private var remaining = 0
        private var tmpFile: File? = null
        private var output: FileOutputStream? = null

        @Synchronized
        fun readData(data: ByteBuffer) {
            val name = fileName
            if (name == null) {
                val nameBytes = ByteArray(data.int)
                data.get(nameBytes)
                fileName = File(String(nameBytes, Charsets.UTF_8)).name
                    .takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "received"
                remaining = data.int
                cacheFolder.mkdirs()
                tmpFile = File.createTempFile("receiving", null, cacheFolder).also { output = FileOutputStream(it) }
                if (remaining == 0) finish()
                return
            }
            val bytes = ByteArray(data.remaining())
            data.get(bytes)
            output?.write(bytes)
            remaining -= bytes.size
            if (remaining <= 0) finish()
        }

        private fun finish() {
            output?.close()
            dstFolder.mkdirs()
            val file = File(dstFolder, fileName!!)
            tmpFile?.let { if (!it.renameTo(file)) it.copyTo(file, true).also { _ -> it.delete() } }
            fileName = null
            output = null
            tmpFile = null
            onFileReceived(file)
        }
    }
}
