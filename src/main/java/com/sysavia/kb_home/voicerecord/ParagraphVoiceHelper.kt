/*
 * Lifecycle observer that releases the shared MediaPlayerManager instance when its owner reaches
 * ON_DESTROY. The companion's currentVoiceUrl is one value shared by every instance, not a value
 * per helper.
 */
package com.sysavia.kb_home.voicerecord

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sysavia.kb_common.util.MediaPlayerManager

class ParagraphVoiceHelper : LifecycleEventObserver {
	companion object {
		var currentVoiceUrl: String = ""
	}

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		if (event == Lifecycle.Event.ON_DESTROY) {
			MediaPlayerManager.getInstance().release()
		}
	}
}
