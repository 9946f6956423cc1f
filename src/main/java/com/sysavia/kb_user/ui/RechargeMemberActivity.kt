/*
 * Lets the user pick a membership plan and pay for it through the Alipay or WeChat SDK. The plan
 * list comes from LoginViewModel, and the first plan is preselected. Submitting requires the
 * agreement checkbox and a selected plan, then opens a dialog to choose the payment method. That
 * choice is stored in payType and is read again when the order response arrives, to decide which
 * SDK receives the order data. Success is reached either from the Alipay result handled on the
 * main thread or from an EventBus event of type 2, and both paths share one finish routine.
 */
package com.sysavia.kb_user.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.setClickableText
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_common.util.Constants
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.widget.PayBindDialog
import com.sysavia.kb_user.R
import com.sysavia.kb_user.adapter.ChargeMemberAdapter
import com.sysavia.kb_user.adapter.SimpleItemClickListener
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.PayAndroidUserVipReq
import com.sysavia.kb_user.bean.UserVipConfig
import com.sysavia.kb_user.bean.WxPayData
import com.sysavia.kb_user.databinding.ActivityRechargeMemberBinding
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

import alipay.AuthResult
import alipay.PayResult

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *
 * 充值会员
* */
@Route(path = "/kb_user/ui/RechargeMemberActivity")
class RechargeMemberActivity : BaseActivity<ActivityRechargeMemberBinding>() {
    /**
     * Created in init and reached only through a safe call in startWxPay, so a null client
     * silently skips the WeChat request.
     */
    private var wxApi: IWXAPI? = null

    private val viewModel by viewModel<LoginViewModel>()
    private lateinit var agentId: String
    lateinit var lm: LinearLayoutManager
    lateinit var chargeMemberAdapter: ChargeMemberAdapter
    /**
     * Null means no payable plan is selected, which blocks submission. It is set when the plan
     * list loads and again on each item click.
     */
    private var selectedUserVipId: String? = null
    /**
     * Written by the payment dialog before the order request is sent, and read later by the
     * payVipState observer, so the response is routed by the most recent choice.
     */
    private var payType: Int = 1//1支付宝 2微信

    override fun getLayoutID() = R.layout.activity_recharge_member

    override fun init() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)

        agentId = intent.getStringExtra("agent_id").toString()

        mBind.chatBack.onClick {
            finish()
        }

        viewModel.getUserVipConfigList()

        // The checkbox's selected flag is the only agreement state; the submit handler reads it
        // directly.
        mBind.ivCheck.onClick {
            it.isSelected = !it.isSelected
        }

        mBind.tvNote.setClickableText("已阅读并同意 会员服务协议", this,
            Color.parseColor("#FFFFFFFF"),
            Pair("会员服务协议", Constants.member_agreement))

        // Checks run in a fixed order: agreement first, then plan selection, and only then the
        // payment dialog opens.
        mBind.btnSubmit.onClick {
            if (!mBind.ivCheck.isSelected) {
                showMsg("请阅读同意协议！")
            } else {
                if (selectedUserVipId == null) {
                    showMsg("请选择要充值的会员类型！")
                } else {
                    val dialog = PayBindDialog()
                    dialog.setOnPayTypeListener(object : PayBindDialog.OnPayTypeListener {
                        override fun onClick(type: Int) {
                            payType = type
                            // Both branches send the same request and differ only in payType and
                            // in which app must be installed; any other type value sends nothing.
                            if (1 == payType) {
                                if (!AppUtils.isInstallAliPay(this@RechargeMemberActivity)) {
                                    Toast.makeText(this@RechargeMemberActivity, "未安装支付宝!", Toast.LENGTH_SHORT).show()
                                } else {
                                    viewModel.payAndroidUserVip(
                                        PayAndroidUserVipReq(selectedUserVipId,
                                            payType,
                                            1))
                                }
                            } else if (2 == payType) {
                                if (!AppUtils.isInstallWx(this@RechargeMemberActivity)) {
                                    Toast.makeText(this@RechargeMemberActivity, "未安装微信!", Toast.LENGTH_SHORT).show()
                                } else {
                                    viewModel.payAndroidUserVip(
                                        PayAndroidUserVipReq(selectedUserVipId,
                                            payType,
                                            1))
                                }
                            }
                        }
                    })
                    dialog.show(supportFragmentManager, "PayBindDialog")
                }
            }
        }

        lm = LinearLayoutManager(this)
        mBind.recyclerView.layoutManager = lm
        chargeMemberAdapter = ChargeMemberAdapter(this, object : SimpleItemClickListener {
            override fun onItemClick(position: Int) {
                // Items are cast to UserVipConfig, so the adapter data must hold only that type.
                val simpleData = chargeMemberAdapter.getData()[position] as UserVipConfig
                // An item with status 1 selects its userVipId; any other status clears the
                // selection, so the next submit asks for a plan again.
                selectedUserVipId =
                    if (simpleData.status == 1) simpleData.userVipId else null
            }
        })
        mBind.recyclerView.adapter = chargeMemberAdapter
    }

    override fun observe() {
        viewModel.userVipConfigListState.observe(this, object :
            BaseStateObserver<List<UserVipConfig>>(
            null) {
            override fun getRespDataSuccess(it: List<UserVipConfig>) {
                dismissLoadingDialog()
                // An empty list leaves the adapter untouched and selectedUserVipId null, so submit
                // keeps asking for a plan.
                if (it.size > 0) {
                    // The first plan is marked with status 1, and its id is taken from its month
                    // field rather than from the item's own userVipId.
                    it[0].status = 1
                    selectedUserVipId = it[0].month.userVipId
                    chargeMemberAdapter.setData(it)
                }
            }

            override fun getRespDataEnd(value: BaseResp<List<UserVipConfig>>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        viewModel.payVipState.observe(this, object : BaseStateObserver<BizContentData>(null) {
            override fun getRespDataSuccess(it: BizContentData) {
                dismissLoadingDialog()
                ("获取订单信息阿里---" + it.aliPayData).logDebug()
                ("获取订单信息微信---" + it.wxAppPayData?.toString()).logDebug()
                // If the field for the chosen method is null, no payment starts; only the loading
                // dialog is dismissed.
                if (1 == payType) {
                    it.aliPayData?.let {
                        startAliPay(it)
                    }
                } else {
                    it.wxAppPayData?.let {
                        startWxPay(it)
                    }
                }
            }

            override fun getRespDataEnd(value: BaseResp<BizContentData>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
    }

    private val ALI_PAY_MSG = 1
    private val AUTH_MSG = 2


    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread, and its result map
     * is handed to mHandler for main-thread handling.
     */
    private fun startAliPay(bizContent: String) {
        val runnable = Runnable {
            val alipay = PayTask(this@RechargeMemberActivity)
            val result = alipay.payV2(bizContent, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = ALI_PAY_MSG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        Thread(runnable).start()
    }

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ALI_PAY_MSG -> {
                    @Suppress("UNCHECKED_CAST")
                    val payResult = PayResult(msg.obj as Map<String?, String?>)
                    val resultInfo = payResult.result
                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any status other than the success code leaves the screen open and shows
                        // no message.
                        handlePaySuccess()
                    }
                }
                AUTH_MSG -> {
                    @Suppress("UNCHECKED_CAST")
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    // 结果码
                    val resultCode = authResult.resultStatus
                    // 判断resultStatus 为“9000”且result 为“200”，成功时不做处理
                    if (TextUtils.equals(resultCode, "9000") &&
                        TextUtils.equals(authResult.result, "200")
                    ) {
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shared by the Alipay result and EventBus type 2. It posts EventEntity(1), which this
     * activity also receives but ignores, because onMessageEvent acts only on type 2.
     */
    private fun handlePaySuccess() {
        showMsg("充值成功！")
        EventBus.getDefault().post(EventEntity(1))

        // 日志统计：完成支付
        reportPaymentFinish()

        finish()
    }

    /**
     * 支付完成统计
     */
    private fun reportPaymentFinish() {
        // The user id comes from key-value storage and is sent under the key userid with the
        // __finish_payment event.
        val userId = KVUtil.getString("user_id")
        val eventHashMap: MutableMap<String, String> = HashMap()
        eventHashMap["userid"] = userId  // 用户ID
        MobclickAgent.onEvent(this@RechargeMemberActivity,
            "__finish_payment",
            eventHashMap)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart, which checks isRegistered first so that repeated
        // onStart calls never register twice.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. Type 2 runs the same success path as an Alipay success code,
     * and every other type is only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) {
        ("eventBus--" + event.type).logDebug()
        if (event.type == 2) {
            handlePaySuccess()
        }
    }

    //启动微信支付
    private fun startWxPay(wxPayData: WxPayData) {
        // Copies the server's prepay fields into the SDK request one to one; a null timestamp
        // stays null instead of becoming text.
        val req = PayReq()
        req.appId = wxPayData.appId
        req.partnerId = wxPayData.merchantId
        req.prepayId = wxPayData.prepayid
        req.packageValue = wxPayData.packageVal
        req.nonceStr = wxPayData.nonceStr
        req.timeStamp = wxPayData.timestamp?.toString()
        req.sign = wxPayData.paySign
        wxApi?.sendReq(req)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
