/*
 * Seeds two agents owned by one user, then logs in as another user and opens the recommendation
 * pager. The test checks that the pager holds both agents and starts on index 1, and that the left
 * arrow moves back to index 0. The send button must then open ChatActivity with the id and name of
 * the agent on screen.
 */
package com.sysavia.kb_home

import android.content.Intent
import backend.Backend
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_home.ui.ChatActivity
import com.sysavia.kb_home.ui.StartChatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartChatTest {
    @Test
    fun recommendedAgentsSwipeAndTheShownOneOpensAChat() {
        Backend.start()
        val app = RuntimeEnvironment.getApplication()
        val owner = TestLogin.logIn("13900000181")
        // Each agent gets a fresh store id; ids keeps their order, so ids[0] is 阿青, the agent
        // expected after paging back.
        val ids = listOf("阿青", "小雨").map { name ->
            Backend.store.id().also { Backend.store.agents[it] = rec("agentId" to it, "agentName" to name, "buildUserId" to owner, "topics" to "[\"下雨天\"]") }
        }
        // A second logIn switches the current user, so the screen runs as someone who does not own
        // the agents.
        TestLogin.logIn("13900000182")
        val screen = Robolectric.buildActivity(StartChatActivity::class.java, Intent(app, StartChatActivity::class.java)).setup().get()
        settle { screen.viewPage2Adapter.itemCount == 2 }
        // with two or more the second shows first; the left arrow goes back to the first
        assertEquals(1, screen.mBind.viewPager.currentItem)
        screen.mBind.ivLeft.performClick()
        settle { screen.currentPosition == 0 }

        screen.mBind.clSend.performClick()
        // The chat intent is read right after the click, without settling, so clSend must start it
        // synchronously.
        val chat = shadowOf(app).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals(ids[0], chat.getStringExtra("agent_id"))
        assertEquals("阿青", chat.getStringExtra("agent_name"))
    }
}
