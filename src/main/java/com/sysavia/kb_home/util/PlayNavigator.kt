package com.sysavia.kb_home.util

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.save.save_bean.PreparePlay
import com.sysavia.kb_common.save.save_bean.RestartBean

/**
 * Opens the fan-fiction creation screen for a picked or restarted novel (the fan-fiction tab). Written from its
 * callers (imported as navigation.PlayNavigator); the extras are the ones FamousActivity reads.
 */
object PlayNavigator {
    fun navigatePlay(context: Context, novelId: String?, coverUrl: String?, agentId: String?, preparePlay: PreparePlay) {
        ARouter.getInstance().build("/kb_home/ui/FamousActivity").withString("agent_id", agentId)
            .withString("novel_id", novelId).withString("SCENE_BG", coverUrl)
            .withParcelable("PREPARE_PLAY", preparePlay).navigation(context)
    }

    fun navigateRestart(context: Context, agentId: String?, restartBean: RestartBean) {
        ARouter.getInstance().build("/kb_home/ui/FamousActivity").withString("agent_id", agentId)
            .withInt("SCENE_TYPE", 2).withParcelable("RESTART_INFO", restartBean).navigation(context)
    }
}
