package com.sysavia.kb_home.util

import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_home.viewmodel.HomeViewModel

/**
 * Opens the play screen for a judgePlay answer (the detail and reader screens' "continue"). Written from
 * its callers (imported as player./judgeplay./navigator.PlayNavigator); returns the answer's played state.
 */
object PlayNavigator {
    fun handleJudgePlay(activity: FragmentActivity, judgePlay: JudgePlay, homeViewModel: HomeViewModel): Int {
        val played = judgePlay.played ?: 0
        ARouter.getInstance().build("/kb_home/ui/PlayChapterActivity")
            .withParcelable("chapter_info", CreatePlayInfo(judgePlay.novelId, judgePlay.playId, judgePlay.playTitle))
            .withInt("chapter_status", played).navigation(activity)
        return played
    }
}
