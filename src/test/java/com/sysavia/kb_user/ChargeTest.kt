package com.sysavia.kb_user

import android.os.Looper
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.settle
import com.sysavia.kb_user.adapter.ChargeAdapter
import com.sysavia.kb_user.ui.ChargeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChargeTest {
    @Test
    fun alipayChargeIsOrderedAndStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        Backend.start()
        val userId = TestLogin.logIn("13900000081")
        PayAnswer.install(app, "com.eg.android.AlipayGphone")
        val activity = Robolectric.buildActivity(ChargeActivity::class.java).setup().get()
        settle { activity.mBind.yzRecyclerView.findViewHolderForAdapterPosition(1) != null }

        // the ¥30 choice, Alipay, confirm
        val item = activity.mBind.yzRecyclerView.findViewHolderForAdapterPosition(1) as ChargeAdapter.MyViewHolder
        assertEquals("¥ 30", item.moneyView.text.toString())
        item.clYzLayout.performClick()
        activity.mBind.rlAiPay.performClick()
        // PayTask turns away a payment within 3 s of the last one (its clock starts near 0 here)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        activity.mBind.tvCharge.performClick()

        settle { Backend.store.flows.any { it["userId"] == userId } }
        val order = Backend.store.flows.first { it["userId"] == userId }
        assertEquals(listOf("recharge", 30, 1), listOf(order["flowType"], order["money"], order["payType"]))

        // the real PayTask answers, not paid: the screen stays, the balance is unchanged
        val answer = PayAnswer.awaitAlipayAnswer()
        assertFalse(answer, "resultStatus=9000" in answer)  // {resultStatus=4000, result=, memo=系统繁忙，请稍后再试}
        assertFalse(activity.isFinishing)
        assertNotEquals("充值成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(0, Backend.store.users[userId]!!["balance"])

        // only the paid answer (set here, by the test) takes the app's success path
        PayAnswer.alipayPaid(activity, "payHandler")
        settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals("充值成功！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLongTypedAmountIsTurnedAwayAsTooLarge() {
        val app = RuntimeEnvironment.getApplication()
        Backend.start()
        val userId = TestLogin.logIn("13900000711")
        PayAnswer.install(app, "com.eg.android.AlipayGphone")
        val activity = Robolectric.buildActivity(ChargeActivity::class.java).setup().get()

        // a long amount typed in the custom field, Alipay, confirm
        activity.mBind.moneyEdit.setText("12345678901")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))  // the screen reads the amount once typing pauses
        activity.mBind.rlAiPay.performClick()
        activity.mBind.tvCharge.performClick()

        assertEquals("金额超出范围！", ShadowToast.getTextOfLatestToast())
        assertTrue(Backend.store.flows.none { it["userId"] == userId })
    }
}
