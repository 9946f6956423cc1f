/*
 * Saves the given content as an image to the gallery. The save is launched through the chapter
 * view model and uses the application context, not the activity.
 */
package com.sysavia.kb_home.ui.scene

import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.launchInViewModel
import com.sysavia.kb_common.util.FileUtil

internal class ToImgViewAction(
    private val activity: PlayChapterXActivity,
    private val content: String
) : () -> Unit {

    override fun invoke() {
        activity.chapterViewModel.launchInViewModel {
            FileUtil.saveImageToGallery(
                BaseApplication.context,
                content
            )
        }
    }
}
