/*
 * Lifecycle observer for voice recording on the chat screen. It keeps a Timer, a CountDownTimer
 * and the chat binding, and it cancels both timers once the owner reaches ON_DESTROY.
 */
package com.sysavia.kb_home.voicerecord

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sysavia.kb_home.databinding.ActivityChatBinding
import java.util.Timer

@SuppressLint("ClickableViewAccessibility")
class VoiceRecordHelper : LifecycleEventObserver {
	var timer: Timer? = null
	var countDownTimer: CountDownTimer? = null
	/**
	 * Must be assigned before use, because VoiceRecordHelperVoiceResult reads visualizeView from
	 * it on every callback.
	 */
	lateinit var binding: ActivityChatBinding

	companion object {
		/**
		 * Shared across all VoiceRecordHelper instances rather than held per helper.
		 */
		var lastText: String = ""
	}


	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		if (event == Lifecycle.Event.ON_DESTROY) {
			countDownTimer?.cancel()
			timer?.cancel()
		}
	}

}
