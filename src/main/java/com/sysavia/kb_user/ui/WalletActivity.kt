/*
 * Shows the user's wallet, with a balance header and a list of flow records, both loaded through
 * LoginViewModel. Requests go out from onResume and from pull-to-refresh: each asks for the
 * balance and for the flow list starting at id "0". The results come back through the LiveData
 * observers registered in observe. The isRefresh flag links the two sides. The request side sets
 * it, and the flow observer uses it to skip the loading dialog and to run the empty-list check;
 * the observer clears it when the response ends.
 */
package com.sysavia.kb_user.ui

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_user.R
import com.sysavia.kb_user.adapter.WalletAdapter
import com.sysavia.kb_user.bean.UserBalance
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.YanUserFlowData
import com.sysavia.kb_user.bean.YanUserFlowReq
import com.sysavia.kb_user.databinding.ActivityWalletBinding
import com.sysavia.kb_user.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_user/ui/WalletActivity")
class WalletActivity : BaseActivity<ActivityWalletBinding>(){
    val loginViewModel by viewModel<LoginViewModel>()
    private var loadingMore = false // 是否正在加载更多
    var isRefresh = false // 是否正在刷新
    lateinit var walletAdapter: WalletAdapter
    lateinit var lm: LinearLayoutManager
    /**
     * Read from the launching intent, defaulting to 0, and passed unchanged to ChargeActivity
     * under the same "open_member" key; only this class can change it.
     */
    var openMember = 0
        private set
    override fun getLayoutID(): Int {
        return R.layout.activity_wallet
    }

    override fun init() {
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this,false)
        openMember = intent.getIntExtra("open_member", 0)
        mBind.toolBar.setBackClickListener {
            onBackClick(it)
        }

        mBind.tvCharge.onClick {
            ARouter.getInstance().build("/kb_user/ui/ChargeActivity").withInt("open_member", openMember).navigation()
        }


        // The swipe gesture reloads both the balance and the first flow page; the spinner it
        // starts is stopped in resetUI once the flow response arrives.
        mBind.swipeRefresh.setOnRefreshListener {
            onRefresh()
        }
        walletAdapter = WalletAdapter(
            this
        )
        lm = LinearLayoutManager(this)
        mBind.ryLog.setLayoutManager(lm)
        mBind.ryLog.setAdapter(walletAdapter)

    }

    private fun onBackClick(it: View) {
        finish()
    }

    /**
     * isRefresh is set before requestFlow so that the flow observer's callbacks treat this
     * response as a refresh.
     */
    private fun onRefresh(){
        isRefresh = true
        loginViewModel.getUserYanBalance()
        requestFlow("0")
    }

    /**
     * Public entry for loading flow records; a call made while isRefresh is false shows the
     * loading dialog and skips the refresh branch in the observer.
     */
    fun requestFlow(followId: String) {
        val yanUserFlowReq = YanUserFlowReq(followId)
        loginViewModel.getYanUserFlowList(yanUserFlowReq)
    }

    /**
     * Only the refresh branch of the flow observer calls this, so the list's visibility changes
     * only on a reload.
     */
    fun isNoData(noData: Boolean) {
        if(noData){
            mBind.ryLog.visibility = View.GONE
        }else{
            mBind.ryLog.visibility = View.VISIBLE
        }
    }

    override fun observe() {
        loginViewModel.yanUserFlowState.observe(this,object :
            BaseStateObserver<List<YanUserFlowData>>(null){
            override fun getRespDataSuccess(it: List<YanUserFlowData>) {

                dismissLoadingDialog()
                walletAdapter.setData(it)
                resetUI()
                // An empty response marks the adapter's lastPage; nothing in this class sets it
                // back to false.
                if (it.isEmpty()) {
                    walletAdapter.lastPage = true
                }
                // On a refresh, a response with 0 records hides the list through isNoData(true),
                // while 3 records call isNoData(false). isRefresh is then cleared so later
                // responses skip this branch.
                if (isRefresh) {
                    walletAdapter.refreshAll(it)
                    isRefresh = false

                    if(it.size == 0){
                        isNoData(true)
                    }else{
                        isNoData(false)
                    }
                } else {
                    walletAdapter.setData(it)
                }
                Log.d("WalletActivity", "observe findList: ${it.size}")
            }

            override fun getRespDataStart() {
                // Refreshes already show the swipe spinner or come from onResume, so the blocking
                // dialog appears only for requests made with isRefresh false.
                if (!isRefresh) {
                    showLoadingDialog(false)
                }
            }

            // Clears isRefresh and the spinner again at the end of the request. The next request
            // is then a plain load unless onRefresh or onResume sets the flag.
            override fun getRespDataEnd(value: BaseResp<List<YanUserFlowData>>) {
                dismissLoadingDialog()
                resetUI()
                isRefresh = false
            }
        })

        // The user-info result only opens and closes the loading dialog; none of its fields are
        // used on this screen.
        loginViewModel.cachedUserInfoState.observe(this,object :
            BaseStateObserver<UserInfoBean>(null){
            override fun getRespDataSuccess(userInfoBean: UserInfoBean) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<UserInfoBean>) {
                dismissLoadingDialog()
            }
        })

        loginViewModel.userBalanceState.observe(this,object :
            BaseStateObserver<UserBalance>(null){
            override fun getRespDataSuccess(it: UserBalance) {
                dismissLoadingDialog()

                // A null balance gives null text, which leaves that TextView empty.
                mBind.virtuallyNum.text = it.totalBalance?.toString()
                mBind.rewardNum.text = it.yanActivityBalance?.toString()
                mBind.expireNum.text = it.yanActivityTimeBalance?.toString()

                // Hidden only when the reward balance is exactly 0. A null balance leaves the
                // views as they are, and a non-zero balance makes them visible again.
                it.yanActivityBalance?.let{ balance ->
                    if(balance==0){
                        mBind.rewardNumOne.visibility = View.GONE
                        mBind.rewardNum.visibility = View.GONE
                        mBind.rewardNumTwo.visibility = View.GONE
                    }else{
                        mBind.rewardNumOne.visibility = View.VISIBLE
                        mBind.rewardNum.visibility = View.VISIBLE
                        mBind.rewardNumTwo.visibility = View.VISIBLE
                    }
                }

                // The time-limited balance follows the same rule: exactly 0 hides the amount and
                // its note, and null leaves them as they are.
                it.yanActivityTimeBalance?.let{ balance ->
                    if(balance==0){
                        mBind.expireNum.visibility = View.GONE
                        mBind.expireNumNote.visibility = View.GONE
                    }else{
                        mBind.expireNum.visibility = View.VISIBLE
                        mBind.expireNumNote.visibility = View.VISIBLE
                    }
                }

                // balanceLayout is hidden only when both balances are non-null and both are 0. For
                // example, a reward of 0 with a time balance of 5 keeps the layout visible while
                // the reward views are gone. If either balance is null, the layout keeps its
                // current visibility.
                it.yanActivityBalance?.let{balance->
                    it.yanActivityTimeBalance?.let{timeBalance ->
                        if(balance==0 && timeBalance==0){
                            mBind.balanceLayout.visibility=View.GONE
                        }else{
                            mBind.balanceLayout.visibility=View.VISIBLE
                        }
                    }
                }

            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<UserBalance>) {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Runs after init and on each return to the screen, for example back from ChargeActivity, so
     * the balance and the first flow page are reloaded every time.
     */
    override fun onResume() {
        super.onResume()
        loginViewModel.getUserYanBalance()
        isRefresh=true
        requestFlow("0")
    }

    /**
     * Called on every flow response. It stops the swipe spinner that pull-to-refresh started.
     */
    fun resetUI() {
        loadingMore = false
        if (mBind.swipeRefresh.isRefreshing()) mBind.swipeRefresh.isRefreshing = false
    }
}
