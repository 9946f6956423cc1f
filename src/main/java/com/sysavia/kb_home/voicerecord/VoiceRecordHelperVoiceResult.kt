/*
 * Callback that takes two ints and sets the first as the volume on the helper's visualizeView.
 */
package com.sysavia.kb_home.voicerecord

import android.widget.TextView

class VoiceRecordHelperVoiceResult(
	private val thisRun: TextView,
	private val helper: VoiceRecordHelper
) : (Int, Int) -> Unit {
	override fun invoke(p1: Int, p2: Int) {
		thisRun.run {
			helper.binding.visualizeView.setVolumeNum(p1)
		}
	}
}
