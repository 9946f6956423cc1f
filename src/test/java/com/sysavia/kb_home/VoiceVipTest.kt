/*
 * Buys the yearly voice membership with Alipay, then checks that an unpaid order is recorded and
 * that the purchase screen stays open. An agent is first created through the app's own Retrofit
 * service, declared by the nested Api interface, with the logged-in user's cookie as the voucher
 * header. Its id opens OpenMemberActivity. The test selects the second plan row, picks Alipay and
 * buys, then reads the order from the backend's flows and the answer PayAnswer captured from the
 * pay task.
 */
package com.sysavia.kb_home

import android.content.Intent
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.adapter.MemberAdapter
import com.sysavia.kb_home.ui.develop.OpenMemberActivity
import com.sysavia.kb_user.PayAnswer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceVipTest {
    /**
     * Keeps Kotlin from turning Map<String, Any> into a wildcard type, which Retrofit's reflection
     * would read as Map<String, ? extends Object>.
     */
    @JvmSuppressWildcards
    interface Api {
        @POST("/examplecorp/exampleapp/api/user/v1/agent/addAgent")
        suspend fun addAgent(@Body body: Map<String, Any>, @Header("voucher") voucher: String): BaseResp<String>
    }

    @Test
    fun theVoiceVipOrderStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        Backend.start()
        val userId = TestLogin.logIn("13900000161")
        // data!! is the new agent's id; the voucher is the cookie that logIn left in KVUtil.
        val agentId = runBlocking { RetrofitManager.getService(Api::class.java).addAgent(mapOf("agentName" to "阿声"), KVUtil.getString("user_cookie")) }.data!!
        PayAnswer.install(app, "com.eg.android.AlipayGphone")
        // WavChargeActivity opens the purchase with the agent's id
        val intent = Intent(app, OpenMemberActivity::class.java).putExtra("agent_id", agentId)
        val screen = Robolectric.buildActivity(OpenMemberActivity::class.java, intent).setup().get()
        // Position 1 is the yearly plan; its view holder exists only once the plan list has loaded
        // and been laid out.
        settle { screen.mBind.rvMember.findViewHolderForAdapterPosition(1) != null }

        // the yearly plan (its price, as the order below carries it, and its saving on twelve months), Alipay, buy
        val year = screen.mBind.rvMember.findViewHolderForAdapterPosition(1) as MemberAdapter.TwoViewHolder
        // The two figures agree: a saving of 48 on a yearly 168 puts twelve months at 168 + 48 =
        // 216, or 18 a month.
        assertEquals(listOf("¥168", "节省 ¥ 48"), listOf(year.numText.text.toString(), year.moneyText.text.toString()))
        year.layout.performClick()
        assertEquals("year", screen.selectedVipType)
        screen.mBind.rlAiPay.performClick()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        screen.mBind.clBuy.performClick()

        // The order is written in the background, so the test polls the flows for a row with this
        // user's id.
        settle { Backend.store.flows.any { it["userId"] == userId } }
        val order = Backend.store.flows.first { it["userId"] == userId }
        // payType 1 is what the Alipay choice records here, and the remark is 未支付 because no
        // payment has completed.
        assertEquals(listOf("voiceVip", 168, 1, "未支付"), listOf(order["flowType"], order["money"], order["payType"], order["remark"]))

        // the real PayTask answers, not paid: the purchase screen stays open
        val answer = PayAnswer.awaitAlipayAnswer()
        // The answer text doubles as the failure message, so a failure shows what the pay task
        // returned; resultStatus=9000 is Alipay's paid status.
        assertFalse(answer, "resultStatus=9000" in answer)
        assertFalse(screen.isFinishing)
    }
}
