/*
 * Lists membership plans, each row offering a month and a year variant through two radio buttons
 * and showing the chosen variant's price, struck-through original price, billing period and
 * benefit rows. Selection is single-choice and kept in each item's status field, while the chosen
 * variant is kept in its userVipId, which binding compares against the year variant's id. Radio
 * changes go through selectItem and row taps through the debounced onClick; both notify the whole
 * adapter and the listener, so every row is rebound with the new selection colours.
 */
package com.sysavia.kb_user.adapter

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

import com.sysavia.kb_common.extension.createTopMarginParams
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.MoneyUtil
import com.sysavia.kb_user.R
import com.sysavia.kb_user.bean.UserVipConfig

class ChargeMemberAdapter(
    private val context: Context,
    private val listener: SimpleItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * Backing list whose items are also changed in place: status by selectItem and onClick, and
     * userVipId by binding and radio changes.
     */
    private val array = mutableListOf<UserVipConfig>()
    private var lastClickTime: Long = 0

    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val moneyView: TextView = itemView.findViewById(R.id.money)
        val originalRmbView: TextView = itemView.findViewById(R.id.originalRmb)
        val userVipTypeView: TextView = itemView.findViewById(R.id.userVipType)
        val clYzLayout: ConstraintLayout = itemView.findViewById(R.id.clYz)
        val equityLayout: LinearLayout = itemView.findViewById(R.id.ly)
        val rechargeGroup: RadioGroup = itemView.findViewById(R.id.rg)
        val monthRadio: RadioButton = itemView.findViewById(R.id.rbMonth)
        val yearRadio: RadioButton = itemView.findViewById(R.id.rbYear)
    }

    override fun getItemCount(): Int = array.size

    fun getData(): List<UserVipConfig> = array

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataBean = array[position]
        val userVipType = dataBean.userVipType
        val myViewHolder = holder as MyViewHolder
        // The type picks the title here and is also passed on to addEquityViews, where types below
        // 3 show a single benefit row.
        when (userVipType) {
            1 -> {
                // 普通会员
                myViewHolder.titleView.text = "普通会员";
            }

            2 -> {
                // 高级会员
                myViewHolder.titleView.text = "高级会员";
            }

            3 -> {
                // 超级会员
                myViewHolder.titleView.text = "超级会员";
            }
        }

        val month = dataBean.month
        val year = dataBean.year
        // The plan shown follows the stored plan id. Any id other than the year plan's binds the
        // month plan.
        myViewHolder.rechargeGroup.setOnCheckedChangeListener(null)
        // Setting isChecked below runs with no listener attached, so binding itself never calls
        // selectItem and never triggers another full rebind.
        if (dataBean.userVipId != year.userVipId) {
            myViewHolder.monthRadio.isChecked = true
            // Any id that is not the year variant's is normalised to the month variant's id, so
            // the stored choice matches the radio button shown.
            dataBean.userVipId = month.userVipId
            bindMonth(month, holder, userVipType)
        } else {
            myViewHolder.yearRadio.isChecked = true
            bindYear(year, holder, userVipType)
        }

        // Attached after the initial check so only user changes reach it. Each change stores the
        // variant id, selects this row and redraws the price at once, ahead of the rebind that
        // selectItem's notifyDataSetChanged causes.
        myViewHolder.rechargeGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rbMonth) {
                dataBean.userVipId = month.userVipId
                selectItem(position)
                bindMonth(month, holder, userVipType)

            } else if (checkedId == R.id.rbYear) {
                dataBean.userVipId = year.userVipId
                selectItem(position)
                bindYear(year, holder, userVipType)
            }
        }

        // This block runs after bindMonth or bindYear because those rebuild the benefit rows in
        // white with the hook icon; an unselected row is then recoloured grey with the unhook
        // icon.
        if (dataBean.status == 1) {
            myViewHolder.clYzLayout.isSelected = true
            myViewHolder.moneyView.setTextColor(Color.parseColor("#FFC078D9"))
            myViewHolder.originalRmbView.setTextColor(Color.parseColor("#FFC078D9"))
            myViewHolder.userVipTypeView.setTextColor(Color.parseColor("#FFC078D9"))
            //遍历 myViewHolder.equityLayout 的所有子元素
            val childCount = myViewHolder.equityLayout.childCount
            if (childCount > 0) {
                // Every child is cast to TextView, which holds because addEquityViews clears this
                // layout and adds only TextViews to it.
                for (i in childCount - 1 downTo 0) {
                    val get = myViewHolder.equityLayout[i] as TextView
                    get.setTextColor(Color.parseColor("#FFFFFF"))
                    get.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.hook), null, null, null)
                }
            }
        } else {
            myViewHolder.clYzLayout.isSelected = false
            myViewHolder.moneyView.setTextColor(Color.parseColor("#FF8D8995"))
            myViewHolder.originalRmbView.setTextColor(Color.parseColor("#FF8D8995"))
            myViewHolder.userVipTypeView.setTextColor(Color.parseColor("#FF8D8995"))
            val childCount = myViewHolder.equityLayout.childCount
            if (childCount > 0) {
                for (i in childCount - 1 downTo 0) {
                    val get = myViewHolder.equityLayout[i] as TextView
                    get.setTextColor(Color.parseColor("#FF8D8995"))
                    get.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.unhook), null, null, null)
                }
            }
        }
        myViewHolder.clYzLayout.tag = position
        myViewHolder.clYzLayout.setOnClickListener(this)
    }

    /**
     * Unlike onClick, this never deselects and is not debounced. The given row always ends up
     * selected, every other row is cleared, and the listener receives the position after the
     * rebind is requested.
     */
    fun selectItem(position: Int) {
        for (item in array) {
            item.status = 0
        }
        array[position].status = 1
        notifyDataSetChanged()
        listener.onItemClick(position)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun bindMonth(month: UserVipConfig.Month, holder: RecyclerView.ViewHolder, type: Int) {
        val vipType = month.vipType
        val vipRmb = month.vipRmb
        val money = MoneyUtil.getMoney(vipRmb.toString())
        // Worked case: if getMoney gave "12" and ".50", value is "￥12.50" with length 7. The whole
        // string is bold, while index 0 and indices 3 up to 7 shrink to 60%, so only "12" stays
        // full size.
        var value = "￥${money[0]}${money[1]}"
        val spannableString = SpannableString(value)
        // 设置字体加粗
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), // 使用 StyleSpan 设置字体为粗体
            0,
            spannableString.length, // 给整个字符串加粗
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 设置 ￥ 的字体大小（0.6f 代表原始大小的 60%）
        spannableString.setSpan(
            RelativeSizeSpan(0.6f),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        ) // 改变 ￥ 字体大小为 0.6 倍

        // 仅设置 money[1] 部分的字体大小为 0.6 倍
        spannableString.setSpan(
            RelativeSizeSpan(0.6f),
            money[0].length + 1, // 从 money[1] 的第一个字符开始
            value.length, // 到字符串末尾
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val myViewHolder = holder as MyViewHolder
        myViewHolder.moneyView.text = spannableString
        // Assigning flags replaces all paint flags with strike-through, which is why anti-aliasing
        // is set again right after.
        myViewHolder.originalRmbView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        myViewHolder.originalRmbView.paint.isAntiAlias = true
        val originalMoney = MoneyUtil.getMoney(month.originalRmb.toString())
        myViewHolder.originalRmbView.text = "￥${originalMoney[0]}${originalMoney[1]}"
        // month 每月 year 每年
        if ("month" == vipType) {
            myViewHolder.userVipTypeView.text = "每月"
        } else {
            myViewHolder.userVipTypeView.text = "每年"
        }
        // The benefit rows are rebuilt from the month variant's own list, so switching variants
        // also swaps the rows.
        addEquityViews(month.equityExtra, myViewHolder.equityLayout, type)
    }

    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    fun bindYear(year: UserVipConfig.Year, holder: RecyclerView.ViewHolder, type: Int) {
        val vipType = year.vipType
        val vipRmb = year.vipRmb
        val money = MoneyUtil.getMoney(vipRmb.toString())
        var value = "￥${money[0]}${money[1]}"
        val spannableString = SpannableString(value)
        // 设置字体加粗
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD), // 使用 StyleSpan 设置字体为粗体
            0,
            spannableString.length, // 给整个字符串加粗
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // 设置 ￥ 的字体大小（0.6f 代表原始大小的 60%）
        spannableString.setSpan(
            RelativeSizeSpan(0.6f),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        ) // 改变 ￥ 字体大小为 0.6 倍

        // 仅设置 money[1] 部分的字体大小为 0.6 倍
        spannableString.setSpan(
            RelativeSizeSpan(0.6f),
            money[0].length + 1, // 从 money[1] 的第一个字符开始
            value.length, // 到字符串末尾
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val myViewHolder = holder as MyViewHolder
        myViewHolder.moneyView.text = spannableString
        myViewHolder.originalRmbView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        myViewHolder.originalRmbView.paint.isAntiAlias = true
        val originalMoney = MoneyUtil.getMoney(year.originalRmb.toString())
        myViewHolder.originalRmbView.text = "￥${originalMoney[0]}${originalMoney[1]}"
        // month 每月 year 每年
        if ("month" == vipType) {
            myViewHolder.userVipTypeView.text = "每月"
        } else {
            myViewHolder.userVipTypeView.text = "每年"
        }
        addEquityViews(year.equityExtra, myViewHolder.equityLayout, type)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun addEquityViews(equityExtraList: List<UserVipConfig.EquityExtra>, ly: LinearLayout, type: Int) {
        // The previous rows are always removed, so an empty list leaves no rows.
        val size = equityExtraList.size
        ly.removeAllViews()
        if (size > 0) {
            for (extra in equityExtraList) {
                val text = extra.text
                val bold = extra.bold
                val textView = TextView(context)
                textView.setTextColor(Color.parseColor("#ffffffff"))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                val highlightBoldText = highlightBoldText(text, bold)
                textView.text = highlightBoldText
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    context.getDrawable(R.mipmap.hook),
                    null,
                    null,
                    null
                )
                textView.compoundDrawablePadding = 2.dp2px()
                // Each row gets a top margin from the pt_8 dimension and a 2 dp gap between the
                // hook icon and the text.
                ly.addView(textView, context.createTopMarginParams(R.dimen.pt_8))
                // 类型小于 3 时只显示第一项
                if (type < 3) {
                    // Leaving after the first added row means types 1 and 2 show at most one
                    // benefit, while type 3 and above show all of them.
                    break
                }
            }
        }
    }

    /**
     * Enlarges the first occurrence of bold to 1.5x and pads it with a space on each side; an
     * empty bold, or one not found in str, returns str unchanged.
     */
    fun highlightBoldText(str: String, bold: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(str)
        if (!TextUtils.isEmpty(bold)) {
            val indexOf = str.indexOf(bold)
            if (indexOf != -1) {
                val length = bold.length + indexOf
                spannableStringBuilder.setSpan(
                    RelativeSizeSpan(1.5f),
                    indexOf,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Worked case: str "abc12def" with bold "12" gives indexOf 3 and length 5, so the
                // span covers 3..5. Inserting at 3 shifts the span to 4..6, then inserting at
                // length + 1 = 6 lands right after it, giving "abc 12 def" with only "12"
                // enlarged.
                spannableStringBuilder.insert(indexOf, " ")
                spannableStringBuilder.insert(length + 1, " ")
            }
        }
        return spannableStringBuilder
    }

    override fun onClick(view: View?) {
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - lastClickTime > 1000L) {
            if (view != null) {
                // The tag holds the position stored at bind time. Clicks within 1000 ms of the
                // last accepted one are dropped, and a second click on the selected row deselects
                // it while still reporting its position.
                val tag = view.tag as Int
                array.forEachIndexed { index, item ->
                    if (index != tag) {
                        item.status = 0
                    }
                }

                if (array[tag].status == 1) {
                    array[tag].status = 0
                } else {
                    array[tag].status = 1
                }
                notifyDataSetChanged()
                lastClickTime = currentTimeMillis
                listener.onItemClick(view.tag as Int)
            }
        }
    }

    /**
     * Each row is inflated from item_recharge_up; the benefit rows are added later in code.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_recharge_up, parent, false)
        return MyViewHolder(view)
    }

    /**
     * Adds to any items already held rather than replacing them.
     */
    fun setData(list: List<UserVipConfig>) {
        array.addAll(list)
        notifyDataSetChanged()
    }
}
