package com.sysavia.kb_common

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.sysavia.kb_common.mvvm.commonModule
import com.sysavia.kb_common.util.ToastUtil
import com.tencent.mmkv.MMKV
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

/**
 * The part of the app's start that kb_common and the widgets need (MyApp does the same): the list
 * footer, MMKV, toasts, ARouter, Koin with the common module.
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
                modules(commonModule)
            }
        }
    }
}
