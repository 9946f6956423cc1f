/*
 * Drives a home feed RecyclerView from a HomeBean. bindData rebuilds contentTypes with one entry
 * per row, in a fixed order: a banner row when there are banners, an imagine row always, a change
 * row when there are changes, then a head row and one item row per special. Each row's type picks
 * its layout and its binding branch. Rows share adapter state: bannerPosition with
 * BannerPageListener, ugcOffset to map item rows to specials, and imagineText set by chip clicks.
 */
package com.sysavia.kb_home.adapter

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.BannerBean
import com.sysavia.kb_home.bean.ChangeBean
import com.youth.banner.Banner
import com.jalvalin.banner.YStickIndicator
import com.jalvalin.banner.YxCircleIndicator
import com.jalvalin.bean.SpecialBean
import com.jalvalin.edit.imagine.YxEditTextImagine
import com.jalvalin.special.Callback
import com.jalvalin.special.YxSpecialItem
import com.jalvalin.textview.YxTextViewColor

class HomeAdapter(
    private val context: Context,
    private val activity: FragmentActivity,
    private val homeClickListener: Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var specials: List<SpecialBean>? = null
    var changes: List<ChangeBean>? = null
    private var banners: List<BannerBean>? = null
    private var imagineHolder: ImagineViewHolder? = null
    private var imagineText: String? = null
    /**
     * Adapter position of the first UGC_LIST_ITEM row, set by bindData; item rows subtract it from
     * their position to index specials.
     */
    private var ugcOffset: Int = 0
    /**
     * Last selected banner page; reset to 0 on each banner bind and overwritten by
     * BannerPageListener after it compares the old and new pages.
     */
    internal var bannerPosition: Int = 0
    /**
     * Banner and stick indicator of the most recently bound banner row, kept so startBanner and
     * stopBanner can reach them; both stay null until such a row binds.
     */
    private var banner: Banner<Any, YxBannerAdapter>? = null
    private var indicator: YStickIndicator? = null
    val gson: Gson = Gson()

    /**
     * One entry per adapter position, in display order; only a full bindData rebuilds it, and the
     * refresh path leaves it as it is.
     */
    private val contentTypes = ArrayList<ContentType>()

    enum class ContentType(val value: Int) {
        BANNER_TV(1),
        IMAGINE(2),
        CHANGE(3),
        UGC_LIST_HEAD(4),
        UGC_LIST_ITEM(5),
    }

    override fun getItemViewType(position: Int): Int {
        // The entry is already a ContentType, so the lookup returns its own value; the 0 fallback
        // would fall into onCreateViewHolder's else branch, which builds a banner row.
        return findContentType(contentTypes[position].value)?.value ?: 0
    }

    override fun getItemCount() = contentTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            ContentType.BANNER_TV.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_banner, parent, false)
                holder = BannerViewHolder(view)
            }

            ContentType.IMAGINE.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_imagine, parent, false)
                holder = ImagineViewHolder(view)
            }

            ContentType.CHANGE.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_change, parent, false)
                holder = ChangeImagineViewHolder(view)
            }
            ContentType.UGC_LIST_HEAD.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_special_head, parent, false)
                holder = UGCListHeadViewHolder(view)
            }
            ContentType.UGC_LIST_ITEM.value -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_special, parent, false)
                holder = UGCListViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_home_banner, parent, false)
                holder = BannerViewHolder(view)
            }
        }
        return holder
    }

    /**
     * Copies the tapped chip's text into the imagine row, wherever bindData put it.
     */
    fun updateKeyword(operation: YxTextViewColor) {
        // The text is kept so that the next bind of the imagine row writes it into the edit view;
        // every full bindData adds IMAGINE, so after one such call indexOf finds the row.
        imagineText = operation.text.toString()
        notifyItemChanged(contentTypes.indexOf(ContentType.IMAGINE))
    }

    /**
     * Shows text and marks the first occurrence of highlight with setRange; for example, text
     * "make it rain" with highlight "rain" gives the range 8 to 12. Null text leaves the view
     * untouched, a null highlight stops after setText, and an absent highlight gives indexOf -1;
     * any IndexOutOfBoundsException from setRange is swallowed.
     */
    private fun setHighlightText(child: YxTextViewColor, text: String?, highlight: String?) {
        if (text == null) return
        child.setText(text)
        try {
            text.indexOf(highlight ?: return).let { start ->
                child.setRange(start, start + highlight.length)
            }
        } catch (_: IndexOutOfBoundsException) {
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Branches on the same view type that chose the holder, so each cast matches the holder
        // that onCreateViewHolder built; UGC_LIST_HEAD has no branch and keeps its inflated
        // layout.
        when (getItemViewType(position)) {
            ContentType.BANNER_TV.value -> {
                val bannerViewHolder = holder as BannerViewHolder
                banners?.let { banners ->
                    bannerPosition = 0
                    banner = bannerViewHolder.banner
                    indicator = bannerViewHolder.stickIndicator
                    // Fixed total of 20, independent of banners.size; startBanner sets the same
                    // value again.
                    bannerViewHolder.stickIndicator.setTotalCount(20)
                    // Each bind attaches a new YxBannerAdapter over banners and a new
                    // BannerPageListener that holds this adapter and this holder.
                    bannerViewHolder.banner.setIndicator(bannerViewHolder.circleIndicator, false)
                        .setAdapter(YxBannerAdapter(context, banners))
                        .setIndicatorSelectedColor(Color.parseColor("#ffffff"))
                        .addOnPageChangeListener(BannerPageListener(banners, this, bannerViewHolder))
                    // The circle indicator is hidden in both branches; the stick indicator shows
                    // only for two or more banners.
                    if (banners.size < 2) {
                        bannerViewHolder.circleIndicator.visibility = View.GONE
                        bannerViewHolder.stickIndicator.visibility = View.GONE
                    } else {
                        bannerViewHolder.circleIndicator.visibility = View.GONE
                        bannerViewHolder.stickIndicator.visibility = View.VISIBLE
                    }
                }
            }

            ContentType.IMAGINE.value -> {
                val imagineViewHolder = holder as ImagineViewHolder
                this.imagineHolder = imagineViewHolder
                // imagineText stays null until a chip is tapped, so before that the edit view
                // keeps its own content.
                imagineText?.let { title ->
                    imagineViewHolder.imagineEdit.getEditView()?.setText(title)
                }
            }

            ContentType.CHANGE.value -> {
                with(holder as ChangeImagineViewHolder) {
                    changes?.let { changes ->
                        if (changes.isNotEmpty()) {
                            // index of the first long entry (shown in operationThree), or 2 if none
                            var operationIndex = 2
                            // Only the first entry with lengthType 1 goes to operationThree.
                            for (i in changes.indices) {
                                if (1 == changes[i].lengthType) {
                                    operationIndex = i
                                    setHighlightText(
                                        operationThree,
                                        changes[i].wordText,
                                        changes[i].boldWordText
                                    )
                                    break
                                }
                            }

                            // operationOne and operationTwo take the first two entries other than
                            // operationIndex, in order. For lengthTypes 0, 1, 0 the index is 1:
                            // operationThree shows changes[1], operationOne changes[0] and
                            // operationTwo changes[2]. With no long entry the index stays 2 and
                            // operationThree is left unset. A long entry at index 3 or later
                            // matches no branch, so both chips keep their earlier text.
                            when (operationIndex) {
                                0 -> {
                                    if (changes.size > 1) {
                                        setHighlightText(
                                            operationOne,
                                            changes[1].wordText,
                                            changes[1].boldWordText
                                        )
                                    }
                                    if (changes.size > 2) {
                                        setHighlightText(
                                            operationTwo,
                                            changes[2].wordText,
                                            changes[2].boldWordText
                                        )
                                    }
                                }

                                1 -> {
                                    // A long entry at index 1 means there are at least two
                                    // entries, so changes[0] needs no size check.
                                    setHighlightText(
                                        operationOne,
                                        changes[0].wordText,
                                        changes[0].boldWordText
                                    )
                                    if (changes.size > 2) {
                                        setHighlightText(
                                            operationTwo,
                                            changes[2].wordText,
                                            changes[2].boldWordText
                                        )
                                    }
                                }

                                2 -> {
                                    setHighlightText(
                                        operationOne,
                                        changes[0].wordText,
                                        changes[0].boldWordText
                                    )
                                    if (changes.size > 1) {
                                        setHighlightText(
                                            operationTwo,
                                            changes[1].wordText,
                                            changes[1].boldWordText
                                        )
                                    }
                                }
                            }
                        }
                        // The handlers are set on every bind, even when the list is empty; each
                        // chip passes itself to updateKeyword.
                        changeText.onClick { homeClickListener.call() }
                        operationOne.setOnClickListener { updateKeyword(operationOne) }
                        operationTwo.setOnClickListener { updateKeyword(operationTwo) }
                        operationThree.setOnClickListener { updateKeyword(operationThree) }
                    }
                }
            }

            ContentType.UGC_LIST_ITEM.value -> {
                with(holder as UGCListViewHolder) {
                    specials?.let { specials ->
                        for ((index, _) in specials.withIndex()) {
                            try {
                                // position - ugcOffset picks this row's special, so with ugcOffset
                                // 4, position 5 gives specials[1]. The call runs once per special
                                // with the same index, and an index out of range is swallowed,
                                // leaving the item's earlier data.
                                specialItem.setData(specials[position - ugcOffset])
                            } catch (_: IndexOutOfBoundsException) {
                            }
                        }
                    }
                    // Only the last row gets 20 dp of bottom padding; every other row is reset to
                    // 0, so a reused holder drops its old padding.
                    specialItem.setPadding(
                        0,
                        0,
                        0,
                        (if (position == contentTypes.size - 1) 20 else 0).dp2px()
                    )
                }
            }
        }
    }

    private fun findContentType(value: Int): ContentType? {
        return ContentType.values().find { it.value == value }
    }

    fun stopBanner() {
        // Does nothing until a banner row has been bound, since banner is null before that.
        banner?.stop()
    }

    fun startBanner() {
        // Sets the indicator's total back to 20, as the bind does, before restarting.
        indicator?.setTotalCount(20)
        banner?.start()
    }

    /**
     * With refresh, only the change data is swapped and the CHANGE row is rebound. The row list is
     * left unchanged.
     */
    fun bindData(data: HomeBean, refresh: Boolean = false) {
        if (refresh) {
            changes = data.changeData
            notifyItemChanged(contentTypes.indexOf(ContentType.CHANGE))
            return
        }
        // A full bind starts from an empty list, so the contains checks below find nothing and
        // each section that has data is added once, in the fixed order.
        contentTypes.clear()
        banners = data.bannerData
        if (!banners.isNullOrEmpty()) {
            if (!contentTypes.contains(ContentType.BANNER_TV)) {
                contentTypes.add(ContentType.BANNER_TV)
            }
        }
        // Always added, so a full bind never leaves the list empty.
        contentTypes.add(ContentType.IMAGINE)
        changes = data.changeData
        if (!changes.isNullOrEmpty()) {
            if (!contentTypes.contains(ContentType.CHANGE)) {
                contentTypes.add(ContentType.CHANGE)
            }
        }
        specials = data.specialData
        if (!specials.isNullOrEmpty()) {
            if (!contentTypes.contains(ContentType.UGC_LIST_ITEM)) {
                contentTypes.add(ContentType.UGC_LIST_HEAD)
                // Read after the head is added, so it equals the index of the first item row;
                // banner, imagine, change and head give size 4, and specials[0] is at position 4.
                ugcOffset = contentTypes.size
                for (item in specials!!) {
                    contentTypes.add(ContentType.UGC_LIST_ITEM)
                }
            }
        }
        // Rebinds every row, which also resets bannerPosition when the banner row binds.
        notifyDataSetChanged()
    }

    class BannerViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val banner: Banner<Any, YxBannerAdapter> = item.findViewById(R.id.banner)
        val circleIndicator: YxCircleIndicator = item.findViewById(R.id.banner_indicator)
        val stickIndicator: YStickIndicator = item.findViewById(R.id.banner_indicator2)
    }

    class ImagineViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val imagineEdit: YxEditTextImagine = item.findViewById(R.id.editImagine)
    }

    class ChangeImagineViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val changeText: AppCompatTextView = item.findViewById(R.id.change)
        val operationOne: YxTextViewColor = item.findViewById(R.id.operationsOne)
        val operationTwo: YxTextViewColor = item.findViewById(R.id.operationsTwo)
        val operationThree: YxTextViewColor = item.findViewById(R.id.operationsThree)
    }

    class UGCListHeadViewHolder(item: View) : RecyclerView.ViewHolder(item)

    class UGCListViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val specialItem: YxSpecialItem = item.findViewById(R.id.specialItem)
    }

}
