/*
 * Forwards each recording volume reading to the visualize view on the UI thread; the second
 * argument is ignored.
 */
package com.sysavia.kb_home.ui

import com.sysavia.kb_home.databinding.ActivityChatBinding

/**
 * 描述:录音音量回调，在主线程刷新音量视图
 */
class VolumeResultAction(private val activity: ChatActivity) :
    (Int, Int) -> Unit {
    override operator fun invoke(volumeDB: Int, oldDb: Int) {
        activity.runOnUiThread {
            (activity.mBind as ActivityChatBinding).visualizeView.setVolumeNum(
                volumeDB
            )
        }
    }
}
