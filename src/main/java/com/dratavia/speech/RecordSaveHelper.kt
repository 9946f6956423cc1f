/*
 * Records 16 kHz mono 16-bit PCM on a background coroutine and appends it to a raw file. When
 * recording ends, the raw file is rewritten as a WAV file with a 44-byte header. start() creates
 * both files, reports the WAV name and path, then loops on AudioRecord until stop() clears the
 * shared volatile flag or a read fails. Reads are staged in a RingBuffer and written every fourth
 * read, while calculateDb feeds the volume callback.
 */
package com.dratavia.speech

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.putPairsToJson
import com.sysavia.kb_common.util.FileUtil
import com.sysavia.kb_home.voicerecord.RingBuffer
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.max
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.sysavia.kb_common.util.EventMessage
import com.sysavia.kb_common.util.eventLiveData
import com.sysavia.kb_common.util.postEvent

class RecordSaveHelper {
    /**
     * Written by stop() on the caller's thread and read by the loop on a coroutine thread, so it
     * is volatile; start() sets it back to true.
     */
    @Volatile
    private var recording = true

    private  var stateReportJob: Job?  = null

    private  var recordJob: Job?  = null

    /**
     * Returns at once, and all the work runs in a GlobalScope coroutine. recordResult receives the
     * WAV name and path before recording begins, while that file is still empty.
     */
    @SuppressLint("MissingPermission")
    fun start(
        fileName: String,
        recordResult: (String, String) -> Unit,
        speechVolumeCallback: ((Int, Int) -> Unit)? = null,
        record: AudioRecord? = null
    ) {
        recording = true
        recordJob = GlobalScope.launch {
            var audioRecord: AudioRecord? = null
            try {
                var audioFile = File(FileUtil.asrDir, fileName)
                audioFile.parentFile.mkdirs()
                // If the first directory cannot hold the file, the same name is tried in the
                // internal directory; a second failure goes to the outer catch.
                try {
                    recreateFile(audioFile)
                } catch (e: Throwable) {
                    audioFile = File(FileUtil.asrInternalDir, fileName)
                    recreateFile(audioFile)
                }
                if (!audioFile.exists())
                    throw Throwable("DrataviaASR create new file error: ${audioFile.absolutePath}")

                // post speech state 0 after 5 seconds
                stateReportJob = launch {
                    delay(5000)
                    postEvent(eventLiveData(), EventMessage("speech", "state", listOf(0)))
                }
                val wavFile = File(audioFile.parentFile, audioFile.name + ".wav")
                    .also { recreateFile(it) }
                recordResult.invoke(wavFile.name, wavFile.absolutePath)

                var recordBufferSize = AudioRecord.getMinBufferSize(
                    16000,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT
                )
                val maxBufferSize = max(2500, recordBufferSize)
                val readBufferSize = maxBufferSize
                val writeBuffer = RingBuffer(10000)
                audioRecord = AudioRecord(
                    MediaRecorder.AudioSource.DEFAULT,
                    16000,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    maxBufferSize
                )
                audioRecord.startRecording()

                var bufferSize = 0
                runCatching {
                    FileOutputStream(audioFile, true).use { outputStream ->
                        while (recording && audioRecord.state == AudioRecord.STATE_INITIALIZED &&
                            audioRecord.recordingState == AudioRecord.RECORDSTATE_RECORDING
                        ) {
                            val buffer = ByteArray(readBufferSize)
                            val bufferReadResult =
                                audioRecord.read(buffer, 0, buffer.size)
                            // A zero or negative read result throws and ends the loop; runCatching
                            // rethrows it to the outer catch, so no WAV is written and the raw
                            // file stays.
                            if (bufferReadResult > 0) {
                                bufferSize++
                                writeBuffer.write(buffer.copyOf(bufferReadResult))
                                // write the buffered PCM data every 4 reads
                                if (bufferSize % 4 == 0) {
                                    // The pending count is taken before drain() is called. Since
                                    // bufferSize counts successful reads, the flush happens on
                                    // reads 4, 8, 12 and so on.
                                    val pending = writeBuffer.writeIndex
                                    val writeArray = writeBuffer.drain()
                                    outputStream.write(writeArray, 0, pending)
                                    outputStream.flush()
                                }
                                val db = calculateDb(buffer)
                                speechVolumeCallback?.invoke(
                                    db.toInt(),
                                    audioRecord.audioSessionId
                                )
                                ("录制的声音大小" + "$db" + "---sessionId" + audioRecord.audioSessionId).logDebug()
                            } else {
                                throw Throwable("DrataviaAsr read audioRecord data error:$bufferReadResult")
                            }

                        }
                        val pending = writeBuffer.writeIndex
                        outputStream.write(writeBuffer.drain(), 0, pending)
                        outputStream.flush()
                    }

                    // The raw file now holds only samples, so its length is the data size, and the
                    // RIFF size adds 36. For 32000 bytes, the header gets 32000 and 32036, with a
                    // byte rate of 16 × 16000 × 1 / 8 = 32000.
                    val totalAudioLen = audioFile.length()
                    FileOutputStream(wavFile, true).use { os ->
                        val channels = 1
                        val byteRate = (16 * 16000 * channels / 8).toLong()
                        val header =
                            buildWavHeader(totalAudioLen, totalAudioLen + 36, 16000L, channels, byteRate)
                        os.write(header, 0, 44)
                        audioFile.inputStream().use { `is` ->
                            os.write(`is`.readBytes())
                        }
                    }
                    audioFile.delete()
                }.onFailure { throw it }

            } catch (e: Throwable) {
                e.printStackTrace()
                (JSONObject().putPairsToJson(
                        "action" to "ASR",
                        "error" to e.stackTraceToString()
                    ).toString()).logDebug()
            } finally {
                // Runs on every exit: the volume callback gets a final 0 with session 0, and the
                // recorder is released if it was created.
                speechVolumeCallback?.invoke(0, 0)
                audioRecord?.let {
                    it.release()
                }
            }
        }

    }

    /**
     * createNewFile returns false if the file exists; the old file is then deleted and created
     * again, so it starts empty.
     */
    private fun recreateFile(file: File) {
        if (!file.createNewFile()) {
            file.delete()
            file.createNewFile()
        }
    }

    /**
     * Reads little-endian 16-bit samples and folds each value v of 0x8000 and up to 65535 − v. It
     * sums them, divides by the byte count and then by 2, and adds 1 so silence gives 0. The
     * result is 10·log10 of that. For example, samples 100 and −100 (0xFF9C, folded to 99) give
     * 199 / 4 / 2 = 24.875, and 10·log10(25.875) ≈ 14.1.
     */
    private fun calculateDb(buffer: ByteArray):Double {
        var db: Double
        var intArray = 0.0
        var v: Long
        var i = 0
        while (i < buffer.size){
            v = (buffer[i].toLong() and 0xff) or ((buffer[i + 1].toLong() and 0xff) shl 8)
            if (v >= 0x8000) v = ((1 shl 16) - 1) - v
            intArray = intArray + (if (v < 0) 0.0 else abs(v).toDouble())
            i+=2
        }
        db = intArray / buffer.size / 2
        db = 1 + db
        db = log10(db) * 10
        return db
    }

    /**
     * Builds the 44-byte RIFF/WAVE header with little-endian fields. The fmt chunk size is 16 and
     * format code 1 means PCM; block align and bit depth are fixed at 2 and 16.
     */
    private fun buildWavHeader(
        totalAudioLen: Long,
        totalDataLen: Long,
        longSampleRate: Long,
        channels: Int,
        byteRate: Long
    ): ByteArray {
        val header = ByteArray(44)
        header[0] = 'R'.toByte()
        header[1] = 'I'.toByte()
        header[2] = 'F'.toByte()
        header[3] = 'F'.toByte()
        header[4] = (totalDataLen and 0xff).toByte()
        header[5] = (totalDataLen shr 8 and 0xff).toByte()
        header[6] = (totalDataLen shr 16 and 0xff).toByte()
        header[7] = (totalDataLen shr 24 and 0xff).toByte()
        header[8] = 'W'.toByte()
        header[9] = 'A'.toByte()
        header[10] = 'V'.toByte()
        header[11] = 'E'.toByte()
        header[12] = 'f'.toByte()
        header[13] = 'm'.toByte()
        header[14] = 't'.toByte()
        header[15] = ' '.toByte()
        header[16] = 16
        header[17] = 0
        header[18] = 0
        header[19] = 0
        header[20] = 1
        header[21] = 0
        header[22] = channels.toByte()
        header[23] = 0
        header[24] = (longSampleRate and 0xff).toByte()
        header[25] = (longSampleRate shr 8 and 0xff).toByte()
        header[26] = (longSampleRate shr 16 and 0xff).toByte()
        header[27] = (longSampleRate shr 24 and 0xff).toByte()
        header[28] = (byteRate and 0xff).toByte()
        header[29] = (byteRate shr 8 and 0xff).toByte()
        header[30] = (byteRate shr 16 and 0xff).toByte()
        header[31] = (byteRate shr 24 and 0xff).toByte()
        header[32] = 2 // block align
        header[33] = 0
        header[34] = 16 // bits per sample
        header[35] = 0
        header[36] = 'd'.toByte()
        header[37] = 'a'.toByte()
        header[38] = 't'.toByte()
        header[39] = 'a'.toByte()
        header[40] = (totalAudioLen and 0xff).toByte()
        header[41] = (totalAudioLen shr 8 and 0xff).toByte()
        header[42] = (totalAudioLen shr 16 and 0xff).toByte()
        header[43] = (totalAudioLen shr 24 and 0xff).toByte()
        return header
    }

    /**
     * This only clears the flag. The loop sees it after the current read returns, and the WAV is
     * then written on the coroutine.
     */
    fun stop() {
        recording = false
        "DevelopFragment-录音结束".logDebug()
    }

    companion object {
        private var instance: RecordSaveHelper? = null
        /**
         * Creates the shared instance lazily with a check, a lock and a second check. All callers
         * share one recording flag, and a new start() replaces the stored jobs.
         */
        fun getInstance(): RecordSaveHelper {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = RecordSaveHelper()
                    }
                }
            }
            return instance!!
        }
    }

}
