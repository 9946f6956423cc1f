/*
 * Adjusts an Activity's status bar on API 23 and above, and does nothing on older versions.
 * fitSystemBar lays content under a transparent bar with dark icons, lightStatusBar toggles only
 * the light-bar flag, and getStatusBarHeight reads the system dimension.
 */
package com.sysavia.kb_common.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

object StatusBarUtil {
    /**
     * 使窗口延伸到状态栏下方，状态栏透明并使用浅色状态栏样式
     */
    fun fitSystemBar(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val window: Window = activity.window
        val decorView = window.decorView
        val systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or//窗口延伸到状态栏下方，并不改变布局
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // The flags are assigned, not or-ed, so any other systemUiVisibility flags set earlier are
        // cleared.
        decorView.systemUiVisibility = systemUiVisibility

        // statusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        // 设置状态栏为透明
        window.statusBarColor = Color.TRANSPARENT

    }

    fun lightStatusBar(activity: Activity, isLight: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val window: Window = activity.window
        val decorView: View = window.decorView
        // Reads the current flags so the change below keeps every other bit as it was.
        val systemUiVisibility: Int = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (isLight) {
            systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /** Lays the window out under a transparent status bar. */
    fun setTranslucentStatus(activity: Activity) = StatusBarUtils.setTranslucent(activity)

    /** The status bar's height in pixels, from the system's dimension. */
    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // An identifier of 0 means the dimension was not found, and then 0 is returned.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
