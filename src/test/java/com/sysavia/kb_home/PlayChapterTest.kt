/*
 * Exercises the chapter play screen, PlayChapterXActivity, against the in-process Backend.
 * openAStory starts the backend, logs in, creates an original and launches the screen with a
 * CreatePlayInfo extra. It then runs the main looper through play until the first part has
 * streamed in. The tests pick options, switch the reading voice, use the share menu and run out of
 * energy, each under its own login. Paragraphs are told apart by type number: 1 is story text, 2
 * is the reader's picked line, 6 is an option, and one more type 5 entry appears with each
 * streamed part. The last test enters through SceneDetailActivity instead.
 */
package com.sysavia.kb_home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.Backend
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.ui.scene.InternalShareActivity
import com.sysavia.kb_home.ui.scene.PlayChapterXActivity
import com.sysavia.kb_home.ui.scene.SceneDetailActivity
import com.sysavia.kb_home.widget.AdBindDialog
import com.sysavia.kb_home.widget.ChapterShareBindDialog
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlayChapterTest {
    /**
     * Same Retrofit declaration as in the other tests; the wildcard suppression keeps the Map body
     * type plain for Retrofit.
     */
    @JvmSuppressWildcards
    interface Api {
        @POST("/examplecorp/exampleapp/api/user/v1/novel/createOriginal")
        suspend fun createOriginal(@Body body: Map<String, Any>, @Header("voucher") voucher: String): BaseResp<Map<String, Any>>
    }

    /**
     * These three fields are set only by openAStory; reading them in a test that skipped it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var userId: String
    private lateinit var screen: PlayChapterXActivity
    private lateinit var playId: String

    /**
     * The store is read again on each call, so chapters written after a pick show up.
     */
    private fun chapters() = Backend.store.chapters.values.filter { it["playId"] == playId }

    /** Runs the main looper with its clock moving (the screen types the streamed text out on a timer). */
    private fun play(until: () -> Boolean) {
        // The 15 second wall-clock cap ends the loop even if until never holds; the assertion
        // after the call then reports the failure.
        val end = System.currentTimeMillis() + 15_000
        while (!until() && System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 100 ms and runs any tasks that fall due, which
            // drives the typing timer. The 10 ms sleep leaves real time for work off the main
            // thread, so the cap allows at most about 1500 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /**
     * Type 6 entries with null or empty content are not counted as options.
     */
    private fun options() = screen.playChapterAdapter.paragraphs.filter { it.type == 6 && !it.content.isNullOrEmpty() }

    private fun openAStory(phone: String) {
        Backend.start()
        userId = TestLogin.logIn(phone)
        val play = runBlocking {
            RetrofitManager.getService(Api::class.java).createOriginal(
                mapOf("title" to "雨夜", "category" to listOf("悬疑"), "description" to "雨夜。长街无人。茶馆还亮着灯。"),
                KVUtil.getString("user_cookie"))
        }.data!!
        // The ids are cast as String?, so a missing id reaches CreatePlayInfo as null.
        playId = play["playId"] as String
        // opened as the story screens open the play route: the new play, no "chapter_status" (a first chapter)
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayChapterXActivity::class.java)
            .putExtra("chapter_info", CreatePlayInfo(play["novelId"] as String?, play["playId"] as String?, "雨夜"))
        // setup() takes the activity through create, start, resume and visible before the streamed
        // text is awaited.
        screen = Robolectric.buildActivity(PlayChapterXActivity::class.java, intent).setup().get()
        // Three options plus a type 5 entry mark the first part as fully streamed.
        play { options().size == 3 && screen.playChapterAdapter.paragraphs.any { it.type == 5 } }
    }

    private fun pick(option: String) {
        // If the option is absent, indexOfFirst gives -1, the wait below runs out its 15 seconds,
        // and the !! then throws.
        val pos = screen.playChapterAdapter.paragraphs.indexOfFirst { it.type == 6 && it.content == option }
        screen.mBind.rYChat.scrollToPosition(pos)
        // Rows off screen have no view holder until the list scrolls to them and the looper runs a
        // layout.
        play { screen.mBind.rYChat.findViewHolderForAdapterPosition(pos) != null }
        // The click goes to the optionChapter view inside the row, not to the row itself.
        screen.mBind.rYChat.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.optionChapter).performClick()
    }

    @Test
    fun theChapterStreamsInAndAPickedOptionStreamsTheNextPart() {
        openAStory("13900000014")
        // single() asserts that opening the play wrote exactly one chapter.
        val chapter = chapters().single()
        val texts = screen.playChapterAdapter.paragraphs.filter { it.type == 1 }.map { it.content }
        // The type 1 texts must match the chapter's paragraph contents one for one, in order.
        assertEquals((chapter["paragraphs"] as List<Map<String, Any?>>).map { it["content"] }, texts)
        assertEquals(chapter["options"], options().map { it.content })
        assertEquals("雨夜", screen.mBind.tvTitle.text.toString())

        // Index 1 picks the second of the three options.
        val option = options()[1].content!!
        pick(option)
        // The pick is done once a second chapter is stored and a second type 5 entry has streamed
        // in.
        play { chapters().size == 2 && screen.playChapterAdapter.paragraphs.count { it.type == 5 } == 2 }
        val next = chapters().single { it["serialNumber"] == 2 }
        // The picked option is saved on the first chapter as "selectedOption", and the new chapter
        // carries "serialNumber" 2.
        assertEquals(option, Backend.store.chapters[chapter["chapterId"]]!!["selectedOption"])
        val shown = screen.playChapterAdapter.paragraphs.map { it.content }
        // the picked option stands as the reader's line, then the next part's text and its new options
        assertTrue(shown.toString(), screen.playChapterAdapter.paragraphs.any { it.type == 2 && it.content == option })
        assertTrue(shown.toString(), shown.containsAll((next["paragraphs"] as List<Map<String, Any?>>).map { it["content"] }))
        assertTrue(shown.toString(), shown.containsAll(next["options"] as List<*>))
    }

    @Test
    fun aPickedVoiceReadsTheParagraphs() {
        openAStory("13900000017")
        assertEquals("女声", screen.mBind.wavType.text.toString())   // a new play takes the default voice
        screen.mBind.ivPlay.performClick()   // the voice on
        // Turning the voice on posts a paragraph voice state, so its data is awaited before it is
        // read.
        play { screen.homeViewModel.getParagraphVoiceState().value?.data != null }
        assertEquals("female", screen.homeViewModel.getParagraphVoiceState().value!!.data!!.voiceType)
        screen.mBind.clWavPlay.performClick()
        play { screen.supportFragmentManager.findFragmentByTag("chooseWavBindDialog")?.view != null }
        val list = screen.supportFragmentManager.findFragmentByTag("chooseWavBindDialog")!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.wavList)
        // Row 1 of the voice list is expected to hold the male voice.
        val male = clickRow(list, 1)
        assertEquals("男声", male.findViewById<TextView>(R.id.wavTitle).text.toString())
        male.findViewById<View>(R.id.clWav).performClick()
        play { screen.homeViewModel.getParagraphVoiceState().value?.data?.voiceType == "male" }
        val voice = screen.homeViewModel.getParagraphVoiceState().value!!.data!!
        assertEquals("male", voice.voiceType)
        // The new voice applies to the first story paragraph and is also saved as the play's
        // "voiceType" in the store.
        assertEquals(screen.playChapterAdapter.paragraphs.first { it.type == 1 }.paragraphId, voice.paragraphId)
        assertEquals("male", Backend.store.plays[playId]!!["voiceType"])
    }

    private fun menu(): ChapterShareBindDialog {
        screen.mBind.ivMore.performClick()
        // Requiring isAdded and not isRemoving keeps the second call from returning the dialog
        // that the previous tap is still dismissing under the same tag.
        play { (screen.supportFragmentManager.findFragmentByTag("chapterShareBindDialog") as ChapterShareBindDialog?)?.let { it.isAdded && !it.isRemoving } == true }
        return screen.supportFragmentManager.findFragmentByTag("chapterShareBindDialog") as ChapterShareBindDialog
    }

    @Test
    fun theMenuOpensThePostScreenForTheChapterAndForwardsItsLink() {
        openAStory("13900000018")
        val chapterId = chapters().single()["chapterId"]
        menu().binding.clShare.performClick()
        var post: Intent? = null
        // nextStartedActivity removes each intent it returns, so the loop skips other started
        // screens until one targets InternalShareActivity, and keeps that one in post.
        play { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == InternalShareActivity::class.java.name }.also { post = it } != null }
        assertEquals(chapterId, post!!.getStringExtra("KEY_CHAPTER_ID"))
        assertEquals(playId, post!!.getStringExtra("KEY_PLAY_ID"))

        menu().binding.zf.performClick()
        play { screen.supportFragmentManager.findFragmentByTag("shareDialog") != null }
        val url = screen.supportFragmentManager.findFragmentByTag("shareDialog")!!.requireArguments().getString("SHARE_URL")!!
        // The forwarded link ends with the chapter id followed by the screen's shareId, which must
        // be set by now.
        assertTrue(url, url.endsWith("chapterId=$chapterId&shareId=${screen.shareId!!}"))
    }

    @Test
    fun withNoEnergyThePickOffersARewardedAdAndTheAdStandInHasNoFill() {
        openAStory("13900000015")
        // Energy is emptied in the store after the first chapter exists, so only the pick meets
        // the empty balance.
        Backend.store.users[userId]!!["energy"] = 0
        pick(options()[0].content!!)
        play { screen.supportFragmentManager.findFragmentByTag("adBindDialog") != null }
        val offer = screen.supportFragmentManager.findFragmentByTag("adBindDialog") as AdBindDialog
        val ad = offer.requireView().findViewById<View>(R.id.ad)
        assertTrue(offer.requireView().toString(), ad != null)

        ad.performClick()
        // The ad result comes through RewardAdUtil's log, so its failure line is awaited.
        play { ShadowLog.getLogsForTag("RewardAdUtil").any { "reward load fail" in it.msg } }
        // the stand-in reports no ad: nothing is shown, no reward reaches the backend, no chapter is written
        assertTrue(ShadowLog.getLogsForTag("RewardAdUtil").any { "reward load fail: errCode: 20001" in it.msg })
        // With no ad shown, energy stays 0 and no second chapter is written.
        assertEquals(0, Backend.store.users[userId]!!["energy"])
        assertEquals(1, chapters().size)
    }

    @Test
    fun beforeEnteringARoleAndTitleStartThePlayAndOpenIt() {
        // This test starts from SceneDetailActivity and never calls openAStory, so the lateinit
        // fields stay unset.
        Backend.start()
        TestLogin.logIn("13900000016")
        // someone else's story with one character, played as it is
        val novelId = Backend.store.id()
        // The novel is written straight into the store, owned by another user and holding one
        // character.
        Backend.store.novels[novelId] = rec("novelId" to novelId, "userId" to "someone", "title" to "雨夜",
            "characters" to listOf(rec("name" to "阿岚", "description" to "撑伞的少年")))
        val intent = Intent(RuntimeEnvironment.getApplication(), SceneDetailActivity::class.java)
            .putExtra("agent_id", "agent-1").putExtra("novel_id", novelId)
        val scene = Robolectric.buildActivity(SceneDetailActivity::class.java, intent).setup().get()
        play { scene.roleChooseAdapter.items.isNotEmpty() }
        assertEquals("雨夜", scene.mBind.etTitle.text.toString())

        // ry is laid out at 1080 by 2000 so that row 0 has a view holder.
        scene.mBind.ry.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        scene.mBind.ry.layout(0, 0, 1080, 2000)
        scene.mBind.ry.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.roleName).performClick()
        // Picking the role sets roleName and copies the character's description into etDes.
        play { scene.roleName != null }
        assertEquals("撑伞的少年", scene.mBind.etDes.text.toString())
        scene.mBind.btnSubmit.performClick()
        // Submitting finishes the scene and starts the play screen; its "chapter_info" must name a
        // stored play that points at this novel.
        play { scene.isFinishing }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayChapterXActivity::class.java.name, started.component!!.className)
        val info = started.getParcelableExtra<CreatePlayInfo>("chapter_info")!!
        assertEquals(novelId, Backend.store.plays[info.playId]!!["novelId"])
    }
}
