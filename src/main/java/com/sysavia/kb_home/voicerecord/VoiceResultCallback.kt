/*
 * Two-int callback that passes its first value to the record view in the helper's binding as the
 * volume level.
 */
package com.sysavia.kb_home.voicerecord

import android.widget.TextView

internal class VoiceResultCallback(
    private val view: TextView,
    private val helper: VoiceRecordHomeHelper,
) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        helper.binding.recordView.setVolumeNum(p1)
    }
}
