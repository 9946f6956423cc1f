/*
 * Banner adapter for the youth banner library that renders BannerBean entries as cards. Each card
 * shows the author's framed avatar and name, a Glide-loaded cover, the title, a view count, the
 * first chapter's text and an optional label. Data arrives through the constructor as a list of
 * Any. onCreateHolder inflates item_banner and onBindView fills it. Long presses route through
 * ARouter: the card opens the share detail screen and then adds one to the shown count, while the
 * avatar or name open the author's role detail screen.
 */
package com.sysavia.kb_home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.widget.BorderPhotoView
import com.sysavia.kb_home.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter
import com.jalvalin.R
import com.jalvalin.textview.YxTextViewColor

class YxBannerAdapter(private val context: Context, bannerBeans: List<Any>) :  BannerAdapter<Any, YxBannerAdapter.HomeBannerViewHolder>(bannerBeans) {

    @SuppressLint("SetTextI18n")
    override fun onBindView(holder: HomeBannerViewHolder, data: Any?, position: Int, size: Int) {
        // Entries that are null or not BannerBean are skipped, so the holder keeps whatever it was
        // last bound to.
        if(data!=null && data is BannerBean){
            val banner = data
            // Image and frame are both passed as null when userInfo is null.
            holder.ivBorderHead.updatePhotos(banner.userInfo?.userImage,12,banner.userInfo?.frameImage,6)
            Glide.with(context).load(banner.coverUrl).into(holder.image)
            holder.nameText.text = banner.userInfo?.userName
            holder.imagineText.text = banner.title
            holder.imagineText.refreshText()
            holder.lookNumText.text = "${banner.pageView}"
            holder.contentText.text = banner.firstChapterContent
            holder.itemView.onLongClick {
                // The card's long press carries this banner's shareId to the detail route before
                // scheduling the count update.
                ARouter.getInstance().build("/kb_nav/ui/UgcDetailActivity")
                    .withString("share_id",banner.shareId)
                    .navigation()

                // A Handler on the main looper runs the update on the UI thread, one second after
                // navigation is requested.
                val getNum = Handler(context.mainLooper)
                getNum.postDelayed({
                    // The shown text is parsed back to an Int, so this relies on lookNumText still
                    // holding the number set from pageView. For example, 41 becomes 42.
                    val lookText = holder.lookNumText.text.toString().toInt()
                    holder.lookNumText.text = "${lookText + 1}"
                }, 1000)

            }
            // Avatar and name share the same long-press action, which opens the role detail route
            // with the author's userId; that id is null when userInfo is missing.
            holder.ivBorderHead.onLongClick {
                ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                    .withString("user_id",banner.userInfo?.userId)
                    .navigation()
            }
            holder.nameText.onLongClick {
                ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                    .withString("user_id",banner.userInfo?.userId)
                    .navigation()
            }

            if (banner.bannerLabel == null){
                // INVISIBLE keeps the label's space in the layout, and this branch also resets a
                // recycled holder that showed a label before.
                holder.labelText.visibility = View.INVISIBLE
            }else{
                holder.labelText.text = banner.bannerLabel
                holder.labelText.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeBannerViewHolder {
        // The layout comes from the imported com.jalvalin R class rather than this module's
        // resources.
        val view = LayoutInflater.from(context).inflate(R.layout.item_banner,parent,false)
        return HomeBannerViewHolder(view)
    }
    inner class HomeBannerViewHolder(view: View) : RecyclerView.ViewHolder(view){
        var ivBorderHead:BorderPhotoView = view.findViewById(R.id.ivBorderHead)
        var image:ImageView = view.findViewById(R.id.image)
        var nameText:AppCompatTextView = view.findViewById(R.id.name)
        var imagineText:YxTextViewColor = view.findViewById(R.id.imagine)
        var lookNumText:AppCompatTextView = view.findViewById(R.id.lookNum)
        var contentText:AppCompatTextView = view.findViewById(R.id.content)
        var labelText:AppCompatTextView = view.findViewById(R.id.label)
    }

}
