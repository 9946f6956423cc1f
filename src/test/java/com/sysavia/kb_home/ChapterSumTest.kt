/*
 * Checks the chapter summary screen. A logged-in user creates a play and an agent through the API,
 * then two chapters of that play are written straight into the backend store. The screen is opened
 * with the play info and agent id. It should list both chapters' text, count them in its subtitle,
 * hide its note view, and show the agent's name as title.
 */
package com.sysavia.kb_home

import android.content.Intent
import android.view.View
import backend.Backend
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.adapter.ChapterSumAdapter
import com.sysavia.kb_home.ui.scene.ChapterSumActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
class ChapterSumTest {
    /**
     * Keeps Map<String, Any> from becoming a wildcard type in the Java signatures, which Retrofit
     * does not accept as a parameter type.
     */
    @JvmSuppressWildcards
    interface Api {
        @POST("/examplecorp/exampleapp/api/user/v1/novel/createOriginal")
        suspend fun createOriginal(@Body body: Map<String, Any>, @Header("voucher") voucher: String): BaseResp<Map<String, Any>>
        @POST("/examplecorp/exampleapp/api/user/v1/agent/addAgent")
        suspend fun addAgent(@Body body: Map<String, Any>, @Header("voucher") voucher: String): BaseResp<String>
    }

    @Test
    fun theSummaryScreenListsThePlayedChaptersAndTheAgent() {
        Backend.start()
        TestLogin.logIn("13900000041")
        val api = RetrofitManager.getService(Api::class.java)
        val voucher = KVUtil.getString("user_cookie")
        // data!! fails the test if the answer has no data; playId and novelId are read from this
        // map further down.
        val play = runBlocking { api.createOriginal(mapOf("title" to "雨夜", "category" to listOf("悬疑"), "description" to "雨夜的故事"), voucher) }.data!!
        val agentId = runBlocking { api.addAgent(mapOf("agentName" to "阿青"), voucher) }.data!!
        // two chapters played, as the chapter stream leaves them in the stand-in's store
        listOf("雨落在长街上。", "灯下有人等他。").forEachIndexed { i, text ->
            val id = Backend.store.id()
            // serialNumber counts from 1, so the two chapters get 1 and 2 in list order.
            Backend.store.chapters[id] = rec("chapterId" to id, "playId" to play["playId"], "serialNumber" to i + 1,
                "paragraphs" to listOf(rec("paragraphId" to Backend.store.id(), "content" to text)))
        }

        val intent = Intent(RuntimeEnvironment.getApplication(), ChapterSumActivity::class.java)
            .putExtra("chapter_info", CreatePlayInfo(play["novelId"] as String?, play["playId"] as String?, "雨夜"))
            .putExtra("agent_id", agentId)
        val screen = Robolectric.buildActivity(ChapterSumActivity::class.java, intent).setup().get()
        val adapter = screen.mBind.recordList.adapter as ChapterSumAdapter
        // Waits for both rows and the title, since each is filled only after its answer arrives.
        settle { adapter.items.size == 2 && screen.mBind.titleView.text.isNotEmpty() }
        assertEquals(listOf("雨落在长街上。", "灯下有人等他。"), adapter.items)
        // The 2 is the count of chapters written above.
        assertEquals("在《雨夜》中推进了2节", screen.mBind.subTitleView.text.toString())
        assertEquals(View.GONE, screen.mBind.noteView.visibility)
        assertEquals("阿青", screen.mBind.titleView.text.toString())
    }
}
