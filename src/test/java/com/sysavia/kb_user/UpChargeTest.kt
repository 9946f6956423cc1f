/*
 * A Robolectric test of upgrading an existing VIP through UpChargeActivity with Alipay against the
 * local Backend. The user is made a level-1 VIP in Backend.store and the screen gets a UserEnergy
 * extra. The second plan row turns the button into an upgrade, and confirming in PayBindDialog
 * creates a vip order in Backend.store.flows. The real PayTask answer is then checked as not paid
 * with the level unchanged. Finally a paid answer is delivered to the screen's handler field,
 * which finishes the screen with the upgrade toast.
 */
package com.sysavia.kb_user

import android.content.Intent
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.widget.PayBindDialog
import com.sysavia.kb_user.adapter.UpChargeMemberAdapter
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.ui.UpChargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UpChargeTest {
    @Test
    fun alipayUpgradeStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        Backend.start()
        val userId = TestLogin.logIn("13900000083")
        // The user becomes a level-1 VIP expiring 2030-01-01; the screen's period text shows that
        // expiry.
        Backend.store.users[userId]!!.putAll(mapOf("userVipType" to 1, "userVipGmtTime" to "2030-01-01"))
        PayAnswer.install(app, "com.eg.android.AlipayGphone")
        val energy = UserEnergy(userId, 10, 0, 10, "", 1, 0, 0, "2030-01-01", "读者", "", false, false, null)
        val intent = Intent(app, UpChargeActivity::class.java).putExtra("agent_id", "").putExtra("UserEnergy", energy)
        val activity = Robolectric.buildActivity(UpChargeActivity::class.java, intent).setup().get()
        settle { activity.mBind.ryList.findViewHolderForAdapterPosition(1) != null }
        assertEquals("普通会员有效期至2030-01-01", activity.mBind.period.text.toString())

        // the higher plan is an upgrade; agree, submit, Alipay in the pay dialog
        val row = activity.mBind.ryList.findViewHolderForAdapterPosition(1) as UpChargeMemberAdapter.MyViewHolder
        // The row at position 1 is the higher plan, and picking it switches the submit button to
        // the upgrade label.
        row._clYzLayout.performClick()
        assertEquals("升级", activity.mBind.btnSubmit.text.toString())
        activity.mBind.ivCheck.performClick()
        activity.mBind.btnSubmit.performClick()
        settle { activity.supportFragmentManager.fragments.any { it is PayBindDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PayBindDialog>().single()
        // clZFB picks Alipay in the pay dialog before confirming.
        dialog.binding.clZFB.performLongClick()
        // PayTask turns away a payment within 3 s of the last one (its clock starts near 0 here)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        dialog.binding.sure.performLongClick()

        settle { Backend.store.flows.any { it["userId"] == userId } }
        val order = Backend.store.flows.first { it["userId"] == userId }
        // The order records the vip type, the amount 68 and payType 1 for Alipay.
        assertEquals(listOf("vip", 68, 1), listOf(order["flowType"], order["money"], order["payType"]))

        // the real PayTask answers, not paid: the screen stays, the VIP level is unchanged
        val answer = PayAnswer.awaitAlipayAnswer()
        // The answer message is passed as the assertion text, so a failure shows what PayTask
        // returned.
        assertFalse(answer, "resultStatus=9000" in answer)
        assertFalse(activity.isFinishing)
        // With no paid answer, the VIP level in Backend.store stays at 1.
        assertEquals(1, Backend.store.users[userId]!!["userVipType"])

        // only the paid answer (set here, by the test) takes the app's success path
        PayAnswer.alipayPaid(activity, "handler")
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("会员升级成功！", ShadowToast.getTextOfLatestToast())
    }
}
