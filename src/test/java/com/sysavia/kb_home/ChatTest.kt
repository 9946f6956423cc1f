/*
 * Follows a chat with an agent owned by another user through ChatActivity against the test
 * Backend. In both tests the owner logs in first and a second number logs in after, so the
 * chatting user is not the owner. The first test sends a text and waits for the streamed reply. It
 * checks where the copy popup sits, regenerates the reply from the list footer, and asks for its
 * voice. It then opens the history screen to see both messages. The second test grants audio
 * recording and presses and releases the hold-to-talk view. It expects the no-speech toast, with
 * nothing sent or stored.
 */
package com.sysavia.kb_home

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import backend.Backend
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.adapter.ChatAdapter
import com.sysavia.kb_home.ui.ChatActivity
import com.sysavia.kb_home.ui.develop.ChatHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @Test
    fun aMessageStreamsAReplyRegenerateReplacesItAndHistoryListsTheExchange() {
        Backend.start()
        val owner = TestLogin.logIn("13900000151")
        TestLogin.logIn("13900000152")
        val agentId = Backend.store.id()
        // The agent goes into the store directly; the intent repeats its name and description,
        // which are asserted right after setup with no waiting.
        Backend.store.agents[agentId] = rec("agentId" to agentId, "agentName" to "小雨", "buildUserId" to owner, "sex" to 2, "agentDes" to "爱听雨")
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ChatActivity::class.java).putExtra("agent_id", agentId).putExtra("agent_name", "小雨")
            .putExtra("build_user_id", owner).putExtra("agent_des", "爱听雨")
        val screen = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        assertEquals("小雨", screen.mBind.titleView.text.toString())
        assertEquals("爱听雨", screen.mBind.chatNoteView.text.toString())

        screen.mBind.sendEditText.setText("今天下雨了")
        screen.mBind.sendImageView.performClick()
        // the stand-in streams back the message's own text in pieces; the reply row grows to the whole text
        settle { screen.chatAdapter.getData().lastOrNull()?.content == "今天下雨了" && screen.chatAdapter.getData().size == 2 }
        val rows = screen.chatAdapter.getData()
        assertEquals(listOf("user_text", "ai_text"), rows.map { it.type })
        assertEquals("今天下雨了", rows[1].content)

        // the stand-in regenerates the reply it keeps: give it new words to tell the two apart
        Backend.store.chats.first { it["chatId"] == rows[1].chatId }["content"] = "雨会停的"
        val list = screen.mBind.chatRecyclerView
        // Measuring and laying out the list at 480 by 1600 gives it child rows and real positions,
        // which the row lookups and the popup's screen location need.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        // a long press on a message offers to copy it, just below the message when there is room there
        val message = list.row(0).findViewById<View>(R.id.rightChat)
        message.performLongClick()
        val at = IntArray(2).also { message.getLocationOnScreen(it) }
        val copy = shadowOf(app).latestPopupWindow.contentView.rootView
        // The popup's y equals the message's top on screen plus its height, so it sits directly
        // below it.
        assertEquals(at[1] + message.height, (copy.layoutParams as WindowManager.LayoutParams).y)
        // The last adapter position is the footer holder, whose right icon is clicked to
        // regenerate the reply.
        val footer = list.findViewHolderForAdapterPosition(screen.chatAdapter.itemCount - 1) as ChatAdapter.StarViewHolder
        footer.rightIcon.performClick()
        settle { screen.chatAdapter.getData().lastOrNull()?.content == "雨会停的" }
        // Still two rows: regeneration replaces the reply rather than adding one.
        assertEquals(listOf("今天下雨了", "雨会停的"), screen.chatAdapter.getData().map { it.content })
        // the reply's voice: the stand-in makes it from the text, and the row plays its url
        list.row(1).findViewById<View>(R.id.lyWav).performClick()
        settle { screen.chatAdapter.getData()[1].playUrlList.orEmpty().isNotEmpty() }
        // The test expects playStatus 1 once the url list has arrived.
        assertEquals(1, screen.chatAdapter.getData()[1].playStatus)
        // single() also asserts there is exactly one url.
        assertTrue(screen.chatAdapter.getData()[1].playUrlList!!.single().startsWith(Backend.store.host))

        val history = Robolectric.buildActivity(ChatHistoryActivity::class.java, Intent(app, ChatHistoryActivity::class.java)
            .putExtra("agent_id", agentId).putExtra("agent_name", "小雨")).setup().get()
        // History is compared as a set, so the order it lists the pair in does not matter.
        settle { history.chatHistoryAdapter.getData().size == 2 }
        assertEquals(setOf("今天下雨了", "雨会停的"), history.chatHistoryAdapter.getData().map { it.content }.toSet())
    }
    @Test
    fun aHoldToTalkThatHearsNoWordsSendsNothing() {
        Backend.start()
        val owner = TestLogin.logIn("13900000153")
        TestLogin.logIn("13900000154")
        val agentId = Backend.store.id()
        Backend.store.agents[agentId] = rec("agentId" to agentId, "agentName" to "小雨", "buildUserId" to owner)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = Robolectric.buildActivity(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("agent_id", agentId)).setup().get()
        // the speech token comes from the stand-in, then the recogniser (the NUI stand-in) is set up
        settle { screen.asrClient != null }
        screen.mBind.voiceImageView.performClick()
        assertEquals(View.VISIBLE, screen.mBind.unPressView.visibility)

        // Both event times are now, the point 10,10 lies inside the view, and the last argument is
        // the meta state.
        fun touch(action: Int) = screen.mBind.unPressView.dispatchTouchEvent(
            MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10f, 10f, 0))
        touch(MotionEvent.ACTION_DOWN)
        assertEquals(View.VISIBLE, screen.mBind.wavLayout.visibility)
        // Lets some real time pass between press and release, so the hold is not zero length.
        Thread.sleep(300)
        touch(MotionEvent.ACTION_UP)
        // the recogniser reports a final result without words: the app's no-speech path, nothing is sent
        settle { ShadowToast.getTextOfLatestToast() == "识别失败，请重新录入" }
        assertEquals("识别失败，请重新录入", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, screen.mBind.wavLayout.visibility)
        assertTrue(screen.chatAdapter.getData().isEmpty())
        // Checks the store as well as the list: no chat for this agent reached the backend.
        assertTrue(Backend.store.chats.none { it["agentId"] == agentId })
    }
}
