/*
 * Visitor login request where only deviceId must be passed; osVersion and phoneMode default to
 * Build values when each instance is created.
 */
package com.sysavia.kb_home.bean

import android.os.Build

data class VisitorLoginReq(
    var deviceId: String,
    var umid: String? = "",
    val osType: String = "Android",
    val appVersion: String = "2.1.0",
    val osVersion: Int = Build.VERSION.SDK_INT,
    val phoneMode: String = "${Build.BRAND}-${Build.MODEL}"
)
