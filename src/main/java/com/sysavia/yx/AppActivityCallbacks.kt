/*
 * Records a timestamp on each resume and, on the next pause, adds the elapsed whole seconds to the
 * stored total. The other lifecycle callbacks do nothing.
 */
package com.sysavia.yx

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.sysavia.kb_common.util.KVUtil

/**
 * Adds the time the app's screens spend in front to "APP_USE_TIME" (seconds); logging out resets it.
 */
class AppActivityCallbacks : Application.ActivityLifecycleCallbacks {
    private var resumedAt = 0L

    override fun onActivityResumed(activity: Activity) {
        resumedAt = SystemClock.elapsedRealtime()
    }

    override fun onActivityPaused(activity: Activity) {
        // elapsedRealtime ignores wall-clock changes, and integer division drops the remainder, so
        // 2,999 ms adds 2 seconds.
        val seconds = (SystemClock.elapsedRealtime() - resumedAt) / 1000
        KVUtil.put("APP_USE_TIME", KVUtil.getInt("APP_USE_TIME", 0) + seconds.toInt())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
