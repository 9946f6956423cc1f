/*
 * Exercises the bench screen's three buttons. The first plays a voice whose length is registered
 * with ShadowMediaPlayer. The second rewrites its own text as an ID line with two coloured spans.
 * The third opens a chat stream whose outcome is read from SseChatClient's log.
 */
package com.sysavia.yx

import android.net.Uri
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import backend.Backend
import com.sysavia.kb_common.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class BenchTest {
    @Test
    fun playsAVoiceHighlightsAKeywordAndOpensAChatStream() {
        val app = RuntimeEnvironment.getApplication()
        Backend.start()
        // Gives the voice URL 500 ms of media with no preparation delay, so the shadow player can
        // prepare it and reach its end on its own.
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource(app, Uri.parse("https://media.example/voice/sample1.wav")), ShadowMediaPlayer.MediaInfo(500, 0)
        )
        val bench = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val playing = bench.findViewById<ImageView>(R.id.four)

        bench.findViewById<TextView>(R.id.one).performClick()
        settle { playing.isSelected }
        assertTrue(playing.isSelected)
        // One second of main-looper time passes the 500 ms end, so playback completes and the
        // playing image is deselected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(playing.isSelected)

        val two = bench.findViewById<TextView>(R.id.two)
        two.performClick()
        assertEquals("ID：998", two.text.toString())
        assertEquals(2, (two.text as Spanned).getSpans(0, two.text.length, ForegroundColorSpan::class.java).size)

        bench.findViewById<TextView>(R.id.three).performClick()
        // The wait ends on either a closed or a failed entry, so a failed stream does not hang the
        // test and is caught by the check on the first entry below.
        settle { ShadowLog.getLogsForTag(SseChatClient.TAG).any { it.msg == "closed" || it.msg.startsWith("failed") } }
        // the stand-in answers the bench's empty chat request (no agent named) with its refusal
        assertTrue(ShadowLog.getLogsForTag(SseChatClient.TAG).first().msg.endsWith(" 200"))
    }
}
