/*
 * Lets the user pick a top-up amount, either from a server-supplied grid of fixed options or by
 * typing a custom amount, choose Alipay or WeChat, and then request an order from LoginViewModel.
 * init wires the click handlers and the text watcher that keep chargeAmount, chargeType and
 * payType in step, and it asks for the option list. observe feeds that list into the adapter and,
 * once an order arrives, hands its payload to the payment SDK that payType names. Alipay results
 * come back from a worker thread through payHandler, and a type-2 EventBus event also counts as
 * success; both paths end in onChargeSuccess, which shows a message and closes the screen.
 */
package com.sysavia.kb_user.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.clickSpan
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_user.R
import com.sysavia.kb_user.adapter.ChargeAdapter
import com.sysavia.kb_user.adapter.OnItemClickListener
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.WxPayData
import com.sysavia.kb_user.bean.YanRechargeReq
import com.sysavia.kb_user.bean.YanRechargeTypeData
import com.sysavia.kb_user.bean.YanRechargeTypeReq
import com.sysavia.kb_user.databinding.ActivityChargeBinding
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import alipay.AuthResult
import alipay.PayResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_user/ui/ChargeActivity")
class ChargeActivity : BaseActivity<ActivityChargeBinding>() {
    private var wxApi: IWXAPI? = null //微信api
    lateinit var chargeAdapter: ChargeAdapter
    lateinit var gm: GridLayoutManager
    /**
     * Amount sent in the order request; null means no usable amount is chosen and dims the confirm
     * button. Typed input is stored multiplied by 100, while grid options store yanRechargeType as
     * given.
     */
    var chargeAmount: Int? = null
    private var openMember: Int = 0
    /**
     * Holds the pending text update so that each new keystroke cancels the previous one.
     */
    private var debounceJob: Job? = null //防抖动

    //用户协议
    private val userAgreementUrl = "https://web.app.example/share/test/app-share/userAgreement.html"

    private val loginViewModel by viewModel<LoginViewModel>()

    /**
     * Set only when a method is toggled on, so it keeps its last value after deselection; the
     * confirm handler checks the selected views, while the order response is routed by this field.
     */
    private var payType = 1 //支付方式 1-支付宝,2-微信支付
    /**
     * Decides whether clearing the text field also clears chargeAmount.
     */
    var chargeType = 1 //1:选择固定金额，2：自定义金额

    private val chatTag = "chat"

    private val placeholder = ""

    /**
     * Message codes for results posted to payHandler; startAlipayPay posts with alipayMsgWhat.
     */
    private val alipayMsgWhat = 1
    private val authMsgWhat = 2

    //支付状态监听
    @SuppressLint("HandlerLeak")
    private val payHandler: Handler = object : Handler() {
        // Runs on the looper of the thread that built the handler, which is the main thread during
        // activity construction, so it may touch views and finish the activity; msg.obj is the map
        // returned by payV2.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                alipayMsgWhat -> {
                    @Suppress("UNCHECKED_CAST")
                    val result  = PayResult(msg.obj as Map<String?, String?>)
                    val resultStatus = result.resultStatus

                    "充值结果---${result.result }".logDebug()
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Any other resultStatus leaves the screen open with no message.
                        onChargeSuccess()
                    }
                }

                authMsgWhat -> {
                    @Suppress("UNCHECKED_CAST")
                    val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                    val resultStatus = authResult.resultStatus

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.result, "200")) {

                    } else {

                    }
                }

                else -> {}
            }
        }
    }

    //updateConfirmButton 更新确认按钮状态
    private fun updateConfirmButton(){
        // Only the alpha changes and the button stays clickable, so the tvCharge handler repeats
        // these checks itself.
        if ((mBind.rlAiPay.isSelected || mBind.rlWxPay.isSelected) && chargeAmount != null) {
            mBind.tvCharge.alpha = 1.0f
        } else {
            mBind.tvCharge.alpha = 0.3f
        }
    }

    //关闭界面
    private fun onCloseClick(view: View) {
        finish()
    }

    //充值成功
    private fun onChargeSuccess() {
        showMsg("充值成功！")
        finish()
    }

    //输入金额防抖处理
    private fun updateDebounced(input: String) {
        debounceJob?.cancel()
        debounceJob = CoroutineScope(Dispatchers.Main).launch {
            // Only the last input within a 100 ms burst of typing is applied.
            delay(100) // 延迟时间
            if (input.isNotBlank()) {
                // Non-numeric text such as "12a" gives null; numbers are clamped to the Int range
                // before they are scaled.
                val num = input.toLongOrNull()?.coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong())
                // Shows ten times the input, e.g. "50" displays "500".
                mBind.yzNumText.text = if (num != null) "${num * 10}" else "0"
                // Clamped again after multiplying so that huge input saturates at Int.MAX_VALUE
                // instead of overflowing; "50" becomes 5000.
                chargeAmount = num?.let { (it * 100).coerceIn(Int.MIN_VALUE.toLong(), Int.MAX_VALUE.toLong()).toInt() }
                // Typing a custom amount deselects any grid option and switches to custom mode.
                chargeAdapter.clearSelection()
                chargeType = 2
            } else {
                //当置空后,设置显示值为0
                mBind.yzNumText.text = "0"
                // This branch also runs after a grid click calls setText(""); chargeType is 1
                // then, so the grid amount survives the clearing.
                if (chargeType != 1) {
                    chargeAmount = null
                }
            }
            updateConfirmButton()
        }
    }

    //微信支付
    private fun launchWxPay(wxPayData: WxPayData){
        // Copies the server order fields into the SDK request; the timestamp is turned into a
        // string for PayReq.
        val payReq = PayReq()

        payReq.appId = wxPayData.appId  // 应用id
        payReq.partnerId = wxPayData.merchantId  // 商户号
        payReq.prepayId = wxPayData.prepayid  //预支付订单
        payReq.packageValue = wxPayData.packageVal
        payReq.nonceStr = wxPayData.nonceStr  //随机字符串
        payReq.timeStamp = wxPayData.timestamp?.toString()
        payReq.sign = wxPayData.paySign //支付签名
        // Nothing here waits for a result; the screen closes on success only through payHandler or
        // onMessageEvent.
        wxApi?.sendReq(payReq)
    }

    //支付宝支付
    private fun startAlipayPay(bizContent: String){
        // payV2 blocks until the payment UI returns, so it runs on a new thread and its result is
        // posted back to the main thread through payHandler.
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(this)
            // 调用支付接口，获取支付结果
            val result: MutableMap<String, String> = alipay.payV2(bizContent, true)

            Log.i("msp", result.toString())

            val msg = Message()
            msg.what = alipayMsgWhat
            msg.obj = result
            payHandler.sendMessage(msg)
        }

        // 异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    override fun getLayoutID(): Int = R.layout.activity_charge

    override fun init() {
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this, false)

        // The toolbar back button closes the screen without any payment step.
        mBind.toolBar.setBackClickListener(::onCloseClick)

        //获取类型
        openMember = intent.getIntExtra("open_member", 0)

        wxApi =  WXAPIFactory.createWXAPI(this, "WX_APP_ID", false)

        //切换是否已阅读以及同意用户协议的状态
        mBind.ivCheck.onClick {
            // Only flips the checkbox's selected state.
            it.isSelected = !it.isSelected
        }

        // The option list arrives in the yanRechargeTypeState observer set up in observe.
        loginViewModel.getYanRechargeTypeList(YanRechargeTypeReq("android"))


        //底部text设置
        val content = "已阅读并同意  星河用户协议"
        val spannableString = SpannableString(content)

        // Marks the agreement title within content, passing the agreement URL and the link colour.
        spannableString.clickSpan(
            "星河用户协议",
            userAgreementUrl,
            this,
            Color.parseColor("#628CEE")
        )

        mBind.xyText.text = spannableString

        // 去除点击时的高亮背景
        mBind.xyText.highlightColor = Color.TRANSPARENT

        // 使TextView可点击
        mBind.xyText.movementMethod = LinkMovementMethod.getInstance()

        // The option grid has three columns.
        gm = GridLayoutManager(this, 3)
        mBind.yzRecyclerView.layoutManager = gm

        chargeAdapter = ChargeAdapter(this, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // position indexes the adapter's current data, which is replaced by refreshAll.
                val clickData = chargeAdapter.getData()[position]

                if (clickData != null) {
                    // Only status 1 gives a payable amount; any other status clears chargeAmount,
                    // and a null item leaves it unchanged.
                    when (clickData.status) {
                        1 -> chargeAmount = clickData.yanRechargeType
                        else -> chargeAmount = null
                    }
                }

                // Set before clearing the field, so the debounced empty-text branch does not null
                // the grid amount.
                chargeType = 1
                //设置为空
                mBind.moneyEdit.setText("")
            }
        })

        mBind.yzRecyclerView.adapter = chargeAdapter

        //确认支付
        mBind.tvCharge.onClick {
            if (chargeAmount == null) {
                showMsg("请确定充值金额！")
            } else {
                // Branches on the selected views, not on payType.
                if (mBind.rlAiPay.isSelected) {
                    if (!AppUtils.isInstallAliPay(this)) {
                        Toast.makeText(this, "未安装支付宝!", Toast.LENGTH_SHORT).show()
                    } else {
                        if (chargeAmount == 0) {
                            showMsg("金额不能为0！")
                            return@onClick
                        }
                        // Integer division: 4998099 / 100 = 49980 passes, while 4998100 / 100 =
                        // 49981 is rejected.
                        if ((chargeAmount!! / 100) > 49980) {
                            showMsg("金额超出范围！")
                            return@onClick
                        }

                        // The first argument matches payType code 1; the response reaches the
                        // yanRechargeState observer.
                        loginViewModel.yanRecharge(YanRechargeReq(1, chargeAmount!!))
                    }

                } else if (mBind.rlWxPay.isSelected) {
                    if (!AppUtils.isInstallWx(this)) {
                        Toast.makeText(this, "未安装微信!", Toast.LENGTH_SHORT).show()
                    } else {
                        if (chargeAmount == 0) {
                            showMsg("金额不能为0！")
                            return@onClick
                        }
                        if ((chargeAmount!! / 100) > 49980) {
                            showMsg("金额超出范围！")
                            return@onClick
                        }

                        // Code 2 matches the WeChat payType.
                        loginViewModel.yanRecharge(YanRechargeReq(2, chargeAmount!!))
                    }

                } else {
                    showMsg("请选择支付方式！")
                }
            }
        }

        //点击充值区域时让输入框获取焦点
        mBind.clCharge.onClick {
            //让EditText获取焦点
            mBind.moneyEdit.isFocusable = true
            // Both focus flags are set before requestFocus so that a tap anywhere in the charge
            // area moves focus to the input.
            mBind.moneyEdit.isFocusableInTouchMode = true
            mBind.moneyEdit.requestFocus()
        }

        //编辑框状态监听
        mBind.moneyEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only afterTextChanged is used; every edit, including programmatic clearing, goes
                // through the debounce.
                updateDebounced(s.toString())
            }
        })

        //支付方式点击
        mBind.rlAiPay.onClick {
            // Toggles Alipay and always deselects WeChat, so at most one method stays selected.
            it.isSelected = !it.isSelected
            if(it.isSelected){
                payType = 1
            }
            mBind.rlWxPay.isSelected = false

            updateConfirmButton()
        }
        mBind.rlWxPay.onClick {
            // Mirror of the Alipay handler, keeping the two methods mutually exclusive.
            it.isSelected = !it.isSelected
            if(it.isSelected){
                payType = 2
            }
            mBind.rlAiPay.isSelected = false

            updateConfirmButton()
        }
    }

    override fun observe() {
        //红句下单支付
        loginViewModel.yanRechargeState.observe(
            this,
            object : BaseStateObserver<BizContentData>(null) {
                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }

                override fun getRespDataEnd(value: BaseResp<BizContentData>) {
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(it: BizContentData) {
                    dismissLoadingDialog()

                    "获取订单信息阿里---${it.aliPayData}".logDebug()
                    "获取订单信息微信---${it.wxAppPayData?.toString()}".logDebug()

                    // Uses the payload matching the last chosen payType; if that payload is null,
                    // nothing is launched.
                    if (1 == payType) {
                        it.aliPayData?.let { startAlipayPay(it) }
                    } else {
                        it.wxAppPayData?.let { launchWxPay(it) }
                    }
                }

            }
        )

        //获取充值红句类型
        loginViewModel.yanRechargeTypeState.observe(
            this,
            object : BaseStateObserver<List<YanRechargeTypeData>>(null) {
                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }

                override fun getRespDataEnd(value: BaseResp<List<YanRechargeTypeData>>) {
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(it: List<YanRechargeTypeData>) {
                    dismissLoadingDialog()

                    // Replaces the grid contents with the server list.
                    chargeAdapter.refreshAll(it)
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        // 取消事件订阅
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) { // 第一步：声明事件处理方法onMessageEvent()，该方法会在事件发送后被调用
        "eventBus--${event.type}".logDebug()
        // Only event type 2 counts as a completed charge; other types are just logged.
        if (event.type == 2) {
            onChargeSuccess()
        }
    }

    override fun onStart() {
        super.onStart()
        // 注册事件订阅
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
