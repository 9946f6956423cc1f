/*
 * Hosts a vertical list of MainCharacter rows, backed by a RoleSortAdapter, plus an add control
 * that appends blank rows. The adapter reports row events to an inner listener. That listener
 * first updates the adapter and then forwards the event to the listener given to
 * setItemClickListener. The public methods push data into the adapter, or read and edit the
 * characters it returns.
 */
package com.sysavia.kb_home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.RoleSortAdapter
import com.sysavia.kb_home.bean.MainCharacter

class RoleSortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs) {

    private var ry: RecyclerView? = null
    private var clAdd: ConstraintLayout? = null

    private var adapter: RoleSortAdapter? = null
    private var onItemClickListener: RoleSortViewItemClickListener? = null

    init {
        val root = LayoutInflater.from(context).inflate(R.layout.role_sort, this)
        initView(root)
    }

    private fun initView(root: View) {
        ry = root.findViewById(R.id.ry)
        clAdd = root.findViewById(R.id.clAdd)
        val linearLayoutManager = LinearLayoutManager(context)
        ry?.layoutManager = linearLayoutManager
        // The adapter gets this inner listener rather than the outer one, so a deleted row is
        // already removed, or a renamed row's name already cleared, when the outer listener runs;
        // refresh-set events are only forwarded.
        adapter = RoleSortAdapter(object : RoleSortViewItemClickListener {
            override fun onDelClick(position: Int) {
                adapter?.removeCharacter(position)
                onItemClickListener?.onDelClick(position)
            }

            override fun onRefreshSet(targetStr: String, replaceStr: String) {
                onItemClickListener?.onRefreshSet(targetStr, replaceStr)
            }

            override fun onRenameClick(position: Int) {
                adapter?.clearName(position)
                onItemClickListener?.onRenameClick(position)
            }
        })
        ry?.adapter = adapter
        // A long press appends the same empty-string, zero-valued character that addData adds.
        clAdd?.onLongClick {
            adapter?.addCharacter(MainCharacter("", "", 0, 0))
        }
    }



    fun addData() {
        adapter?.addCharacter(MainCharacter("", "", 0, 0))
    }

    fun clearSetData(otherCharacters: MutableList<MainCharacter>) {
        if (otherCharacters.isEmpty()) {
            return
        }
    }

    fun clearAll() {
        adapter?.clearAll()
    }

    fun getOtherCharacters(): MutableList<MainCharacter> {
        // With no adapter this returns a new empty list, so callers never receive null.
        return adapter?.getData() ?: mutableListOf()
    }

    fun setFakeName() {
        getOtherCharacters().let { list ->
            if (list.size > 0) {
                list.forEach {
                    // A null name yields an empty fakeName.
                    it.fakeName = it.name ?: ""
                }
            }
        }
    }

    fun refreshDes(str: String) {
        adapter?.updateLastDescription(str)
    }

    fun refreshName(str: String) {
        adapter?.updateLastName(str)
    }

    fun refreshOtherCharacters(findStr: String, replaceStr: String) {
        val list = getOtherCharacters()
        if (list.size > 0) {
            list.forEach {
                // Every occurrence of findStr is replaced, null descriptions stay null, and all
                // rows are redrawn afterwards.
                it.description = it.description?.replace(findStr, replaceStr)
            }
            adapter?.notifyDataSetChanged()
        }
    }

    fun refreshData(otherCharacters: MutableList<MainCharacter>) {
        // An empty list is ignored and the current rows stay, so this cannot empty the view;
        // clearAll does that.
        if (otherCharacters.isNotEmpty()) {
            adapter?.setData(otherCharacters)
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setItemClickListener(listener: RoleSortViewItemClickListener): RoleSortView {
        this.onItemClickListener = listener
        return this
    }

    interface RoleSortViewItemClickListener {
        fun onRefreshSet(targetStr: String, replaceStr: String)
        fun onRenameClick(position: Int)
        fun onDelClick(position: Int)
    }

}
