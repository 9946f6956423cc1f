/*
 * Shows ArticleSet items in a three-column grid and forwards item clicks to an optional listener.
 * initView, run from init, builds the grid and the ArticleSetAdapter, and the other methods reach
 * the adapter through safe calls. A click travels from the adapter's OnItemClickListener to the
 * listener set with setListener, if there is one, with the position unchanged.
 */
package com.jalvalin.btn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.bean.ArticleSet
import com.jalvalin.R
import com.jalvalin.adapter.ArticleSetAdapter
import com.jalvalin.dialog.OnItemClickListener

public class ArticleSetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs) {
    private var recyclerView: RecyclerView? = null
    private var adapter: ArticleSetAdapter? = null
    private var listener:OnArticleSetClickListener? = null
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.article_set, this)
        initView(view)
    }
    /**
     * Returns this so the call can be chained after construction.
     */
    fun setListener(listener: OnArticleSetClickListener): ArticleSetView {
        this.listener = listener
        return this
    }

    fun initView(view: View) {
        recyclerView = view.findViewById(R.id.ry)
        val layoutManager = GridLayoutManager(context, 3)
        recyclerView?.layoutManager = layoutManager
       // The listener field is read at click time, so setListener works even when called after
       // init.
       adapter = ArticleSetAdapter(object:OnItemClickListener{
            override fun onItemClick(position: Int) {
                if (listener!=null){
                    listener?.onItemClick(position)
                }
            }

        })
        recyclerView?.adapter = adapter
    }

    /**
     * An empty list is ignored, so the items shown before stay in place.
     */
    public fun setArticleSets(context: Context, articleSetList: List<ArticleSet>) {
        if (articleSetList.isNotEmpty()) {
            adapter?.setData(articleSetList)
        }
    }

    public fun interface OnArticleSetClickListener {
        fun onItemClick(position: Int)
    }

  fun clear() {
      adapter?.resetStatus()
  }
    fun setEditMode(isEditMode: Boolean) {
        adapter?.lockLast(isEditMode)

    }
}
