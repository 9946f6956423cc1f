/*
 * Carries a mutable list of category strings as its only property.
 */
package com.sysavia.kb_home.bean

data class GetCoverUrlByCategoryReq(

    var category: MutableList<String>,

    )
