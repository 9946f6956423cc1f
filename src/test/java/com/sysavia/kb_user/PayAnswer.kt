package com.sysavia.kb_user

import android.app.Application
import android.content.pm.PackageInfo
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.settle
import org.greenrobot.eventbus.EventBus
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Test-only: the payment answers that the real SDKs never give here. Nothing under src/main or stubs
 * makes a payment count as paid; these hand a screen's own result handlers the paid answer.
 */
object PayAnswer {
    /** Alipay's paid answer ("9000") through the screen's own handler (the one PayTask's result goes to). */
    fun alipayPaid(activity: Any, handlerField: String) {
        val handler = activity.javaClass.getDeclaredField(handlerField).apply { isAccessible = true }.get(activity) as Handler
        handler.sendMessage(Message.obtain(handler, 1, mapOf("resultStatus" to "9000", "result" to "", "memo" to "")))
    }

    /** WeChat's paid answer as the app's WXPayEntryActivity posts it. */
    fun wechatPaid() = EventBus.getDefault().post(EventEntity(2))

    /** The payment app that the screens check for before they order. */
    fun install(app: Application, packageName: String) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })

    /** Waits for the real PayTask's answer (the screens log it under "msp" before handing it on), then runs the handler. */
    fun awaitAlipayAnswer(): String {
        settle { ShadowLog.getLogsForTag("msp").isNotEmpty() }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowLog.getLogsForTag("msp").last().msg
    }
}
