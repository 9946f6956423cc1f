package com.sysavia.kb_common

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sysavia.kb_common.mvvm.commonModule
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_user.di.userModule
import com.sysavia.kb_home.di.getHomeModule
import com.sysavia.kb_navigation.di.getNaviModule
import com.tencent.mmkv.MMKV
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * The part of the app's start that kb_common and the widgets need (MyApp does the same): the list
 * footer, MMKV, toasts, ARouter, Koin with the common, user, home and explore modules.
 */
object AppStart {
    fun start(app: Application) {
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        MMKV.initialize(app)
        ToastUtil.init(app)
        ARouter.init(app)
        if (GlobalContext.getOrNull() == null) {
            startKoin {
                androidContext(app)
                modules(commonModule, userModule, getHomeModule(), getNaviModule())
            }
        }
    }
}

/** Runs the main looper until [until] holds (requests run on worker threads), for at most ten seconds. */
fun settle(until: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!until() && System.currentTimeMillis() < end) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
