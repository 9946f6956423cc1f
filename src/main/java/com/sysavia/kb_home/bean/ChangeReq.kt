/*
 * Carries one reassignable list of word ID strings; neither the list nor its elements may be null.
 */
package com.sysavia.kb_home.bean

data class ChangeReq(
    var wordIdList: List<String>
)
