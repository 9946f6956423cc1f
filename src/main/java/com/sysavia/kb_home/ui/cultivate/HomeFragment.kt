/*
 * Loads a home page made of three sections (banners, a list of changeable words and a special
 * list) through a view model, collects them in one page object and hands that object to a list
 * adapter. Each of the three success observers stores its own section but binds the page only once
 * all three are present, then closes the loading dialog and any pull-to-refresh. init either loads
 * only the missing sections, loads the whole page, or first logs in a visitor whose success then
 * loads the page. Banner scrolling follows the fragment's pause and resume.
 */
package com.sysavia.kb_home.ui.cultivate

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.DeviceIdUtils
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.HomeAdapter
import com.sysavia.kb_home.adapter.HomeBean
import com.sysavia.kb_home.bean.BannerBean
import com.sysavia.kb_home.bean.BannerReq
import com.sysavia.kb_home.bean.ChangeBean
import com.sysavia.kb_home.bean.ChangeReq
import com.sysavia.kb_home.bean.SpecialReq
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.databinding.FragmentHomeBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.jalvalin.bean.SpecialBean
import com.umeng.commonsdk.UMConfigure
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseVMFragment<FragmentHomeBinding>() {

    companion object {
        /**
         * Held in the companion, so every instance of the fragment shares it; it is observed only
         * when cache mode is off, and each posted page replaces pageData and the word ids.
         */
        val sharedData = MutableLiveData<HomeBean>()
    }

    /**
     * Set by the adapter's change callback and cleared by refreshAll; the change observer passes
     * it to bindData, so a word swap is bound differently from a full load.
     */
    private var refreshing = false
    private var adapter: HomeAdapter? = null

    /**
     * Read once by init and observe, so setCacheMode has to be called before those run.
     */
    private var useCache = false
    private val viewModel: HomeViewModel by viewModel()
    private var pageData: HomeBean = HomeBean()
    /**
     * Ids of the words now shown; each change request sends them, and each change result rebuilds
     * the list.
     */
    private var wordIds: ArrayList<String> = ArrayList()

    override fun getLayoutID(): Int = R.layout.fragment_home

    override fun init() {
        if (isAdded)
            showLoadingDialog(true)
        if (useCache)
            refreshIfMissing()
        // Nothing posts sharedData, so the tab loads its page when it first opens; a first-time user gets a
        // visitor account first, as the explore tab makes one, and the page loads from its success.
        else if (KVUtil.isUserLogin() || KVUtil.isVisitorLogin())
            refreshAll()
        else
            viewModel.userLogin(DeviceIdUtils.uuid, UMConfigure.getUMIDString(requireContext()))
        adapter = HomeAdapter(requireContext(), requireActivity()) {
            refreshing = true
            // Only the change observer answers this request; once the other two sections are
            // loaded it binds at once, with refreshing true.
            viewModel.loadChangeStr(ChangeReq(wordIds))
        }
        mBind.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        mBind.recyclerView.adapter = adapter

        // A pull reloads all three sections; the observer that completes the page finishes the
        // refresh.
        mBind.smartRefresh.setOnRefreshListener { refreshAll() }
    }

    fun refreshAll() {
        showLoadingDialog(true)
        // The three requests are independent and may answer in any order; pageData sections are
        // not cleared here.
        refreshing = false
        viewModel.loadBanner(BannerReq())
        viewModel.loadChangeStr(ChangeReq(wordIds))
        viewModel.getSpecialList(SpecialReq())
    }

    override fun observe() {
        // Without cache mode the page is loaded in init (and filled from sharedData when a page is
        // posted there); with it, only missing sections are fetched in init.
        if (!useCache)
            sharedData.observe(this) {
                pageData = it
                adapter?.bindData(pageData)
                it.changeData?.let { ids ->
                    wordIds.clear()
                    ids.forEach { bean ->
                        wordIds.add(bean.wordId)
                    }
                }
                dismissLoadingDialog()
            }
        viewModel.visitorLoginState.observe(this, object : BaseStateObserver<VisitorLoginBean>(null) {
            override fun getRespDataSuccess(it: VisitorLoginBean) {
                KVUtil.run {
                    // These keys make later visitors pass the login check in init and take the
                    // refreshAll branch.
                    put("user_id", it.userId)
                    put("user_head", it.userImage)
                    put("user_cookie", it.voucher)
                    put("ry_token", it.rongToken)
                    put("visitor_login", true)
                }
                refreshAll()
            }
        })
        viewModel.banners.observe(this, object : BaseStateObserver<List<BannerBean>>() {
            override fun getRespDataSuccess(it: List<BannerBean>) {
                pageData.bannerData = it
                // On a first load where banners arrive first, this returns; the last of the three
                // sections to arrive does the binding. After that the sections stay non-null, so
                // on later refreshes every response binds at once.
                if (pageData.changeData == null || pageData.specialData == null)
                    return
                adapter?.bindData(pageData)
                dismissLoadingDialog()
                if (mBind.smartRefresh.isRefreshing)
                    mBind.smartRefresh.finishRefresh()
            }
        })
        viewModel.changes.observe(this, object : BaseStateObserver<List<ChangeBean>>() {
            override fun getRespDataSuccess(it: List<ChangeBean>) {
                pageData.changeData = it
                // Cleared before refilling so that only the newest ids go into the next change
                // request.
                wordIds.clear()
                it.forEach { data ->
                    wordIds.add(data.wordId)
                }
                if (pageData.bannerData == null || pageData.specialData == null)
                    return
                adapter?.bindData(pageData, refreshing)
                dismissLoadingDialog()
                if (mBind.smartRefresh.isRefreshing)
                    mBind.smartRefresh.finishRefresh()
            }
        })
        viewModel.specialList.observe(this, object : BaseStateObserver<List<SpecialBean>>() {
            override fun getRespDataSuccess(it: List<SpecialBean>) {
                pageData.specialData = it
                if (pageData.bannerData == null || pageData.changeData == null)
                    return
                adapter?.bindData(pageData)
                dismissLoadingDialog()
                if (mBind.smartRefresh.isRefreshing)
                    mBind.smartRefresh.finishRefresh()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Banner scrolling stops while the fragment is not in the foreground and restarts in
        // onResume.
        adapter?.stopBanner()
    }

    override fun onResume() {
        super.onResume()
        adapter?.startBanner()
    }

    // Reloads everything when any section of the page has not been loaded yet.
    fun refreshIfMissing() {
        if (pageData.bannerData == null || pageData.changeData == null || pageData.specialData == null)
            refreshAll()
    }

    fun setCacheMode(useCache: Boolean) {
        this.useCache = useCache
    }
}
