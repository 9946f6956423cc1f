/*
 * Runs the membership renew and upgrade screen: init fills the user header from the launch intent,
 * requests the renewal list and the user data, and wires the agreement check, the list selection
 * and the submit button. observe reacts to three view-model states: user data refreshes the
 * header, the list fills the adapter, and the created order starts an Alipay or WeChat payment.
 * Alipay results come back on a background thread and are passed to the main-thread handler.
 * WeChat results arrive as an EventBus event of type 2. Both paths end in onPaySuccess, which
 * posts event 1, reports analytics and closes the screen.
 */
package com.sysavia.kb_user.ui

import android.annotation.SuppressLint
import com.sysavia.kb_common.util.Extension.dp2px
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.loadRoundedImage
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.setClickableText
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_common.util.Constants
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.widget.PayBindDialog
import com.sysavia.kb_user.R
import com.sysavia.kb_user.adapter.SimpleItemClickListener
import com.sysavia.kb_user.adapter.UpChargeMemberAdapter
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.PayAndroidUserVipReq
import com.sysavia.kb_user.bean.UpgradeVip
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.bean.WxPayData
import com.sysavia.kb_user.databinding.ActivityUpChargeBinding
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import alipay.AuthResult
import alipay.PayResult

@Route(path = "/kb_user/ui/UpChargeActivity")
class UpChargeActivity : BaseActivity<ActivityUpChargeBinding>() {
    //微信支付
    private var wxApi: IWXAPI? = null

    //1=支付宝，2=微信
    private var payChannel: Int = 1

    lateinit var lm: LinearLayoutManager

    /**
     * 2=续费,3=升级
     */
    private var vipOperationType: Int? = null

    //启动参数 agent_id
    private var agentId: String = ""

    //选中的会员id
    private var selectedVipId: String? = null

    lateinit var chargeMemberAdapter: UpChargeMemberAdapter

    /**
     * Message codes for the handler; authResultWhat is matched in the handler but only
     * payResultWhat is sent by startAliPay.
     */
    private val payResultWhat = 1    //支付结果
    private val authResultWhat = 2  //授权结果

    private val viewModel: LoginViewModel by viewModel()

    /**
     * Set only from the launch intent; the userEnergyState observer redraws the header but does
     * not assign this field.
     */
    private var userEnergy: UserEnergy? = null

    override fun getLayoutID(): Int = R.layout.activity_up_charge

    override fun init() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        // Calling toString on a missing extra gives the text "null", not an empty string, so
        // agentId is never null.
        agentId = intent.getStringExtra("agent_id").toString()
        userEnergy = intent.getParcelableExtra("UserEnergy")
        // Header is drawn immediately from the intent data, then redrawn when getUserEnergy
        // returns.
        userEnergy?.run {
            mBind.userNameText.text = "你好，${userName}"
            if (!TextUtils.isEmpty(userImage)) {
                mBind.userImg.loadRoundedImage(userImage, 32)
            } else {
                Glide.with(this@UpChargeActivity)
                    .load(R.mipmap.default_black_head)
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(32.dp2px())
                        )
                    )
                    .into(mBind.userImg)
            }
            // With userVipType 2 this reads the senior-member label followed by the expiry time;
            // an unknown type leaves the label empty.
            mBind.period.text = "${getVipTypeName(this)}有效期至${userVipGmtTime}"
        }
        //返回
        mBind.chatBack.onClick {
            finish()
        }
        // Both requests are answered through the observers registered in observe; the list result
        // is used only when userEnergy is non-null.
        viewModel.getRenewVipData()
        viewModel.getUserEnergy()

        // 勾选协议
        mBind.ivCheck.onClick {
            // The selected state of ivCheck is the only record of agreement, and submit checks it
            // first.
            it.isSelected = !it.isSelected
        }

        mBind.tvNote.setClickableText(
            "已阅读并同意 会员服务协议",
            this,
            Color.parseColor("#FFFFFFFF"),
            "会员服务协议" to Constants.member_agreement
        )

        //提交
        mBind.btnSubmit.onClick {
            // Checks run in order, agreement first and then a selection, so an unchecked box is
            // reported even if no plan is chosen.
            if (!mBind.ivCheck.isSelected) {
                showMsg("请阅读同意协议！")
                return@onClick
            }
            if (selectedVipId == null) {
                showMsg("请选择要充值的会员类型！")
                return@onClick
            }
            val dialog = PayBindDialog()
            dialog.setOnPayTypeListener(object : PayBindDialog.OnPayTypeListener {
                override fun onClick(bindType: Int) {
                    // payChannel is stored before the request, because the payVipState observer
                    // reads it later to pick the SDK.
                    payChannel = bindType
                    if (1 == payChannel) {
                        if (!AppUtils.isInstallAliPay(this@UpChargeActivity)) {
                            Toast.makeText(this@UpChargeActivity, "未安装支付宝!", Toast.LENGTH_SHORT)
                                .show()
                            return
                        } else {
                            // For both channels the request carries the current selectedVipId and
                            // vipOperationType, as set by the last list tap.
                            viewModel.payAndroidUserVip(
                                PayAndroidUserVipReq(
                                    selectedVipId,
                                    payChannel,
                                    vipOperationType
                                )
                            )
                        }
                    } else if (2 == payChannel) {
                        if (!AppUtils.isInstallWx(this@UpChargeActivity)) {
                            Toast.makeText(this@UpChargeActivity, "未安装微信!", Toast.LENGTH_SHORT)
                                .show()
                            return
                        }
                        viewModel.payAndroidUserVip(
                            PayAndroidUserVipReq(
                                selectedVipId,
                                payChannel,
                                vipOperationType
                            )
                        )
                    }
                }
            })
            dialog.show(supportFragmentManager, "PayBindDialog")
        }

        //续费会员列表
        lm = LinearLayoutManager(this)
        mBind.ryList.layoutManager = lm
        // Tapping an item sets both the chosen id and the operation type used by submit and by
        // onPaySuccess.
        chargeMemberAdapter = UpChargeMemberAdapter(this, object : SimpleItemClickListener {
            override fun onItemClick(position: Int) {
                val upgradeVip = chargeMemberAdapter.getData()[position]
                //判定状态
                if (upgradeVip.status == 1) {
                    selectedVipId = upgradeVip.userVipId
                } else {
                    selectedVipId = null
                }
                //判断操作类型（类型高于首项为升级，否则为续费）
                if (upgradeVip.userVipType > (chargeMemberAdapter.getData()[0]).userVipType) {
                    vipOperationType = 3
                    mBind.btnSubmit.text = "升级"
                } else {
                    vipOperationType = 2
                    mBind.btnSubmit.text = "续费"
                }
            }
        })
        mBind.ryList.adapter = chargeMemberAdapter
    }

    override fun observe() {
        // The loading dialog is shown at request start and dismissed in each of the end callbacks
        // overridden here.
        viewModel.userEnergyState.observe(this, object : BaseStateObserver<UserEnergy>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
                it.run {
                    mBind.userNameText.text = "你好，${userName}"
                    if (!TextUtils.isEmpty(userImage)) {
                        mBind.userImg.loadRoundedImage(userImage, 32)
                    } else {
                        Glide.with(this@UpChargeActivity)
                            .load(R.mipmap.default_black_head)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    RoundedCorners(32.dp2px())
                                )
                            )
                            .into(mBind.userImg)
                    }
                    mBind.period.text = "${getVipTypeName(this)}有效期至${userVipGmtTime}"
                }
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        viewModel.upgradeVipListState
            .observe(this, object : BaseStateObserver<List<UpgradeVip>>(null) {
                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }

                override fun getRespDataSuccess(list: List<UpgradeVip>) {
                    dismissLoadingDialog()
                    // The list is added together with userVoiceStatus from the intent's
                    // UserEnergy. If that extra was missing, run is skipped and the list stays
                    // empty.
                    userEnergy?.run { chargeMemberAdapter.addData(list, userVoiceStatus) }
                }

                override fun getRespDataEnd(value: BaseResp<List<UpgradeVip>>) {
                    dismissLoadingDialog()
                }

                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }
            })

        viewModel.payVipState.observe(this, object : BaseStateObserver<BizContentData>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: BizContentData) {
                dismissLoadingDialog()
                "获取订单信息阿里---${it.aliPayData}".logDebug()
                "获取订单信息微信---${it.wxAppPayData}".logDebug()
                // Any payChannel other than 1 is treated as WeChat. Missing payload data for the
                // chosen channel means no payment starts.
                if (1 == payChannel) {
                    it.aliPayData?.run {
                        //阿里支付
                        startAliPay(this)
                    }
                } else {
                    it.wxAppPayData?.run {
                        startWxPay(this)
                    }
                }
            }

            override fun getRespDataEnd(value: BaseResp<BizContentData>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
    }

    /**
     * Maps userVipType 1 to 3 to a display label and returns an empty string for any other value.
     */
    fun getVipTypeName(userEnergy: UserEnergy) =
        when (userEnergy.userVipType) {
            1 -> "普通会员"
            2 -> "高级会员"
            3 -> "超级会员"
            else -> ""
        }

    //阿里支付
    fun startAliPay(bizContent: String) {
        // payV2 blocks until the Alipay flow returns, so it runs on its own thread, and the result
        // map goes back to the UI through handler.
        val payRunnable = Runnable {
            val alipay = PayTask(this@UpChargeActivity)
            // The second argument shows the SDK's loading indicator while the payment is in
            // progress.
            val result: Map<String, String> = alipay.payV2(bizContent, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = payResultWhat
            msg.obj = result
            handler.sendMessage(msg)
        }
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        @SuppressWarnings("unchecked")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                payResultWhat -> {
                    // PayResult wraps the raw map from payV2; onPaySuccess runs only when
                    // resultStatus equals the string "9000", and any other status is dropped
                    // silently.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    val resultInfo: String = payResult.result

                    val payResultStatus: String = payResult.resultStatus
                    if (TextUtils.equals(payResultStatus, "9000")) {
                        // 支付宝支付成功后回调
                        onPaySuccess()
                    }
                }
                authResultWhat -> {
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus: String = authResult.resultStatus
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (TextUtils.equals(authResult.result, "200")) {
                        }
                    }
                }
                else -> {}
            }
        }
    }

    //微信支付
    fun startWxPay(wxPayData: WxPayData) {
        // Each field is copied from the server's WxPayData order. The result is not returned here;
        // it comes back later through the EventBus event handled in onMessageEvent.
        val payRequest = PayReq()

        payRequest.appId = wxPayData.appId
        payRequest.partnerId = wxPayData.merchantId
        payRequest.prepayId = wxPayData.prepayid
        payRequest.packageValue = wxPayData.packageVal
        payRequest.nonceStr = wxPayData.nonceStr
        // A null timestamp stays null rather than becoming the text "null".
        payRequest.timeStamp = wxPayData.timestamp?.toString()
        payRequest.sign = wxPayData.paySign
        // The call does nothing if init has not yet created wxApi.
        wxApi?.sendReq(payRequest)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onStart, so the subscriber stops receiving events once
        // the activity is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times per instance, and EventBus throws if the same subscriber
        // registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Delivered on the main thread; event type 2 is the payment-success signal, and all other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) {
        "eventBus--${event.type}".logDebug()
        when (event.type) {
            2 -> {
                //支付成功后回调
                onPaySuccess()
            }

            else -> {}
        }
    }

    /**
     * A null vipOperationType shows no message, but the event is still posted and the screen still
     * closes.
     */
    private fun onPaySuccess() {
        if (2 == vipOperationType) {
            showMsg("会员续费成功！")
        } else if (3 == vipOperationType) {
            showMsg("会员升级成功！")
        }
        // EventEntity(1) is posted for other subscribers; this activity handles only type 2, so it
        // does not react to its own post.
        EventBus.getDefault().post(EventEntity(1))
        reportPaymentFinished()
        finish()
    }

    /**
     * Sends the stored user_id under the "userid" key with the "__finish_payment" analytics event.
     */
    private fun reportPaymentFinished() {
        val userId = KVUtil.getString("user_id")
        val paramMap = HashMap<String, String>()
        paramMap["userid"] = userId
        MobclickAgent.onEvent(this, "__finish_payment", paramMap)
    }
}
