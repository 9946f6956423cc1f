/*
 * Callback contract for page, count and item-click changes and for choosing an AllNovels entry.
 */
package com.sysavia.kb_home.adapter

import com.sysavia.kb_user.bean.AllNovels

interface NovelListListener {
    fun onPageChanged(position: Int)
    fun onCountChanged(count: Int)
    fun onItemClick(i: Int)
    fun onNovelSelected(novel: AllNovels)

}
