/*
 * Groups BackOneInfo entries: single world, character and outline entries, plus novel-type and
 * other-character lists.
 */
package com.sysavia.kb_home.bean

data class BackInfo(
    val worldSet: BackOneInfo,
    val novelTypeList: List<BackOneInfo>,
    val character: BackOneInfo,
    val otherCharacters: List<BackOneInfo>,
    val outlineSet: BackOneInfo


)
