/*
 * Reports whether Build.MANUFACTURER matches one of four brand names, ignoring case, so "HUAWEI"
 * and "huawei" both match.
 */
package com.sysavia.kb_home.util

import android.os.Build

object DeviceUtils {
    /**
     * 获取手机厂家
     */
    private fun getManufacturer(): String {
        return Build.MANUFACTURER
    }

    fun isHuaweiDevice(): Boolean {
        return "Huawei".equals(getManufacturer(), true)
    }

    fun isOppoDevice(): Boolean {
        return "Oppo".equals(getManufacturer(), true)
    }

    fun isVivoDevice(): Boolean {
        return "vivo".equals(getManufacturer(), true)
    }

    fun isXiaomiDevice(): Boolean {
        return "Xiaomi".equals(getManufacturer(), true)
    }
}
