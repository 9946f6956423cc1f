/*
 * Decides, per push channel, whether a tapped push notification counts as handled; the result
 * depends only on the push type, never on the context or message.
 */
package com.sysavia.yx.receiver

import android.content.Context
import io.rong.push.PushType
import io.rong.push.notification.PushMessageReceiver
import io.rong.push.notification.PushNotificationMessage

class CustomPushMessageReceiver : PushMessageReceiver() {
    override fun onNotificationMessageClicked(
        context: Context?,
        pushType: PushType?,
        pushNotificationMessage: PushNotificationMessage?
    ): Boolean {
        // 小米、魅族、vivo、fcm、融云推送单独处理点击事件
        if (pushType === PushType.XIAOMI) return true
        if (pushType === PushType.MEIZU) return true
        if (pushType === PushType.VIVO) return true
        if (pushType === PushType.GOOGLE_FCM) return true
        // Any other type, including null, yields false.
        return pushType === PushType.RONG
    }
}
