/*
 * Shows AddItemBean titles as wrapping chips in a RecyclerView laid out by a FlexboxLayoutManager,
 * with the data and edits held by AddItemAdapter. The adapter is created once, from init through
 * initView, and the item methods reach it with safe calls, so they do nothing if it is absent.
 * Item events from the adapter arrive in onItemOperate, which removes the item itself for type 1
 * and then passes type and position on to the listener given to setListener, if one is set.
 */
package com.jalvalin.btn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.sysavia.kb_common.bean.AddItemBean
import com.sysavia.kb_common.extension.logDebug
import com.jalvalin.R
import com.jalvalin.adapter.AddItemAdapter

class AddItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs) {
    private var recyclerView: RecyclerView? = null
    private var adapter: AddItemAdapter? = null
    private var listener: OnItemOperateListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.add_item, this)
        initView(view)

    }

    /**
     * With isInsert true a new AddItemBean is added through the adapter; with false the adapter's
     * last item instead gets this title.
     */
    fun addItem(context: Context, addItemStr: String, isInsert: Boolean) {
        if (isInsert) {
            adapter?.addItem(AddItemBean(addItemStr))
        } else {
            adapter?.updateLastTitle(addItemStr)
        }
    }

    /**
     * A linear scan comparing titles with ==, which is content equality in Kotlin; it returns
     * false when the adapter or its data is null or empty.
     */
    fun containsTitle(str: String): Boolean {
        adapter?.getData()?.let {
            if (it.isNotEmpty()) {
                for (addItemBean in it) {
                    if (addItemBean.title == str) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun appendItem(addItemBean: AddItemBean) {
        adapter?.insertBeforeLast(addItemBean)
    }
  fun clearItems() {
    adapter?.clearAll()
}

    fun setItems(context: Context, addItemBeanList: List<AddItemBean>) {
        // An empty list is ignored, so this cannot clear the widget; clearItems does that.
        if (addItemBeanList.isNotEmpty()) {
            adapter?.setData(addItemBeanList)
        }
    }

    /**
     * Falls back to a new empty list when there is no adapter.
     */
    fun getStoryType(): List<AddItemBean> {
        return adapter?.getData() ?: ArrayList()
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    fun setListener(listener: OnItemOperateListener): AddItemWidget {
        this.listener = listener
        return this
    }

    fun initView(view: View) {
        recyclerView = view.findViewById(R.id.ry)
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.setFlexDirection(0)
        layoutManager.setAlignItems(2)
        recyclerView?.layoutManager = layoutManager
        // The adapter reports to this inner listener so the widget acts first; the outer listener
        // may still be null when events arrive and is then skipped.
        adapter = AddItemAdapter(context, object :
            OnItemOperateListener {
            override fun onItemOperate(type: Int, position: Int) {
                ("gg" + type + "-" + position).logDebug()
                // Type 1 removes the item here, before the outer listener is told, so that
                // listener already sees the list without it.
                if (type == 1) {
                    adapter?.removeItem(position)
                }
                if (listener != null) {
                    listener?.onItemOperate(type, position)
                }
            }
        })
        recyclerView?.adapter = adapter
    }

    fun interface OnItemOperateListener {
        fun onItemOperate(type: Int, position: Int)
    }
}
