package com.sysavia.kb_home

import backend.Backend
import backend.newPlay
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.cultivate.ChapterFragment
import com.sysavia.kb_home.ui.cultivate.CultivateFragment
import com.sysavia.kb_home.ui.cultivate.RoleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CultivateTest {
    @Test
    fun theAgentPageShowsTheOwnAgentAndContinuesItsLatestPlay() {
        Backend.start()
        val me = TestLogin.logIn("13900000191")
        Backend.store.agents["agent191"] = rec("agentId" to "agent191", "agentNo" to "agent191", "buildUserId" to me, "agentName" to "小满", "sex" to 1)
        val novel = rec("novelId" to "scene191", "userId" to "system", "novelType" to 1, "status" to "done", "title" to "雾都疑案",
            "description" to "雾中的旧城", "category" to listOf("悬疑"), "gmtCreate" to 0L).also { Backend.store.novels["scene191"] = it }
        // the page rebuilds from two lists, the agent's plays and the plays without an agent, whichever answers last
        val plays = listOf(Backend.store.newPlay(novel, me, "agent191"), Backend.store.newPlay(novel, me, "")).map { it["playId"] }

        val tab = Feed.host(CultivateFragment())
        fun answered(state: RespStateData<*>) = state.value?.responseState == BaseResp.ResponseState.REQUEST_SUCCESS
        settle {
            val role = tab.fragments.firstOrNull() as? RoleFragment
            role != null && answered(role.loginViewModel.queryLatestPlayState) && answered(role.loginViewModel.queryLatestPlayListState) &&
                role.childFragmentManager.fragments.any { it.view != null }
        }
        val role = tab.fragments[0] as RoleFragment
        assertEquals("小满", role.mBind.tvTitle.text.toString())
        val chapter = role.childFragmentManager.fragments[0] as ChapterFragment
        assertEquals("「 悬疑 」", chapter.mBind.sceneTitle.text.toString())

        chapter.mBind.goOn.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(next.getParcelableExtra<CreatePlayInfo>("chapter_info")!!.playId in plays)
        assertEquals(1, next.getIntExtra("chapter_status", 0))
        assertEquals("agent191", next.getStringExtra("agent_id"))
    }
}
