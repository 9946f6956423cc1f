/*
 * Shows a fixed set of prebuilt page views in a ViewPager and fills each page from the matching
 * entry of plays. sceneViews, plays and context are lateinit and must be assigned before the pager
 * asks for pages. instantiateItem adds the view itself to the container and returns it as the page
 * key, so isViewFromObject compares by equality and destroyItem removes the same instance by
 * position. With more than two scenes, calculatePageWidthRatio sets both each page's width
 * fraction and the background height, so every visible page keeps the same shape.
 */
package com.sysavia.kb_home.adapter

import android.content.Context
import com.sysavia.kb_common.util.Extension.dp2px
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.setTouchPadding
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_home.R
import com.sysavia.kb_user.bean.QueryLatestPlay
import io.rong.imkit.picture.tools.ScreenUtils
import java.math.BigDecimal
import java.math.RoundingMode

class SceneAdapter : PagerAdapter() {
    //场景View集合
    lateinit var sceneViews: MutableList<View>

    val clickHandler: Marker?
        get() = null

    lateinit var context: Context

    lateinit var plays: MutableList<QueryLatestPlay>

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val sceneView = sceneViews[position]

        val sceneTitle = sceneView.findViewById<TextView>(R.id.sceneTitle)
        val tvNum = sceneView.findViewById<TextView>(R.id.playNum)
        val ivBg = sceneView.findViewById<ImageView>(R.id.ivBg)

        val clPrize = sceneView.findViewById<ConstraintLayout>(R.id.clPrize)
        val clScene = sceneView.findViewById<ConstraintLayout>(R.id.clScene)
        val prize = sceneView.findViewById<TextView>(R.id.prize)

        val reload = sceneView.findViewById<TextView>(R.id.reload)
        val goOn = sceneView.findViewById<TextView>(R.id.goOn)
        val note = sceneView.findViewById<TextView>(R.id.note)

        reload.setTouchPadding(16)
        goOn.setTouchPadding(16)

        // Height is derived from the page width so the image keeps a 0.48 width-to-height ratio.
        // Example: a 1080px screen with a ratio of 0.30 gives 0.30 × 1080 / 0.48 = 675.
        if (sceneViews.size > 2) {
            val layoutParams = ivBg.layoutParams

            // 高度 = item宽度 / 0.48
            val height =
                BigDecimal(calculatePageWidthRatio(sceneViews).toString())
                    .multiply(BigDecimal(ScreenUtils.getScreenWidth(context).toString()))
                    .divide(BigDecimal("0.48"), 2, RoundingMode.HALF_UP).toInt()

            layoutParams.height = height
            ivBg.layoutParams = layoutParams
        }

        // Positions beyond plays still show a page, but nothing on it is bound from data.
        if (position < plays.size) {
            val item = plays[position]
            if (item != null) {

                sceneTitle.text = item.title

                val totalAmount = item.totalAmount
                if (totalAmount != null) {
                    clPrize.visibility = View.VISIBLE
                    // The amount is divided by 1,000,000 and suffixed with 万.
                    prize.text = "${totalAmount/1000000}万"
                } else {
                    clPrize.visibility = View.GONE
                }

                // The tag is set to position just before the check below, so the choice in
                // practice depends on whether coverUrlLong is empty; an empty URL falls back to
                // the bundled background.
                ivBg.tag = position
                val viewTag = ivBg.tag

                if (!TextUtils.isEmpty(item.coverUrlLong) && viewTag is Int && position == viewTag) {
                    Glide.with(context).load(item.coverUrlLong).into(ivBg)
                } else {
                    Glide.with(context).load(R.drawable.item_scene_bg).into(ivBg)
                }

                // A played value of 1 switches the page to resume mode, with reload, continue and
                // a chapter count. Any other value, including null, shows the player count
                // instead.
                if (item.played != null && 1 == item.played) {
                    note.visibility = View.GONE
                    reload.visibility = View.VISIBLE
                    goOn.visibility = View.VISIBLE
                    tvNum.visibility = View.VISIBLE
                    val text = "进行了${item.chapterTotal}节"
                    val spannableString = SpannableString(text)
                    // The span starts at offset 3, the length of the fixed prefix 进行了, and covers
                    // only the digits. For example, with chapterTotal 12 the text is 进行了12节 and
                    // offsets 3..5 enlarge "12" by 1.5×.
                    spannableString.setSpan(
                        RelativeSizeSpan(1.5f),
                        3, (3 + item.chapterTotal.toString().length),
                        0
                    )
                    tvNum.text = spannableString
                } else {
                    note.visibility = View.VISIBLE
                    reload.visibility = View.GONE
                    goOn.visibility = View.GONE
                    tvNum.visibility = View.GONE

                    note.text = "${item.playerCount} 玩过"
                }

                clScene.onClick {
                    clickHandler!!.onClick(item)
                }

                reload.onClick {
                    clickHandler!!.onReloadClicked(item.playId, item.novelId)
                }

                goOn.onClick {
                    clickHandler!!.onGoOnClicked(item)
                }
            }
        }

        container.addView(sceneView)
        return sceneView
    }

    override fun getCount(): Int {
        return sceneViews.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun destroyItem(
        container: ViewGroup,
        position: Int,
        `object`: Any
    ) {
        // Removes the same prebuilt view that instantiateItem added for this position.
        container.removeView(sceneViews[position])
    }

    /**
     * Every page gets the same fraction of the pager width, so with three or more scenes, three
     * pages fit on screen together.
     */
    override fun getPageWidth(position: Int): Float {
        return calculatePageWidthRatio(sceneViews)
    }

    /**
     * 计算item宽度占ViewPage宽度的比例
     * @param list
     * @return 计算后的比例
     */
    fun calculatePageWidthRatio(list: List<View>): Float {
        // With three or more views, the screen width minus 18dp of padding on each side is split
        // into three and taken as a fraction rounded to two decimals. Example: 1080px with 108px
        // of padding gives 972 / 3 = 324, and 324 / 1080 = 0.30. Two views give a fixed 0.5, and
        // zero or one view fill the whole width.
        return if (list.size > 2) {
            val paddingMax = 18.dp2px() * 2
            val singleWidth = (ScreenUtils.getScreenWidth(context) - paddingMax) / 3
            val divide = BigDecimal(singleWidth.toFloat().toString())
                .divide(BigDecimal(ScreenUtils.getScreenWidth(context).toString()), 2, RoundingMode.HALF_UP)
            ("@@@" + divide.toFloat()).logDebug()
            divide.toFloat()
        } else if (list.size == 2) {
            val paddingMax = 18.dp2px() * 1
            val singleWidth = (ScreenUtils.getScreenWidth(context) - paddingMax) / 2
            BigDecimal(singleWidth.toFloat().toString())
            BigDecimal(ScreenUtils.getScreenWidth(context).toString())
            0.5f
        } else 1.0f
    }
}
