/*
 * Shows the novels of one agent, whose id comes in through the intent, and lets the user open a
 * chapter, restart a play or start a new one. init wires the list adapter and pull-to-refresh, and
 * both start a novel load on loginViewModel. observe handles the three view-model streams and
 * merges loaded novels into novelList and the adapter. isRefresh is shared state: set before a
 * load, it makes the next success replace the list instead of appending to it.
 */
package com.sysavia.kb_home.ui.scene

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.ChooseSceneRVAdapter
import com.sysavia.kb_home.adapter.NovelListListener
import com.sysavia.kb_home.bean.RestartReq
import com.sysavia.kb_home.databinding.ActivityChooseSceneBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.widget.KeepPlayBindDialog
import com.sysavia.kb_user.bean.AllNovels
import com.sysavia.kb_user.bean.NovelsReq
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_home.util.PlayNavigator
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * ARouter opens this screen through this path.
 */
@Route(path = "/kb_home/ui/ChooseSceneActivity")
class ChooseSceneActivity : BaseActivity<ActivityChooseSceneBinding>() {

    override fun getLayoutID(): Int = R.layout.activity_choose_scene

    private var isLoading = false
    lateinit var chooseSceneRVAdapter: ChooseSceneRVAdapter
    lateinit var lm: LinearLayoutManager

    var isRefresh = false  //加载更多和下拉刷新是复用 false 不刷新 true刷新列表

    var agentId: String? = null
    var novelId: String? = null
    var webConfigInfo: WebConfigInfo? = null

    var selectedNovel: AllNovels? = null   //选中的小说
    val loginViewModel by viewModel<LoginViewModel>()
    val homeViewModel by viewModel<HomeViewModel>()
    val novelList: MutableList<AllNovels> = mutableListOf()  //我的小说列表
    /**
     * Set back to 1 on every full reload, but NovelsReq is built from agentId alone.
     */
    var pageNo = 1
    /**
     * Option index chosen in KeepPlayBindDialog, and -1 until a choice is made. The restart
     * observer reads it later, when the response arrives.
     */
    var selectedPosition = -1

    override fun init() {
        //初始化功能和view
        mBind.chatBack.onClick {
            finish()
        }
        // Without agent_id no load starts, and every click handler below that needs it does
        // nothing.
        agentId = intent.getStringExtra("agent_id")
        agentId?.let {
            // Being set here makes the first result replace the list, and it also makes
            // getRespDataStart skip the loading dialog.
            isRefresh = true

            loginViewModel.loadNovels(NovelsReq(it))
        }
        lm = LinearLayoutManager(this)
        mBind.recyclerView.layoutManager = lm
        // Every callback indexes novelList by the adapter position, so the adapter must show this
        // same list in the same order. An index outside the list throws.
        chooseSceneRVAdapter = ChooseSceneRVAdapter(window?.decorView, this, object : NovelListListener {

            // Opens PlayChapterActivity for the tapped item, with its novelId, its playId as the
            // chapter and its title, plus chapter_status 1.
            override fun onPageChanged(positionListener: Int) {
                val onePageNode = novelList[positionListener]
                onePageNode?.let {
                    val novelId = it.novelId
                    val chapterId = it.playId
                    val title = it.title
                    val createPlayInfo = CreatePlayInfo(novelId, chapterId, title)

                    agentId?.let { id ->
                        ARouter.getInstance().build("/kb_home/ui/PlayChapterActivity")
                            .withParcelable("chapter_info", createPlayInfo)
                            .withString("agent_id", id)
                            .withInt("chapter_status", 1).navigation()
                    }

                }
            }

            override fun onCountChanged(positionListener: Int) {
                //重启
                val novel = novelList[positionListener]
                novel?.let {

                    val playId = it.playId
                    // This assigns the activity's novelId field, not a local.
                    novelId = it.novelId
                    //选择后发起重启请求
                    val dialog = KeepPlayBindDialog()
                    dialog.setOnClickListener(object : KeepPlayBindDialog.OnClickListener {
                        override fun onClick(position: Int) {
                            // Stored before the request so that the restart observer can choose
                            // its branch.
                            selectedPosition = position
                            // RestartReq carries the item's playId, the dialog option and the
                            // agent id.
                            agentId?.let { homeViewModel.restart(RestartReq(playId, position, it)) }
                        }
                    })
                    dialog.show(supportFragmentManager, "keepPlayBindDialog")
                }


            }

            override fun onItemClick(position: Int) {
                agentId?.let { agentId ->
                    selectedNovel = novelList[position]
                    // A real novel id (not null and not "-1") only loads the share config, and
                    // only when none is cached yet. A null or "-1" id starts a play with no novel.
                    if (selectedNovel?.novelId != null && selectedNovel?.novelId != "-1") {

                        if (webConfigInfo == null) {
                            // The observer in observe caches the result in webConfigInfo.
                            homeViewModel.loadShareConfig()
                        }

                    } else {
                        PlayNavigator.startPlay(this@ChooseSceneActivity, agentId, null)
                    }
                }

            }

            override fun onNovelSelected(coverUrlLong: AllNovels) {
            }

        })
        mBind.recyclerView.adapter = chooseSceneRVAdapter
        mBind.swipeRefresh.setOnRefreshListener {
            //下拉刷新从第一页重新加载
            ("pageNo---last0\$\$\$" + pageNo.toString()).logDebug()
            novelList.clear()
            // Clearing the adapter at once keeps stale rows from showing while the reload runs.
            chooseSceneRVAdapter.setData(null)
            isRefresh = true
            pageNo = 1
            agentId?.let {

                loginViewModel.loadNovels(NovelsReq(it))
            }

        }
    }

    override fun observe() {

        // Caches the config so that later item taps skip the request. Every outcome hides the
        // loading dialog.
        homeViewModel.getWebConfigInfo().observe(this, object : BaseStateObserver<WebConfigInfo>() {
            override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                dismissLoadingDialog()

                webConfigInfo = shareConfigBean

            }
            override fun getRespDataSuccessWithMsg(
                it: WebConfigInfo,
                msg: String
            ) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataEnd(value: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }

        })
        // Shows a loading dialog while the restart request runs.
        homeViewModel.restart.observe(this, object : BaseStateObserver<RestartBean>() {
            override fun getRespDataSuccess(it: RestartBean) {
                dismissLoadingDialog()
                // Option 0 reloads the list from page one, navigates with the result and posts
                // EventEntity(1) to EventBus subscribers. Any other option only navigates.
                if (selectedPosition == 0) {

                    novelList.clear()
                    isRefresh = true
                    pageNo = 1
                    agentId?.let {
                        loginViewModel.loadNovels(NovelsReq(it))
                    }
                    PlayNavigator.navigateRestart(this@ChooseSceneActivity, agentId, it)
                    EventBus.getDefault().post(EventEntity(1))
                } else {
                    PlayNavigator.navigateRestart(this@ChooseSceneActivity, agentId, it)
                }


            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        // Receives each page of novels. Success merges the page, and the end callback resets the
        // refresh spinner.
        loginViewModel.allNovelsState.observe(this, object : BaseStateObserver<List<AllNovels>>(null) {
            override fun getRespDataSuccess(it: List<AllNovels>) {
                dismissLoadingDialog()
                resetUI()
                //处理页面数据
                if (it.size == 0) {
                    // An empty page tells the adapter that no more pages exist.
                    chooseSceneRVAdapter.setLastPage(true)
                }
                // Example: the list holds 10 items and a refresh returns 3, so the list is cleared
                // and ends with 3. Without a refresh the 3 are appended, giving 13.
                if (isRefresh) {
                    novelList.clear()
                }
                novelList.addAll(it)
                if (isRefresh) {
                    // The adapter is handed null before the list, which forces a full reset before
                    // the new data is shown.
                    chooseSceneRVAdapter.setData(null)
                    chooseSceneRVAdapter.setData(novelList)
                    lm.scrollToPosition(0)
                    // The flag is cleared only here, so a load that ends without success leaves it
                    // set for the next result.
                    isRefresh = false
                } else {
                    chooseSceneRVAdapter.setData(novelList)
                }

            }

            override fun getRespSuccess() {
                //隐藏加载动画
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                // Pull-to-refresh already shows its own spinner, so the dialog appears only for
                // loads that are not refreshes.
                if (!isRefresh) {
                    //显示加载动画
                    showLoadingDialog(false)
                }
            }

            override fun getRespDataEnd(value: BaseResp<List<AllNovels>>) {
                //隐藏加载动画
                dismissLoadingDialog()
                resetUI()
            }

        })
    }


    /**
     * Stops the pull-to-refresh spinner if it is running and clears isLoading. Both success and
     * end of a novel load call it.
     */
    fun resetUI() {
        isLoading = false
        if (mBind.swipeRefresh.isRefreshing) {
            mBind.swipeRefresh.isRefreshing = false
        }
    }
}
