/*
 * Switches youth mode on and off through the password screen against Backend, and checks that a
 * VIP payment made while the mode is on raises the limit dialog on the youth screen; KVUtil's
 * YOUNG_TYPE records each switch.
 */
package com.sysavia.kb_user

import android.content.Intent
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.dialog.YoungLitmitBindDialog
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_user.bean.PayAndroidUserVipReq
import com.sysavia.kb_user.ui.PwdActivity
import com.sysavia.kb_user.ui.YoungActivity
import com.sysavia.kb_user.viewmodel.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class YouthModeTest {
    /**
     * YOUNG_STATUS picks the screen's task: 1 sets the password, 0 checks it to turn the mode off.
     */
    private fun pwdScreen(status: Int) = Robolectric.buildActivity(
        PwdActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), PwdActivity::class.java).putExtra("YOUNG_STATUS", status)
    ).setup().get()

    @Test
    fun passwordTurnsYouthModeOnThenOffAndPaymentsMeetTheLimit() {
        Backend.start()
        TestLogin.logIn("13900000021")

        val on = pwdScreen(1)
        on.mBind.passwordEditText.setText("1234")
        // This entry differs from the first, so the screen's mismatch toast is expected.
        on.mBind.passwordEditText.setText("4321")
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast())
        on.mBind.passwordEditText.setText("1234")
        settle { on.isFinishing }
        assertEquals(1, KVUtil.getInt("YOUNG_TYPE", 0))

        val screen = Robolectric.buildActivity(YoungActivity::class.java).setup().get()
        // Backend's wallet handler refuses any pay call with code 10032 while the account's
        // youngType is 1, and the dialog below is expected as the screen's answer to that refusal.
        GlobalContext.get().get<LoginViewModel>().payAndroidUserVip(PayAndroidUserVipReq("vip", 1, 1))
        settle { screen.supportFragmentManager.findFragmentByTag("youngLitmitBindDialog") != null }
        assertTrue(screen.supportFragmentManager.findFragmentByTag("youngLitmitBindDialog") is YoungLitmitBindDialog)

        val off = pwdScreen(0)
        off.mBind.passwordEditText.setText("0000")
        // Backend answers a wrong password with 密码错误; the screen must then stay open and clear the
        // field for another try.
        settle { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertFalse(off.isFinishing)
        assertEquals("", off.mBind.passwordEditText.text.toString())
        off.mBind.passwordEditText.setText("1234")
        settle { off.isFinishing }
        assertEquals(0, KVUtil.getInt("YOUNG_TYPE", 1))
    }
}
