/*
 * All state is read from the passed Context: connectivity from ConnectivityManager, installed
 * packages from PackageManager, and sizes and density from DisplayMetrics. Nothing is cached, so
 * each call reflects the current device state. Each public function is @JvmStatic so Java code can
 * call it directly on AppUtils.
 */
package com.sysavia.kb_common.util

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Device facts the screens ask for: network, installed payment and share apps, sizes.
 */
object AppUtils {

    /** True when there is a connected network. */
    @JvmStatic
    fun netWorkIsAble(context: Context): Boolean {
        // A null active network yields null, and the == true comparison turns that into false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }

    private fun isInstalled(context: Context?, packageName: String): Boolean = try {
        // A null context also returns false, because the ?. chain yields null.
        val found = context?.packageManager?.getPackageInfo(packageName, 0) != null
        found
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun isInstallWx(context: Context?): Boolean = isInstalled(context, "com.tencent.mm")

    @JvmStatic
    fun isInstallQQ(context: Context?): Boolean = isInstalled(context, "com.tencent.mobileqq")

    @JvmStatic
    fun isInstallAliPay(context: Context?): Boolean = isInstalled(context, "com.eg.android.AlipayGphone")

    /**
     * Adding 0.5 before truncation rounds positive values to the nearest pixel. For example, 10 dp
     * at density 2.75 gives 27.5 + 0.5 = 28.0, so the result is 28 px.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Same rounding in reverse: 28 px at density 2.75 gives about 10.18 + 0.5, which truncates to
     * 10 dp.
     */
    @JvmStatic
    fun px2dp(context: Context, px: Float): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getPhoneWidthPixels(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getPhoneHeightPixels(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Height of the navigation bar when it takes room below the content, else 0. */
    @JvmStatic
    fun getNavigationBarHeightIfRoom(context: Context): Int {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val real = DisplayMetrics()
        val usable = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(real)
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getMetrics(usable)
        // getRealMetrics reports the full display, while getMetrics reports the area left for the
        // app. For example, 2400 - 2256 = 144 px. Only heights are compared, so room taken from
        // the width gives 0. coerceAtLeast keeps a negative difference at 0.
        return (real.heightPixels - usable.heightPixels).coerceAtLeast(0)
    }
}
