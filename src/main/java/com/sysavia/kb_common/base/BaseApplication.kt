/*
 * Keeps the running Application in a static companion field that other code can read, and offers a
 * helper that runs code on the main thread.
 */
package com.sysavia.kb_common.base

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.multidex.MultiDexApplication
import com.sysavia.kb_common.util.ProcessUtil

open class BaseApplication : MultiDexApplication() {
    companion object {
        private val handler: Handler = Handler(Looper.getMainLooper())

        @JvmStatic
        lateinit var context: Application

        //post到主线程快捷方法
        fun post(action: () -> Unit) {
            // The action is queued on the main looper, so it runs later even when the caller is
            // already on the main thread.
            handler.post { action.invoke() }
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        // Reading the lateinit context before this line runs throws
        // UninitializedPropertyAccessException.
        context = this
        val currentProcessName = ProcessUtil.getCurrentProcessName(this)
        val isMainProcess = currentProcessName == applicationInfo.packageName
    }
}
