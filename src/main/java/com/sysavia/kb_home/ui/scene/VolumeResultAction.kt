/*
 * Shows each reported recording volume on the record view, on the UI thread; the type argument is
 * not used.
 */
package com.sysavia.kb_home.ui.scene

internal class VolumeResultAction(private val activity: PlayChapterXActivity) : (Int, Int) -> Unit {

    override fun invoke(volume:Int,type: Int) {
        activity.runOnUiThread {
            activity.mBind.recordView.setVolumeNum(volume)
        }
    }

}
