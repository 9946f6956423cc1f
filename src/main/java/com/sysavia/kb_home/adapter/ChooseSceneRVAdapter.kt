/*
 * Shows a list of AllNovels cards followed by one trailing row, backed by an AsyncListDiffer that
 * setData feeds. getItemCount adds the trailing slot, and getItemViewType makes it a loading
 * footer or an end marker depending on the flag that setLastPage stores. onBindViewHolder sizes
 * each card from itemWidth, loads its cover, sets up the blur, picks the played or unplayed
 * layout, and stores the row position as the tag of each clickable view. onClick reads those tags
 * back, drops clicks closer than one second apart, and reports the rest to the NovelListListener.
 */
package com.sysavia.kb_home.adapter

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import eightbitlab.com.blurview.RenderScriptBlur
import com.bumptech.glide.Glide
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_home.R
import com.sysavia.kb_user.bean.AllNovels
import eightbitlab.com.blurview.BlurView
import io.rong.imkit.picture.tools.ScreenUtils

class ChooseSceneRVAdapter(private val rootView: View?, private val context: Context, private val listener: NovelListListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * View type codes: the one trailing row takes footViewType or lastViewType, and every other
     * row takes normalViewType.
     */
    var normalViewType = 0
    private val footViewType = 1
    private val lastViewType = 2
    /**
     * Read only by getItemViewType when typing the trailing row; it starts false, so a footer
     * shows until setLastPage(true) is called.
     */
    private var lastPage = false//是否是最后一页

    /**
     * Half of the screen width less 32.dp2px(): with a 1080 px screen and 32.dp2px() of 96, this
     * is (1080 - 96) / 2 = 492 px.
     */
    val itemWidth = (ScreenUtils.getScreenWidth(context) - 32.dp2px()) / 2

    /**
     * Bolds the first occurrence of bold in str, enlarges it 1.2 times and pads it with a space on
     * each side; an empty bold, or one not found in str, returns str with no styling.
     */
    fun buildHighlightText(str: String, bold: String): SpannableStringBuilder {
        val spannable = SpannableStringBuilder(str)
        if (!TextUtils.isEmpty(bold)) {
            val start = str.indexOf(bold)
            if (start != -1) {
                val end = start + bold.length
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable.setSpan(RelativeSizeSpan(1.2f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The first insert shifts the bold text one place right, so the closing space goes
                // at end + 1. Example: "进行了 5 节" with bold "5" gives start 4 and end 5, so spaces
                // go in at 4 and then at 6.
                spannable.insert(start, " ")
                spannable.insert(end + 1, " ")
            }
        }
        return spannable
    }

    /**
     * Items match by playId, but contents never compare equal, so every matched item is reported
     * as changed and rebound on each submitted list.
     */
    class MyCallback : DiffUtil.ItemCallback<AllNovels>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: AllNovels, newItem: AllNovels): Boolean {
            return false
        }

        override fun areItemsTheSame(oldItem: AllNovels, newItem: AllNovels): Boolean {
            return oldItem.playId == newItem.playId
        }

    }

    /**
     * Holds the cards shown; every read in this adapter goes through currentList, and new lists
     * arrive only through setData.
     */
    private val differ = AsyncListDiffer(this, MyCallback())


    /**
     * Always one more than the list size for the trailing row, so an empty list still shows the
     * footer or end marker on its own.
     */
    override fun getItemCount(): Int {
        return if (differ.currentList.size == 0) {
            1
        } else {
            1 + differ.currentList.size
        }
    }


    /**
     * Only the last position, itemCount - 1, is the trailing row. With 4 novels, position 4 is
     * footViewType while lastPage is false and lastViewType once it is true.
     */
    override fun getItemViewType(position: Int): Int {
        return if(position == itemCount-1){

            if(lastPage){
                //如果是最后一页
                lastViewType
            }else{
                //如果还有分页
                footViewType
            }

        }else{

            normalViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemViewType = getItemViewType(position)

        // Only card rows are bound; the footer and end rows have nothing to fill.
        if(itemViewType == normalViewType){

            // The position indexes currentList directly because the trailing row comes after every
            // card.
            val allNovels = differ.currentList[position]

            val novelId = allNovels.novelId
            //0:未开玩，1：开始玩
            val played = allNovels.played
            holder as MyViewHolder
            holder.sceneIv.tag=position

            // The cover height is 1.3 times its width, so an itemWidth of 492 gives 639 px after
            // truncation.
            val layoutParams = holder.sceneIv.layoutParams
            layoutParams.width = itemWidth
            layoutParams.height = (itemWidth * 1.3).toInt()
            holder.sceneIv.layoutParams = layoutParams

            // An empty coverUrl falls back to the item_scene_bg drawable.
            if (!TextUtils.isEmpty(allNovels.coverUrl) && holder.sceneIv.tag == position) {
                Glide.with(context).load(allNovels.coverUrl).into(holder.sceneIv)
            } else {
                Glide.with(context).load(R.drawable.item_scene_bg).into(holder.sceneIv)
            }
            holder.title.setText(allNovels.theme)
            // If rootView is null or the android.R.id.content lookup fails, the exception is
            // caught and the card's blur is left unset. The frame clear drawable is the root
            // view's own background.
            try {
                val decorView = rootView
                val contentView = rootView!!.findViewById<ViewGroup>(android.R.id.content) as ViewGroup
                val windowBackground = decorView?.getBackground()
                holder.startBlurView.setupWith(contentView, RenderScriptBlur(context))
                    .setFrameClearDrawable(windowBackground) // 设置需要模糊的背景
                    .setBlurRadius(20f)
            } catch (e: Exception) {
            }
            // A played value of 1 shows the chapters done and the go-on row; 0 shows the player
            // count and the start button.
            if (1 == played) {
                holder.playNum.text = buildHighlightText(
                    "进行了 " + allNovels.chapterTotal + " 节", allNovels.chapterTotal.toString()
                )
                holder.lyGoOn.visibility = View.VISIBLE
                holder.start.visibility = View.GONE
            } else if (0 == played) {
                holder.playNum.text = buildHighlightText(
                    "" + allNovels.playerCount + " 玩过", allNovels.playerCount.toString()
                )
                holder.lyGoOn.visibility = View.GONE
                holder.start.visibility = View.VISIBLE
            }
            // Each tag holds the bound position, which onClick reads back to tell the listener
            // which row was clicked. The adapter itself is the click listener for all four views.
            holder.reload.tag = position
            holder.reload.setOnClickListener(this)


            holder.goOn.tag = position
            holder.goOn.setOnClickListener(this)

            holder.start.tag=position
            holder.start.setOnClickListener(this)

            holder.sceneIv.tag=position
            holder.sceneIv.setOnClickListener(this)

        }
    }

    private var lastClickTime: Long = 0
    /**
     * Clicks within 1000 ms of the last accepted click are dropped across all rows and buttons,
     * and only accepted clicks move lastClickTime. Example: a click at 5000 is accepted, one at
     * 5800 is dropped, and one at 6100 is accepted.
     */
    override fun onClick(v: View?) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastClickTime <= 1000) {
            return
        }
        if (v != null) {
            lastClickTime = nowTime
            // sceneIv, reload and goOn pass only the position; start looks the novel up in
            // currentList and passes the whole item.
            if (v.id == R.id.sceneIv) {
                listener.onItemClick(v.tag as Int)
            } else if (v.id == R.id.reload) {
                listener.onCountChanged(v.tag as Int)
            } else if (v.id == R.id.goOn) {
                listener.onPageChanged(v.tag as Int)
            }else if (v.id == R.id.start) {

                val allNovels = differ.currentList[(v.tag as Int)]
                if (allNovels != null) {
                    listener.onNovelSelected(allNovels)
                }
            }
        }
    }

    /**
     * Any viewType other than the normal or footer type inflates the end-of-list layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        if(viewType == normalViewType){
            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_famous_scene, parent, false)
            return MyViewHolder(inflate)
        }else if(viewType == footViewType){

            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.foot_rv, parent, false)
            return MyFootHolder(inflate)

        }else{

            val inflate = LayoutInflater.from(parent.context).inflate(R.layout.last_rv, parent, false)
            return MyLastHolder(inflate)

        }
    }


    /**
     * 调用此方法后会刷新
     */
    fun setData(d: List<AllNovels>?) {
        // Copying gives AsyncListDiffer a new list instance, which it needs before it runs a diff.
        // A null list clears the cards but keeps the trailing row.
        differ.submitList(d?.toMutableList())
    }

    /**
     * 设置为最后一页,更新的时候调用
     */
    fun setLastPage(d: Boolean) {
        // Only stores the flag; getItemViewType reads it the next time the trailing row is laid
        // out.
        lastPage = d
    }

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {

        val sceneIv: ImageView = item.findViewById(R.id.sceneIv)

        val title: TextView = item.findViewById(R.id.title)


        val startBlurView: BlurView = item.findViewById(R.id.startBlurView)

        val playNum: TextView = item.findViewById(R.id.playNum)

        val reload: TextView = item.findViewById(R.id.reload)

        val goOn: TextView = item.findViewById(R.id.goOn)

        val start: TextView = item.findViewById(R.id.start)

        val lyGoOn: LinearLayout = item.findViewById(R.id.lyGoOn)

        val cl: ConstraintLayout = item.findViewById(R.id.cl)

    }

    class MyFootHolder(item: View) : RecyclerView.ViewHolder(item) {

    }

    class MyLastHolder(item: View) : RecyclerView.ViewHolder(item) {

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // An empty payload list means a full bind, which is delegated to the two-argument
        // overload.
        if(payloads.size > 0){

            val intObj = payloads[0] as Int

        }else{

            //如果没有Payloads
            onBindViewHolder(holder, position)
        }
    }
}
