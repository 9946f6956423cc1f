/*
 * Robolectric tests of the wallet screen's balance and payment log, with data placed in Backend
 * beforehand. The first test sets a balance and creates an unpaid recharge order through a
 * Retrofit call to the same endpoint the charge screen uses. The second test inserts a flow record
 * at the front of the log so it becomes the first row, and checks how its fen amount is shown.
 */
package com.sysavia.kb_user

import backend.Backend
import backend.rec
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.settle
import com.sysavia.kb_user.adapter.WalletAdapter
import com.sysavia.kb_user.ui.WalletActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.http.Body
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @JvmSuppressWildcards
    interface Api {
        @POST("/jiansheng/youxiang/api/user/v1/yanRecharge")
        suspend fun recharge(@Body body: Map<String, Int>): BaseResp<Any>
    }

    @Test
    fun balanceAndUnpaidOrderAreShown() {
        val app = RuntimeEnvironment.getApplication()
        Backend.start()
        val userId = TestLogin.logIn("13900000084")
        Backend.store.users[userId]!!["balance"] = 120
        // an order that was never paid (the charge screen's request)
        runBlocking { RetrofitManager.getService(Api::class.java).recharge(mapOf("payType" to 1, "amount" to 600)) }

        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        settle { activity.mBind.ryLog.findViewHolderForAdapterPosition(0) != null }
        assertEquals("120", activity.mBind.virtuallyNum.text.toString())
        // Exactly one log row is expected: the unpaid order created above.
        assertEquals(1, activity.walletAdapter.itemCount)
        val row = activity.mBind.ryLog.findViewHolderForAdapterPosition(0) as WalletAdapter.MyViewHolder
        assertEquals("未支付", row.logOne.text.toString())
        assertEquals("120 金翅膀", row.logThree.text.toString())
    }

    @Test
    fun aPaymentShowsItsCents() {
        Backend.start()
        val userId = TestLogin.logIn("13900000085")
        // a payment of 19.99 yuan in the wallet log (money in fen)
        Backend.store.flows.add(0, rec("flowId" to Backend.store.id(), "flowType" to "vip", "userId" to userId, "money" to 1999,
            "remark" to "开通会员", "showText" to "月卡会员", "showType" to 1))

        val activity = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        settle { activity.mBind.ryLog.findViewHolderForAdapterPosition(0) != null }
        val row = activity.mBind.ryLog.findViewHolderForAdapterPosition(0) as WalletAdapter.MyViewHolder
        // The money is 1999 fen, which divided by 100 gives 19.99, shown with two decimals.
        assertEquals(" ¥ 19.99 元", row.logThree.text.toString())
    }
}
