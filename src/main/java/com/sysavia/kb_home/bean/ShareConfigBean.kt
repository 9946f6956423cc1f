/*
 * Read-only holder of eleven string settings; as a data class, two instances are equal when every
 * field matches.
 */
package com.sysavia.kb_home.bean

data class ShareConfigBean(
    val shareTanSuoInfo: String,
    val applicationPermission: String,
    val chinaMobileCertification: String,
    val privacyPolicy: String,
    val share: String,
    val useInstructions: String,
    val userAgreement: String,
    val shareAgent: String,
    val shareArticle1_2: String,
    val jingxiangDetail1_2: String,
    val vipCenterPage: String,
)
