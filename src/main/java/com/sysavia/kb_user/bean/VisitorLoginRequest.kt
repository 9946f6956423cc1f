/*
 * Visitor login request where callers supply only deviceId. The OS version and brand-model
 * defaults are read from Build when each instance is built.
 */
package com.sysavia.kb_user.bean

import android.os.Build

data class VisitorLoginRequest(
    var deviceId: String,
    var umid: String? = "",
    val osType: String = "Android", // 平台类型，默认为“Android”
    val appVersion: String = "2.1.0", // 版本号，默认为“2.1.0”
    val osVersion: Int = Build.VERSION.SDK_INT, // 手机系统版本号
    val phoneMode: String = Build.BRAND + "-" + Build.MODEL // 手机品牌及型号
)
