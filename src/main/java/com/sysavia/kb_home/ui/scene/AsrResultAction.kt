/*
 * Applies a speech-recognition result on the UI thread, but only while the activity is not
 * recording. A non-empty result hides the waveform, becomes the chapter title, sets chapter index
 * 1 and refreshes user info.
 */
package com.sysavia.kb_home.ui.scene

import android.text.TextUtils
import android.view.View

import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.util.KVUtil

internal class AsrResultAction(private val activity: PlayChapterXActivity) : (String) -> Unit {

    override fun invoke(asrResult: String) {
        // Views may only be touched on the UI thread, so all work is posted there, whatever thread
        // delivers the result.
        activity.runOnUiThread {
            if (!activity.isRecording) {
                "实时语音录制状态回调 $asrResult".logDebug()
                activity.refreshChatOption(3)
                if (!TextUtils.isEmpty(asrResult)) {
                    activity.mBind.clWav.visibility = View.GONE
                    activity.chapterTitle = asrResult
                    activity.setChapterIndex(1)
                    activity.loginViewModel.getUserInfo()
                }
                // Playback resumes only when the stored "voice_flag" setting is true.
                if (KVUtil.getBoolean("voice_flag")) {
                    activity.resumeMediaPlayer()
                }
            }
        }
    }

}
