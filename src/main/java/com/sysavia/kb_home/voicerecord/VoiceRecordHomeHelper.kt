/*
 * Holds the voice-record binding and an optional countdown timer, and observes a lifecycle so the
 * timer is cancelled when the owner is destroyed; voiceText is one string shared by all instances.
 */
package com.sysavia.kb_home.voicerecord

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.databinding.FragmentDevelopBinding

@SuppressLint("ClickableViewAccessibility")
class VoiceRecordHomeHelper : LifecycleEventObserver {
    companion object {
        var voiceText = ""
    }

    /**
     * Must be assigned before any read, including the one in VoiceResultCallback.
     */
    lateinit var binding: FragmentDevelopBinding
    var countDownTimer: CountDownTimer? = null


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            "DevelopFragment-onStateChanged".logDebug()
            countDownTimer?.cancel()
        }
    }


}
