/*
 * Shows one of several per-user lists in a two-column staggered grid: local scene drafts, a play
 * list, shares, a look list, likes, or a comment list, picked by an integer type passed in the
 * fragment arguments. init reads the type and the other agent id, then loadPage(true) creates the
 * matching adapter and sends a paged request through LoginViewModel. The observers registered in
 * observe() take each response, fill whichever adapter exists, switch between roleList and
 * noDataLayout, and finish the refreshLayout state. a and b reset or advance currentPage and call
 * loadPage again. Item taps navigate through ARouter, and share-style taps store pendingShare and
 * clickPosition so that onResume can apply the like state read from KVUtil.
 */
package com.sysavia.kb_user.fragment

import com.alibaba.android.arouter.launcher.ARouter
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import c5.e_2
import c5.f_2

import com.sysavia.kb_common.base.BaseAdapter
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.bean.AgentInfoX
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.SaveCreateSceneBean
import com.sysavia.kb_common.save.util.SaveSceneUtil
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_user.R
import com.sysavia.kb_user.adapter.MeCreateAdapter
import com.sysavia.kb_user.adapter.MeDraftAdapter
import com.sysavia.kb_user.adapter.MeLikeAdapter
import com.sysavia.kb_user.adapter.MeLookAdapter
import com.sysavia.kb_user.adapter.MeShareAdapter
import com.sysavia.kb_user.bean.LikeShareReq
import com.sysavia.kb_user.bean.UserCommentListReq
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserLikeListReq
import com.sysavia.kb_user.bean.UserLookListBean
import com.sysavia.kb_user.bean.UserLookListReq
import com.sysavia.kb_user.bean.UserPlayListBean
import com.sysavia.kb_user.bean.UserPlayListReq
import com.sysavia.kb_user.bean.UserShareListBean
import com.sysavia.kb_user.bean.UserShareListReq
import com.sysavia.kb_user.databinding.FragmentMeCreateBinding
import com.sysavia.kb_user.viewmodel.LoginViewModel

import d7.l_2

import java.util.LinkedList

import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Only the adapter that matches meType is ever created, so the other adapter fields stay null and
 * every use outside the click callbacks goes through safe calls.
 */
class MeCreateFragment : BaseVMFragment<FragmentMeCreateBinding>(), e_2, f_2 {

    companion object {
        /**
         * A null agentId is still stored under "OTHERS_AGENT_ID", and init turns it into the text
         * "null" through a string template.
         */
        fun newInstance(meType: Int, agentId: String? = null) = MeCreateFragment().apply {
            arguments = Bundle().also {
                it.putInt("arg_me_type", meType)
                it.putString("OTHERS_AGENT_ID", agentId)
            }
        }
    }

    /**
     * 0 means drafts, 1 the play list, 2 shares, 3 the look list and 4 likes; any other value
     * sends the comment-list request but reuses MeLikeAdapter, and onResume treats 5 the same as
     * 4.
     */
    private var meType: Int = 0
    private var draftAdapter: MeDraftAdapter? = null
    private var createAdapter: MeCreateAdapter? = null
    private var shareAdapter: MeShareAdapter? = null
    private var lookAdapter: MeLookAdapter? = null
    private var likeAdapter: MeLikeAdapter? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Stays -1 until a share-style row is tapped; onResume passes it to notifyItemChanged together
     * with pendingShare, which is set in the same click handlers.
     */
    private var clickPosition = -1
    /**
     * Sent with every list request; for the play list, "" or "null" marks the list as the user's
     * own through setMine.
     */
    private var othersAgentId=""
    /**
     * Holds the tapped row's share object; onResume writes the stored like state into it and then
     * sets it back to null, so each tap is applied only once.
     */
    private var pendingShare: UserShareListBean? = null

    /**
     * Starts again from page 1 without rebuilding the adapter; the observers then pick setList or
     * appendList from refreshLayout.v().
     */
    override fun a(refreshLayout: a5.f_2) {
        currentPage = 1
        loadPage()
    }

    /**
     * If the request ends in getRespDataEnd, the observers step currentPage back, so going from
     * page 3 to 4 and failing leaves 3 and the next call asks for page 4 again.
     */
    override fun b(refreshLayout: a5.f_2) {
        currentPage = currentPage + 1
        loadPage()
    }

    override fun getLayoutID(): Int = R.layout.fragment_me_create

    override fun init() {
        // q is called only when j(this) returns false, so running init more than once never calls
        // q twice for this fragment.
        if (!d7.c_2.c().j(this)) {
            d7.c_2.c().q(this)
        }
        // With no arguments, meType stays 0 and no adapter is created or request sent here.
        arguments?.let {
            meType = it.getInt("arg_me_type")
            // A missing id becomes the four-letter text "null" rather than null, which is why
            // loadPage checks for that text.
            othersAgentId = "${it.getString("OTHERS_AGENT_ID")}"
            currentPage = 1
            // Must run before any response arrives, because the observers write into the adapter
            // that this call creates.
            loadPage(true)
        }
        mBind.refreshLayout.E(this)
        mBind.refreshLayout.D(this)
    }

    /**
     * Registers five observers that share one pattern and differ only in the adapter they fill and
     * the add methods they call on it.
     */
    override fun observe() {
        loginViewModel.g0().observe(this, object : BaseStateObserver<LinkedList<UserPlayListBean>>() {
            override fun getRespDataSuccess(resp: LinkedList<UserPlayListBean>) {
                super.getRespDataSuccess(resp)
                dismissLoadingDialog()
                // An empty response shows the empty view only when the adapter is missing or has
                // no rows, or when refreshLayout.w() is true; with 20 rows and w() false, an empty
                // next page keeps the rows and falls through to the append path.
                if (resp.isEmpty() && (createAdapter?.itemCount == null || createAdapter?.itemCount == 0 || mBind.refreshLayout.w())) {
                    mBind.roleList.visibility = View.GONE
                    mBind.noDataLayout.visibility = View.VISIBLE
                    mBind.refreshLayout.A(false)
                    if (mBind.refreshLayout.w()) {
                        mBind.refreshLayout.n()
                    }
                    return
                }
                mBind.roleList.visibility = View.VISIBLE
                mBind.noDataLayout.visibility = View.GONE

                // v() decides between appending with i() as the finishing call and replacing the
                // list with n().
                if (mBind.refreshLayout.v()) {
                    createAdapter?.appendList(resp)
                    mBind.refreshLayout.i()
                } else {
                    createAdapter?.setList(resp)
                    mBind.refreshLayout.n()
                }
                // If currentPageSize were 10, a page of 7 rows leads to A(false), while a full
                // page of 10 leads to A(true).
                if (resp.size < currentPageSize) {
                    mBind.refreshLayout.A(false)
                } else {
                    mBind.refreshLayout.A(true)
                }
            }

            // Closes the dialog and undoes the page step taken before the request, keeping
            // currentPage at the last page that loaded.
            override fun getRespDataEnd(resp: BaseResp<LinkedList<UserPlayListBean>>) {
                super.getRespDataEnd(resp)
                dismissLoadingDialog()
                currentPage = currentPage - 1
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                // No loading dialog is shown while refreshLayout.w() is true.
                if (mBind.refreshLayout.w()) return
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }
        })
        // Fills shareAdapter through setData and appendData, using the same empty and page-size
        // checks as the play list.
        loginViewModel.i0().observe(this, object : BaseStateObserver<List<UserShareListBean>>() {
            override fun getRespDataSuccess(resp: List<UserShareListBean>) {
                super.getRespDataSuccess(resp)
                dismissLoadingDialog()
                if (resp.isEmpty() && (shareAdapter?.itemCount == null || shareAdapter?.itemCount == 0 || mBind.refreshLayout.w())) {
                    mBind.roleList.visibility = View.GONE
                    mBind.noDataLayout.visibility = View.VISIBLE
                    mBind.refreshLayout.A(false)
                    if (mBind.refreshLayout.w()) {
                        mBind.refreshLayout.n()
                    }
                    return
                }
                mBind.roleList.visibility = View.VISIBLE
                mBind.noDataLayout.visibility = View.GONE

                if (mBind.refreshLayout.v()) {
                    shareAdapter?.appendData(resp)
                    mBind.refreshLayout.i()
                } else {
                    shareAdapter?.setData(resp)
                    mBind.refreshLayout.n()
                }
                if (resp.size < currentPageSize) {
                    mBind.refreshLayout.A(false)
                } else {
                    mBind.refreshLayout.A(true)
                }
            }

            override fun getRespDataEnd(resp: BaseResp<List<UserShareListBean>>) {
                super.getRespDataEnd(resp)
                dismissLoadingDialog()
                currentPage = currentPage - 1
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                if (mBind.refreshLayout.w()) return
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }
        })

        // Fills lookAdapter with UserLookListBean rows under the same rules.
        loginViewModel.f0().observe(this, object : BaseStateObserver<List<UserLookListBean>>() {
            override fun getRespDataSuccess(resp: List<UserLookListBean>) {
                super.getRespDataSuccess(resp)
                dismissLoadingDialog()
                if (resp.isEmpty() && (lookAdapter?.itemCount == null || lookAdapter?.itemCount == 0 || mBind.refreshLayout.w())) {
                    mBind.roleList.visibility = View.GONE
                    mBind.noDataLayout.visibility = View.VISIBLE
                    mBind.refreshLayout.A(false)
                    if (mBind.refreshLayout.w()) {
                        mBind.refreshLayout.n()
                    }
                    return
                }
                mBind.roleList.visibility = View.VISIBLE
                mBind.noDataLayout.visibility = View.GONE

                if (mBind.refreshLayout.v()) {
                    lookAdapter?.appendData(resp)
                    mBind.refreshLayout.i()
                } else {
                    lookAdapter?.setData(resp)
                    mBind.refreshLayout.n()
                }
                if (resp.size < currentPageSize) {
                    mBind.refreshLayout.A(false)
                } else {
                    mBind.refreshLayout.A(true)
                }
            }

            override fun getRespDataEnd(resp: BaseResp<List<UserLookListBean>>) {
                super.getRespDataEnd(resp)
                dismissLoadingDialog()
                currentPage = currentPage - 1
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                if (mBind.refreshLayout.w()) return
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }
        })

        // Fills likeAdapter with share rows under the same rules.
        loginViewModel.e0().observe(this, object : BaseStateObserver<List<UserShareListBean>>() {
            override fun getRespDataSuccess(resp: List<UserShareListBean>) {
                super.getRespDataSuccess(resp)
                dismissLoadingDialog()
                if (resp.isEmpty() && (likeAdapter?.itemCount == null || likeAdapter?.itemCount == 0 || mBind.refreshLayout.w())) {
                    mBind.roleList.visibility = View.GONE
                    mBind.noDataLayout.visibility = View.VISIBLE
                    mBind.refreshLayout.A(false)
                    if (mBind.refreshLayout.w()) {
                        mBind.refreshLayout.n()
                    }
                    return
                }
                mBind.roleList.visibility = View.VISIBLE
                mBind.noDataLayout.visibility = View.GONE

                if (mBind.refreshLayout.v()) {
                    likeAdapter?.appendData(resp)
                    mBind.refreshLayout.i()
                } else {
                    likeAdapter?.setData(resp)
                    mBind.refreshLayout.n()
                }
                if (resp.size < currentPageSize) {
                    mBind.refreshLayout.A(false)
                } else {
                    mBind.refreshLayout.A(true)
                }
            }

            override fun getRespDataEnd(resp: BaseResp<List<UserShareListBean>>) {
                super.getRespDataEnd(resp)
                dismissLoadingDialog()
                currentPage = currentPage - 1
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                if (mBind.refreshLayout.w()) return
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }
        })

        // Also fills likeAdapter, so whichever of the e0 or Y streams delivers data ends up in the
        // one like adapter.
        loginViewModel.Y().observe(this, object : BaseStateObserver<List<UserShareListBean>>() {
            override fun getRespDataSuccess(resp: List<UserShareListBean>) {
                super.getRespDataSuccess(resp)
                dismissLoadingDialog()
                if (resp.isEmpty() && (likeAdapter?.itemCount == null || likeAdapter?.itemCount == 0 || mBind.refreshLayout.w())) {
                    mBind.roleList.visibility = View.GONE
                    mBind.noDataLayout.visibility = View.VISIBLE
                    mBind.refreshLayout.A(false)
                    if (mBind.refreshLayout.w()) {
                        mBind.refreshLayout.n()
                    }
                    return
                }
                mBind.roleList.visibility = View.VISIBLE
                mBind.noDataLayout.visibility = View.GONE

                if (mBind.refreshLayout.v()) {
                    likeAdapter?.appendData(resp)
                    mBind.refreshLayout.i()
                } else {
                    likeAdapter?.setData(resp)
                    mBind.refreshLayout.n()
                }
                if (resp.size < currentPageSize) {
                    mBind.refreshLayout.A(false)
                } else {
                    mBind.refreshLayout.A(true)
                }
            }

            override fun getRespDataEnd(resp: BaseResp<List<UserShareListBean>>) {
                super.getRespDataEnd(resp)
                dismissLoadingDialog()
                currentPage = currentPage - 1
            }

            override fun getRespDataStart() {
                super.getRespDataStart()
                if (mBind.refreshLayout.w()) return
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                super.getRespSuccess()
                dismissLoadingDialog()
            }
        })
    }

    @l_2(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventEntity: EventEntity) {
        // Only type 1 is handled. It empties all four list adapters, while drafts are left alone
        // because they are reread from SaveSceneUtil.
        if (eventEntity.type == 1) {
            createAdapter?.clearData()
            shareAdapter?.clearData()
            likeAdapter?.clearData()
            lookAdapter?.clearData()
            // The reload passes init as true, so a new adapter is built and the click listeners
            // are bound again; when no user is logged in, the lists stay empty.
            if (KVUtil.isUserLogin()) {
                currentPage = 1
                loadPage(true)
            }
        }
    }

    /**
     * Runs again after returning from a detail screen, so the local like state and the drafts are
     * refreshed here rather than in init.
     */
    override fun onResume() {
        super.onResume()
        // apply the like state stored in KV to the last opened item
        pendingShare?.let { sh ->
            sh.userLike = KVUtil.getBoolean("USER_LIKED", false)
            // -1 is the default that means no count was stored; a stored 12 sets likeCount to 12,
            // while -1 leaves the old count.
            KVUtil.getInt("LIKED_COUNT", -1).let {
                if (-1 != it) sh.likeCount = it
            }
            // The row is redrawn only in the tab that can set pendingShare; types 0 and 1 notify
            // nothing.
            when (meType) {
                2 -> {
                    shareAdapter?.notifyItemChanged(clickPosition)
                }
                3 -> {
                    lookAdapter?.notifyItemChanged(clickPosition)
                }
                4,
                5 -> {
                    likeAdapter?.notifyItemChanged(clickPosition)
                }
            }
            pendingShare = null
        }
        // Drafts live in local storage, so they are reread on every resume to pick up scenes saved
        // or deleted on other screens.
        if (meType == 0) {
            loadDrafts()
        }

        // Only the user's own play list is compared with the locally saved scenes.
        if (createAdapter?.isMine() == true) {
            val savedList = SaveSceneUtil.getList()

            // With no rows and no saved scenes, the empty view is shown and the method returns
            // before notifying.
            if (createAdapter?.itemCount == 0) {
                if (savedList.isNullOrEmpty()) {
                    mBind.roleList.visibility = View.GONE
                    mBind.noDataLayout.visibility = View.VISIBLE
                    return
                }
            }

            // With 3 saved scenes and 3 rows the list is made visible; with other counts the
            // visibility is left as it is.
            if (savedList?.size == createAdapter?.itemCount) {
                mBind.roleList.visibility = View.VISIBLE
                mBind.noDataLayout.visibility = View.GONE
            }
            // Redraws the first row of the play list.
            createAdapter?.notifyItemChanged(0)
        }
    }

    private fun addScrollListener() {
        mBind.roleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
            }
        })
    }

    private val loginViewModel: LoginViewModel by viewModel()

    /**
     * Called only from loadPage with init true, after the adapter for meType exists; listeners on
     * the adapters that are still null are skipped.
     */
    private fun bindItemClickListeners() {
        // When the row has no agentInfo, openChapterDetail does nothing, so the tap has no effect.
        createAdapter?.setOnItemClickListener { bean, _ ->
            openChapterDetail(bean.playId, bean.agentInfo?.agentId, bean.agentInfo)
        }
        shareAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<UserShareListBean> {
            override fun onItemClick(bean: UserShareListBean, position: Int) {
                bean.let {
                    // Saves the row and its position so that onResume can update this row after
                    // the detail screen closes.
                    pendingShare = bean
                    this@MeCreateFragment.clickPosition = position
                    // The agent id sent is the one stored under "AGENT_ID", not the row's own
                    // agent.
                    val agentId = KVUtil.getString("AGENT_ID")
                    ARouter.getInstance().build("/kb_nav/ui/ExploreDetailActivity")
                        .withString("chapter_id", bean.chapterId)
                        .withString("share_id", bean.shareId)
                        .withString("agent_head", bean.agentInfo?.agentImage)
                        .withParcelable("agent_info", bean.agentInfo)
                        .withString("agent_id", agentId)
                        .navigation()
                }
            }

            override fun onLikeClick(bean: UserShareListBean?, position: Int) {
                // Reads the row from the adapter by position and ignores the bean parameter.
                val data = shareAdapter!!.getItemData(position)
                data?.let { share ->
                    loginViewModel.w0(
                        LikeShareReq(share.shareId, if (!share.userLike) 1 else 0)
                    )
                    // The request value is taken before the flip: an unliked row with 5 likes
                    // sends 1, then becomes liked with 6 likes, and a second tap sends 0 and goes
                    // back to 5.
                    share.userLike = !share.userLike
                    share.likeCount = if (share.userLike) share.likeCount + 1 else share.likeCount - 1
                    share.likeCount = share.likeCount
                    shareAdapter!!.notifyItemChanged(position)
                }
            }
        })
        lookAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<UserLookListBean> {
            override fun onItemClick(bean: UserLookListBean, position: Int) {
                bean.let {
                        // A type 1 row opens the share detail using the share's own agentId,
                        // unlike the share and like tabs, which use the stored one.
                        if(1==it.type&&it.share!=null){
                            pendingShare = it.share
                            this@MeCreateFragment.clickPosition = position
                            ARouter.getInstance().build("/kb_nav/ui/ExploreDetailActivity")
                                .withString("chapter_id", it.share!!.chapterId)
                                .withString("share_id", it.share!!.shareId)
                                .withString("agent_head", it.share!!.agentInfo?.agentImage)
                                .withParcelable("agent_info", it.share!!.agentInfo)
                                .withString("agent_id", it.share!!.agentId)
                                .navigation()
                            return
                        }
                        // A type 2 row with a novel opens the chapter detail; rows of any other
                        // type, or with a missing share or novel, do nothing.
                        if(2==it.type&&it.novel!=null)
                            openChapterDetail(it.novel!!.playId,it.novel!!.agentInfo.agentId,it.novel!!.agentInfo)
                         }
            }

            override fun onLikeClick(share: UserLookListBean?, position: Int) {
                // The like applies to the row's nested share, so rows without a share ignore the
                // tap.
                val data = lookAdapter!!.getItemData(position).share
                data?.let { l ->
                    loginViewModel.w0(
                        LikeShareReq(l.shareId, if (!l.userLike) 1 else 0)
                    )
                    l.userLike = !l.userLike
                    l.likeCount = if (l.userLike) l.likeCount + 1 else l.likeCount - 1
                    l.likeCount = l.likeCount
                    lookAdapter!!.notifyItemChanged(position)
                }
            }
        })
        likeAdapter?.setOnItemClickListener(object : BaseAdapter.OnItemClickListener<UserShareListBean> {
            override fun onItemClick(bean: UserShareListBean, position: Int) {
                bean.let {
                    // Like the share tab, this passes the stored "AGENT_ID" and records the row
                    // for onResume.
                    val agentId = KVUtil.getString("AGENT_ID")
                    pendingShare = bean
                    this@MeCreateFragment.clickPosition = position
                    ARouter.getInstance().build("/kb_nav/ui/ExploreDetailActivity")
                        .withString("chapter_id", bean.chapterId)
                        .withString("share_id", bean.shareId)
                        .withString("agent_head", bean.agentInfo?.agentImage)
                        .withParcelable("agent_info", bean.agentInfo)
                        .withString("agent_id", agentId)
                        .navigation()
                }
            }

            // The same flip as in the share tab: the request value comes from the old state, then
            // userLike and likeCount change and the row is redrawn.
            override fun onLikeClick(bean: UserShareListBean?, position: Int) {
                val data = likeAdapter!!.getItemData(position)
                data?.let { share ->
                    loginViewModel.w0(
                        LikeShareReq(share.shareId, if (!share.userLike) 1 else 0)
                    )
                    share.userLike = !share.userLike
                    share.likeCount = if (share.userLike) share.likeCount + 1 else share.likeCount - 1
                    share.likeCount = share.likeCount
                    likeAdapter!!.notifyItemChanged(position)
                }
            }
        })
    }

    /**
     * A null or empty saved list shows the empty view; otherwise the drafts replace the adapter's
     * data, and that call is skipped if draftAdapter has not been created.
     */
    private fun loadDrafts() {
        val drafts = SaveSceneUtil.getList()
        if (drafts.isNullOrEmpty()) {
            mBind.roleList.visibility = View.GONE
            mBind.noDataLayout.visibility = View.VISIBLE
        } else {
            draftAdapter?.setData(drafts)
            mBind.roleList.visibility = View.VISIBLE
            mBind.noDataLayout.visibility = View.GONE
        }
    }

    /**
     * With init false, only the request for the current page is sent again, with the existing
     * adapter; type 0 ignores init and currentPage and rebuilds its grid and adapter on each call.
     */
    private fun loadPage(init: Boolean = false) {
        when (meType) {
            0 -> {
                // Drafts come from one local read with no paged request, and both B and A are
                // called with false for this type.
                mBind.refreshLayout.B(false)
                mBind.refreshLayout.A(false)
                // GAP_HANDLING_NONE keeps the staggered grid from moving items between columns to
                // close gaps, and with the item animator removed, row updates redraw without
                // animation.
                layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                mBind.roleList.itemAnimator = null
                layoutManager!!.gapStrategy =
                    StaggeredGridLayoutManager.GAP_HANDLING_NONE
                addScrollListener()
                mBind.roleList.layoutManager = layoutManager
                draftAdapter = MeDraftAdapter(requireActivity())
                mBind.roleList.adapter = draftAdapter
                // The drafts are loaded before the click listener is attached, so no tap can be
                // handled against an adapter without data.
                loadDrafts()
                draftAdapter?.setOnItemClickListener(object :
                    BaseAdapter.OnItemClickListener<SaveCreateSceneBean.SaveBean> {
                    override fun onItemClick(bean: SaveCreateSceneBean.SaveBean, position: Int) {
                        bean.let {
                            // A draft without originData opens FamousActivity with its novel and
                            // prepared play; one with originData reopens CreateSceneActivity. Both
                            // pass SCENE_TYPE 3 and the draft itself.
                            if (it.originData == null) {
                                ARouter.getInstance().build("/kb_home/ui/FamousActivity")
                                    .withString("novel_id", it.novelId)
                                    .withString("SCENE_BG", it.preparePlay?.coverUrl)
                                    .withString("agent_id", it.agentId)
                                    .withInt("SCENE_TYPE", 3)
                                    .withParcelable("PREPARE_PLAY", it.preparePlay)
                                    .withParcelable("DRAFT_INFO", it)
                                    .navigation()
                            } else {
                                ARouter.getInstance().build("/kb_home/ui/CreateSceneActivity")
                                    .withString("agent_id", it.agentId)
                                    .withInt("CURRENT_PAGE", 1)
                                    .withInt("SCENE_TYPE", 3)
                                    .withParcelable("DRAFT_INFO", it)
                                    .navigation()
                            }
                        }
                    }

                    override fun onDeleteClick(bean: SaveCreateSceneBean.SaveBean, position: Int) {
                        bean.let {
                            // Removes the draft matching its agentId and date, then rereads the
                            // list so the grid and the empty view match storage.
                            SaveSceneUtil.removeCurrentLoadBean(it.agentId, it.date)
                            loadDrafts()
                        }
                    }
                })
            }
            1 -> {
                // Later pages reuse the adapter and only send the request again.
                if (init) {
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    mBind.roleList.itemAnimator = null
                    layoutManager!!.gapStrategy =
                        StaggeredGridLayoutManager.GAP_HANDLING_NONE
                    addScrollListener()
                    mBind.roleList.layoutManager = layoutManager
                    createAdapter = MeCreateAdapter(requireActivity())
                    mBind.roleList.adapter = createAdapter
                }
                // no other agent id means the list shows the user's own works
                createAdapter?.setMine("null" == othersAgentId || othersAgentId.isEmpty())
                // The request carries the current page, the page size and the other agent id, and
                // the g0 observer handles what comes back.
                loginViewModel.O0(UserPlayListReq(currentPage,currentPageSize,othersAgentId))
            }
            2-> {
                if (init) {
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    mBind.roleList.itemAnimator = null
                    layoutManager!!.gapStrategy =
                        StaggeredGridLayoutManager.GAP_HANDLING_NONE
                    addScrollListener()
                    mBind.roleList.layoutManager = layoutManager
                    shareAdapter = MeShareAdapter(requireActivity())
                    mBind.roleList.adapter = shareAdapter
                }
                loginViewModel.Q0(
                    UserShareListReq(
                        currentPage,
                        currentPageSize,
                        othersAgentId
                    )
                )
            }
            3 -> {
                if (init) {
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    mBind.roleList.itemAnimator = null
                    layoutManager!!.gapStrategy =
                        StaggeredGridLayoutManager.GAP_HANDLING_NONE
                    addScrollListener()
                    mBind.roleList.layoutManager = layoutManager
                    lookAdapter = MeLookAdapter(requireActivity())
                    mBind.roleList.adapter = lookAdapter
                }
                loginViewModel.N0(
                    UserLookListReq(
                        currentPage,
                        currentPageSize,
                        othersAgentId
                    )
                )
            }
            4 -> {
                if (init) {
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    mBind.roleList.itemAnimator = null
                    layoutManager!!.gapStrategy =
                        StaggeredGridLayoutManager.GAP_HANDLING_NONE
                    addScrollListener()
                    mBind.roleList.layoutManager = layoutManager
                    likeAdapter = MeLikeAdapter(requireActivity())
                    mBind.roleList.adapter = likeAdapter
                }
                loginViewModel.L0(
                    UserLikeListReq(
                        currentPage,
                        currentPageSize,
                        othersAgentId
                    )
                )
            }
            else -> {
                // Types outside 0 to 4 request the comment list but show it in MeLikeAdapter, so
                // the like observers' rules apply to it.
                if (init) {
                    layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    mBind.roleList.itemAnimator = null
                    layoutManager!!.gapStrategy =
                        StaggeredGridLayoutManager.GAP_HANDLING_NONE
                    addScrollListener()
                    mBind.roleList.layoutManager = layoutManager
                    likeAdapter = MeLikeAdapter(requireActivity())
                    mBind.roleList.adapter = likeAdapter
                }
                loginViewModel.K0(
                    UserCommentListReq(
                        currentPage,
                        currentPageSize,
                        othersAgentId
                    )
                )
            }
        }

        // Runs after the when block so that the adapter for this type already exists when the
        // listeners are attached.
        if (init) bindItemClickListeners()
    }

    /**
     * Copies the agent fields, in constructor order, into an AgentInfoX.AgentInfo to pass to
     * ChapterDetailActivity; a null agentInfo means no navigation at all.
     */
    private fun openChapterDetail(playId: String?,agentId:String?,agentInfo: UserInfoBean.AgentInfo?){
        agentInfo?.let {
            val aInfo:AgentInfoX.AgentInfo=AgentInfoX.AgentInfo(it.agentId,it.agentImage,
                it.frameImage,it.userVipType,it.agentName,it.buildUserId,it.agentDes,it.buildUserName)
            ARouter.getInstance().build("/kb_nav/ui/ChapterDetailActivity")
                .withString("play_id", playId)
                .withString("agent_id",agentId)
                .withParcelable("agent_info", aInfo)
                .navigation()
        }
    }
}
