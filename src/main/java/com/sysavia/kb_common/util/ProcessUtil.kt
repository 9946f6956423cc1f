/*
 * Finds the name of the process this code runs in by trying three sources in turn and caching the
 * answer in currentProcessName. On API 28 and above, Application.getProcessName is asked first. If
 * that is unavailable or gives nothing, ActivityThread.currentProcessName is called by reflection.
 * As a last resort, the ActivityManager's running processes are searched for this pid.
 */
package com.sysavia.kb_common.util

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build

/**
 * 获取当前Process相关工具类
 */
object ProcessUtil {
    /**
     * Acts as a cache, but is treated as unset while null or empty, so a lookup that found nothing
     * is retried on the next call.
     */
    private var currentProcessName: String? = null

    private fun getCurrentProcessNameByActivityManager(context: Context): String? {
        // Collects the entries whose pid equals ours, and the second fold keeps the last one's
        // name. With no match the result is the empty string; it is null only when the service is
        // not an ActivityManager.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.run {
            val pid = android.os.Process.myPid()
            runningAppProcesses
                .fold(mutableListOf<ActivityManager.RunningAppProcessInfo>()) { acc, processInfo ->
                    acc.apply {
                        processInfo?.let { it ->
                            if (it.pid == pid) {
                                acc.add(it)
                                return@apply
                            }
                        }
                    }
                }
                .let {
                    it.fold("") { _, processInfo ->
                        processInfo.processName
                    }
                }
        }
    }

    @SuppressLint("DiscouragedPrivateApi", "PrivateApi")
    private fun getCurrentProcessNameByActivityThread(): String? {
        var processName: String? = null
        try {
            @SuppressLint("PrivateApi")
            val declaredMethod =
                Class.forName(
                    "android.app.ActivityThread",
                    false,
                    Application::class.java.classLoader
                )
                    .getDeclaredMethod(
                        "currentProcessName"
                    )
            declaredMethod.isAccessible = true
            val invoke =
                declaredMethod.invoke(null)
            if (invoke is String) {
                processName = invoke
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return processName
    }

    private fun getCurrentProcessNameByApplication(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        return null
    }

    fun getCurrentProcessName(context: Context): String? {
        var result: String? = ""
        if (!currentProcessName.isNullOrEmpty()) {
            return currentProcessName
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getCurrentProcessNameByApplication()?.let {
                result = it
                currentProcessName = it
            }
        }
        if (!result.isNullOrEmpty()) {
            return currentProcessName
        }
        getCurrentProcessNameByActivityThread().let {
            result = it
            currentProcessName = it
        }
        if (!result.isNullOrEmpty()) {
            return currentProcessName
        }
        getCurrentProcessNameByActivityManager(context).let {
            result = it
            currentProcessName = it
        }
        // The last source's result is cached and returned even when it is null or empty.
        return currentProcessName
    }
}
