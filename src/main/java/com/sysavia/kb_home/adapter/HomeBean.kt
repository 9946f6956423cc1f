/*
 * Data class grouping three optional lists of banner, change and special entries; each defaults to
 * null.
 */
package com.sysavia.kb_home.adapter

import com.sysavia.kb_home.bean.BannerBean
import com.sysavia.kb_home.bean.ChangeBean
import com.jalvalin.bean.SpecialBean

data class HomeBean(
    var bannerData: List<BannerBean>? = null,
    var changeData: List<ChangeBean>? = null,
    var specialData: List<SpecialBean>? = null
)
