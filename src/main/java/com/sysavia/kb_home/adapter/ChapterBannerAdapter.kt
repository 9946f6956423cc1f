/*
 * Fills each banner page's banner_image view from the data item, using item_banner as the page
 * layout.
 */
package com.sysavia.kb_home.adapter

import com.sysavia.kb_home.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * banner适配器
 */

class ChapterBannerAdapter : BaseBannerAdapter<Any>() {
    /**
     * Each item must be non-null and its string form must be a whole number, or this throws.
     */
    override fun bindData(holder: BaseViewHolder<Any>, data: Any?, position: Int, pageSize: Int) {
        //绑定数据，实现自己的数据绑定的业务
        holder.b(R.id.banner_image, data!!.toString().toInt())
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_banner
    }

}
