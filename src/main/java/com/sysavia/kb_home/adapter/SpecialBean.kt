/*
 * Pairs an optional share header with an optional share list; both default to null.
 */
package com.sysavia.kb_home.adapter

import com.jalvalin.bean.ShareHeadBean
import com.jalvalin.bean.ShareListBean

data class SpecialBean(
    var headData: ShareHeadBean? = null,
    var listData: ArrayList<ShareListBean>? = null
)
