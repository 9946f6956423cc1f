/*
 * Covers two shell flows. A forced release put into Backend's store makes the home screen show an
 * update dialog that cannot be dismissed. A WeChat payment answer, delivered to WXPayEntryActivity
 * the way WeChat's SDK sends it, finishes that entry screen and, when paid, the charge screen too.
 */
package com.sysavia.yx

import android.content.Intent
import android.view.View
import backend.Backend
import com.jalvalin.dialog.VersionUpdateDialog
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_user.ui.ChargeActivity
import com.sysavia.kb_web.ui.WebActivity
import com.sysavia.yx.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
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
class ShellExtrasTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        Backend.start()
    }

    @Test
    fun aForcedUpdateCannotBeDismissed() {
        // Backend merges these fields over a version config built from the running version, so
        // they win and offer 9.9.9 as a forced upgrade.
        Backend.store.release.putAll(mapOf("appVersion" to "9.9.9", "appVersionInt" to 999, "appVersionDesc" to "修复了一些问题",
            "forceUpgradeType" to 1, "jumpUrl" to "${Backend.store.host}/download"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        var dialog: VersionUpdateDialog? = null
        // The dialog is captured inside the condition, so the instance checked below is the one
        // whose presence ended the wait.
        settle { home.supportFragmentManager.fragments.filterIsInstance<VersionUpdateDialog>().firstOrNull().also { dialog = it } != null }
        val update = dialog!!
        assertEquals("修复了一些问题", update.binding.content.text.toString())
        assertEquals(View.GONE, update.binding.cancel.visibility)
        assertFalse(update.isCancelable)

        // back does not close it; "update" opens the download page and the dialog stays
        update.requireDialog().onBackPressed()
        update.binding.confirm.performClick()
        val page = shadowOf(app).nextStartedActivity
        assertEquals(WebActivity::class.java.name, page.component!!.className)
        assertTrue(update.requireDialog().isShowing)
        assertTrue(update.isAdded)
    }

    @Test
    fun aWeChatPayAnswerCompletesTheCharge() {
        TestLogin.logIn("13900000161")
        val charge = Robolectric.buildActivity(ChargeActivity::class.java).setup().get()

        // WeChat answers the payment to the app's entry screen, as its app sends it
        fun answer(errCode: Int): WXPayEntryActivity {
            val bundle = android.os.Bundle()
            // errCode -2 is WeChat's user-cancel code and 0 its success code; PayResp writes each
            // of them, with the prepay id, into the bundle that the entry screen reads back.
            PayResp().apply { this.errCode = errCode; prepayId = "prepay161" }.toBundle(bundle)
            bundle.putString("wx_token_key", "com.tencent.mm.openapi.token")
            // Sent from the application context, so the resulting start is taken from the
            // application's shadow rather than the charge screen's.
            MMessageActV2.send(app, MMessageActV2.Args().apply {
                targetPkgName = app.packageName
                targetClassName = WXPayEntryActivity::class.java.name
                content = "weixin://sendresp?appid=wx"
                this.bundle = bundle
            })
            val intent: Intent = shadowOf(app).nextStartedActivity
            return Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
        }

        // a cancelled payment leaves the charge screen; a paid one completes it
        assertTrue(answer(-2).isFinishing)
        assertFalse(charge.isFinishing)
        assertTrue(answer(0).isFinishing)
        // Unlike the entry screen, the charge screen is not checked at once; the wait gives the
        // paid answer time to reach it before its finish and toast are checked.
        settle { charge.isFinishing }
        assertEquals("充值成功！", ShadowToast.getTextOfLatestToast())
    }
}
