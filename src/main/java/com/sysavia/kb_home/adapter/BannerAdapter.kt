/*
 * Feeds a banner carousel: onCreateHolder builds each slide as a full-size, center-cropped
 * ImageView in code, and onBindView passes the slide's data item to Glide, which loads it into
 * that view.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Banner适配器
 **/
class BannerAdapter(private val context: Context, urls: List<Any>) :
    com.youth.banner.adapter.BannerAdapter<Any, BannerAdapter.BannerViewHolder>(urls) {

    // 创建ViewHolder的方法
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // The view is created in code rather than inflated, so it needs explicit MATCH_PARENT
        // layout params to fill the slide.
        val imageView = ImageView(parent?.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return BannerViewHolder(imageView)
    }

    // 绑定ViewHolder数据的方法
    override fun onBindView(holder: BannerViewHolder, data: Any?, position: Int, size: Int) {
        // A null item is skipped, and any non-null value is handed to Glide as its load model.
        data?.let {
            Glide.with(context)
                .load(it)
                .into(holder.imageView)
        }
    }

    // 自定义ViewHolder
    inner class BannerViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
