package com.sysavia.yx.util

import android.app.Application
import com.umeng.commonsdk.UMConfigure

/**
 * The analytics SDK's start: the pre-init that is allowed before the user accepts the privacy policy,
 * and the full init after.
 */
class InitUtil {
    fun preInitUM(app: Application) {
        UMConfigure.preInit(app, UMENG_APP_KEY, CHANNEL)
    }

    fun initSdk(app: Application) {
        UMConfigure.init(app, UMENG_APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
    }

    companion object {
        const val UMENG_APP_KEY = "YOUR_UMENG_APP_KEY"
        const val CHANNEL = "official"
    }
}
