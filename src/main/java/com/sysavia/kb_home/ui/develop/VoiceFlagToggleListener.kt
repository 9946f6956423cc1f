/*
 * Flips the stored voice_flag boolean on each click and sets the image state to 2 when it turns
 * false and 1 when it turns true. The clicked view must be an ImageView.
 */
package com.sysavia.kb_home.ui.develop

import android.view.View
import android.widget.ImageView
import com.sysavia.kb_common.extension.setImageState
import com.sysavia.kb_common.util.KVUtil

private object VoiceFlagToggleListener : (View) -> Unit {
    override fun invoke(v: View) {
        if (KVUtil.getBoolean("voice_flag")) {
            KVUtil.put("voice_flag", false)
            (v as ImageView).setImageState(2)
        } else {
            KVUtil.put("voice_flag", true)
            (v as ImageView).setImageState(1)
        }
    }
}
