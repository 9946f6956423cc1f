/*
 * Drives CommonModel requests through the app's network stack against a MockWebServer. Each queued
 * answer is a JSON envelope of code, msg and data, AES-encrypted into a single responseData field,
 * and each test checks how that outcome reaches the model's RespStateData. The server starts once
 * per class, and its address goes into the yx.api.host system property before any test runs. setUp
 * takes the model from Koin's global context. A test enqueues an answer, fires a request, and
 * polls with await until the state leaves REQUEST_START. It then takes the recorded request so its
 * headers and body can be read.
 */
package com.sysavia.kb_common

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sysavia.kb_common.bean.FeedbackReq
import com.sysavia.kb_common.bean.UserNoticeCount
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.databinding.NoContentBinding
import com.sysavia.kb_common.dialog.YoungLitmitBindDialog
import com.sysavia.kb_common.mvvm.CommonModel
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_common.util.KVUtil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Requests through RetrofitManager's interceptors and BaseRepository.dealResp, against a local
 * server that speaks the backend's encrypted envelope.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    companion object {
        /**
         * Shared by every test in the class; answers are served in the order they are queued, one
         * per request.
         */
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start()
            System.setProperty("yx.api.host", server.url("/").toString().trimEnd('/'))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
        }
    }

    private lateinit var model: CommonModel

    @Before
    fun setUp() {
        model = GlobalContext.get().get()
    }

    /**
     * Builds the plain envelope with Gson and encrypts its JSON text with AESUtil. The ciphertext
     * is then sent as the only field, responseData, which is the shape the app decrypts.
     */
    private fun answer(code: Int, msg: String, data: Any?) {
        val plain = Gson().toJson(mapOf("code" to code, "msg" to msg, "data" to data))
        server.enqueue(MockResponse().setBody(Gson().toJson(mapOf("responseData" to AESUtil.aesEncrypt(plain)))))
    }

    /**
     * Idles the main looper each round so posted LiveData updates land, then returns the first
     * state past REQUEST_START. It sleeps 10 ms between rounds to give the request time, and
     * throws after ten seconds.
     */
    private fun <T> await(state: RespStateData<T>): BaseResp<T> {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val resp = state.value
            if (resp != null && resp.responseState != BaseResp.ResponseState.REQUEST_START) return resp
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    @Test
    fun requestIsEncryptedAndAnswerDecrypted() {
        KVUtil.put("user_cookie", "token-1")
        answer(200, "ok", mapOf("likeCount" to 3, "commentCount" to 4))
        model.getUserNoticeCount()
        val resp = await(model.userNoticeCountState)

        // takeRequest waits up to five seconds and returns null if nothing arrived, which the !!
        // turns into a failure.
        val request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!
        assertEquals("token-1", request.getHeader("voucher"))
        val sent = JsonParser.parseString(request.body.readUtf8()).asJsonObject
        // The request's plain body is expected to decrypt to an empty string for this call.
        assertEquals("", AESUtil.aesDecrypt(sent.get("requestData").asString))
        assertEquals(BaseResp.ResponseState.REQUEST_SUCCESS, resp.responseState)
        assertEquals(3, resp.data!!.likeCount)
    }

    @Test
    fun failedAnswerReachesObserverEndWithoutData() {
        answer(500, "busy", mapOf("likeCount" to 1))
        var ended: BaseResp<Any>? = null
        // The observer is built with null and overrides only getRespDataEnd, to capture what the
        // end callback receives.
        model.feedbackState.observeForever(object : BaseStateObserver<Any>(null) {
            override fun getRespDataEnd(it: BaseResp<Any>) {
                ended = it
            }
        })
        model.feedback(FeedbackReq(mutableListOf("text")))
        await(model.feedbackState)
        server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!

        // The HTTP status is still 200 and only the envelope says 500. The end callback keeps that
        // code but gets no data despite the sent likeCount, and msg is shown as a toast.
        assertEquals(500, ended!!.code)
        assertNull(ended!!.data)
        assertEquals("busy", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aLongIdArrivesUnchanged() {
        KVUtil.put("user_cookie", "token-1")
        // 1234567890123456789 is above 2^53, so a parse through a double would lose its last
        // digits; the assertion checks that it arrives exact.
        answer(200, "ok", mapOf("messageId" to "m1", "overallMessageId" to 1234567890123456789L, "messageName" to "系统通知", "content" to "欢迎"))
        model.getLastUserMessage()
        val resp = await(model.lastUserMessageState)
        server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!

        assertEquals(1234567890123456789L, resp.data!!.overallMessageId)
    }

    @Test
    fun loginExpiredClearsTheStoredLogin() {
        KVUtil.put("user_login", true)
        KVUtil.put("user_cookie", "old")
        // For code 10004 the test expects a failed state, the stored user login and cookie
        // cleared, and a login prompt toast.
        answer(10004, "expired", null)
        model.getLastUserMessage()
        val resp = await(model.lastUserMessageState)
        server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!

        assertEquals(BaseResp.ResponseState.REQUEST_FAILED, resp.responseState)
        assertFalse(KVUtil.isUserLogin())
        assertEquals("", KVUtil.getString("user_cookie"))
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
    }

    /** A screen of the app's own base class, as every screen is. */
    class Screen : BaseActivity<NoContentBinding>() {
        /**
         * Any layout will do; the screen only needs to exist and be resumed so a dialog has
         * somewhere to show.
         */
        override fun getLayoutID() = R.layout.no_content

        override fun init() {}

        override fun observe() {}
    }

    @Test
    fun youthLimitOpensItsDialogOnTheScreenInFront() {
        // setup() takes the activity to resumed before the request, so it is the screen in front
        // when the answer comes.
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        answer(10032, "已达到今日使用时长", null)
        model.getUserAdConfig()
        val resp = await(model.userAdConfigState)
        server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!
        // One more idle runs pending main-thread work, such as the dialog's fragment transaction,
        // before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BaseResp.ResponseState.REQUEST_FAILED, resp.responseState)
        val dialog = screen.supportFragmentManager.findFragmentByTag("youngLitmitBindDialog") as YoungLitmitBindDialog
        assertEquals("已达到今日使用时长", dialog.binding.des.text.toString())
    }

    @Test
    fun unreadableAnswerIsAnError() {
        // A bare 502 with no envelope gives REQUEST_ERROR and the generic network-error toast, not
        // a server msg.
        server.enqueue(MockResponse().setResponseCode(502))
        model.getUserNoticeCount()
        val resp = await(model.userNoticeCountState)
        server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS)!!

        assertEquals(BaseResp.ResponseState.REQUEST_ERROR, resp.responseState)
        assertEquals("网络错误！", ShadowToast.getTextOfLatestToast())
    }
}
