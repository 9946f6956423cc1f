package com.sysavia.kb_common

import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.util.KVUtil
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLog
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Logs a user in on the backend stand-in by SMS, as the login screen does (the code is read from the
 * log, where the stand-in writes it), and keeps the token as the app does.
 */
object TestLogin {
    @JvmSuppressWildcards
    interface Api {
        @POST("/jiansheng/youxiang/api/login/v1/userSendCode")
        suspend fun sendCode(@Body body: Map<String, String>): BaseResp<Any>

        @POST("/jiansheng/youxiang/api/login/v1/certifiedLogin")
        suspend fun login(@Body body: Map<String, String>): BaseResp<Map<String, Any>>
    }

    fun logIn(phone: String): String = runBlocking {
        val api = RetrofitManager.getService(Api::class.java)
        KVUtil.put("user_cookie", "")
        api.sendCode(mapOf("phone" to phone))
        val code = ShadowLog.getLogsForTag("Backend").last { "SMS code for $phone" in it.msg }.msg.takeLast(6)
        val user = api.login(mapOf("type" to "sms", "phone" to phone, "smsCode" to code)).data!!
        KVUtil.put("user_cookie", user["voucher"] as String)
        KVUtil.put("user_id", user["userId"] as String)
        KVUtil.put("user_login", true)
        user["userId"] as String
    }
}
