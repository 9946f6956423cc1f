/*
 * Application class that sets up shared libraries when the process starts. The init block sets
 * SmartRefreshLayout's default header and footer. onCreate does the rest only in the main process,
 * in this order: toasts, Koin with four modules, ARouter with explicit route groups, MMKV with
 * removal of two stored keys, lifecycle observers, and SDK setup. Full SDK setup waits until
 * "policyHasConfirm" is true.
 */
package com.sysavia.yx

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$app`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$kb_home`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$kb_nav`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$kb_user`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$kb_web`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$service`
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.mvvm.commonModule
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.ProcessUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.di.getHomeModule
import com.sysavia.kb_navigation.di.getNaviModule
import com.sysavia.kb_user.di.userModule
import com.sysavia.yx.util.InitUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

open class MyApp : BaseApplication(){

    init {
        // The creators are static defaults, so every SmartRefreshLayout built after construction
        // gets a black MaterialHeader and a ClassicsFooter.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            val header = MaterialHeader(context)
            header.setColorSchemeColors(context.getColor(R.color.black))
            header
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> ClassicsFooter(context) }
    }

    /**
     * The home and navigation modules are built when the application object is constructed, before
     * onCreate passes the list to Koin.
     */
    private val modules = listOf(getHomeModule(), getNaviModule(), userModule, commonModule)

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        val processName = ProcessUtil.getCurrentProcessName(this)
        // Other processes of the app, whose names differ from the package name, skip all of this
        // setup.
        if (processName == applicationInfo.packageName) {
            ToastUtil.init(this)
            initKoin()
            initLibraries()
            // MMKV is initialized inside this call, so it runs ahead of the KVUtil.getBoolean
            // check below.
            clearCachedKeys()
            registerActivityLifecycleCallbacks(AppActivityCallbacks())
            ProcessLifecycleOwner.get().lifecycle.addObserver(MyObserver())
            // preInitUM runs on every main-process start. initSdk runs only once
            // "policyHasConfirm" has been stored as true.
            InitUtil().preInitUM(this)
            if (KVUtil.getBoolean("policyHasConfirm")) {
                InitUtil().initSdk(this)
            }
        }
    }

    private fun initLibraries() {
        ARouter.init(this)
        // No dex to scan under this host: the program hands ARouter its route tables, then lets it finish its
        // start with them (its interceptor service is in its own table).
        listOf(
            `ARouter$$Group$$arouter`(), `ARouter$$Group$$app`(), `ARouter$$Group$$kb_user`(), `ARouter$$Group$$kb_nav`(),
            `ARouter$$Group$$kb_home`(), `ARouter$$Group$$kb_web`(), `ARouter$$Group$$service`()
        )
            .forEach { ARouter.getInstance().addRouteGroup(it) }
        // afterInit is reached by reflection on _ARouter's declared method. If the name changes,
        // getDeclaredMethod throws and onCreate fails.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit")
            .apply { isAccessible = true }.invoke(null)
    }

    private fun initKoin() {
        startKoin {
            androidLogger()
            androidContext(this@MyApp)
            modules(modules)
        }
    }

    /**
     * Removing the two keys on every main-process start means their values never outlive the
     * process that wrote them.
     */
    private fun clearCachedKeys() {
        MMKV.initialize(this)
        KVUtil.remove("SAVE_COMMENT")
        KVUtil.remove("ALREADY_GET")
    }

}
