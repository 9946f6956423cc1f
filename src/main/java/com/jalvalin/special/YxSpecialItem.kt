/*
 * A card for one special topic. On construction it inflates yx_special and reads the optional
 * show_num attribute into a horizontal CustomLayoutManager. Later, setData fills the header fields
 * and makes the whole card open SpecialListActivity with the topicId. It also puts the topic's
 * shareList into a new YxSpecialAdapter on the inner list. The layout manager is built once in
 * initView and reused by every setData call.
 */
package com.jalvalin.special

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sysavia.kb_common.extension.onClick
import com.jalvalin.R
import com.jalvalin.bean.SpecialBean
import com.alibaba.android.arouter.launcher.ARouter

class YxSpecialItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var contentView: View? = null
    private var layoutManager: CustomLayoutManager? = null

    init {
        initView(context, attrs)
    }

    fun initView(context: Context, attrs: AttributeSet?) {
        // Inflated with attachToRoot false so the reference is the inflated root; it is added
        // explicitly at the end of initView.
        contentView = LayoutInflater.from(context).inflate(R.layout.yx_special, this, false)
        layoutManager = CustomLayoutManager(context)

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.YxSpecialItem)
            // When the attribute is missing, the value falls back to 3.5, the same default
            // CustomLayoutManager holds. The typed array can be recycled at once because the float
            // has already been read.
            val showNum = ta.getFloat(R.styleable.YxSpecialItem_show_num, 3.5f)
            ta.recycle()
            layoutManager?.setShowNum(showNum)
        }

        layoutManager?.setOrientation(RecyclerView.HORIZONTAL)
        addView(contentView)
    }

    fun setData(bean: SpecialBean?) {
        // A null bean, or a content view that was never set, leaves the card unchanged.
        bean?:return
        contentView?:return
        val coverImage = contentView!!.findViewById<AppCompatImageView>(R.id.cover)
        val titleView = contentView!!.findViewById<AppCompatTextView>(R.id.title)
        val imagineNumberView = contentView!!.findViewById<AppCompatTextView>(R.id.imagineNumber)
        val lookNumberView = contentView!!.findViewById<AppCompatTextView>(R.id.lookNumber)
        val desView = contentView!!.findViewById<AppCompatTextView>(R.id.des)
        val rlvView = contentView!!.findViewById<RecyclerView>(R.id.rlv)

        Glide.with(context).load(bean.topicImage).into(coverImage)
        titleView.text = bean.topicName
        // Each count is shown as the number followed by a fixed label.
        imagineNumberView.text = "${bean.shareCount} 想象"
        lookNumberView.text = "${bean.totalSharePv} 看过"
        desView.text = bean.topicDesc

        contentView!!.onClick {
            ARouter.getInstance().build("/kb_home/ui/SpecialListActivity").withString("TOPIC_ID", bean.topicId).navigation()
        }

        // Every call attaches the shared layout manager and a new adapter, so the previous list
        // contents are replaced rather than merged.
        rlvView.layoutManager = layoutManager
        val yxSpecialAdapter = YxSpecialAdapter(context)
        rlvView.adapter = yxSpecialAdapter
        yxSpecialAdapter.setData(bean.shareList)

    }


}
