/*
 * Checks the chat tab, hosted through Feed.host, in both login states. With both login flags
 * cleared, the tab is expected to sign in as a visitor and show a mask with its login button. A
 * logged-in user instead sees the conversation list in flChat and no mask.
 */
package com.sysavia.kb_home

import android.view.View
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.ui.ChatFragment
import io.rong.imkit.conversationlist.ConversationListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatTabTest {
    @Before
    fun start() {
        Backend.start()
        // Both flags are false before each test, so the first case starts as neither user nor
        // visitor.
        KVUtil.put("user_login", false)
        KVUtil.put("visitor_login", false)
    }

    @Test
    fun visitorSeesTheMaskWithItsLoginButton() {
        val chat = Feed.host(ChatFragment())
        // the tab signs the device in as a visitor
        settle { KVUtil.getBoolean("visitor_login") }
        assertTrue(KVUtil.getString("user_cookie").isNotEmpty())
        assertEquals(View.VISIBLE, chat.mBind.experienceExpire.maskLayout.visibility)
        assertEquals("去登录", chat.mBind.experienceExpire.toLogin.text.toString())
    }

    @Test
    fun userSeesTheConversationList() {
        TestLogin.logIn("13900000024")
        val chat = Feed.host(ChatFragment())
        assertEquals(View.GONE, chat.mBind.experienceExpire.maskLayout.visibility)
        val list = chat.childFragmentManager.findFragmentById(R.id.flChat)
        assertTrue(list is ConversationListFragment)
        // isShown holds only if the list's view and all its parents are visible.
        assertTrue(list!!.requireView().isShown)
    }
}
