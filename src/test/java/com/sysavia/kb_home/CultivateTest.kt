/*
 * Checks the agent tab of the cultivate page: continuing an agent's latest play and restarting it.
 * Setup stores one agent, one novel and two plays of that novel, then hosts CultivateFragment. It
 * waits until the RoleFragment has answered both play queries and shows a child fragment. Both
 * tests then act on the ChapterFragment inside it, through fields set in @Before.
 */
package com.sysavia.kb_home

import backend.Backend
import backend.newPlay
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.cultivate.ChapterFragment
import com.sysavia.kb_home.ui.cultivate.CultivateFragment
import com.sysavia.kb_home.ui.cultivate.RoleFragment
import com.sysavia.kb_home.widget.KeepPlayBindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CultivateTest {
    /**
     * These are the ids of both seeded plays; either one may be the play shown, so the tests check
     * membership rather than one id.
     */
    private lateinit var plays: List<Any?>
    private lateinit var tab: CultivateFragment
    private lateinit var role: RoleFragment
    private lateinit var chapter: ChapterFragment

    @Before
    fun anAgentWithALatestPlay() {
        Backend.start()
        val me = TestLogin.logIn("13900000191")
        Backend.store.agents["agent191"] = rec("agentId" to "agent191", "agentNo" to "agent191", "buildUserId" to me, "agentName" to "小满", "sex" to 1)
        val novel = rec("novelId" to "scene191", "userId" to "system", "novelType" to 1, "status" to "done", "title" to "雾都疑案",
            "description" to "雾中的旧城", "category" to listOf("悬疑"), "gmtCreate" to 0L).also { Backend.store.novels["scene191"] = it }
        // the page rebuilds from two lists, the agent's plays and the plays without an agent, whichever answers last
        plays = listOf(Backend.store.newPlay(novel, me, "agent191"), Backend.store.newPlay(novel, me, "")).map { it["playId"] }

        tab = Feed.host(CultivateFragment())
        // A state counts as answered only at REQUEST_SUCCESS; a null value or any other state
        // keeps settle waiting.
        fun answered(state: RespStateData<*>) = state.value?.responseState == BaseResp.ResponseState.REQUEST_SUCCESS
        // Both queries must have succeeded and a child fragment must have a view; until then
        // chapter's binding may not be ready.
        settle {
            val role = tab.fragments.firstOrNull() as? RoleFragment
            role != null && answered(role.loginViewModel.queryLatestPlayState) && answered(role.loginViewModel.queryLatestPlayListState) &&
                role.childFragmentManager.fragments.any { it.view != null }
        }
        role = tab.fragments[0] as RoleFragment
        // The RoleFragment's first child is taken as the ChapterFragment, so setup depends on that
        // order.
        chapter = role.childFragmentManager.fragments[0] as ChapterFragment
    }

    @Test
    fun theAgentPageShowsTheOwnAgentAndContinuesItsLatestPlay() {
        assertEquals("小满", role.mBind.tvTitle.text.toString())
        // The novel's category list ["悬疑"] is shown framed as "「 悬疑 」".
        assertEquals("「 悬疑 」", chapter.mBind.sceneTitle.text.toString())

        chapter.mBind.goOn.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue(next.getParcelableExtra<CreatePlayInfo>("chapter_info")!!.playId in plays)
        // A continued play is launched with chapter_status 1 and the agent's id.
        assertEquals(1, next.getIntExtra("chapter_status", 0))
        assertEquals("agent191", next.getStringExtra("agent_id"))
    }

    @Test
    fun restartingWithTheFirstChoiceOpensANewPlayAndReloadsTheAgents() {
        // reload opens KeepPlayBindDialog; its cancel button is the first choice, which starts a
        // new play.
        chapter.mBind.reload.performClick()
        settle { chapter.childFragmentManager.findFragmentByTag("keepPlayBindDialog")?.view != null }
        (chapter.childFragmentManager.findFragmentByTag("keepPlayBindDialog") as KeepPlayBindDialog).binding.cancel.performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The restart is complete only when a new activity has been started and the tab's first
        // fragment has been replaced, so both are awaited.
        settle { app.peekNextStartedActivity() != null && tab.fragments.firstOrNull() !== role }

        val restarted = app.nextStartedActivity.getParcelableExtra<RestartBean>("RESTART_INFO")!!
        // The restart makes a new play instead of reusing either seeded one, yet on the same novel
        // scene191.
        assertTrue(restarted.playId !in plays)
        assertEquals("scene191", Backend.store.plays[restarted.playId]!!["novelId"])
        assertNotSame(role, tab.fragments[0]) // EventEntity(1) made the tab load its agents again
    }
}
