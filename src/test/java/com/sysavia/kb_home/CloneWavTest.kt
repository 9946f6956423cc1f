package com.sysavia.kb_home

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.audio.AudioPlayerManager
import backend.Backend
import com.alibaba.idst.nui.NativeNui
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.develop.CloneWavActivity
import com.sysavia.kb_home.widget.UpWavBindDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CloneWavTest {
    @Test
    fun fiveSecondsAreRefusedTwelveAreUploadedAndTrained() {
        val app = RuntimeEnvironment.getApplication()
        Backend.start()
        val uid = TestLogin.logIn("13900000165")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        // what the speech stand-in hears: the reading text
        NativeNui.heard = "今天天气很好，我们一起去公园散步吧。"
        // WavChargeResultActivity opens the clone screen with the agent's id
        val screen = Robolectric.buildActivity(CloneWavActivity::class.java, Intent(app, CloneWavActivity::class.java).putExtra("agent_id", ""))
            .setup().get()
        settle { screen.voiceRecorder != null && screen.mBind.readTextView.text.isNotEmpty() }
        // the text to read shows on opening
        assertTrue(screen.mBind.readTextView.text.toString() in Backend.store.conf<List<String>>("readTexts"))
        // frames only as the test's clock moves (the 30 s sign animation would otherwise run the clock to its end)
        ShadowChoreographer.setPaused(true)

        screen.mBind.clRecord.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        screen.mBind.clRecord.performClick()
        assertEquals("克隆原声至少需要10秒", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.mBind.clRecord.isSelected)
        assertFalse(screen.recording)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        // the screen's one-second minimum press reads the wall clock, not the looper's
        Thread.sleep(1100)
        screen.mBind.clRecord.performClick()
        assertTrue(screen.recording)
        // the level meter redraws while recording, so the clock moves a frame a round for the screen to take the result
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); screen.fileName.isNotEmpty() && Backend.store.objects.keys.any { it.endsWith(screen.fileName) } }
        assertEquals("正在克隆原声，最多等待 2 分钟", screen.mBind.recordNoteView.text.toString())
        assertEquals(NativeNui.heard, screen.asrResult)
        // the upload's answer (its request id) submits training; its callback is posted a little ahead of the paused clock
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); screen.status == 2 }
        assertEquals("点击按钮试听克隆效果", screen.mBind.recordNoteView.text.toString())
        // 试听 plays the uploaded recording; 完成 → 确定 makes the trained voice the one used
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        screen.mBind.playCloneWav.performClick()
        val url = "${Backend.store.host}/${Backend.store.objects.keys.first { it.endsWith(screen.fileName) }}"
        assertEquals(DataSource.toDataSource(app, Uri.parse(url)), shadowOf(AudioPlayerManager.getInstance(app).mediaPlayer).dataSource)
        screen.mBind.playComplete.performClick()
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); screen.supportFragmentManager.findFragmentByTag("upWavBindDialog") != null }
        (screen.supportFragmentManager.findFragmentByTag("upWavBindDialog") as UpWavBindDialog).binding.sure.performLongClick()
        settle { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); screen.isFinishing }
        assertEquals(true, Backend.store.users[uid]!!["userVoiceStatus"])
    }
}
