/*
 * Implements an agent search screen: edits in the search box are debounced by 100 ms and then sent
 * as a page-1 query to NaviViewModel, and each result page arrives through the observer set up in
 * observe(). The fields keyword, pageIndex, isNewSearch and isLoading are shared by the text
 * watcher, pull-to-refresh, the scroll listener and that observer; isNewSearch decides whether a
 * page replaces the list or is appended to it. searchResults mirrors the adapter's items, so click
 * callbacks can index it by adapter position. An EventBus event of type 1 removes the item that
 * was last opened.
 */
package com.sysavia.kb_navigation.ui

import android.graphics.Color
import com.sysavia.kb_common.util.Extension.dp2px
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.touchWide
import com.sysavia.kb_common.extension.printLog
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_navigation.R
import com.sysavia.kb_navigation.adapter.AgentBinder
import com.sysavia.kb_navigation.adapter.AgentItemListener
import com.sysavia.kb_navigation.adapter.NaviAdapter
import com.sysavia.kb_navigation.bean.SearchAgentPageReq
import com.sysavia.kb_navigation.bean.SearchAgentResult
import com.sysavia.kb_navigation.bean.UserAgentFollow
import com.sysavia.kb_navigation.bean.UserCancelAgentFollow
import com.sysavia.kb_navigation.util.KeyWordUtil
import com.sysavia.kb_navigation.viewmodel.NaviViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

import databinding.SearchSceneBinding

/**
 * Registered under this path so ARouter can open the screen.
 */
@Route(path = "/kb_nav/ui/SearchSceneActivity")
class SearchSceneActivity : BaseActivity<SearchSceneBinding>() {


    override fun getLayoutID() = R.layout.activity_search_role


    /**
     * Koin supplies the view model lazily, on first access.
     */
    val naviViewModel : NaviViewModel by viewModel()
    /**
     * Assigned in init(); touching it before then throws.
     */
    lateinit var naviAdapter : NaviAdapter
    lateinit var lm : LinearLayoutManager
    /**
     * One-based page number: reset to 1 by a new search or a refresh, and increased by one per
     * scroll-triggered load.
     */
    var pageIndex = 1
    /**
     * Set by the scroll listener before it asks for a page, and cleared by hideRefreshing(), so a
     * fast scroll cannot request the same page twice.
     */
    var isLoading = false
    /**
     * Last non-blank query after debouncing; used both to fetch pages and to highlight matches
     * when rows are bound.
     */
    var keyword = ""
    /**
     * Tells the observer that the next page starts a fresh result set and must replace the list
     * rather than extend it.
     */
    var isNewSearch = false
    /**
     * Position of the most recent follow or unfollow click.
     */
    var followPosition = 0

    /**
     * Position of the last opened item; onMessageEvent removes the item at this index.
     */
    var selectedPosition = 0

    /**
     * All pages received for the current keyword; listener callbacks index it by adapter position,
     * so it must stay in step with the adapter.
     */
    var searchResults : MutableList<SearchAgentResult> = mutableListOf()


    /**
     * Called for both successful and ended responses, so the loading flag and the refresh spinner
     * are always reset.
     */
    fun hideRefreshing() {
        isLoading = false
        if (mBind.refreshLayout.isRefreshing)
            mBind.refreshLayout.isRefreshing = false
    }


    override fun init() {


        mBind.cancel.touchWide(16.dp2px())
        mBind.cancel.onClick {
            finish()
        }
        mBind.btnTs.onClick {
            finish()
        }
        lm = LinearLayoutManager(this)
        mBind.recyclerView.layoutManager = lm

        naviAdapter = NaviAdapter(this,object : AgentItemListener{
            override fun onAvatarClick(pos: Int) {
                val agentId = searchResults[pos].agentId
            }

            // isFollow true sends a cancel-follow request and false sends a follow request; when
            // the user is not logged in, either case opens the login screen instead.
            override fun onFollowClick(isFollow: Boolean, pos: Int) {
                followPosition = pos
                if (isFollow) {
                    if (!KVUtil.isUserLogin()) {
                        ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                    }else {
                        val ucaf = UserCancelAgentFollow(searchResults[pos].agentId)
                        naviViewModel.cancelFollowAgent(ucaf)
                    }
                } else {
                    if (!KVUtil.isUserLogin()) {
                        ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
                    }else {
                        val uaf = UserAgentFollow(searchResults[pos].agentId)
                        naviViewModel.followAgent(uaf)
                    }
                }

            }

            override fun onItemLongClick(pos: Int) {

            }
            // Opens the detail screen with agent_type 1 when the stored user_id equals the agent's
            // buildUserId, and 2 otherwise; for example, "u1" against "u1" gives 1.
            override fun onItemClick(pos: Int) {

                val bean = searchResults[pos]
                val uaf = UserAgentFollow(bean.agentId)
                val buildUserId = bean.buildUserId
                val userId = KVUtil.getString("user_id")
                selectedPosition = pos
                ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity").withString("agent_id", bean.agentId)
                    .withInt("agent_type", if (userId==buildUserId) 1 else 2)
                    .navigation()


            }
        },object :AgentBinder{
            override fun bindSearchAgent(p: NaviAdapter.ViewHolder, item: SearchAgentResult) {
                // Colours each occurrence of the keyword in the name; an empty name leaves the
                // view's text unchanged.
                if (item.getAgentName() != null && item.getAgentName().length > 0) {
                    val matcherSearchTitle = KeyWordUtil.matcherSearchTitle(
                        Color.parseColor("#FFC078D9"),
                        item.getAgentName(),
                        keyword
                    )
                    p.nameView().text = matcherSearchTitle
                }
                // The label is prepended before matching, so the highlight runs over the whole
                // labelled string.
                if (item.getAgentNo() != null && item.getAgentNo().length > 0) {
                    var matcherSearchTitle = KeyWordUtil.matcherSearchTitle(
                        Color.parseColor("#FFC078D9"),
                        "编号：" + item.getAgentNo(),
                        keyword
                    )
                    p.numberView().text = matcherSearchTitle
                }
            }
        })
        mBind.recyclerView.adapter = naviAdapter


        // With a blank keyword there is nothing to reload, so only the spinner stops; otherwise
        // the search restarts from page 1.
        mBind.refreshLayout.setOnRefreshListener {
            if(keyword.isBlank()){
                mBind.refreshLayout.isRefreshing = false
            }else {
                isNewSearch = true
                pageIndex = 1
                loadPage(keyword, page = 1)
            }
        }


        mBind.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                printLog("##--${isNewSearch}--${isLoading}----${naviAdapter.dataCount()}")
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 获取当前RecyclerView中第一个可见的item的位置
                val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
                // 获取当前RecyclerView中可见item的总数
                val visibleItemCount = lm.childCount
                // 获取RecyclerView中item的总数
                val totalItemCount = lm.itemCount
                // Only a downward scroll of more than 3 px can trigger paging, when the last
                // visible index reaches the end. For example, first visible 10 plus 5 visible is
                // 15, which is at least a total of 15, so the next page loads.
                if (dy > 3) {
                    if (!isLoading && visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                        isLoading = true
                        // With no results yet, no page is requested and pageIndex stays the same.
                        if (searchResults.size > 0) {
                            pageIndex++
                            loadPage(keyword, pageIndex)
                        }
                    }
                }
            }
        })


        mBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit goes through the debounce rather than querying directly.
                updateDebounced(s.toString())
            }

        })
        // The keyboard shows a search action; EditorActionListener consumes it.
        mBind.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Turning off horizontal scrolling lets long text wrap over many lines while the search
        // action stays in place.
        mBind.etSearch.setHorizontallyScrolling(false)
        mBind.etSearch.maxLines = Int.MAX_VALUE
        mBind.etSearch.setOnEditorActionListener(EditorActionListener())
        focusEditText(mBind.etSearch)
    }

    /**
     * Pending debounced search; each new edit cancels it before scheduling its own.
     */
    private var debounceJob: Job? = null
    fun focusEditText(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()

        // 强制显示软键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Only the last edit within 100 ms reaches the server: typing "a" then "ab" quickly cancels
     * the job for "a", and only "ab" is loaded. Blank input clears the keyword and shows the empty
     * view without sending a request.
     */
    fun updateDebounced(content: String) {
        debounceJob?.cancel()
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            delay(100) // 等待用户停止输入
            pageIndex = 1
            if (content.isBlank()) {
                keyword = ""
                mBind.emptyView.visibility = View.VISIBLE
                mBind.recyclerView.visibility = View.GONE
            } else {
                keyword = content
                isNewSearch = true
                loadPage(keyword, pageIndex)
            }

        }
    }


    /**
     * Returns true for the search action so the keyboard event counts as handled; the query itself
     * is sent by the text watcher.
     */
    class EditorActionListener : TextView.OnEditorActionListener {
        override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                return true
            } else {
                return false
            }
        }
    }


    override fun observe() {
        naviViewModel.searchAgentLiveData().observe(this,object : BaseStateObserver<List<SearchAgentResult>>(null){
            override fun getRespDataSuccess(it: List<SearchAgentResult>) {
                hideRefreshing()
                // An empty page marks the end of paging. A new search resets this right after, and
                // an empty first page then falls through to the empty view.
                if(it.size==0){
                    naviAdapter.setNoMore(true)
                }
                // The accumulated results are dropped first, so a new query never mixes in rows
                // from the previous one.
                if(isNewSearch){
                    searchResults.clear()
                    naviAdapter.setNoMore(false)
                }
                searchResults.addAll(it)
                if(isNewSearch){
                    // A fresh search shows only this page, scrolls back to the top and switches
                    // between the list and the empty view.
                    naviAdapter.setList(null)
                    naviAdapter.setList(it)
                    lm.scrollToPosition(0)
                    isNewSearch = false
                    if(searchResults.size==0){
                        mBind.emptyView.visibility = View.VISIBLE
                        mBind.recyclerView.visibility = View.GONE
                    }else{
                        mBind.recyclerView.visibility = View.VISIBLE
                        mBind.emptyView.visibility = View.GONE
                    }
                }else {
                    // Appended pages hand the adapter the whole accumulated list, not just the new
                    // page.
                    naviAdapter.setList(searchResults)
                }
                Log.d(TAG, "observe findList: ${searchResults.size}")
            }

            // Clears the loading state here too, so paging is not left blocked.
            override fun getRespDataEnd(it: BaseResp) {
                hideRefreshing()
            }

        })

    }


    /**
     * The result does not come back from this call; it is delivered to the searchAgentLiveData
     * observer.
     */
    fun loadPage(keyword: String, page: Int) {

        val req = SearchAgentPageReq(keyword, page)
        naviViewModel.searchAgentPage(req)
    }



    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onStart.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventEntity: EventEntity) {
        printLog("eventBus--" + eventEntity.type)
        // Type 1 removes the last opened item from both the adapter and searchResults; the lambda
        // passed to removeAt switches to the empty view. An exception, such as an index out of
        // range, is caught and ignored.
        if(eventEntity.type==1){
            try {
                naviAdapter.removeAt(selectedPosition) {
                    mBind.emptyView.visibility = View.VISIBLE
                    mBind.recyclerView.visibility = View.GONE
                }
                searchResults.removeAt(selectedPosition)
            }catch (e : Exception){
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus throws when the same
        // subscriber is registered twice, hence this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
