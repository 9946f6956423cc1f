/*
 * Drives the chapter reader of a shared play in two tests. The first seeds two chapters of 30
 * paragraphs each, turns voice on and listens on EventBus for PlayVoiceInfo, recording the
 * paragraph voices as they start. It checks that they play in order, that scrolling to the end
 * appends the second chapter for 60 rows, that the banner logs a load failure and adds no view,
 * and that playback carries on. The second seeds one chapter, then as another user switches the
 * voice to male, follows the author and opens the share sheet. Both wait with run, because clips
 * end only as the looper clock moves.
 */
package com.sysavia.kb_navigation

import android.content.Intent
import android.os.Looper
import backend.Backend
import backend.newPlay
import backend.rec
import com.sysavia.kb_ad.util.BannerAdUtil
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.bean.PlayVoiceInfo
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.widget.ChapterShareBindDialog
import com.sysavia.kb_home.widget.ChooseWavBindDialog
import com.sysavia.kb_navigation.ui.ChapterDetailActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import java.time.Duration

/**
 * The chapter reader of a shared play: each paragraph's voice plays and the next follows; the banner's no-fill leaves the
 * page as it was; a reader picks a voice, follows the author and opens the share sheet.
 */
@RunWith(RobolectricTestRunner::class)
class ChapterReaderTest {
    /**
     * Paragraph ids in the order their voices began; EventBus's default POSTING mode appends on
     * the posting thread.
     */
    private val played = mutableListOf<String>()

    /**
     * Events with complete set mark a clip ending and are skipped, so each entry is one paragraph
     * starting.
     */
    @Subscribe
    fun onVoice(event: PlayVoiceInfo) {
        if (!event.complete) played += event.voiceParagraphId
    }

    /** runs the main looper with the clock moving (the player's clips end on it) until [until] holds */
    private fun run(until: () -> Boolean) {
        // A wall-clock cap of ten seconds: if until never holds, the loop just stops and the
        // assertion that follows reports it.
        val end = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // The short real sleep lets work on other threads, such as backend responses, progress
            // between looper idles.
            Thread.sleep(10)
        }
    }

    @Test
    fun paragraphVoicesPlayInTurnAndNoFillKeepsThePage() {
        Backend.start()
        // Every clip reports a 200 ms duration and no preparation delay, so each paragraph's voice
        // ends after 200 ms of looper time.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val author = TestLogin.logIn("13900000601")
        // The reader is a second user; the author only owns the seeded records.
        TestLogin.logIn("13900000602")
        val s = Backend.store
        // The records are written while the store's monitor is held, and the play and the first
        // chapter's paragraphs are handed out.
        val (play, paragraphs) = synchronized(s) {
            val novel = rec("novelId" to s.id(), "title" to "月下的旅人", "category" to emptyList<String>()).also { s.novels[it["novelId"] as String] = it }
            // voiceType voice1 matches the VOICE_TYPE extra the reader is opened with.
            val play = s.newPlay(novel, author, "agent1").also { it["voiceType"] = "voice1" }
            // Two chapters of 30 paragraphs each: the reader starts with 30 rows and reaches 30 +
            // 30 = 60 when chapter 2 is added.
            val paragraphs = (1..2).map { n ->
                val texts = (1..30).map { "第${n}章第${it}段，旅人走过月下的小路。" }
                rec("chapterId" to s.id(), "playId" to play["playId"], "serialNumber" to n, "options" to emptyList<String>(), "coverUrl" to "",
                    "selectedOption" to "", "paragraphs" to texts.mapIndexed { i, t -> rec("paragraphId" to s.id(), "content" to t, "serialNumber" to i + 1) })
                    .also { s.chapters[it["chapterId"] as String] = it }["paragraphs"] as List<Map<String, Any?>>
            }
            val shareId = s.id()
            s.shares[shareId] = rec("shareId" to shareId, "userId" to author, "playId" to play["playId"], "chapterId" to s.chapters.keys.first(),
                "title" to "月下的旅人", "description" to "", "coverUrls" to emptyList<String>(), "topic" to emptyList<String>(), "status" to "public", "gmtModified" to 0L)
            play to paragraphs
        }
        // Voice is switched on and the listener registered before the reader is built, so the
        // first paragraph's start event is caught.
        KVUtil.put("voice_flag", true)
        EventBus.getDefault().register(this)

        val intent = Intent(RuntimeEnvironment.getApplication(), ChapterDetailActivity::class.java)
            .putExtra("play_id", play["playId"] as String).putExtra("user_id", author).putExtra("VOICE_TYPE", "voice1")
        val reader = Robolectric.buildActivity(ChapterDetailActivity::class.java, intent).setup().get()
        // the first paragraph's voice plays, and when it ends the next paragraph's follows
        run { played.size >= 2 }
        // The first two starts must be paragraphs 1 and 2 of chapter 1, in that order.
        assertEquals(paragraphs[0].take(2).map { it["paragraphId"] }, played.take(2))

        // scrolled to the end, the second chapter comes in with a banner try: the stand-in has no fill
        val list = reader.mBind.rYChat
        // The scroll to the end is held back until userAdConfig has loaded.
        run { reader.userAdConfig != null }
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        // page 2 with 60 rows means the second chapter was appended, not swapped in.
        run { reader.page == 2 && reader.playChapterAdapter.itemCount == 60 }
        assertEquals(60, reader.playChapterAdapter.itemCount)
        run { ShadowLog.getLogsForTag(BannerAdUtil.TAG).isNotEmpty() }
        assertTrue(ShadowLog.getLogsForTag(BannerAdUtil.TAG).any { it.msg.contains("banner load fail") })
        assertEquals(0, reader.mBind.adBanner.childCount)
        // the page still reads on: the voice keeps moving through the paragraphs
        val before = played.size
        run { played.size > before }
        assertTrue(played.size > before)
        assertTrue(!reader.isFinishing)
        EventBus.getDefault().unregister(this)
    }

    @Test
    fun aReaderPicksAVoiceFollowsTheAuthorAndOpensTheShareSheet() {
        Backend.start()
        val author = TestLogin.logIn("13900000603")
        val s = Backend.store
        val play = synchronized(s) {
            val novel = rec("novelId" to s.id(), "title" to "月下的旅人", "category" to emptyList<String>()).also { s.novels[it["novelId"] as String] = it }
            s.newPlay(novel, author, "").also { p ->
                val chapter = rec("chapterId" to s.id(), "playId" to p["playId"], "serialNumber" to 1, "options" to emptyList<String>(), "coverUrl" to "", "selectedOption" to "",
                    "paragraphs" to listOf(rec("paragraphId" to s.id(), "content" to "旅人走过月下的小路。", "serialNumber" to 1))).also { s.chapters[it["chapterId"] as String] = it }
                s.id().let { id -> s.shares[id] = rec("shareId" to id, "playId" to p["playId"], "userId" to author, "chapterId" to chapter["chapterId"], "status" to "public") }
            }
        }
        // The reader is a second user, me, whose follow of the author is checked below.
        val me = TestLogin.logIn("13900000604")
        val intent = Intent(RuntimeEnvironment.getApplication(), ChapterDetailActivity::class.java)
            .putExtra("play_id", play["playId"] as String).putExtra("user_id", author).putExtra("VOICE_TYPE", "female")
        val reader = Robolectric.buildActivity(ChapterDetailActivity::class.java, intent).setup().get()
        // userInfo is read by the follow check below, so the test waits for it as well as for the
        // single chapter row.
        run { reader.playChapterAdapter.itemCount == 1 && reader.userInfo != null }
        assertEquals(1, reader.playChapterAdapter.itemCount)

        // the voice picker lists the voices; the one picked is shown and read with
        reader.mBind.clWav.performClick()
        run { reader.supportFragmentManager.findFragmentByTag("chooseWavBindDialog") != null }
        val picker = reader.supportFragmentManager.findFragmentByTag("chooseWavBindDialog") as ChooseWavBindDialog
        // Calls the picker's listener directly with its one male entry; single fails if the list
        // holds none or several.
        picker.mOnClickListener!!.onClick(picker.userVoiceInfoList.single { it.voiceType == "male" })
        assertEquals("男声", reader.mBind.wavType.text.toString())
        assertEquals("male", reader.voiceType)

        reader.mBind.follwIv.performClick()
        // follow flips once the backend has answered; the store must then hold a follow mark from
        // me to author.
        run { reader.userInfo!!.follow }
        assertTrue(s.marked("follow", me, author))

        reader.mBind.ivShare.performClick()
        run { reader.supportFragmentManager.findFragmentByTag("chapterShareBindDialog") != null }
        assertTrue(reader.supportFragmentManager.findFragmentByTag("chapterShareBindDialog") is ChapterShareBindDialog)
    }
}
