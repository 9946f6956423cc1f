/*
 * Hosts the RongIM conversation list and performs a visitor login on first use. init logs in
 * through HomeViewModel with the device id and the Umeng UMID unless a visitor login or a user
 * login is already recorded, then places a ConversationListFragment into flChat. observe saves the
 * returned user id, avatar, voucher and Rong token to KVUtil and sets visitor_login, which stops
 * later init calls from logging in again. onResume hides the experience-expired mask once a user
 * is logged in.
 */
package com.sysavia.kb_home.ui

import android.util.Log
import android.view.View

import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.DeviceIdUtils
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.VisitorLoginBean
import com.sysavia.kb_home.databinding.FragmentChatBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.umeng.commonsdk.UMConfigure

import io.rong.imkit.conversationlist.ConversationListFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatFragment : BaseVMFragment<FragmentChatBinding>() {

    val viewModel by viewModel<HomeViewModel>()

    fun addConversationList() {
        val fragment = ConversationListFragment()
        // commitAllowingStateLoss lets the replace run even after state has been saved, but the
        // change can be lost on restore.
        childFragmentManager.beginTransaction().replace(R.id.flChat,fragment).commitAllowingStateLoss()
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_chat
    }

    override fun init() {
        val deviceId = DeviceIdUtils.uuid
        Log.d("devlog","deviceId--$deviceId"+"userId---"+ KVUtil.getString("user_id", ""))
        if (!KVUtil.getBoolean("visitor_login", false) && !KVUtil.isUserLogin()){
            viewModel.userLogin(deviceId,UMConfigure.getUMIDString(requireContext()))
        }
        addConversationList()
    }

    override fun observe() {
        viewModel.visitorLoginState.observe(this, object : BaseStateObserver<VisitorLoginBean>(null) {
            override fun getRespDataSuccess(it: VisitorLoginBean) {
                Log.d("devlog: rongToken", "rongToken received")
                Log.d("devlog: userId", it.userId)
                KVUtil.put("user_id",it.userId)
                KVUtil.put("user_head",it.userImage)
                KVUtil.put("user_cookie",it.voucher)
                KVUtil.put("ry_token",it.rongToken)
                KVUtil.put("visitor_login",true)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (KVUtil.isUserLogin()){
            //用户已经登录，去掉体验结束遮罩层
            mBind.experienceExpire.maskLayout.visibility = View.GONE
            mBind.flChat.isIntercept = false
        }
    }

}
