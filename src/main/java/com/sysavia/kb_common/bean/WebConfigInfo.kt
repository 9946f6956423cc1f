/*
 * Carries a web configuration record: creation and modification stamps, an id, the version both as
 * text and as a number, and a nested WebExtra.
 */
package com.sysavia.kb_common.bean

data class WebConfigInfo(
    val gmtCreate: Long,
    val gmtModified: Long,
    val webConfigId: String,
    val webExtra: WebExtra,
    val webVersion: String,
    val webVersionInt: Long
) {
    /**
     * Groups thirteen non-nullable String fields held by the config.
     */
    data class WebExtra(
        val applicationPermission: String,
        val chinaMobileCertification: String,
        val jingxiangDetail: String,
        val jingxiangDetail1_2: String,
        val privacyPolicy: String,
        val shareAgent: String,
        val shareArticle: String,
        val shareArticle1_2: String,
        val shareTanSuoInfo: String,
        val useInstructions: String,
        val userAgreement: String,
        val vipCenterPage: String,
        val vipDialog: String
    )
}
