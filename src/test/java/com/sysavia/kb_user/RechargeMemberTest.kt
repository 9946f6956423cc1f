package com.sysavia.kb_user

import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.widget.PayBindDialog
import com.sysavia.kb_user.adapter.ChargeMemberAdapter
import com.sysavia.kb_user.ui.RechargeMemberActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import android.content.Intent

@RunWith(RobolectricTestRunner::class)
class RechargeMemberTest {
    @Test
    fun wechatVipOrderStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        Backend.start()
        val userId = TestLogin.logIn("13900000082")
        PayAnswer.install(app, "com.tencent.mm")
        val activity = Robolectric.buildActivity(RechargeMemberActivity::class.java, Intent(app, RechargeMemberActivity::class.java).putExtra("agent_id", "")).setup().get()
        settle { activity.mBind.recyclerView.findViewHolderForAdapterPosition(0) != null }
        // the first plan's month price, which the order below carries
        val plan = activity.mBind.recyclerView.findViewHolderForAdapterPosition(0) as ChargeMemberAdapter.MyViewHolder
        plan.monthRadio.performClick()
        assertEquals("￥30.00", plan.moneyView.text.toString())

        // the agreement is asked for first
        activity.mBind.btnSubmit.performClick()
        assertEquals("请阅读同意协议！", ShadowToast.getTextOfLatestToast())

        // first plan (preselected), agree, submit, WeChat in the pay dialog
        activity.mBind.ivCheck.performClick()
        activity.mBind.btnSubmit.performClick()
        settle { activity.supportFragmentManager.fragments.any { it is PayBindDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PayBindDialog>().single()
        dialog.binding.clWX.performLongClick()
        dialog.binding.sure.performLongClick()

        settle { Backend.store.flows.any { it["userId"] == userId } }
        val order = Backend.store.flows.first { it["userId"] == userId }
        assertEquals(listOf("vip", 30, 2), listOf(order["flowType"], order["money"], order["payType"]))

        // the WeChat SDK sends the pay request; no answer comes back: no VIP, the screen stays
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertFalse(activity.isFinishing)
        assertEquals(0, Backend.store.users[userId]!!["userVipType"])

        // only the paid answer (posted here, by the test) takes the app's success path
        PayAnswer.wechatPaid()
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("充值成功！", ShadowToast.getTextOfLatestToast())
    }
}
