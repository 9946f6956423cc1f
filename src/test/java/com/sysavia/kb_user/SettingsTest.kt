/*
 * Robolectric tests of the settings screen, logged in as a fresh user against the local Backend
 * before each test. Logout and account deletion both pass through a SysaviaDialog confirmation.
 * Both must leave a visitor: the screen finishes, the user login flag is false, the visitor flag
 * is true and the stored token differs from the user's. Other tests check the invite-code dialog
 * flow and the version check's toast and stored flag.
 */
package com.sysavia.kb_user

import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.dratavia.basic.dialog.SysaviaDialog
import com.jalvalin.databinding.BasicNormalDialogBinding
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.widget.InputPwdBindDialog
import com.sysavia.kb_user.ui.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var activity: SettingsActivity
    /**
     * The user's token is saved before the screen opens, so assertVisitor can show it was
     * replaced.
     */
    private lateinit var token: String

    @Before
    fun start() {
        Backend.start()
        TestLogin.logIn("13900000011")
        token = KVUtil.getString("user_cookie")
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    /**
     * The helper waits for the confirmation dialog to appear, then presses its confirm button;
     * single() fails if zero dialogs or more than one are present.
     */
    private fun confirm(activity: FragmentActivity) {
        settle { activity.supportFragmentManager.fragments.any { it is SysaviaDialog<*> } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SysaviaDialog<*>>().single()
        (dialog.binding as BasicNormalDialogBinding).basicNormalDialogConfirm.performClick()
    }

    private fun assertVisitor() {
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertFalse(KVUtil.isUserLogin())
        assertTrue(KVUtil.getBoolean("visitor_login"))
        // A different cookie after logout shows that a visitor token replaced the user's, not just
        // that the old one stayed.
        assertNotEquals(token, KVUtil.getString("user_cookie"))
    }

    @Test
    fun logOutLeavesAVisitor() {
        activity.mBind.tvLoginOut.performClick()
        confirm(activity)
        assertVisitor()
    }

    @Test
    fun deletingTheAccountLeavesAVisitor() {
        activity.mBind.tvDelAccount.performClick()
        confirm(activity)
        assertVisitor()
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anInviteCodeIsConfirmed() {
        activity.mBind.lyKey.performClick()
        settle { activity.supportFragmentManager.fragments.any { it is InputPwdBindDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<InputPwdBindDialog>().single()
        // The typed code is submitted through the dialog's submit button, and the result appears
        // in a second dialog.
        dialog.binding.etPwd.setText("YX2024")
        dialog.binding.submit.performLongClick()
        settle { activity.supportFragmentManager.fragments.any { it is SysaviaDialog<*> } }
        val confirm = activity.supportFragmentManager.fragments.filterIsInstance<SysaviaDialog<*>>().single()
        // The confirmation dialog's title carries the server's answer to the invite code.
        assertEquals("新人礼包已发放", (confirm.binding as BasicNormalDialogBinding).basicNormalDialogTitle.text.toString())
    }

    @Test
    fun versionCheckFindsTheRunningVersionNewest() {
        activity.mBind.version.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        // The default of true means that reading false proves the check stored VERSION_FIND_NEW as
        // false.
        assertFalse(KVUtil.getBoolean("VERSION_FIND_NEW", true))
    }
}
