/*
 * Robolectric tests of the sign-in screens against the local Backend, with login state read from
 * KVUtil. The SMS test steps through the screen's checks in order: no number, code sent, agreement
 * not ticked, wrong code, then the right code. Each check is told apart by its latest toast or by
 * the toast count. The other tests cover one-tap login falling back to CodeLoginActivity, and a
 * WeChat code login followed by the phone-binding countdown.
 */
package com.sysavia.kb_user

import android.content.Intent
import backend.Backend
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_user.ui.CodeLoginActivity
import com.sysavia.kb_user.ui.LoginActivity
import com.sysavia.yx.BindPhoneActivity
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun start() {
        Backend.start()
        KVUtil.remove("user_login")
        KVUtil.remove("visitor_login")
    }

    @Test
    fun smsLoginStoresTheTokenAndCloses() {
        val activity = Robolectric.buildActivity(CodeLoginActivity::class.java).setup().get()
        val b = activity.mBind
        val codeButton = b.phoneEdit.getCodeView()!!

        codeButton.performClick()
        // With no number typed, the code button only shows a prompt toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())

        b.codeEdit.setText("13900000007")
        codeButton.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast())
        // Backend logs each SMS code under the "Backend" tag, and takeLast(6) keeps the six
        // characters that end that message.
        val code = ShadowLog.getLogsForTag("Backend").last { "SMS code for 13900000007" in it.msg }.msg.takeLast(6)

        b.phoneEdit.setText(code)
        b.btnCodeLogin.performClick()
        // The agreement is not ticked yet, so the login is refused even though the code is right.
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())

        b.ivCheck.performClick()
        // The wrong code is chosen to differ from the real one: if the real code is 000000 the
        // test uses 111111, and otherwise 000000.
        b.phoneEdit.setText(if (code == "000000") "111111" else "000000")
        b.btnCodeLogin.performClick()
        // The earlier toasts are the prompt, the code-sent message and the agreement message, so a
        // fourth toast marks the failed login.
        settle { ShadowToast.shownToastCount() > 3 }
        assertFalse(KVUtil.isUserLogin())
        assertFalse(activity.isFinishing)

        b.phoneEdit.setText(code)
        b.btnCodeLogin.performClick()
        settle { activity.isFinishing }
        assertTrue(KVUtil.isUserLogin())
        // user_cookie holds the token stored on login.
        assertTrue(KVUtil.getString("user_cookie").isNotEmpty())
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun oneTapLoginFallsBackToSms() {
        // With the visitor flag set, LoginActivity is expected to finish and start
        // CodeLoginActivity.
        KVUtil.put("visitor_login", true)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        val next: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(CodeLoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun weChatCodeLogsIn() {
        // The wxCode extra makes CodeLoginActivity log in straight away, with no phone or SMS
        // step.
        val intent = Intent(RuntimeEnvironment.getApplication(), CodeLoginActivity::class.java).putExtra("wxCode", "wx-code-7")
        val activity = Robolectric.buildActivity(CodeLoginActivity::class.java, intent).setup().get()
        settle { activity.isFinishing }
        assertTrue(KVUtil.isUserLogin())
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())

        // the WeChat account has no phone: the bind screen sends a code and its button counts down
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java).setup().get()
        bind.mBind.phoneEdit.setText("13900000077")
        bind.mBind.codeEdit.getCodeView()!!.performLongClick()
        // The code button's text changes to the countdown form once the code request succeeds.
        settle { bind.mBind.codeEdit.getCodeView()!!.text.startsWith("重新发送") }
        assertTrue(bind.mBind.codeEdit.getCodeView()!!.text.startsWith("重新发送("))
    }
}
