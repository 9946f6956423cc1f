/*
 * Shows a list of upgrade offers in a RecyclerView, using one layout for items whose operateType
 * is 4 and another, with a month/year plan switch, for all other items. Callers append items with
 * addData, and onBindViewHolder fills each row, handing price and benefit rows to bindMonth or
 * bindYear, which call addEquityViews and buildBoldText. Selection lives in each item's status
 * field: onClick toggles the tapped row and clears the rest, while selectItem forces a row on
 * after a plan switch. Both redraw the whole list and report the position to the listener. The
 * chosen plan is written into each item's userVipId, so it is kept when the row is bound again.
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
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.extension.createTopMarginParams
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.MoneyUtil
import com.sysavia.kb_user.R
import com.sysavia.kb_user.bean.UpgradeVip
import com.sysavia.kb_user.bean.UpgradeVip.EquityExtra
import com.sysavia.kb_user.bean.UpgradeVip.Month
import com.sysavia.kb_user.bean.UpgradeVip.Year

/**
 * 升级会员列表适配器
 */
class UpChargeMemberAdapter(private val context: Context, private val listener: SimpleItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener {

    /**
     * Backing list of items. Binding and clicks change status and userVipId on these same objects.
     */
    private var data: ArrayList<UpgradeVip> = ArrayList()
    /**
     * One flag for the whole list, replaced on each addData call. It only decides whether the
     * clone entry shows for vip type 3 and above.
     */
    private var isMember: Boolean = false
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder: energy rows
     * are 0 and plan rows are 1.
     */
    private var energyViewType = 0
    private val vipViewType = 1

    /**
     * Appends instead of replacing, so passing the same list twice shows each item twice. The
     * whole list is then redrawn.
     */
    fun addData(list: List<UpgradeVip>, isMember: Boolean) {
        this.isMember = isMember
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, so callers can read the status and userVipId values the
     * adapter writes.
     */
    fun getData(): List<UpgradeVip> {
        return data
    }

    //在这里定义一个值，用于记录上次点击的时间
    private var lastClickTime = 0L

    /**
     * Branches on the view type. Each holder cast relies on onCreateViewHolder having built the
     * matching holder class for that type.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == vipViewType) {
            val upgradeVip = data[position]
            val userVipType: Int = upgradeVip.userVipType

            val MyViewHolder = holder as MyViewHolder
            // Only types 1, 2 and 3 set a title. Any other value leaves the title text as it was.
            when (userVipType) {
                1 -> {
                    MyViewHolder.titleText.text = "普通会员"
                }

                2 -> {
                    MyViewHolder.titleText.text = "高级会员"
                }

                3 -> {
                    MyViewHolder.titleText.text = "超级会员"
                }
            }
            val month: Month? = upgradeVip.month
            val year: Year? = upgradeVip.year


            // The month/year switch is offered only when the item has both plans.
            if (month != null && year != null) {
                MyViewHolder.radioGroup.visibility = View.VISIBLE
            } else {
                MyViewHolder.radioGroup.visibility = View.GONE
            }

            // The clone entry is visible only for type 3 or higher, and then only when isMember is
            // false.
            if (userVipType < 3) {
                MyViewHolder._clCloneLayout.visibility = View.GONE
            } else {
                if (isMember) {
                    MyViewHolder._clCloneLayout.visibility = View.GONE
                } else {
                    MyViewHolder._clCloneLayout.visibility = View.VISIBLE
                }
            }
            // The plan shown follows the stored plan id, or the only plan the item has. Any id
            // other than the year plan's binds the month plan.
            MyViewHolder.radioGroup.setOnCheckedChangeListener(null)
            // The old listener was removed just above, so setting isChecked here does not run
            // selectItem and redraw the list while this row is still binding. If month is null the
            // year branch is taken. With neither plan, nothing is bound and the price and benefit
            // views keep their earlier content.
            if (month != null && upgradeVip.userVipId != year?.userVipId) {
                MyViewHolder.monthRadio.isChecked = true
                upgradeVip.userVipId = month.userVipId
                bindMonth(month, holder, userVipType)
            } else if (year != null) {
                MyViewHolder.yearRadio.isChecked = true
                upgradeVip.userVipId = year.userVipId
                bindYear(year, holder, userVipType)
            }

            // A user switch goes through selectItem, which marks this row selected, redraws the
            // list and calls the listener, and then binds the chosen plan. The group is shown only
            // when both plans exist, so taps reach this listener only in that case. The position
            // used is the one captured at bind time.
            MyViewHolder.radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rbMonth -> {
                        upgradeVip.userVipId = month!!.userVipId
                        selectItem(position)
                        bindMonth(month!!, holder, upgradeVip.userVipType)
                    }

                    R.id.rbYear -> {
                        upgradeVip.userVipId = year!!.userVipId
                        selectItem(position)
                        bindYear(year!!, holder, upgradeVip.userVipType)
                    }
                }
            }
            // Colors are applied after bindMonth or bindYear, so they override the white text and
            // hook icon that addEquityViews gives every new row. A status of 1 draws the row as
            // selected, and any other value draws it as unselected.
            val status = upgradeVip.status
            if (status == 1) {
                MyViewHolder._clYzLayout.isSelected = true
                MyViewHolder.moneyText.setTextColor(Color.parseColor("#FFC078D9"))
                MyViewHolder.originalRmbText.setTextColor(Color.parseColor("#FFC078D9"))
                MyViewHolder.userVipTypeText.setTextColor(Color.parseColor("#FFC078D9"))
                // Every child of lyContainer must be a TextView, or the cast throws. The loop runs
                // from the end, but each child gets the same change, so the order does not change
                // the result.
                val childCount: Int = MyViewHolder.lyContainer.childCount
                if (childCount > 0) {
                    for (j in childCount - 1 downTo 0) {
                        val textView: TextView = MyViewHolder.lyContainer.get(j) as TextView
                        textView.setTextColor(Color.parseColor("#FFFFFF"))
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            context.getDrawable(R.mipmap.hook), null, null, null
                        )

                    }
                }
            } else {
                MyViewHolder._clYzLayout.isSelected = false
                MyViewHolder.moneyText.setTextColor(Color.parseColor("#FF8D8995"))
                MyViewHolder.originalRmbText.setTextColor(Color.parseColor("#FF8D8995"))
                MyViewHolder.userVipTypeText.setTextColor(Color.parseColor("#FF8D8995"))
                val childCount: Int = MyViewHolder.lyContainer.childCount
                if (childCount > 0) {
                    for (j in childCount - 1 downTo 0) {
                        val textView: TextView = MyViewHolder.lyContainer.get(j) as TextView
                        textView.setTextColor(Color.parseColor("#FF8D8995"))
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            context.getDrawable(R.mipmap.unhook), null, null, null
                        )
                    }
                }
            }

            // The tag carries this row's position for onClick, which reads it back as an Int.
            MyViewHolder._clYzLayout.tag = position
            MyViewHolder._clYzLayout.setOnClickListener(this)

            MyViewHolder._clCloneLayout.onClick {
                //跳转到克隆声音页
                ARouter.getInstance().build("/kb_home/ui/CloneWavActivity").navigation()
            }
        } else if (getItemViewType(position) == energyViewType) {
            // Energy rows only recolor whatever children lyContainer already has. This adapter
            // never adds benefit rows for this view type.
            val status = data[position].status
            if (status == 1) {
                val energyViewHolder = holder as EnergyViewHolder
                energyViewHolder._clYzLayout.isSelected = true
                energyViewHolder.moneyText.setTextColor(Color.parseColor("#FFC078D9"))
                energyViewHolder.energyNumText.setTextColor(Color.parseColor("#FFC078D9"))
                energyViewHolder.energyNoteText.setTextColor(Color.parseColor("#FFC078D9"))
                energyViewHolder.energyImage.setImageResource(R.mipmap.energy_check)
                val childCount: Int = energyViewHolder.lyContainer.childCount
                if (childCount > 0) {
                    for (j in childCount - 1 downTo 0) {
                        val textView: TextView = energyViewHolder.lyContainer.get(j) as TextView
                        textView.setTextColor(Color.parseColor("#FFFFFF"))
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            context.getDrawable(R.mipmap.hook), null, null, null
                        )
                        //添加小钩
                    }
                }
            } else {
                val energyViewHolder = holder as EnergyViewHolder
                energyViewHolder._clYzLayout.isSelected = false
                energyViewHolder.moneyText.setTextColor(Color.parseColor("#FF8D8995"))
                energyViewHolder.energyNumText.setTextColor(Color.parseColor("#FF8D8995"))
                energyViewHolder.energyNoteText.setTextColor(Color.parseColor("#FF8D8995"))
                energyViewHolder.energyImage.setImageResource(R.mipmap.energy_uncheck)
                val childCount: Int = energyViewHolder.lyContainer.childCount
                if (childCount > 0) {
                    for (j in childCount - 1 downTo 0) {
                        val textView: TextView = energyViewHolder.lyContainer.get(j) as TextView
                        textView.setTextColor(Color.parseColor("#FF8D8995"))
                        textView.setCompoundDrawablesWithIntrinsicBounds(
                            context.getDrawable(R.mipmap.unhook), null, null, null
                        )
                    }
                }
            }
            // Same tag and click handler as plan rows, so both row types share the selection logic
            // in onClick.
            val energyViewHolder = holder as EnergyViewHolder
            energyViewHolder._clYzLayout.tag = position
            energyViewHolder._clYzLayout.setOnClickListener(this)
        }

    }

    /**
     * Unlike onClick, this has no click throttle and never toggles off: the given row always ends
     * selected and every other row is cleared.
     */
    private fun selectItem(position: Int) {
        for (item in data.withIndex()) {
            item.value.status = 0
        }
        data[position].status = 1
        notifyDataSetChanged()
        listener.onItemClick(position)
    }

    /**
     * Adds one TextView per benefit for vipType 3 and above. Lower types get only the first
     * benefit, because the else branch returns right after adding it. Each row gets 12sp white
     * text, the hook icon with a 2dp gap, and top margin params built from R.dimen.pt_8.
     */
    fun addEquityViews(arrayList: List<EquityExtra>, lyContainer: LinearLayout, vipType: Int) {
        // Old rows are always removed first, so an empty list leaves the container empty.
        lyContainer.removeAllViews()
        if (arrayList.size > 0) {
            for (equityExtra in arrayList) {
                if (vipType >= 3) {
                    val text = equityExtra.text
                    val bold = equityExtra.bold
                    val textView = TextView(context)
                    textView.setTextColor(Color.parseColor("#ffffffff"))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    textView.text = buildBoldText(text, bold)
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        context.getDrawable(R.mipmap.hook), null, null, null
                    )
                    textView.compoundDrawablePadding = 2.dp2px()
                    val marginParams = context.createTopMarginParams(R.dimen.pt_8)
                    lyContainer.addView(textView, marginParams)
                } else {
                    // 非超级会员只添加第一条
                    val text = equityExtra.text
                    val bold = equityExtra.bold
                    val textView = TextView(context)
                    textView.setTextColor(Color.parseColor("#ffffffff"))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    textView.text = buildBoldText(text, bold)
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        context.getDrawable(R.mipmap.hook), null, null, null
                    )
                    textView.compoundDrawablePadding = 2.dp2px()
                    val marginParams = context.createTopMarginParams(R.dimen.pt_8)
                    lyContainer.addView(textView, marginParams)
                    return
                }
            }
        }
    }

    /**
     * Formats the price as ￥ followed by the two parts from MoneyUtil.getMoney, all bold. The ￥
     * sign and the second part are shrunk to 60%, so only the first part shows at full size.
     * Example: if getMoney gave "29" and ".90", concat is "￥29.90" (length 6), the bold span
     * covers 0–6, and the small spans cover 0–1 and 3–6.
     */
    @SuppressLint("SetTextI18n")
    private fun bindMonth(month: Month, holder: RecyclerView.ViewHolder, vipType: Int) {
        val monthVipType = month.vipType
        val monthVipRmb = month.vipRmb
        val money = MoneyUtil.getMoney(monthVipRmb.toString())
        val concat = "￥" + money[0] + money[1]
        val ssb = SpannableString(concat)
        //加粗
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(
            RelativeSizeSpan(0.6f),
            money[0].length + 1,
            concat.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )


        val myViewHolder = holder as MyViewHolder
        myViewHolder.moneyText.text = ssb
        // An originalRmb of 0 means no crossed-out original price is shown.
        if (month.originalRmb == 0) {
            myViewHolder.originalRmbText.visibility = View.GONE
        } else {
            myViewHolder.originalRmbText.visibility = View.VISIBLE
            // 设置原价中间的删除线
            myViewHolder.originalRmbText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Assigning paint.flags just above replaces every other paint flag, so anti-aliasing
            // is turned back on here.
            myViewHolder.originalRmbText.paint.isAntiAlias = true
            val monthOriginalMoney = MoneyUtil.getMoney(month.originalRmb.toString())
            val monthOriginalRmb = "￥" + monthOriginalMoney[0] + monthOriginalMoney[1]
            myViewHolder.originalRmbText.text = monthOriginalRmb
        }

        // The label follows the plan's vipType string, not which bind method runs. Only exactly
        // "month" gives 每月, and any other value, including null, gives 每年.
        if ("month" == monthVipType) {
            myViewHolder.userVipTypeText.text = "每月"
        } else {
            myViewHolder.userVipTypeText.text = "每年"
        }
        val monthEquityExtra = month.equityExtra
        // Replaces the benefit rows with this plan's list, limited by vipType as addEquityViews
        // decides.
        addEquityViews(monthEquityExtra, myViewHolder.lyContainer, vipType)
    }

    /**
     * Same steps as bindMonth, applied to a Year: identical span positions, the same
     * strike-through rule for a nonzero originalRmb, and a label that depends only on vipType.
     */
    @SuppressLint("SetTextI18n")
    private fun bindYear(year: Year, holder: RecyclerView.ViewHolder, vipType: Int) {
        val yearVipType = year.vipType
        val yearVipRmb = year.vipRmb
        val yearMoney = MoneyUtil.getMoney(yearVipRmb.toString())


        val concat = "￥" + yearMoney[0] + yearMoney[1]
        val ssb = SpannableString(concat)
        ssb.setSpan(StyleSpan(Typeface.BOLD), 0, ssb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ssb.setSpan(RelativeSizeSpan(0.6f), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        ssb.setSpan(
            RelativeSizeSpan(0.6f),
            yearMoney[0].length + 1,
            concat.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        val myViewHolder = holder as MyViewHolder
        myViewHolder.moneyText.text = ssb

        if (year.originalRmb == 0) {
            myViewHolder.originalRmbText.visibility = View.GONE
        } else {
            myViewHolder.originalRmbText.visibility = View.VISIBLE
            // 设置原价中间的删除线
            myViewHolder.originalRmbText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // As in bindMonth, anti-aliasing is restored after the flags assignment wipes it.
            myViewHolder.originalRmbText.paint.isAntiAlias = true

            val monthOriginalMoney = MoneyUtil.getMoney(year.originalRmb.toString())

            val monthOriginalRmb = "￥" + monthOriginalMoney[0] + monthOriginalMoney[1]
            myViewHolder.originalRmbText.text = monthOriginalRmb

        }
        if ("month" == yearVipType) {
            myViewHolder.userVipTypeText.text = "每月"
        } else {
            myViewHolder.userVipTypeText.text = "每年"
        }
        val monthEquityExtra = year.equityExtra
        addEquityViews(monthEquityExtra, myViewHolder.lyContainer, vipType)
    }

    /**
     * Clicks within 1000 ms of the last handled click are ignored. lastClickTime is set only after
     * a click is handled, so ignored taps do not extend the window.
     */
    override fun onClick(v: View?) {
        val time = System.currentTimeMillis()//获取当前时间
        if (time - lastClickTime <= 1000) {//阈值（1000毫秒）
            return
        }

        if (v == null) return

        // The tag was set during binding. Tapping the row that is already selected clears it,
        // which leaves no row selected at all.
        val pos = v.tag as Int
        for ((index, upgradeVip) in data.withIndex()) {
            if (index != pos) {
                upgradeVip.status = 0
            }
        }
        val vip = data[pos]
        val status = vip.status
        if (status == 1) { //选中变不选中
            data[pos].status = 0
        } else { //不选中变选中
            data[pos].status = 1
        }
        // Redraws every row, since the selection change can affect two rows at once.
        notifyDataSetChanged()
        lastClickTime = time //相应完成后再一次赋值
        // The listener gets the position whether the row was turned on or off. It can check the
        // item's status through getData to tell which.
        listener.onItemClick(v.tag as Int) //执行点击事件

    }

    /**
     * Despite the name, the match is enlarged to 1.5 times rather than made bold, and a space is
     * put on each side of it. Only the first occurrence is changed. An empty bold string or no
     * match returns the text unchanged.
     */
    fun buildBoldText(str: String, bold: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder(str)
        if (!TextUtils.isEmpty(bold)) {
            val boldIndex = str.indexOf(bold)
            if (boldIndex != -1) {
                //设置不同的字体大小
                val span = RelativeSizeSpan(1.5f)
                // Example: str "每日10次", bold "10" gives index 2 and a span on 2–4. Inserting at 2
                // shifts the span to 3–5 without widening it, because its start is exclusive. The
                // second insert lands at 5, just past the span, giving "每日 10 次" with only "10"
                // enlarged.
                builder.setSpan(span, boldIndex, boldIndex + bold.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                builder.insert(boldIndex, " ")
                builder.insert(boldIndex + bold.length + 1, " ")
            }
        }
        return builder
    }

    /**
     * Any unknown view type falls back to the plan layout. getItemViewType itself only returns the
     * two known values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            energyViewType -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_energy, parent, false)
                EnergyViewHolder(inflate)
            }

            vipViewType -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_recharge_up, parent, false)
                MyViewHolder(inflate)
            }

            else -> {
                val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_recharge_up, parent, false)
                MyViewHolder(inflate)
            }
        }
    }

    /**
     * An operateType of 4 marks an energy item. Every other value gets the plan layout.
     */
    override fun getItemViewType(position: Int): Int {
        val any = data[position]
        return if (any.operateType == 4) {
            energyViewType
        } else {
            vipViewType
        }
    }


    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Views are looked up once per inflated layout and reused when the holder is recycled, so each
     * bind must set every view whose state it depends on.
     */
    class MyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val titleText: TextView = item.findViewById(R.id.title)
        val moneyText: TextView = item.findViewById(R.id.money)
        val originalRmbText: TextView = item.findViewById(R.id.originalRmb)
        val userVipTypeText: TextView = item.findViewById(R.id.userVipType)
        val _clYzLayout: ConstraintLayout = item.findViewById(R.id.clYz)
        val lyContainer: LinearLayout = item.findViewById(R.id.ly)
        val radioGroup: RadioGroup = item.findViewById(R.id.rg)
        val monthRadio: RadioButton = item.findViewById(R.id.rbMonth)
        val yearRadio: RadioButton = item.findViewById(R.id.rbYear)
        val _clCloneLayout: ConstraintLayout = item.findViewById(R.id.clClone)
    }

    /**
     * Looks up the same ids money, clYz and ly as MyViewHolder, but inside the item_energy layout.
     */
    class EnergyViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val moneyText: TextView = item.findViewById(R.id.money)
        val energyNumText: TextView = item.findViewById(R.id.energyNum)
        val energyNoteText: TextView = item.findViewById(R.id.energyNote)
        val energyImage: ImageView = item.findViewById(R.id.energyImg)
        val _clYzLayout: ConstraintLayout = item.findViewById(R.id.clYz)
        val lyContainer: LinearLayout = item.findViewById(R.id.ly)

    }

}
