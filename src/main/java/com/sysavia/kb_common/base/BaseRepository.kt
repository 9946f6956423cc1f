/*
 * Shared repository base that runs a suspending request and reports its state through a
 * RespStateData holder. dealResp publishes a start state, runs the block, and maps the returned
 * code to success or failure with side effects. These are toasts, an EventBus post, or clearing
 * the login and routing to the login screen. A finally block then publishes the result, whether or
 * not the block threw. The login token is read from KVUtil under the same key at construction and
 * again on every getUserToken call.
 */
package com.sysavia.kb_common.base

import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.bean.YoungLimit
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException

open class BaseRepository {

    /**
     * 管理公用参数：
     */
    @JvmField
    var userToken: String

    init {
        // A snapshot taken once, so a later login is not seen here, unlike getUserToken.
        userToken = KVUtil.getString("user_cookie", "")
    }

    /**
     * The stored login token, read at each call, so a login after this repository was built is
     * seen.
     */
    fun getUserToken(): String = KVUtil.getString("user_cookie", "")

    suspend fun <T> dealResp(block: suspend () -> BaseResp<T>, data: RespStateData<T>) {
        // Observers get a start-state response before the block runs, so they can show loading.
        var baseResp = BaseResp<T>()
        baseResp.responseState = BaseResp.ResponseState.REQUEST_START
        data.value = baseResp
        try {
                // If the block throws, baseResp is still the start-state object, and the catch
                // marks it REQUEST_ERROR.
                baseResp = block.invoke()
                Log.d("BaseRepository", baseResp.code.toString() + "/" + baseResp.msg)
                when (baseResp.code) {
                    200 -> baseResp.responseState = BaseResp.ResponseState.REQUEST_SUCCESS
                    10032 -> {
                        baseResp.responseState = BaseResp.ResponseState.REQUEST_FAILED
                        EventBus.getDefault().post(YoungLimit(1, baseResp.msg))
                    }
                    // Code 10004 clears the stored login, shows a toast and opens the login route,
                    // and it still ends as REQUEST_FAILED.
                    10004 -> {
                        KVUtil.clearLoginInfo()
                        baseResp.responseState = BaseResp.ResponseState.REQUEST_FAILED
                        ToastUtil.showMsg("请先登录")
                        ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                        "login-----&{}".logDebug()
                    }
                    10002, 10003, 10005, 10006, 10007, 10008, 10009, 10010, 10011, 10012 -> {
                        // These codes show the message only when it is non-empty, and 10005 never
                        // shows it, so 10005 fails silently.
                        if (!TextUtils.isEmpty(baseResp.msg) && baseResp.code != 10005) ToastUtil.showMsg(baseResp.msg)
                        baseResp.responseState = BaseResp.ResponseState.REQUEST_FAILED
                    }
                    else -> {
                        baseResp.responseState = BaseResp.ResponseState.REQUEST_FAILED
                        // Any other code shows its message unless the message is empty or equals
                        // "重复请求".
                        if (!TextUtils.isEmpty(baseResp.msg) &&
                            "重复请求" != baseResp.msg ) {
                            ToastUtil.showMsg(baseResp.msg)
                        }
                    }
                }
        } catch (e: Exception) {
            Log.d("BaseRepository", "dealResp: Exception$e")
            // Only these three exception types show the network toast; other exceptions set
            // REQUEST_ERROR with no message.
            if (e is UnknownHostException ||e is HttpException || e is ConnectException) {
                ToastUtil.showMsg("网络错误！")
            }
            baseResp.responseState = BaseResp.ResponseState.REQUEST_ERROR

        }finally {
            // This runs on every path, so each call ends with exactly one final value after the
            // start value.
            data.value = baseResp
        }
    }

}
