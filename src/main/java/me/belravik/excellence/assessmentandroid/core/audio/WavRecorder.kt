package me.belravik.excellence.assessmentandroid.core.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.concurrent.thread

import me.belravik.excellence.assessmentandroid.core.file.FileHelper

import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Records the microphone (16 kHz, mono, 16-bit PCM) into one WAV file of the exam's records
 * directory and plays that file back. Every new recording overwrites the previous one.
 */
class WavRecorder(examId: String) : KoinComponent {

    private val fileHelper: FileHelper by inject()

    val recordFile: File = fileHelper.newRecordFile(examId)

    /**
     * True once a recording has been stopped and kept, until the next recording starts.
     */
    @Volatile
    var recorded = false
        private set

    @Volatile
    private var recording = false
    private var keepRecording = true
    private var onStopped: () -> Unit = {}
    private var recordingThread: Thread? = null
    private var player: MediaPlayer? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Throws if the microphone can't be opened (e.g. the RECORD_AUDIO permission is missing).
     */
    fun startRecording() {
        if (recording) {
            return
        }
        // A stopped recording may still be closing the same file.
        recordingThread?.join()
        releasePlayer()
        recorded = false

        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize)
        try {
            audioRecord.startRecording()
        } catch (e: Exception) {
            audioRecord.release()
            throw e
        }
        recording = true
        recordingThread = thread { writeWav(audioRecord, bufferSize) }
    }

    /**
     * Stops the recording. With keep = false a recording in progress is deleted instead of kept
     * (an earlier, finished recording is never touched). onStopped runs on the main thread once
     * the file is closed, or right away when nothing is being recorded.
     */
    fun stopRecording(keep: Boolean = true, onStopped: () -> Unit = {}) {
        if (!recording) {
            onStopped()
            return
        }
        keepRecording = keep
        this.onStopped = onStopped
        // Written last: the recording thread reads the two fields above after it sees this.
        recording = false
    }

    fun pausePlaying() {
        player?.takeIf { it.isPlaying }?.pause()
    }

    /**
     * Plays the recording, resuming a paused playback; onComplete runs when it reaches the end.
     */
    fun play(onComplete: () -> Unit) {
        val mediaPlayer = player ?: MediaPlayer().also {
            it.setDataSource(recordFile.absolutePath)
            it.prepare()
            player = it
        }
        mediaPlayer.setOnCompletionListener {
            releasePlayer()
            onComplete()
        }
        mediaPlayer.start()
    }

    fun release() {
        stopRecording(false)
        releasePlayer()
    }

    private fun releasePlayer() {
        player?.release()
        player = null
    }

    private fun writeWav(audioRecord: AudioRecord, bufferSize: Int) {
        val buffer = ByteArray(bufferSize)
        var dataSize = 0
        FileOutputStream(recordFile).use { out ->
            out.write(wavHeader())
            while (recording) {
                val read = audioRecord.read(buffer, 0, buffer.size)
                if (read > 0) {
                    out.write(buffer, 0, read)
                    dataSize += read
                }
            }
        }
        audioRecord.stop()
        audioRecord.release()

        if (keepRecording) {
            // The RIFF chunk size and the data chunk size are little-endian.
            RandomAccessFile(recordFile, "rw").use { file ->
                file.seek(RIFF_SIZE_OFFSET)
                file.writeInt(Integer.reverseBytes(HEADER_SIZE - 8 + dataSize))
                file.seek(DATA_SIZE_OFFSET)
                file.writeInt(Integer.reverseBytes(dataSize))
            }
            recorded = true
        } else {
            recordFile.delete()
        }
        val callback = onStopped
        mainHandler.post { callback() }
    }

    /**
     * The 44-byte header of a PCM WAV file, with both sizes 0 until the recording stops.
     */
    private fun wavHeader(): ByteArray =
        ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray())
            putInt(0)
            put("WAVE".toByteArray())
            put("fmt ".toByteArray())
            putInt(16)
            putShort(1) // PCM
            putShort(CHANNELS.toShort())
            putInt(SAMPLE_RATE)
            putInt(SAMPLE_RATE * CHANNELS * BYTES_PER_SAMPLE)
            putShort((CHANNELS * BYTES_PER_SAMPLE).toShort())
            putShort((BYTES_PER_SAMPLE * 8).toShort())
            put("data".toByteArray())
            putInt(0)
        }.array()

    private companion object {
        const val SAMPLE_RATE = 16000
        const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
        const val CHANNELS = 1
        const val BYTES_PER_SAMPLE = 2
        const val HEADER_SIZE = 44
        const val RIFF_SIZE_OFFSET = 4L
        const val DATA_SIZE_OFFSET = 40L
    }
}
