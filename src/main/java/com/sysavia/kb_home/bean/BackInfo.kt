package com.sysavia.kb_home.bean

/**
 * outlineSet is itself a BackInfo, unlike the BackOneInfo type of the sibling fields.
 */
data class BackInfo(
    val worldSet: BackOneInfo,
    val novelTypeList: List<BackOneInfo>,
    val character: BackOneInfo,
    val otherCharacters: List<BackOneInfo>,
    val outlineSet: BackInfo


)
