/*
 * Calls HomeViewModel's requests and reads their results, with the Backend started once for the
 * class. await clears a state, runs a call, and idles the main looper until the state leaves
 * REQUEST_START. chat does the same for a stream, waiting for a done or result event in Events.
 * The tests log in under different numbers, so their agents and plays stay apart.
 */
package com.sysavia.kb_home

import android.os.Looper
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_home.bean.AddAgentReq
import com.sysavia.kb_home.bean.GetPlayListReq
import com.sysavia.kb_home.bean.MainCharacter
import com.sysavia.kb_home.bean.SendChatStreamReq
import com.sysavia.kb_home.bean.StartPlayNovelReq
import com.sysavia.kb_home.ui.ShareCallback
import com.sysavia.kb_home.viewmodel.HomeViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** kb_home's data layer through HomeViewModel as Koin builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeBackendTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private lateinit var vm: HomeViewModel

    @Before
    fun setUp() {
        // The view model comes from Koin's global context, so it is built with the same
        // dependencies the app's graph supplies.
        vm = GlobalContext.get().get()
    }

    /**
     * Runs the main looper's pending tasks about every 10 ms until done holds, failing with "no
     * answer" after 10 seconds; answers posted to the main thread only arrive while the looper is
     * idled.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("no answer")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun <T> await(state: RespStateData<T>, call: () -> Unit): BaseResp<T> {
        // Clearing first keeps an answer left from an earlier call from ending the wait.
        state.value = null
        call()
        // A null value or REQUEST_START keeps waiting; any other state, success or failure, ends
        // the wait.
        idleUntil { state.value?.responseState.let { it != null && it != BaseResp.ResponseState.REQUEST_START } }
        return state.value!!
    }

    /** Records what a chat stream tells the screen, in order; "done" is the stream's closing event. */
    private class Events : ShareCallback {
        val seen = mutableListOf<String>()
        /**
         * isExpanded marks the closing event, so each partial text is recorded as text: and the
         * final one as done:.
         */
        override fun setLoading(shareId: String, isExpanded: Boolean) { seen += if (isExpanded) "done:$shareId" else "text:$shareId" }
        override fun onResult(code: Int?) { seen += "result:$code" }
        override fun onReport(userId: String, shareId: String?, title: String) { seen += "ids" }
    }

    private fun chat(agentId: String, text: String) = Events().also { events ->
        vm.sendChatStream(SendChatStreamReq(agentId, "user_text", text, "", "", null), events)
        idleUntil { events.seen.any { it.startsWith("done:") || it.startsWith("result:") } }
    }

    /**
     * addAgent answers through stringResult, whose data is the new agent's id.
     */
    private fun newAgent(): String = await(vm.stringResult) {
        vm.addAgent(AddAgentReq("小雨", null, "朋友", "你好", 1, 0, "爱聊天", null, null))
    }.data!!

    @Test
    fun chatStreamArrivesInOrderAndCloses() {
        TestLogin.logIn("13900000001")
        val text = "今天下了一整天的雨，你那边呢？"
        val seen = chat(newAgent(), text).seen
        // The ids event comes first and the done event, carrying the whole text, comes last.
        assertEquals("ids", seen.first())
        assertEquals("done:$text", seen.last())
        val texts = seen.filter { it.startsWith("text:") }.map { it.removePrefix("text:") }
        // Each partial text extends the one before it, for example "今天" then "今天下了", and the last
        // is a prefix of the sent text.
        assertTrue(texts.isNotEmpty() && texts.zipWithNext().all { (a, b) -> b.startsWith(a) } && text.startsWith(texts.last()))
    }

    @Test
    fun failingStreamReachesTheErrorPath() {
        TestLogin.logIn("13900000002")
        // An unknown agent yields only result:-1, with no ids or text events.
        assertEquals(listOf("result:-1"), chat("no-such-agent", "在吗").seen)
    }

    @Test
    fun playListComesInPages() {
        TestLogin.logIn("13900000003")
        for (title in listOf("雨夜", "晴天", "雪日")) {
            val req = StartPlayNovelReq(null, title, "一座城市。", "开场。", MainCharacter("林", "学生", 1, 1), listOf(), 5, listOf("都市"), 1)
            await(vm.createPlayInfo) { vm.startPlay(req) }
        }
        // With a page size of 2, the three plays give a first page of 2 and a second page of 1,
        // read back from vm.playChapters.
        fun page(no: Int) = runBlocking { vm.repo.getPlayListPage(GetPlayListReq(null, no, 2), vm.playChapters) }.let { vm.playChapters.value!!.data!! }
        assertEquals(2, page(1).size)
        assertEquals(1, page(2).size)
    }
}
