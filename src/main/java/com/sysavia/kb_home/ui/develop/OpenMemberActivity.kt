/*
 * Runs the voice membership purchase screen: it loads the plan list and the user's coupons, lets
 * the user pick a plan, an optional coupon and Alipay or WeChat Pay, then asks homeViewModel for
 * an order. The bizContent observer turns the returned order into an Alipay call on a worker
 * thread or a WeChat PayReq, choosing by the payType field. Alipay results come back through the
 * main-thread handler, and an EventBus event of type 2 or a success response without data also
 * ends in onPaySuccess. The plan, coupon and pay-method choices live in the mutable fields, and
 * the coupon choice is reset whenever the plan changes.
 */
package com.sysavia.kb_home.ui.develop

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.setCornerRadius
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.MemberAdapter
import com.sysavia.kb_home.bean.AgentAudioVipBean
import com.sysavia.kb_home.bean.PayAndroidRmbAgentAudioVipReq
import com.sysavia.kb_home.databinding.ActivityOpenMemberBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_user.adapter.OnItemClickListener
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.CouponData
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.WxPayData
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import alipay.AuthResult
import alipay.PayResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 语音充值
 */
@Route(path = "/kb_home/ui/OpenMemberActivity")
class OpenMemberActivity : BaseActivity<ActivityOpenMemberBinding>() {
    var agentId: String? = null
    /**
     * Set only from a clicked item whose status is 1. While it is null, the buy button and the
     * coupon toggle only show a message.
     */
    var selectedVipType: String? = null
    /**
     * Both coupon fields are cleared together when the plan changes or the coupon is unticked, so
     * a coupon never carries over to another plan.
     */
    var couponUserId: String? = null   // 选中的优惠券 userId
    var couponAmount: Int? = null   // 选中的优惠券 优惠金额
    var selectedVip: AgentAudioVipBean? = null
    /**
     * Filled by the coupon observer. While it is still null, plan clicks leave the coupon row as
     * it was and the coupon toggle does nothing.
     */
    var couponData: CouponData? = null
    lateinit var memberAdapter: MemberAdapter
    lateinit var gm: GridLayoutManager
    var wxApi: IWXAPI? = null // 微信支付
    val homeViewModel: HomeViewModel by viewModel()
    val loginViewModel: LoginViewModel by viewModel()
    /**
     * The bizContent observer reads this to choose which order data to use. It is set only when a
     * pay option becomes selected, never when one is deselected.
     */
    private var payType = 1        // 1 支付宝 2 微信

    /**
     * 从优惠券数据中查找对应的优惠券 userId
     */
    fun findCouponUserId(audioVipData: AgentAudioVipBean, couponData: CouponData): String? {
        // Only the first coupon of the list that matches the plan's vipType is used. For example,
        // vipType "quarter" with two quarter coupons gives the first one's couponUserId, while an
        // empty list or any other vipType gives null.
        return when (audioVipData.vipType) {
            "month" -> couponData.run {
                if (monthCouponList.size > 0) {
                    monthCouponList[0].couponUserId
                } else
                    null
            }

            "quarter" -> couponData.run {
                if (quarterCouponList.size > 0) {
                    quarterCouponList[0].couponUserId
                } else
                    null
            }

            "year" -> couponData.run {
                if (yearCouponList.size > 0) {
                    yearCouponList[0].couponUserId
                } else
                    null
            }

            else -> null
        }
    }

    /**
     * 支付成功
     */
    fun onPaySuccess() {
        showMsg("开通成功！")
        // This activity's own subscriber acts only on type 2, so posting type 1 here does not
        // re-enter onPaySuccess.
        EventBus.getDefault().post(EventEntity(1))
        // finish only schedules the close, so the navigation below still runs and the result
        // screen opens as this one goes.
        finish()
        if (agentId != null)
            ARouter.getInstance().build("/kb_home/ui/WavChargeResultActivity")
                .withString("agent_id", agentId)
                .navigation()
    }

    /**
     * 微信支付
     */
    fun startWxPay(wxPayData: WxPayData) {
        val request = PayReq()
        request.appId = wxPayData.appId
        request.partnerId = wxPayData.merchantId
        request.prepayId = wxPayData.prepayid
        request.packageValue = wxPayData.packageVal
        request.nonceStr = wxPayData.nonceStr
        // The timestamp is sent as text, and a null timestamp stays null.
        request.timeStamp = wxPayData.timestamp?.toString()
        request.sign = wxPayData.paySign
        // Nothing is sent if wxApi is null. The outcome is not returned here.
        wxApi?.sendReq(request)
    }

    override fun getLayoutID(): Int = R.layout.activity_open_member

    /**
     * 支付宝支付
     */
    fun startAliPay(bizContent: String) {
        val activity = this
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(activity)
            // 调用支付接口，获取支付结果
            val result = alipay.payV2(bizContent, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = ALI_PAY_MSG
            msg.obj = result
            // Hands the result map to the main-thread handler, where the status is checked and UI
            // work is allowed.
            handler.sendMessage(msg)
        }
        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    override fun init() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        mBind.ivCheck.setCornerRadius(16.dp2px())
        // The string template gives agentId a non-null value here, so the agentId?.run checks in
        // the buy handler go on to send the request.
        agentId = "${intent.getStringExtra("agent_id")}"
        mBind.chatBack.onClick {
            finish()
        }
        // 购买
        mBind.clBuy.onClick {
            // The outer null check catches a missing purchasable plan and shows the second
            // message. The inner when checks which pay option is ticked.
            selectedVipType?.run {
                when {
                    mBind.rlAiPay.isSelected -> {
                        // The app check runs before any order is requested, so no order is created
                        // when the app is missing.
                        if (!AppUtils.isInstallAliPay(this@OpenMemberActivity)) {
                            Toast.makeText(this@OpenMemberActivity, "未安装支付宝!", Toast.LENGTH_SHORT).show()
                            return@onClick
                        }
                        agentId?.run {
                            homeViewModel.payAndroidRmbAgentAudioVip(
                                PayAndroidRmbAgentAudioVipReq(
                                    this,
                                    mBind.etCityWordCode.text.toString().trim(),
                                    selectedVipType,
                                    couponUserId,
                                    payType = 1
                                )
                            )
                        }
                        return@onClick
                    }

                    mBind.rlWxPay.isSelected -> {
                        if (!AppUtils.isInstallWx(this@OpenMemberActivity)) {
                            Toast.makeText(this@OpenMemberActivity, "未安装微信!", Toast.LENGTH_SHORT).show()
                            return@onClick
                        }
                        agentId?.run {
                            homeViewModel.payAndroidRmbAgentAudioVip(
                                PayAndroidRmbAgentAudioVipReq(
                                    this,
                                    mBind.etCityWordCode.text.toString().trim(),
                                    selectedVipType,
                                    couponUserId,
                                    payType = 2
                                )
                            )
                        }
                        return@onClick
                    }

                    else -> {
                        showMsg("请选择支付方式！")
                    }
                }
            } ?: run {
                showMsg("请选择付款方式！")
            }
        }
        gm = GridLayoutManager(this, 3)
        mBind.rvMember.layoutManager = gm
        memberAdapter = MemberAdapter(this, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The cast is nullable, so a null entry skips the assignment and then hides the
                // coupon row below.
                val data = memberAdapter.getData()[position] as AgentAudioVipBean?
                data?.run {
                    selectedVip = this
                    // A plan whose status is not 1 can still be shown and clicked, but it clears
                    // selectedVipType, so it cannot be bought.
                    selectedVipType = if (status == 1) vipType else null
                }
                // 切换会员种类时，重置优惠券信息
                mBind.ivCheck.isSelected = false
                couponUserId = null
                couponAmount = null
                // Unbuyable plans and null entries hide the coupon row and stop here, with the
                // coupon already reset.
                if (data?.status != 1) {
                    mBind.couponLayout.visibility = View.GONE
                    return
                }
                couponData?.run {
                    // selectedVip was just set to this status-1 item, so the !! holds. The row
                    // shows only if the plan's first coupon has a non-empty couponUserId.
                    if (!TextUtils.isEmpty(findCouponUserId(selectedVip!!, this))) {
                        mBind.couponLayout.visibility = View.VISIBLE
                    } else {
                        mBind.couponLayout.visibility = View.GONE
                    }
                }
            }
        })
        mBind.rvMember.adapter = memberAdapter
        mBind.ivCheck.onClick {
            // 没有选择会员类型直接不给用
            if (selectedVipType == null) {
                showMsg("请先选择付款方式")
                return@onClick
            }
            couponData?.run {
                // The tick flips only once coupon data has loaded. The userId and amount come from
                // the same first coupon that findCouponUserId picks.
                it.isSelected = !it.isSelected
                if (it.isSelected) {
                    couponUserId = findCouponUserId(selectedVip!!, this)
                    couponAmount = findCouponAmount(selectedVip!!, this)
                } else {
                    couponUserId = null
                    couponAmount = null
                }
            }
        }
        // Both loads start after the adapter exists, because the plan-list observer fills
        // memberAdapter.
        homeViewModel.getAgentAudioVipTypeList()
        loginViewModel.getCouponList()
        mBind.rlAiPay.onClick {
            // Ticking one pay option always clears the other, so at most one is selected. Tapping
            // a ticked option unticks it and leaves payType unchanged. For example, if Alipay is
            // ticked and then tapped again, neither option is ticked and the buy button shows the
            // choose-method message.
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                payType = 1
            }
            mBind.rlWxPay.isSelected = false
        }
        mBind.rlWxPay.onClick {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                payType = 2
            }
            mBind.rlAiPay.isSelected = false
        }
    }

    /**
     * 从优惠券数据中查找对应的优惠券 优惠价格
     */
    fun findCouponAmount(audioVipData: AgentAudioVipBean, couponData: CouponData): Int? {
        return when (audioVipData.vipType) {
            "month" -> couponData.run {
                if (monthCouponList.size > 0) {
                    monthCouponList[0].couponAmount
                } else
                    null
            }

            "quarter" -> couponData.run {
                if (quarterCouponList.size > 0) {
                    quarterCouponList[0].couponAmount
                } else
                    null
            }

            "year" -> couponData.run {
                if (yearCouponList.size > 0) {
                    yearCouponList[0].couponAmount
                } else
                    null
            }

            else -> null
        }
    }

    override fun observe() {
        // Each observer shows the loading dialog at the start and dismisses it at the end or on
        // success. This one only stores the coupon data for later plan clicks.
        loginViewModel.couponState.observe(this, object : BaseStateObserver<CouponData>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: CouponData) {
                couponData = it
            }

            override fun getRespDataEnd(t: BaseResp<CouponData>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        homeViewModel.agentAudioVipList.observe(this, object : BaseStateObserver<List<AgentAudioVipBean>>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: List<AgentAudioVipBean>) {
                dismissLoadingDialog()
                // Replaces the whole plan list. The selection fields are not reset here.
                memberAdapter.refreshAll(it)
            }

            override fun getRespDataEnd(t: BaseResp<List<AgentAudioVipBean>>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        loginViewModel.cachedUserInfoState.observe(this, object : BaseStateObserver<UserInfoBean>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: UserInfoBean) {
                dismissLoadingDialog()
                // The city code input is shown only when the user has no cityWordCode yet.
                if (TextUtils.isEmpty(it.cityWordCode)) {
                    mBind.cityWordCodeTitle.visibility = View.VISIBLE
                    mBind.cityWordCodeHint.visibility = View.VISIBLE
                    mBind.etCityWordCode.visibility = View.VISIBLE
                } else {
                    mBind.cityWordCodeTitle.visibility = View.GONE
                    mBind.cityWordCodeHint.visibility = View.GONE
                    mBind.etCityWordCode.visibility = View.GONE
                }
            }

            override fun getRespDataEnd(t: BaseResp<UserInfoBean>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        homeViewModel.bizContent.observe(this, object : BaseStateObserver<BizContentData>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: BizContentData) {
                dismissLoadingDialog()
                "获取订单信息阿里---${it.aliPayData}".logDebug()
                "获取订单信息微信---${it.wxAppPayData}".logDebug()
                // Any payType other than 1 takes the WeChat branch. If the matching order data is
                // null, no payment starts.
                if (1 == payType) {
                    it.aliPayData?.run {
                        startAliPay(this)
                    }
                } else {
                    it.wxAppPayData?.run {
                        startWxPay(this)
                    }
                }
            }

            override fun getRespDataEnd(t: BaseResp<BizContentData>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
                // A success response that carries no data is treated as a finished purchase and
                // goes straight to onPaySuccess.
                onPaySuccess()
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // The subscriber is removed only on destroy, so it also receives events while the activity
        // is stopped.
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ALI_PAY_MSG -> {
                    val result = msg.obj as Map<String?, String?>
                    val payResult = PayResult(result)
                    val resultInfo = payResult.result // 同步返回需要验证的信息
                    val resultStatus = payResult.resultStatus
                    // Only status "9000" is handled. Any other status leaves the screen open with
                    // no message.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        onPaySuccess()
                    }
                }

                AUTH_MSG -> {
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus = authResult.resultStatus
                    if (TextUtils.equals(resultStatus, "9000")
                        && TextUtils.equals(authResult.resultCode, "200")
                    ) {
                        // 授权成功，暂不处理
                    }
                }

                else -> {}
            }
        }
    }
    /**
     * These are message codes shared by startAliPay and the handler. Only ALI_PAY_MSG is sent in
     * this class.
     */
    private val ALI_PAY_MSG = 1
    private val AUTH_MSG = 2

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(mEventEntity: EventEntity) {
        "eventBus--${mEventEntity.type}".logDebug()
        // Only type 2 is acted on, and it ends the purchase like a direct success. Every other
        // type is only logged.
        when (mEventEntity.type) {
            2 -> {
                onPaySuccess()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Balance and user info are refreshed on every resume, so coming back from a payment app
        // runs the city code check again.
        loginViewModel.getUserYanBalance()
        loginViewModel.getUserInfo()
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check stops a second onStart, after a stop without destroy, from
        // registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
