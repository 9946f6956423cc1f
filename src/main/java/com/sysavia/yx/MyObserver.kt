/*
 * Turns lifecycle callbacks into EventBus posts: start and stop each send an EventEntity with a
 * code to the default bus, while every other event is only logged.
 */
package com.sysavia.yx

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.sysavia.kb_common.bean.EventEntity
import org.greenrobot.eventbus.EventBus

class MyObserver : LifecycleEventObserver {
    /**
     * Only subscribers on the default EventBus see these codes; create, resume, pause and destroy
     * post nothing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                Log.i("TAG_ZZ", " ------ 前台")
                // 2000: app moved to the foreground
                EventBus.getDefault().post(EventEntity(2000))
            }
            Lifecycle.Event.ON_STOP -> {
                Log.i("TAG_ZZ", " ------ 后台")
                // 1000: app moved to the background
                EventBus.getDefault().post(EventEntity(1000))
            }
            else -> {
                Log.i("TAG_ZZ", " ------ $event")
            }
        }
    }
}
