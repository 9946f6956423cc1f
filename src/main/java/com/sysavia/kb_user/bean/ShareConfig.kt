/*
 * Holds seven non-null string settings for sharing, policy, agreement and VIP pages.
 */
package com.sysavia.kb_user.bean

data class ShareConfig(
    val applicationPermission: String,
    val chinaMobileCertification: String,
    val privacyPolicy: String,
    val share: String,
    val useInstructions: String,
    val userAgreement: String,
    val vipCenterPage: String
)
