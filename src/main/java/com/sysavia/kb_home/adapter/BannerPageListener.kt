/*
 * Tells the stick indicator which way the banner moved. onPageSelected compares the new page with
 * the adapter's stored bannerPosition, passes true to setCurIndex unless the move was one page
 * back, then saves the new page in the adapter.
 */
package com.sysavia.kb_home.adapter

import com.sysavia.kb_home.bean.BannerBean
import com.youth.banner.listener.OnPageChangeListener

class BannerPageListener(
    private val banners: List<BannerBean>,
    private val adapter: HomeAdapter,
    private val holder: HomeAdapter.BannerViewHolder
) : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        // false when the banner moved one page backwards (including wrapping from first to last)
        val curIndex = (position != banners.size - 1 || adapter.bannerPosition != 0)
                && (adapter.bannerPosition <= position || 1 != adapter.bannerPosition - position)
        // With two banners, going from page 1 to page 0 makes curIndex false, but isCur still
        // counts that wrap to the first page as forward.
        val isCur = 0 == position && adapter.bannerPosition == banners.size - 1
        holder.stickIndicator.setCurIndex(curIndex || isCur)
        adapter.bannerPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
