/*
 * Immutable holder of version-check fields, carrying the version both as text and as an integer.
 */
package com.sysavia.kb_common.bean

data class CheckVersionBean(
    val appVersion: String,
    val appVersionDesc: String,
    val appVersionInt: Int,
    val forceUpgradeType: Int,
    val jumpType: Int,
    val jumpUrl: String,
    val osType: String,
    val upgradeAlert: Int
)
