/*
 * Base class for recognizers that keeps a list of AsrListener objects and, under the instance
 * lock, passes each result, stop or reset to every one of them; notifyStopped also clears
 * volumeCallback.
 */
package com.dratavia.speech

import com.sysavia.kb_home.voicerecord.AsrListener

abstract class AbstractSpeechRecognizer : SpeechRecognizer {
    protected val listeners = arrayListOf<AsrListener>()
    var volumeCallback: ((Int,Int) -> Unit)? = null
    var lastResult = ""
    fun notifyResult(data: String, wavPath: String) {
        synchronized(this) {
            listeners.forEach { it.onResult(data, wavPath) }
        }
    }

    fun notifyStopped(absolutePath: String) {
        volumeCallback = null
        synchronized(this) {
            listeners.forEach { it.onError(absolutePath) }
        }
    }

    fun notifyReset() {
        synchronized(this) {
            listeners.forEach { it.onStart() }
        }
    }

}
