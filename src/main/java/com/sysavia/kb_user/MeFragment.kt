/*
 * Shows the current user's profile header, their agent list and shortcut buttons that open wallet,
 * messages, settings and order screens. Each time the fragment is resumed or unhidden,
 * refreshLoginState decides between a visitor login, a plain detail reload and an unread-count
 * request, and enables or disables the actions to match. Results come back through the observers
 * registered in observe(). A visitor-login result stores credentials in KVUtil and then triggers
 * the detail load, and a user-info result fills the header and agentList, which the adapter's
 * click callbacks index by position. The user-info observer uses naviAdapter and lm, which are
 * only assigned in init.
 */
package com.sysavia.kb_user

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.extension.touchWide
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.DeviceIdUtils
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_navigation.adapter.AgentAdapter
import com.sysavia.kb_navigation.adapter.AgentItemListener2
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserInfoDetail
import com.sysavia.kb_user.bean.VisitorLoginBean
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.yx.util.UniAppUtil
import com.umeng.commonsdk.UMConfigure
import databinding.FragmentMeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.alibaba.android.arouter.launcher.ARouter

class MeFragment : BaseVMFragment<FragmentMeBinding>() {

    /**
     * Assigned in init; read by the scroll listener and by the user-info observer.
     */
    lateinit var naviAdapter: AgentAdapter
    lateinit var lm: LinearLayoutManager
    /**
     * loadingMore is set by the scroll listener; noMoreData is cleared on every user-info result.
     */
    var loadingMore = false
    var noMoreData = false

    override fun getLayoutID(): Int {
        return R.layout.fragment_me
    }


    private val viewModel: LoginViewModel by viewModel()



    /**
     * Backing list handed to naviAdapter; adapter callback positions index into it, so it must
     * hold the same items the adapter shows.
     */
    val agentList = mutableListOf<UserInfoBean.AgentInfo>()

    /**
     * Casts the response to Boolean: true opens the role-creation screen, false shows the returned
     * message.
     */
    inner class CreateRoleObserver : BaseStateObserver<Any>(true) {
        override fun getRespDataSuccessWithMsg(respData: Any, msg : String) {
            onCreateRoleResult(respData as Boolean, msg)
        }

        fun onCreateRoleResult(success: Boolean, msg: String) {
            if (success) {
                ARouter
                    .getInstance()
                    .build("/kb_home/ui/CreateRoleActivity")
                    .navigation()
            } else {
                showMsg(msg)
            }
        }
    }

    override fun init() {
        mBind.ivSet.touchWide(16.dp2px())

        mBind.ivSet.onClick {
            if (!KVUtil.isUserLogin()) {
                showMsg("您尚未登录哦～")
            } else {
                ARouter.getInstance().build("/kb_user/ui/SettingsActivity").navigation()
            }
        }


        mBind.ivHead.onClick {
            ARouter.getInstance().build("/kb_user/ui/AccountSetActivity").navigation()
        }

        // Kept in a field so the scroll listener can read the last visible position and the
        // user-info observer can scroll back to the top.
        lm = LinearLayoutManager(activity)
        mBind.rvRole.layoutManager = lm
        naviAdapter = AgentAdapter(requireContext(), object : AgentItemListener2 {
            override fun onOptionClick(position: Int) {

            }

            // The result of the check arrives through CreateRoleObserver, registered in observe().
            override fun onCreateRoleClick(position: Int) {
                viewModel.checkCreateRole()
            }

            // Item and avatar clicks both open the agent detail screen with agent_type 1.
            override fun onItemClick(position: Int) {
                val agent = agentList[position]
                ARouter
                    .getInstance()
                    .build("/kb_home/ui/RoleDetailActivity")
                    .withString("agent_id", agent.agentId)
                    .withInt("agent_type", 1)
                    .navigation()
            }

            override fun onHeadClick(position: Int) {
                val agent = agentList[position]
                ARouter
                    .getInstance()
                    .build("/kb_home/ui/RoleDetailActivity")
                    .withString("agent_id", agent.agentId)
                    .withInt("agent_type", 1)
                    .navigation()
            }

        })
        mBind.rvRole.adapter = naviAdapter
        mBind.rvRole.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires only when scrolling has stopped on a non-empty list whose last item is
                // visible. Example: with 5 items, a last visible position of 4 gives 4 + 1 == 5
                // and passes, unless a load is already flagged or the adapter reports loading.
                if (!noMoreData && newState == RecyclerView.SCROLL_STATE_IDLE
                    && naviAdapter.itemCount != 0
                    && (lm.findLastVisibleItemPosition() + 1) == naviAdapter.itemCount
                    && !loadingMore && !naviAdapter.isLoading()
                ) {
                    loadingMore = true
                    agentList.size
                }
            }
        })

        mBind.wallet.onClick {
            ARouter.getInstance().build("/kb_user/ui/WalletActivity").navigation()
        }
        mBind.msg.onClick {
            ARouter.getInstance().build("/kb_user/ui/MsgActivity").navigation()
        }
        mBind.order.onClick {
            // The number passed selects the order tab; the top entry and the "all" entry both pass
            // 0.
            UniAppUtil.openUniMPOrder(context, 0) //打开我的订单小程序
        }
        mBind.lyNoRole.onClick {
            viewModel.checkCreateRole()
        }
        mBind.orderAll.onClick {
            UniAppUtil.openUniMPOrder(context, 0)
        }
        mBind.needPay.onClick {
            UniAppUtil.openUniMPOrder(context, 1)
        }
        mBind.needSend.onClick {
            UniAppUtil.openUniMPOrder(context, 2)
        }
        mBind.needCollect.onClick {
            UniAppUtil.openUniMPOrder(context, 3)
        }
        mBind.evaluate.onClick {
            UniAppUtil.openUniMPOrder(context, 4)
        }
        mBind.afterService.onClick {
            UniAppUtil.openUniMPOrder(context, 5)
        }
    }



    /**
     * Requests details only when a user_id is stored; TextUtils.isEmpty treats null and "" alike,
     * so no request is made before any login. The result reaches the user-info observer.
     */
    private fun loadUserDetail() {

        val userId = KVUtil.getString("user_id")
        if (!TextUtils.isEmpty(userId)) {
            viewModel.getUserInfo(UserInfoDetail(userId))
        }
    }

    /**
     * A guest who has no visitor session yet gets a visitor login using the device UUID and the
     * Umeng ID, and that login's observer then loads details. A guest with a visitor session loads
     * details directly. Both guest paths disable the actions and show the login prompt. A
     * logged-in user gets enabled actions, no prompt, details and the unread count.
     */
    private fun refreshLoginState() {
        if (!KVUtil.isUserLogin()) {
            if (!KVUtil.getBoolean("visitor_login", false)) {
                val pushNo = DeviceIdUtils.uuid
                val umId = UMConfigure.getUMIDString(requireContext())
                viewModel.visitorLogin(pushNo, umId)
            } else {
                loadUserDetail()
            }
            setActionsEnabled(false)
            mBind.experience.lyExperience.visibility = View.VISIBLE
            mBind.experience.toLogin.onClick {
                ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
            }
        } else {
            setActionsEnabled(true)
            mBind.experience.lyExperience.visibility = View.GONE
            loadUserDetail()
            viewModel.requestUnreadCount()
        }
    }

    /**
     * ivSet, wallet and msg are not toggled here; ivSet checks login in its own click handler
     * instead.
     */
    private fun setActionsEnabled(enabled: Boolean) {
        mBind.ivHead.isEnabled = enabled
        mBind.orderAll.isEnabled = enabled
        mBind.needPay.isEnabled = enabled
        mBind.needSend.isEnabled = enabled
        mBind.needCollect.isEnabled = enabled
        mBind.evaluate.isEnabled = enabled
        mBind.afterService.isEnabled = enabled
    }

    override fun observe() {
        viewModel.getUserInfoData().observe(this, object : BaseStateObserver<UserInfoBean>(null) {
            @SuppressLint("SetTextI18n")
            override fun getRespDataSuccess(respData: UserInfoBean) {
                // The avatar is loaded and cached as user_head only when the URL is non-empty;
                // otherwise the current image and the stored value stay as they are.
                if (!TextUtils.isEmpty(respData.userImage)) {
                    Glide.with(this@MeFragment)
                        .load(respData.userImage)
                        .apply(
                            RequestOptions.bitmapTransform(RoundedCorners(38.dp2px()))
                        )
                        .into(mBind.ivHead)

                    KVUtil.put("user_head", respData.userImage)
                }
                mBind.tvUserName.text = respData.userName
                mBind.tvUserNo.text = "ID:" + respData.userNo
                mBind.tvChatCount.text = respData.chatCount.toString()
                mBind.tvFansCount.text = respData.fansCount.toString()
                mBind.tvFollowCount.text = respData.followCount.toString()
                // Clearing first makes each refresh replace the list rather than append to it; a
                // null agent list leaves it empty.
                agentList.clear()
                respData.agentInfoList?.let {
                    agentList.addAll(it)
                }

                // An empty list swaps the RecyclerView for the empty-state layout.
                if (agentList.size == 0) {
                    mBind.rvRole.visibility = View.GONE
                    mBind.lyEmpty.visibility = View.VISIBLE
                } else {
                    mBind.rvRole.visibility = View.VISIBLE
                    mBind.lyEmpty.visibility = View.GONE
                }
                naviAdapter.setData(agentList)

                // A fresh list starts at the top, so paging state is reset along with the
                // position.
                lm.scrollToPosition(0)
                noMoreData = false
            }
        })

        // Stores the visitor's credentials and marks visitor_login, so the next refresh skips the
        // visitor login and only reloads details.
        viewModel.getVisitorLoginData().observe(this, object : BaseStateObserver<VisitorLoginBean>(null) {
            override fun getRespDataSuccess(respData: VisitorLoginBean) {
                Log.d("devuser: userId", respData.userId)
                KVUtil.put("user_id", respData.userId)
                KVUtil.put("user_head", respData.userImage)
                KVUtil.put("user_cookie", respData.voucher)
                KVUtil.put("ry_token", respData.rongToken)
                KVUtil.put("visitor_login", true)

                // Must follow storing user_id, since loadUserDetail reads that key and would
                // otherwise skip the request.
                loadUserDetail()
                dismissLoadingDialog()
            }

            // The loading dialog opened here is dismissed in the success handler above.
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }
        })

        viewModel.getUnreadCountData().observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespDataSuccess(respData: Any) {
                // The count arrives untyped and is read as a Number; for example 3 shows the dot
                // and 0 hides it.
                val totalUnreadCount = (respData as Number).toInt()
                updateBadge(totalUnreadCount)
            }

            private fun updateBadge(totalUnreadCount: Int) {
                if (totalUnreadCount > 0) {
                    mBind.msgDot.visibility = View.VISIBLE
                } else {
                    mBind.msgDot.visibility = View.GONE
                }
            }
        })
        viewModel.getCheckCreateRoleData().observe(this, CreateRoleObserver())
    }

    /**
     * A hidden-then-shown fragment gets no onResume, so the state is refreshed here as well.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refreshLoginState()
        }
    }

    /**
     * Also covers returning from other screens such as login or settings, which can change the
     * login state.
     */
    override fun onResume() {
        super.onResume()
        refreshLoginState()
    }

}
