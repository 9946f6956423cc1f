/*
 * Checks voice training of an agent. After a press on the record button held for over a second,
 * the text NativeNui.heard reports is shown as the user's line and as the reply. The store then
 * holds both as chats of that agent. The agent is stored under the logged-in user, so
 * AgentFragment lists it.
 */
package com.sysavia.kb_home

import android.os.SystemClock
import android.view.MotionEvent
import backend.Backend
import backend.rec
import com.alibaba.idst.nui.NativeNui
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.develop.AgentFragment
import com.sysavia.kb_home.ui.develop.DevelopFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevelopTest {
    @Test
    fun aSpokenLineTrainsTheOwnAgentAndItsReplyShows() {
        Backend.start()
        val me = TestLogin.logIn("13900000181")
        val agentId = Backend.store.id()
        Backend.store.agents[agentId] = rec("agentId" to agentId, "agentNo" to agentId, "agentName" to "小满", "buildUserId" to me, "sex" to 2)
        val develop = Feed.host(DevelopFragment())
        val agents = develop.fragments[0] as AgentFragment
        // Both the agent list and the speech engine must be ready; a press before asrEngine exists
        // would have nothing to record with.
        settle { agents.agentInfoList.isNotEmpty() && develop.asrEngine != null }

        NativeNui.heard = "今天我们去看海吧"
        val down = SystemClock.uptimeMillis()
        // Down and up share the same downTime, so they form one gesture; the up's event time comes
        // over a second later.
        develop.mBind.record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        Thread.sleep(1100) // a press under a second is dropped
        develop.mBind.record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        settle { develop.mBind.textStr.text.toString() == NativeNui.heard }

        assertEquals(NativeNui.heard, develop.mBind.userAsk.text.toString())
        assertEquals(NativeNui.heard, develop.mBind.textStr.text.toString())
        val said = Backend.store.chats.filter { it["agentId"] == agentId }.map { it["type"] to it["content"] }
        // The store keeps the user's voice line first, then an ai_text reply with the same text.
        assertEquals(listOf("user_voice" to NativeNui.heard, "ai_text" to NativeNui.heard), said)
    }
}
