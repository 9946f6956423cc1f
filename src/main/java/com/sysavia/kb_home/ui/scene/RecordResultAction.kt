/*
 * When a recording finishes, stores its local path on the activity. It then requests upload
 * credentials for the "voice" category.
 */
package com.sysavia.kb_home.ui.scene

import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.bean.OssStsReq

internal class RecordResultAction(private val activity: PlayChapterXActivity) : (String, String) -> Unit {

    override fun invoke(fileName: String,filePath:String) {
        "录制的结果回调--$fileName---$filePath".logDebug()
        activity.userLocalPath = filePath
        activity.homeViewModel.ossSts(OssStsReq("voice"))
    }

}
