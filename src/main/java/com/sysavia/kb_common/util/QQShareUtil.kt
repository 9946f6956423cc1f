/*
 * Shares content to QQ and Qzone through the Tencent open SDK. shareQQ and shareQzone each mark
 * permission as granted, create a fresh Tencent instance, fill a Bundle of share parameters and
 * pass it to a helper that starts the share with a listener. The three listeners behave alike: a
 * toast on cancel and on success, a debug log on error, and a toast asking for file read access on
 * warning code -19. The Qzone helpers post their SDK call to the SDK's main handler, while
 * doShareToQQ calls it on the caller's thread.
 */
package com.sysavia.kb_common.util

import android.app.Activity
import android.os.Bundle
import com.sysavia.kb_common.extension.logDebug
import com.tencent.open.utils.ThreadManager
import com.tencent.tauth.DefaultUiListener
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

object QQShareUtil {
    fun doShareToQQ(activity: Activity, params: Bundle, tencent: Tencent) {
        tencent.shareToQQ(activity, params, object : DefaultUiListener() {
            override fun onCancel() {
                ToastUtil.showMsg("取消分享")
            }

            override fun onComplete(response: Any) {
                ToastUtil.showMsg("分享成功")
            }

            // Errors are only logged, so the user sees no toast for them.
            override fun onError(e: UiError) {
                ("share--" + e.errorMessage).logDebug()
            }

            override fun onWarning(arg0: Int) {
                if (arg0 == -19) {
                    ToastUtil.showMsg("请授权手Q访问分享的文件的读取权限!")
                }
            }
        })
    }

    /**
     * REQ_TYPE comes first and has a default, so callers that omit it must pass the other
     * arguments by name. When it is 5, only imageLocalUrl is set from imageUrl; otherwise
     * targetUrl, summary and imageUrl are set. Title, appName, req_type and cflag are added in
     * every case.
     */
    fun shareQQ(
        REQ_TYPE: Int = 1,
        activity: Activity, targetUrl: String,
        imageUrl: String?, summary: String, title: String
    ) {
        Tencent.setIsPermissionGranted(true)
        val tencent =
            Tencent.createInstance("YOUR_QQ_APP_ID", activity, "com.sysavia.yx.fileprovider")

        val params = Bundle()
        // 分享类型
        if (REQ_TYPE == 5) {
            params.putString("imageLocalUrl", imageUrl)
        } else {
            params.putString("targetUrl", targetUrl)
            params.putString("summary", summary)
            params.putString("imageUrl", imageUrl)
        }
        params.putString("title", title)
        params.putString("appName", "有象")
        params.putInt("req_type", REQ_TYPE)
        params.putInt("cflag", 0)
        doShareToQQ(activity, params, tencent)
    }
    /**
     * Unlike shareQQ, summary and targetUrl are set whatever TYPE is, and extMap carries two empty
     * strings.
     */
    fun shareQzone(
        TYPE: Int = 1,
        activity: Activity, targetUrl: String,
        imageUrl: String?, summary: String, title: String
    ) {
        Tencent.setIsPermissionGranted(true)
        val tencent = Tencent.createInstance(
            "YOUR_QQ_APP_ID",
            activity,
            "com.sysavia.yx.fileprovider"
        )

        // 分享到QQ空间
        val params = Bundle()
        params.putInt(
            "req_type",
            TYPE
        )
        params.putString("title", title)
        params.putString("summary", summary)
        params.putString("targetUrl", targetUrl)
        // Qzone takes a list of images: one entry when imageUrl is given, and an empty list when
        // it is null.
        val imageUrls: ArrayList<String> = arrayListOf()
        imageUrl?.let {
            imageUrls.add(it)
        }
        params.putStringArrayList("imageUrl", imageUrls)
        val extMap = Bundle()
        extMap.putString("hulian_extra_scene", "")
        extMap.putString("hulian_call_back", "")
        params.putBundle("extMap", extMap)
        // TYPE 1 goes to shareToQzone and every other value goes to publishToQzone, with the same
        // params.
        if (TYPE == 1) {
            doShareToQzone(activity, tencent, params)
        } else {
            doPublishToQzone(activity, tencent, params)
        }
    }
    // 图文分享
    private fun doShareToQzone(
        activity: Activity,
        tencent: Tencent,
        params: Bundle
    ) {
        val listener: IUiListener = object : DefaultUiListener() {
            override fun onCancel() {
                ToastUtil.showMsg("取消分享")
            }

            override fun onComplete(response: Any) {
                ToastUtil.showMsg("分享成功")
            }

            override fun onError(e: UiError) {
                ("share--" + e.errorMessage).logDebug()
            }

            override fun onWarning(arg0: Int) {
                if (arg0 == -19) {
                    ToastUtil.showMsg("请授权手Q访问分享的文件的读取权限!")
                }
            }
        }
        //在主线程执行分享
        ThreadManager
            .getMainHandler().post(Runnable { tencent.shareToQzone(activity, params, listener) })
    }

    // 动态分享
    private fun doPublishToQzone(
        activity: Activity,
        tencent: Tencent,
        params: Bundle
    ) {
        val listener: IUiListener = object : DefaultUiListener() {
            override fun onCancel() {
                ToastUtil.showMsg("取消分享")
            }

            override fun onComplete(response: Any) {
                ToastUtil.showMsg("分享成功")
            }

            override fun onError(e: UiError) {
                ("share--" + e.errorMessage).logDebug()
            }

            override fun onWarning(arg0: Int) {
                if (arg0 == -19) {
                    ToastUtil.showMsg("请授权手Q访问分享的文件的读取权限!")
                }
            }
        }
        //在主线程执行分享
        ThreadManager
            .getMainHandler().post(Runnable { tencent.publishToQzone(activity, params, listener) })
    }


}
