package com.sysavia.yx

import android.os.Handler
import android.os.Looper
import com.sysavia.kb_common.util.KVUtil
import com.tencent.mmkv.MMKV
import org.koin.core.context.stopKoin

/**
 * MyApp as Robolectric starts it for each test. The test JVM outlives one test, and with it Koin's global context,
 * KVUtil's store and ARouter's statics: the previous test's Koin is stopped before MyApp starts its own, KVUtil is
 * pointed at this test's own store (else one test's login would carry into the next), and ARouter, which starts
 * only once per JVM, is pointed at this test's application and main thread.
 */
class TestApp : MyApp() {
    override fun onCreate() {
        stopKoin()
        MMKV.initialize(this)
        KVUtil.kv = MMKV.defaultMMKV()
        super.onCreate()
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, this)
        router.getDeclaredField("mHandler").apply { isAccessible = true }.set(null, Handler(Looper.getMainLooper()))
    }
}
