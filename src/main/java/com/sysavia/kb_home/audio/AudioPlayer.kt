package com.sysavia.kb_home.audio

import android.content.Context
import android.media.MediaPlayer

/** Told when a queue of voice clips has played to its end, or when a clip fails. */
interface PlayCallback {
    fun onComplete()
    fun onError()
}

/**
 * The voice player that the chat and cultivate screens share (imported as v3.AudioPlayer), written from its
 * callers: one MediaPlayer that plays a queue of urls in order under an id; a new queue stops the old one.
 */
class AudioPlayer private constructor(private val context: Context) {
    private var player: MediaPlayer? = null
    var currentId: String? = null
        private set

    fun isPlaying(id: String? = currentId) = player != null && id == currentId

    fun play(id: String, urls: List<String>, callback: PlayCallback) {
        stop()
        currentId = id
        playAt(id, urls, 0, callback)
    }

    private fun playAt(id: String, urls: List<String>, index: Int, callback: PlayCallback) {
        if (id != currentId) return
        if (index >= urls.size) {
            stop()
            callback.onComplete()
            return
        }
        val mp = MediaPlayer()
        player = mp
        mp.setOnPreparedListener { it.start() }
        mp.setOnCompletionListener {
            it.release()
            if (player === it) player = null
            playAt(id, urls, index + 1, callback)
        }
        mp.setOnErrorListener { it, _, _ ->
            it.release()
            if (player === it) stop()
            callback.onError()
            true
        }
        try {
            mp.setDataSource(urls[index])
            mp.prepareAsync()
        } catch (e: Exception) {
            mp.release()
            stop()
            callback.onError()
        }
    }

    fun stop() {
        player?.let { runCatching { it.stop() }; it.release() }
        player = null
        currentId = null
    }

    companion object {
        @Volatile
        private var instance: AudioPlayer? = null

        fun getInstance(context: Context): AudioPlayer =
            instance ?: synchronized(this) { instance ?: AudioPlayer(context.applicationContext ?: context).also { instance = it } }
    }
}
