/*
 * Rewrites a seeded chapter through RewriteActivity and checks the result and the store. An
 * original is created, and a one-paragraph chapter is inserted for its play. The screen is opened
 * with the play's CreatePlayInfo and shows that paragraph for editing. Submitting finishes the
 * screen with a RewriteChapter result. The store's paragraphs must match the returned ones, and
 * one energy must be spent.
 */
package com.sysavia.kb_home

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import backend.Backend
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.bean.RewriteChapter
import com.sysavia.kb_home.ui.scene.RewriteActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
class RewriteTest {
    @JvmSuppressWildcards
    interface Api {
        @POST("/examplecorp/exampleapp/api/user/v1/novel/createOriginal")
        suspend fun createOriginal(@Body body: Map<String, Any>, @Header("voucher") voucher: String): BaseResp<Map<String, Any>>
    }

    @Test
    fun aRewriteReachesTheStandInAndItsTextReplacesTheChapter() {
        Backend.start()
        val userId = TestLogin.logIn("13900000042")
        // Energy is set to 3, so the spent point shows as 2 at the end.
        Backend.store.users[userId]!!["energy"] = 3
        val play = runBlocking {
            RetrofitManager.getService(Api::class.java).createOriginal(
                mapOf("title" to "雨夜", "category" to listOf("悬疑"), "description" to "雨夜的故事"), KVUtil.getString("user_cookie"))
        }.data!!
        // The chapter is written straight into the store with serialNumber 1, one paragraph and
        // two options.
        val chapterId = Backend.store.id()
        Backend.store.chapters[chapterId] = rec("chapterId" to chapterId, "playId" to play["playId"], "serialNumber" to 1,
            "paragraphs" to listOf(rec("paragraphId" to Backend.store.id(), "content" to "雨落在长街上。", "serialNumber" to 1)), "options" to listOf("推门进去", "转身离开"))

        val intent = Intent(RuntimeEnvironment.getApplication(), RewriteActivity::class.java)
            .putExtra("chapter_info", CreatePlayInfo(play["novelId"] as String?, play["playId"] as String?, "雨夜"))
        val screen = Robolectric.buildActivity(RewriteActivity::class.java, intent).setup().get()
        settle { screen.mBind.et.text.isNotEmpty() }
        // Each paragraph's text is loaded followed by a newline, so one paragraph gives
        // "雨落在长街上。\n".
        assertEquals("雨落在长街上。\n", screen.mBind.et.text.toString())
        // The title is built from the chapter's serialNumber, so serialNumber 1 gives "第 1 节".
        assertEquals("第 1 节", screen.findViewById<TextView>(R.id.tvTitle).text.toString())

        screen.mBind.et.setText("他撑伞走进了茶馆")
        screen.mBind.sure.performClick()
        settle { screen.isFinishing }
        // The shadow exposes the result intent and code that the screen set before finishing.
        val result = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val rewritten = result.getParcelableExtra<RewriteChapter>("REWRITE_INFO")!!
        assertEquals(chapterId, rewritten.chapterId)
        val texts = rewritten.paragraphs.map { it.content }
        // endsWith rather than equals lets the returned paragraph carry text before the new line;
        // the old sentence must be gone entirely.
        assertTrue(texts.toString(), texts.any { it!!.endsWith("他撑伞走进了茶馆") } && "雨落在长街上。" !in texts)
        // the stand-in keeps the new text in place of the old, and the rewrite spent one energy
        assertEquals(texts, (Backend.store.chapters[chapterId]!!["paragraphs"] as List<Map<String, Any?>>).map { it["content"] })
        assertEquals(2, Backend.store.users[userId]!!["energy"])
    }
}
