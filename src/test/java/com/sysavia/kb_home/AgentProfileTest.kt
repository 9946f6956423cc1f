/*
 * Exercises a profile screen with its share menu and chat entry, plus the report screen, against
 * the test Backend. Before each test the backend starts and one phone number logs in as the owner.
 * An agent owned by that user is then written straight into Backend.store. Tests then log in as
 * another number and act on someone else's agent. Each builds its screen with Robolectric, waits
 * with settle for loading, taps views, and checks both screen text and store records.
 */
package com.sysavia.kb_home

import android.content.Intent
import backend.Backend
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.dialog.ShareBindDialog
import com.sysavia.kb_home.ui.ChatActivity
import com.sysavia.kb_home.ui.RoleDetailActivity
import com.sysavia.kb_home.widget.RoleMenuBindDialog
import com.sysavia.kb_home.ui.TipOffActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AgentProfileTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var agentId: String

    @Before
    fun someoneElsesAgent() {
        Backend.start()
        val owner = TestLogin.logIn("13900000171")
        agentId = Backend.store.id()
        // The record goes into the store directly, without an API call, so buildUserId names the
        // owner who logged in first.
        Backend.store.agents[agentId] = rec("agentId" to agentId, "agentNo" to agentId, "agentName" to "阿青", "buildUserId" to owner, "sex" to 1)
    }

    @Test
    fun followThenUnfollowChangesTheProfilesCount() {
        // A second login replaces the stored cookie, so the follow is made by this user and not by
        // the owner.
        val me = TestLogin.logIn("13900000172")
        val profile = Robolectric.buildActivity(RoleDetailActivity::class.java, Intent(app, RoleDetailActivity::class.java)
            .putExtra("user_id", agentId)).setup().get()
        val fans = profile.mBind.layoutRole.tvFansNum
        // Waiting on the name means the profile has loaded, so the fan count read next is the
        // loaded one.
        settle { profile.mBind.layoutRole.tvName.text.toString() == "阿青" }
        assertEquals("0 粉丝", fans.text.toString())

        profile.mBind.layoutRole.follow.performClick()
        // settle returns once the store records the follow, or after ten seconds; the assertion
        // below catches the timeout case.
        settle { Backend.store.marked("follow", me, agentId) }
        assertTrue(Backend.store.marked("follow", me, agentId))
        assertEquals("1 粉丝", fans.text.toString())

        Thread.sleep(600) // the button takes one tap each half second
        settle { profile.mBind.layoutRole.follow.isEnabled }
        profile.mBind.layoutRole.follow.performClick()
        settle { !Backend.store.marked("follow", me, agentId) }
        assertFalse(Backend.store.marked("follow", me, agentId))
        assertEquals("0 粉丝", fans.text.toString())
    }

    @Test
    fun aUsersProfileSharesItsLinkAndItsChatStreamsAReply() {
        TestLogin.logIn("13900000174")
        // This profile opens with the owner's user id rather than the agent id.
        val user = Backend.store.agents[agentId]!!["buildUserId"] as String
        val profile = Robolectric.buildActivity(RoleDetailActivity::class.java, Intent(app, RoleDetailActivity::class.java)
            .putExtra("user_id", user)).setup().get()
        settle { profile.mBind.layoutRole.tvName.text.isNotEmpty() }
        profile.mBind.ivMore.performClick()
        settle { profile.supportFragmentManager.fragments.any { it is RoleMenuBindDialog } }
        // The share item is triggered here by a long click, and the test waits for ShareBindDialog
        // to appear.
        profile.supportFragmentManager.fragments.filterIsInstance<RoleMenuBindDialog>().single().binding.share.performLongClick()
        settle { profile.supportFragmentManager.fragments.any { it is ShareBindDialog } }
        val share = profile.supportFragmentManager.fragments.filterIsInstance<ShareBindDialog>().single()
        // The link is the backend host plus /web/shareAgent?agentId= and the user id opened above.
        assertEquals("${Backend.store.host}/web/shareAgent?agentId=$user", share.requireArguments().getString("SHARE_URL"))

        profile.mBind.layoutRole.clChat.performClick()
        // Robolectric only records the intent started by clChat, so the test builds ChatActivity
        // from it itself.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        chat.mBind.sendEditText.setText("你好")
        chat.mBind.sendImageView.performClick()
        // Two rows: the sent text, then the reply, which the backend fills with the same text.
        settle { chat.chatAdapter.getData().size == 2 && chat.chatAdapter.getData()[1].content == "你好" }
        assertEquals(listOf("user_text", "ai_text"), chat.chatAdapter.getData().map { it.type })
    }

    @Test
    fun aReportIsSent() {
        TestLogin.logIn("13900000173")
        val screen = Robolectric.buildActivity(TipOffActivity::class.java, Intent(app, TipOffActivity::class.java)
            .putExtra("user_id", agentId)).setup().get()
        settle { screen.tipOffContentAdapter.itemCount > 0 && screen.tipOffReasonAdapter.itemCount > 0 }
        // row(1) of the content list and row(0) of the reason list are expected to give 头像 and
        // 色情低俗 in the saved report.
        screen.mBind.ryContent.row(1).performClick()
        screen.mBind.ryReason.row(0).performClick()
        screen.mBind.btnSubmit.performClick()
        settle { screen.isFinishing }
        assertEquals("举报成功！", ShadowToast.getTextOfLatestToast())
        val report = Backend.store.reports.last()
        assertEquals(listOf(agentId, "头像", "色情低俗"), listOf(report["reportUserId"], report["text"], report["reason"]))
    }
}
