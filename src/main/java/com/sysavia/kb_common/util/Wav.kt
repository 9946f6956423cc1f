/*
 * Reads the 44-byte RIFF/WAVE header from a stream as soon as a Wav is constructed and fills
 * wavHeader with its fields in file order. Four-character tags are read byte by byte into strings,
 * while numeric fields are read into reusable buffers and decoded as little-endian values.
 * Afterwards the stream sits just past the header, at the start of the sample data. Any read
 * failure is printed and rethrown from the constructor.
 */
package com.sysavia.kb_common.util

import java.io.DataInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

class Wav(inputStream: InputStream) {
    private val inputStream: InputStream

    /**
     * Header fields; the defaults describe 8000 Hz mono 8-bit PCM, and mSubChunk2Size stays 0
     * unless parsed.
     */
    class WavHeader {
        var mChunkID = "RIFF"
        var mSubChunk2Size = 0
        var mChunkSize = 0
        var mFormat = "WAVE"
        var mSubChunk1ID = "fmt "
        var mSubChunk1Size = 16
        var mAudioFormat: Short = 1
        var mNumChannel: Short = 1
        var mSampleRate = 8000
        var mByteRate = 0
        var mBlockAlign: Short = 0
        var mBitsPerSample: Short = 8

        // WAV sub-chunk "data"
        var mSubChunk2ID = "data"

        constructor()
        /**
         * Derives the rate fields, e.g. 16000 Hz, 1 channel, 16 bits gives mByteRate 16000*1*16/8
         * = 32000 and mBlockAlign 1*16/8 = 2; fileLength goes straight into mChunkSize.
         */
        constructor(fileLength: Int, sampleRate: Int, channels: Int, audioBits: Int) {
            mChunkSize = fileLength
            mSampleRate = sampleRate
            mBitsPerSample = audioBits.toShort()
            mNumChannel = channels.toShort()
            mByteRate = sampleRate * mNumChannel * mBitsPerSample / 8
            mBlockAlign = (mNumChannel * mBitsPerSample / 8).toShort()
        }

        override fun toString(): String {
            return "WavFileHeader{" +
                    "mChunkID='" + mChunkID + '\'' +
                    ", mChunkSize=" + mChunkSize +
                    ", mFormat='" + mFormat + '\'' +
                    ", mSubChunk1ID='" + mSubChunk1ID + '\'' +
                    ", mSubChunk1Size=" + mSubChunk1Size +
                    ", mAudioFormat=" + mAudioFormat +
                    ", mNumChannel=" + mNumChannel +
                    ", mSampleRate=" + mSampleRate +
                    ", mByteRate=" + mByteRate +
                    ", mBlockAlign=" + mBlockAlign +
                    ", mBitsPerSample=" + mBitsPerSample +
                    ", mSubChunk2ID='" + mSubChunk2ID + '\'' +
                    ", mSubChunk2Size=" + mSubChunk2Size +
                    '}'
        }
    }

    /**
     * Expects four bytes, least significant first as WAV stores them, so 40 1F 00 00 yields 0x1F40
     * = 8000.
     */
    private fun byteArrayToInt(b: ByteArray): Int {
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).int
    }

    /**
     * Same little-endian rule for two bytes, e.g. 01 00 yields 1.
     */
    private fun byteArrayToShort(b: ByteArray): Short {
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).short
    }

    /**
     * Reads fields strictly in header layout order; moving or removing any read shifts every field
     * after it.
     */
    private fun parseHeader() {
        val input = DataInputStream(inputStream)
        val buffer4 = ByteArray(4)
        val buffer2 = ByteArray(2)
        try {
            // read header
            wavHeader.mChunkID = "" + input.readByte().toUShort().toInt().toChar() + input.readByte().toUShort()
                .toInt().toChar() + input.readByte().toUShort().toInt().toChar() +
                    input.readByte().toUShort()
                        .toInt().toChar()
            // Under the RIFF format this counts the bytes after this field, i.e. the total file
            // length minus 8.
            input.read(buffer4)
            wavHeader.mChunkSize = byteArrayToInt(buffer4)
            wavHeader.mFormat = "" + input.readByte().toUShort().toInt().toChar() + input.readByte().toUShort()
                .toInt().toChar() + input.readByte().toUShort().toInt().toChar() +
                    input.readByte().toUShort()
                        .toInt().toChar()
            wavHeader.mSubChunk1ID = "" + input.readByte().toUShort().toInt().toChar() + input.readByte().toUShort()
                .toInt().toChar() + input.readByte().toUShort().toInt().toChar() +
                    input.readByte().toUShort()
                        .toInt().toChar()
            input.read(buffer4)
            wavHeader.mSubChunk1Size = byteArrayToInt(buffer4)
            input.read(buffer2)
            wavHeader.mAudioFormat = byteArrayToShort(buffer2)
            input.read(buffer2)
            wavHeader.mNumChannel = byteArrayToShort(buffer2)
            input.read(buffer4)
            wavHeader.mSampleRate = byteArrayToInt(buffer4)
            input.read(buffer4)
            wavHeader.mByteRate = byteArrayToInt(buffer4)
            input.read(buffer2)
            wavHeader.mBlockAlign = byteArrayToShort(buffer2)
            input.read(buffer2)
            wavHeader.mBitsPerSample = byteArrayToShort(buffer2)
            // Read as a fixed position, so the parse expects the "data" tag to follow the 16-byte
            // fmt fields directly.
            wavHeader.mSubChunk2ID = "" + input.readByte().toUShort().toInt().toChar() + input.readByte().toUShort()
                .toInt().toChar() + input.readByte().toUShort().toInt().toChar() +
                    input.readByte().toUShort()
                        .toInt().toChar()
            input.read(buffer4)
            wavHeader.mSubChunk2Size = byteArrayToInt(buffer4)
        } catch (e: Exception) {
            e.printStackTrace()
            throw e
        }
    }

    /**
     * Must stay above the init block: property initializers and init blocks run in source order,
     * so placing it below would leave it unset when parseHeader writes into it.
     */
    val wavHeader: WavHeader = WavHeader()

    init {
        this.inputStream = inputStream
        parseHeader()
    }
}
