/*
 * Switches an activity's status bar between a solid colour and a transparent bar with content
 * drawn beneath it. Both paths set the window flag that lets it draw system bar backgrounds,
 * without which statusBarColor has no effect.
 */
package com.sysavia.kb_common.util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtils {
    /** Paints the status bar in color. */
    @JvmStatic
    fun setColor(activity: Activity, color: Int) {
        val window = activity.window
        // Translucent status would override the colour set below, so it is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /** Lays the content out behind a transparent status bar. */
    @JvmStatic
    fun setTranslucent(activity: Activity) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }
}
