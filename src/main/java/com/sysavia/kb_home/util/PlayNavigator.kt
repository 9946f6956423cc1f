package com.sysavia.kb_home.util

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.JudgePlay
import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_common.save.save_bean.PreparePlay
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_home.viewmodel.HomeViewModel

/**
 * The screens' way into a story: the play screen for a judgePlay answer (the detail and reader screens'
 * "continue"; returns the answer's played state), and the fan-fiction creation screen for a picked or
 * restarted novel (the extras are the ones FamousActivity reads), and the VIP centre page for a user whose
 * energy has run out.
 */
object PlayNavigator {
    fun handleJudgePlay(activity: FragmentActivity, judgePlay: JudgePlay, homeViewModel: HomeViewModel): Int {
        val played = judgePlay.played ?: 0
        ARouter.getInstance().build("/kb_home/ui/PlayChapterActivity")
            .withParcelable("chapter_info", CreatePlayInfo(judgePlay.novelId, judgePlay.playId, judgePlay.playTitle))
            .withInt("chapter_status", played).navigation(activity)
        return played
    }

    fun navigatePlay(context: Context, novelId: String?, coverUrl: String?, agentId: String?, preparePlay: PreparePlay) {
        ARouter.getInstance().build("/kb_home/ui/FamousActivity").withString("agent_id", agentId)
            .withString("novel_id", novelId).withString("SCENE_BG", coverUrl)
            .withParcelable("PREPARE_PLAY", preparePlay).navigation(context)
    }

    fun navigateRestart(context: Context, agentId: String?, restartBean: RestartBean) {
        ARouter.getInstance().build("/kb_home/ui/FamousActivity").withString("agent_id", agentId)
            .withInt("SCENE_TYPE", 2).withParcelable("RESTART_INFO", restartBean).navigation(context)
    }

    fun showVipCenterDialog(activity: Activity, fragmentManager: FragmentManager, url: String) {
        activity.openWebPageWithVoucher(url)
    }

    fun showVipCenterImageDialog(activity: Activity, fragmentManager: FragmentManager, url: String, imageConfig: ImageConfig) {
        activity.openWebPageWithVoucher(url)
    }

    /** The fan-fiction form's filled world text: the cursor goes after the text. */
    fun prepareEditText(editText: android.widget.EditText) {
        editText.setSelection(editText.text.length)
    }

    /** Into a play of an agent: a novel's scene detail (identity and title) first; without a novel, a new story. */
    fun startPlay(context: Context, agentId: String?, novelId: String?) {
        if (novelId == null) {
            ARouter.getInstance().build("/kb_home/ui/CreateSceneActivity").withString("agent_id", agentId).navigation(context)
        } else {
            ARouter.getInstance().build("/kb_home/ui/SceneDetailActivity").withString("agent_id", agentId)
                .withString("novel_id", novelId).navigation(context)
        }
    }
}
