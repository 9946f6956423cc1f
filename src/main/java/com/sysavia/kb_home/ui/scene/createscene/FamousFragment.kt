/*
 * Shows one agent's system novels in a two-column grid and turns taps in that grid into play,
 * restart or chapter navigation. The list comes from LoginViewModel.queryAllSystemNovel. It is
 * requested in onCreate, on swipe-to-refresh and on an EventBus event of type 1. The adapter's
 * listener starts requests: preparePlay when a novel is selected, and restart after the
 * KeepPlayBindDialog returns an option. The observers registered in observe() receive those
 * results and navigate through PlayNavigator. The reloading flag links a request to its response:
 * it is set before a full reload, it stops the loading dialog from showing, and it makes the next
 * successful result replace the list and scroll to the top.
 */
package com.sysavia.kb_home.ui.scene.createscene

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.PreparePlay
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.ChooseSceneRVAdapter
import com.sysavia.kb_home.adapter.NovelListListener
import com.sysavia.kb_home.bean.RestartReq
import com.sysavia.kb_home.databinding.FragmentFamousBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.widget.KeepPlayBindDialog
import com.sysavia.kb_user.bean.AllNovels
import com.sysavia.kb_user.bean.NovelsReq
import com.sysavia.kb_user.bean.PreparePlayReq
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_home.util.PlayNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class FamousFragment : BaseVMFragment<FragmentFamousBinding>() {
    lateinit var chooseSceneRVAdapter: ChooseSceneRVAdapter
    lateinit var gm: GridLayoutManager
    private var refreshing = false
    /**
     * True from the start of a full reload until a successful result arrives; both the start and
     * success callbacks of systemNovelsState read it.
     */
    var reloading = false
    var agentId: String? = null
    var novelId: String? = null
    var webConfig: WebConfigInfo? = null
    var selectedNovel: AllNovels? = null
    /**
     * Backing list handed to the adapter; listener positions index into it, so it must stay in
     * step with the adapter's data.
     */
    val novelList: MutableList<AllNovels> = ArrayList()
    val loginViewModel: LoginViewModel by viewModel()
    val homeViewModel: HomeViewModel by viewModel()
    private var pageNo = 1
    /**
     * Stays -1 until the dialog reports a choice; the restart observer reads it to decide whether
     * to post EventEntity(1).
     */
    var keepPlayOption = -1
    companion object FamousFragmentFactory {
        /**
         * The agentId stored here is read back in onCreate; without it no novel request is ever
         * made.
         */
        fun newInstance(agentId: String): Fragment = FamousFragment().apply {
            arguments = Bundle().apply {
                putString("agentId", agentId)
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_famous
    }

    override fun init() {
        gm =  GridLayoutManager(requireContext(), 2) // 2列
        mBind.recyclerView.layoutManager = gm
        val decorView = requireActivity().window?.decorView
        chooseSceneRVAdapter = ChooseSceneRVAdapter(decorView, requireContext(), object: NovelListListener {
            override fun onCountChanged(position: Int) {
                // playId is captured now and used later, when the dialog reports the user's
                // option.
                novelList[position]?.let { novel ->
                    val playId = novel.playId
                    novelId = novel.novelId
                    val keepPlayBindDialog = KeepPlayBindDialog()
                    keepPlayBindDialog.setOnClickListener(object: KeepPlayBindDialog.OnClickListener {
                        override fun onClick(option: Int) {
                            keepPlayOption = option
                            // The restart request needs agentId; when it is null the dialog click
                            // sends nothing.
                            agentId?.let { homeViewModel.restart(RestartReq(playId, option, it)) }
                        }
                    })
                    keepPlayBindDialog.show(childFragmentManager, "keepPlayBindDialog")
                }
            }
            override fun onNovelSelected(novel: AllNovels) {
                selectedNovel = novel
                val novelId = novel.novelId
                // selectedNovel is stored before the request so the preparePlay observer can
                // navigate with this novel's novelId and coverUrl.
                loginViewModel.preparePlay(PreparePlayReq(novelId))
            }
            override fun onItemClick(position: Int) {}
            override fun onPageChanged(position: Int) {
                novelList[position]?.let { novel ->
                    val info = CreatePlayInfo(novel.novelId, novel.playId, novel.title)
                    agentId?.let {
                        // Opens the chapter screen with the novel's ids and title; skipped
                        // entirely when agentId is null.
                        ARouter.getInstance()
                            .build("/kb_home/ui/PlayChapterActivity")
                            .withParcelable("chapter_info", info)
                            .withString("agent_id", it)
                            .withInt("chapter_status", 1)
                            .navigation()
                    }
                }
            }
        })

        mBind.recyclerView.adapter = chooseSceneRVAdapter
        mBind.swipeRefresh.setOnRefreshListener { onRefresh() }
    }

    /**
     * Resets to a fresh first load. Setting reloading keeps the blocking dialog hidden while the
     * swipe spinner is showing.
     */
    private fun onRefresh() {
        "pageNo---last0$$$$pageNo".logDebug()
        novelList.clear()
        reloading = true
        pageNo = 1
        agentId?.let {
            loginViewModel.queryAllSystemNovel(NovelsReq(it))
        }
    }

    override fun observe() {
        // Shows a dialog on start, and the end and success callbacks dismiss it.
        loginViewModel.preparePlayState.observe(this, object : BaseStateObserver<PreparePlay>() {
            override fun getRespDataSuccess(preparePlay: PreparePlay) {
                dismissLoadingDialog()
                selectedNovel?.let {
                    // Uses whichever novel was selected last, so a second tap before the first
                    // response arrives redirects navigation to the second novel.
                    PlayNavigator.navigatePlay(requireContext(), it.novelId, it.coverUrl, agentId, preparePlay)
                }
            }
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<PreparePlay>) {
                dismissLoadingDialog()
            }
            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        // The result is kept in webConfig. The start callback is empty, so this request shows no
        // dialog of its own.
        homeViewModel.getWebConfigInfo().observe(this, object: BaseStateObserver<WebConfigInfo>() {
            override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                dismissLoadingDialog()
                webConfig = shareConfigBean
            }

            override fun getRespDataSuccessWithMsg(it: WebConfigInfo, msg: String) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
            }

            override fun getRespDataEnd(value: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        homeViewModel.restart.observe(this, object : BaseStateObserver<RestartBean>() {
            override fun getRespDataSuccess(it: RestartBean) {
                dismissLoadingDialog()
                // Option 0 also posts EventEntity(1). This fragment receives it in onMessageEvent
                // while registered, which triggers reloadNovels.
                if (keepPlayOption == 0) {
                    PlayNavigator.navigateRestart(requireContext(), agentId, it)
                    EventBus.getDefault().post(EventEntity(1))
                } else {
                    PlayNavigator.navigateRestart(requireContext(), agentId, it)
                }
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        loginViewModel.systemNovelsState.observe(this, object : BaseStateObserver<List<AllNovels>>(null) {
            override fun getRespDataEnd(value: BaseResp<List<AllNovels>>) {
                dismissLoadingDialog()
                // Ends the swipe spinner on failure as well as on success.
                stopRefreshing()
            }

            override fun getRespDataStart() {
                // Every request in this class sets reloading first, so this dialog appears only
                // for a request made while reloading is false.
                if (!reloading) {
                    showLoadingDialog(false)
                }
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccess(it: List<AllNovels>) {
                dismissLoadingDialog()
                stopRefreshing()
                // An empty result marks the adapter as being on its last page; the list update
                // below still runs.
                if (it.isEmpty()) {
                    chooseSceneRVAdapter.setLastPage(true)
                }
                // onCreate does not clear the list, so clearing here makes a fresh load replace
                // the data instead of appending to it. For example, 10 shown items plus a reload
                // returning 8 gives 8 items, not 18.
                if (reloading) {
                    novelList.clear()
                }
                novelList.addAll(it)
                if (reloading) {
                    // 如果是重新加载，滚动到顶部
                    chooseSceneRVAdapter.setData(null)
                    chooseSceneRVAdapter.setData(novelList)
                    gm.scrollToPosition(0)
                    // Cleared only on success; after a failure it stays true, so the next
                    // successful response still replaces the list.
                    reloading = false
                } else {
                    chooseSceneRVAdapter.setData(novelList)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 获取从父页面携带过来的 agentId
        arguments?.let { bundle ->
            agentId = bundle.getString("agentId")
            // Starts the first load as a reload, so no loading dialog is shown for it.
            agentId?.let {
                reloading = true
                loginViewModel.queryAllSystemNovel(NovelsReq(it))
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart. The isRegistered check there prevents a double
        // registration when onStart runs again before onDestroy.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventEntity: EventEntity) {
        ("eventBus--"+eventEntity.type).logDebug()
        // Type 1 is posted by this fragment's restart observer when the option is 0.
        if (eventEntity.type == 1) {
            reloadNovels()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Same steps as onRefresh, callable from outside.
     */
    fun reloadNovels() {
        novelList.clear()
        reloading = true
        pageNo = 1
        agentId?.let {
            loginViewModel.queryAllSystemNovel(NovelsReq(it))
        }
    }

    /**
     * The refreshing field is written only here. The spinner is turned off only when it is
     * actually showing.
     */
    private fun stopRefreshing() {
        this.refreshing = false
        if (mBind.swipeRefresh.isRefreshing) {
            mBind.swipeRefresh.setRefreshing(false)
        }
    }
}
