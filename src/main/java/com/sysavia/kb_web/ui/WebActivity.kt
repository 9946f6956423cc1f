/*
 * Hosts one WebView that loads the link passed in the launching intent and lets page script call
 * this activity through a JsBridge registered as "Android". init reads the intent extras, builds
 * and configures the WebView, installs clients that route links and drive the progress bar and
 * toolbar title, then loads the page. A pay request from the page opens PayBindDialog and stores
 * the chosen type in payMethod. The payVipState result is then handed to the Alipay or WeChat SDK,
 * and success arrives through the handler or as an EventBus event of type 2, both ending in
 * onPaySuccess. WebConfigInfo from webConfigState is cached so the VIP center page can open
 * without another request.
 */
package com.sysavia.kb_web.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.sysavia.kb_common.base.BaseHideStatusActivity
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.widget.PayBindDialog
import com.sysavia.kb_user.bean.BizContentData
import com.sysavia.kb_user.bean.PayAndroidUserVipReq
import com.sysavia.kb_user.bean.WxPayData
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_web.R
import com.sysavia.kb_web.databinding.ActivityWebBinding
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

import alipay.AuthResult
import alipay.PayResult

import jsbridge.JsBridge

import com.sysavia.kb_common.util.StatusBarUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * web页
 */
@Route(path = "/kb_web/ui/WebActivity")
open class WebActivity : BaseHideStatusActivity<ActivityWebBinding>(), JsBridge.Callback {
    /**
     * Created in init from the application context and added to webContainer; goBack2, evaluateJs,
     * checkJsFunction and onDestroy all rely on init having assigned it.
     */
    lateinit var webView: WebView

    /**
     * When true, titles of finished pages never replace the toolbar title, and the wide viewport
     * setting is turned on.
     */
    private var useParamsTitle = false
    /**
     * Null until the first successful webConfigState response; once set, showVipCenter opens the
     * page directly instead of requesting shareConfig again.
     */
    private var webConfigInfo: WebConfigInfo? = null

    override fun getLayoutID(): Int = R.layout.activity_web

    // IWXAPI 是第三方app和微信通信的openapi接口
    private var wxApi: IWXAPI? = null

    /**
     * The steps run in this order: read extras, set up the toolbar, build and configure the
     * WebView, attach clients and the bridge, load the link, then register back handling.
     */
    override fun init() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        // With no intent the method returns before the WebView is built, so webView stays
        // unassigned.
        if (intent == null) {
            return
        }

        useParamsTitle = intent.getBooleanExtra("WEB_USE_PARAMS_TITLE", false)
        // Full-screen mode makes the status bar translucent and hides the toolbar; otherwise the
        // toolbar is shown.
        if (intent.getBooleanExtra("WEB_ALL_SCREEN", false)) {
            StatusBarUtil.setTranslucentStatus(this)
            mBind.toolbar.visibility = View.GONE
        } else {
            mBind.toolbar.visibility = View.VISIBLE
        }
        val title = intent.getStringExtra("web_title")
        val translucent = intent.getBooleanExtra("WEB_TRAN_BG", false)
        val link = intent.getStringExtra("web_link")


        mBind.toolbar.setBackClickListener {
            onNavigationClick(it)
        }
        // isEmpty is true for both null and "", so the toolbar is given "" rather than null when
        // no title extra was passed.
        if (TextUtils.isEmpty(title)) {
            mBind.toolbar.setTitle("")
        } else {
            mBind.toolbar.setTitle(title)
        }
        webView = WebView(applicationContext)
        // A translucent request clears the backgrounds of both containers and the WebView so
        // whatever lies behind the activity shows through.
        if (translucent) {
            mBind.frameContainer.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            mBind.webContainer.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            webView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        } else {
            // Without the translucent flag the WebView gets an opaque black background.
            webView.setBackgroundColor(android.graphics.Color.parseColor("#000000"))
        }
        mBind.webContainer.addView(webView)

        // 设置WebView属性，能够执行Javascript脚本
        webView.settings.javaScriptEnabled = true
        //noinspection all
        webView.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_NEVER_ALLOW
        //将图片调整到适合webview的大小
        webView.settings.loadWithOverviewMode = true
        // DOM storage lets pages keep data in localStorage between loads.
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
        // The wide viewport is tied to useParamsTitle rather than to a separate extra.
        if (useParamsTitle) {
            webView.settings.useWideViewPort = true // 打开页面时， 自适应屏幕
        }
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d(
                    TAG,
                    "onPageFinished: " + view + "  " + view?.title + "    " + view?.title?.isNotEmpty() + "  " + useParamsTitle
                )
                // The page's own title replaces the toolbar title only if it is non-empty and
                // useParamsTitle is false, so the intent's web_title shows until such a page
                // finishes loading.
                if (view != null && view.title != null && view.title!!.isNotEmpty() && !useParamsTitle) {
                    mBind.toolbar.setTitle(view.title)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d(TAG, "onPageStarted: ")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // mailto links go to an external app; a missing handler is ignored, and returning
                // true keeps the WebView from trying to load them.
                if (request?.url.toString().startsWith("mailto:")) {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(request?.url.toString())))
                    } catch (_: ActivityNotFoundException) {
                    }
                    return true
                }
                // A URL ending in ".apk" is handed to the system as an ACTION_VIEW intent instead
                // of being loaded in the page.
                if (request?.url.toString().endsWith(".apk")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(request?.url.toString())
                    startActivity(intent)
                    return true
                }
                // "http" prefix covers both http and https. A link on the same host as the
                // starting link opens a fresh WebActivity with an empty title, stacking a new
                // screen per click; a link to any other host goes to an external browser.
                if (request?.url.toString().startsWith("http")) {
                    if (request?.url?.host == Uri.parse(link.toString()).host) {
                        ARouter.getInstance().build("/kb_web/ui/WebActivity")
                            .withString("web_link", request?.url.toString())
                            .withString("web_title", "").navigation()
                    } else {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, request?.url))
                        } catch (_: ActivityNotFoundException) {
                        }
                    }
                    return true
                }
                // Any remaining scheme is loaded in this same WebView.
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Log.d(TAG, "onProgressChanged: $newProgress")
                // The bar follows the load percentage and hides only at exactly 100, reappearing
                // when a later load starts.
                mBind.pb.progress = newProgress
                if (newProgress == 100) {
                    mBind.pb.visibility = View.GONE
                } else {
                    mBind.pb.visibility = View.VISIBLE
                }
            }
        }

        // Page script calls window.Android methods, which land in the JsBridge.Callback overrides
        // in this class.
        webView.addJavascriptInterface(JsBridge(this), "Android")
        "web--$link".logDebug()
        webView.loadUrl(link.toString())
        // Registered with this activity as owner, so the callback is removed automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    /**
     * Enabled from the start, so every system back press goes to goBack2 instead of the default
     * finish.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack2()
        }
    }

    private fun onNavigationClick(view: View?) {
        goBack2()

    }


    /**
     * Steps back through the WebView's history first and finishes the activity only when none is
     * left; any exception from the WebView is swallowed.
     */
    override fun goBack2() {
        try {
            if (webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * With no cached config this only starts shareConfig; the webConfigState observer then caches
     * the result and opens the VIP page, so one call both fetches and opens.
     */
    override fun showVipCenter() {
        val info = webConfigInfo
        if (null != info) {
            openWebPageWithVoucher(
                info.webExtra.vipCenterPage
            )
        } else {
            viewModel.shareConfig()
        }
    }

    override fun showToast(message: String) {
        showMsg(message)
    }

    /**
     * The WebView is detached from its container before destroy, and the EventBus registration
     * made in onStart is released here.
     */
    override fun onDestroy() {
        mBind.webContainer.removeAllViews()
        webView.clearHistory()
        webView.destroy()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Resolved lazily through Koin on first access, which is inside observe or a bridge callback.
     */
    private val viewModel by viewModel<LoginViewModel>()
    override fun observe() {
        // Every end state dismisses the loading dialog; only a data success caches the config and
        // opens the VIP center page.
        viewModel.webConfigState.observe(this, object : BaseStateObserver<WebConfigInfo>() {
            override fun getRespDataStart() {
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                dismissLoadingDialog()
                webConfigInfo = shareConfigBean
                openWebPageWithVoucher(
                    shareConfigBean.webExtra.vipCenterPage
                )
            }

            override fun getRespDataSuccessWithMsg(it: WebConfigInfo, msg: String) {
                dismissLoadingDialog()

            }

            override fun getRespDataEnd(value: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }


        })

        // Start shows a non-cancellable loading dialog, presumably via the false argument; a data
        // success picks the payment SDK from payMethod.
        viewModel.payVipState.observe(this, object : BaseStateObserver<BizContentData>(null) {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<BizContentData>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccess(it: BizContentData) {
                dismissLoadingDialog()
                "获取订单信息阿里---${it.aliPayData}".logDebug()
                "获取订单信息微信---${it.wxAppPayData?.toString()}".logDebug()
                // payMethod 1 uses the Alipay order string and any other value the WeChat data; if
                // the chosen channel's data is null nothing happens.
                if (1 == payMethod) {//阿里支付
                    it.aliPayData?.let {
                        startAliPay(it)
                    }
                } else {
                    it.wxAppPayData?.let {
                        startWxPay(it)
                    }
                }

            }

        })
    }

    override fun showPayDialog(bean: String) {
        // The bridge passes JSON; only userVipId and operateType are reused, and the payment type
        // comes from the dialog. Malformed JSON makes fromJson throw before the dialog opens.
        val body = Gson().fromJson(bean, PayAndroidUserVipReq::class.java)
        "showPayDialog--$bean".logDebug()
        val payBindDialog = PayBindDialog()
        payBindDialog.setOnPayTypeListener(object : PayBindDialog.OnPayTypeListener {
            // payMethod is stored before the checks, so the payVipState observer later reads this
            // choice. Type 1 needs Alipay installed and type 2 WeChat; other types send no
            // request.
            override fun onClick(type: Int) {
                payMethod = type
                if (1 == payMethod) {
                    if (!AppUtils.isInstallAliPay(this@WebActivity)) {
                        Toast.makeText(this@WebActivity, "未安装支付宝!", Toast.LENGTH_SHORT).show()
                        return
                    }
                    viewModel.payAndroidUserVip(
                        PayAndroidUserVipReq(
                            body.userVipId,
                            payMethod,
                            body.operateType
                        )
                    )
                } else if (2 == payMethod) {
                    if (!AppUtils.isInstallWx(this@WebActivity)) {
                        Toast.makeText(this@WebActivity, "未安装微信!", Toast.LENGTH_SHORT).show()
                        return
                    }
                    viewModel.payAndroidUserVip(
                        PayAndroidUserVipReq(
                            body.userVipId,
                            payMethod,
                            body.operateType
                        )
                    )
                }
            }
        })
        payBindDialog.show(supportFragmentManager, "PayBindDialog")
    }

    /**
     * Clears stored login data and opens the login screen; returnToLogin below does exactly the
     * same.
     */
    override fun logoutToLogin() {
        KVUtil.clearLoginInfo()
        ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
    }

    override fun returnToLogin() {
        KVUtil.clearLoginInfo()
        ARouter.getInstance().build("/kb_user/ui/LoginActivity").navigation()
    }

    /**
     * Defaults to 1 and is overwritten by each dialog choice; its value when the order response
     * arrives decides which SDK is used.
     */
    private var payMethod = 1 //为了区分阿里和微信支付

    /**
     * Stores a true flag under ALREADY_GET in KVUtil for other screens to read.
     */
    override fun markAlreadyGet() {
        KVUtil.put("ALREADY_GET", true)
    }

    override fun onClosePayDialog() {

    }

    override fun openCloneWav() {
        ARouter.getInstance().build("/kb_home/ui/CloneWavActivity").navigation()
    }

    override fun openCloneWavFromShare() {
        ARouter.getInstance().build("/kb_home/ui/CloneWavActivity").navigation()
    }

    override fun getStatusBarHeight(): Int {
        return StatusBarUtil.getStatusBarHeight(this)
    }

    /**
     * Shows a toast only when rechargeType is 1, 2 or 3; null or other values show none. It then
     * notifies others, reports analytics, calls the page's paySuccess if defined, and closes the
     * screen.
     */
    private fun onPaySuccess() {
        when (rechargeType) {
            1 -> showMsg("充值成功！")
            2 -> showMsg("会员续费成功！")
            3 -> showMsg("会员升级成功！")
        }
        // Posts type 1; this activity's subscriber reacts only to type 2, so the post does not
        // call back into onPaySuccess here.
        EventBus.getDefault().post(EventEntity(1))
        reportPaymentFinished()
        checkJsFunction("paySuccess") {
            if (it) {
                evaluateJs("paySuccess()")
            }
        }
        finish()
    }

    private fun reportPaymentFinished() {
        // Sends a Umeng event tagged with the stored user id.
        val userId = KVUtil.getString("user_id")
        val event = HashMap<String, String>()
        event["userid"] = userId
        MobclickAgent.onEvent(this, "__finish_payment", event)
    }

    /**
     * Delivered on the main thread because onPaySuccess touches views, the WebView and finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) {
        "eventBus--${event.type}".logDebug()
        when (event.type) {
            2 -> onPaySuccess()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on each return to the foreground, so the isRegistered check avoids a second
        // registration; it is undone only in onDestroy, so events still arrive while stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    //---------------------------------阿里支付开始 ----------------------------------------------
    private val alipayResultWhat = 1
    /**
     * Message what codes that let the handler tell a payment result from an auth result.
     */
    private val authResultWhat = 2

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and reports back through
     * the handler.
     */
    fun startAliPay(body: String) {
        val runnable = Runnable {
            payWithAlipay(body)
        }

        val payThread = Thread(runnable)
        payThread.start()//调用支付宝支付
    }

    /**
     * 支付宝支付业务
     */
    private fun payWithAlipay(body: String) {
        val alipay = PayTask(this@WebActivity)
        val result: Map<String, String> = alipay.payV2(body, true)
        Log.i("msp", result.toString())
        val msg = Message()
        msg.what = alipayResultWhat
        msg.obj = result
        // The result map is sent to the handler so it is read on the main thread rather than the
        // worker thread.
        handler.sendMessage(msg)
    }


    /**
     * Built during activity construction on the main thread, so handleMessage runs on the main
     * looper.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == alipayResultWhat) {//支付宝支付回调设置
                /**支付宝支付成功后的业务**/
                val payResult = PayResult(msg.obj as Map<String?, String?>)
                val resultInfo: String = payResult.result
                val resultStatus: String = payResult.resultStatus
                // Only the status string "9000" leads to onPaySuccess; any other status ends
                // silently.
                if (TextUtils.equals(resultStatus, "9000")) {
                    onPaySuccess()
                }
            } else if (msg.what == authResultWhat) {
                /**支付宝鉴权回调设置**/
                val authResult = AuthResult(msg.obj as Map<String?, String?>, true)
                val resultStatus: String = authResult.resultStatus
                if (TextUtils.equals(resultStatus, "9000")) {
                    TextUtils.equals(authResult.resultCode, "200")
                }
            }
        }
    }


    /**
     * Read by onPaySuccess to choose the toast text; nothing shown here assigns it, so it stays
     * null.
     */
    private var rechargeType: Int? = null

    private fun onFunctionChecked(
        functionName: String,
        callBack: (Boolean) -> Unit,
        it: String?
    ) {
        "typeof $functionName exist:$it".logDebug()
        // evaluateJavascript returns a JSON-encoded result, so a typeof comparison yields the text
        // "true" or "false"; only exact "true" counts, and null or anything else gives false.
        callBack.invoke(it == "true")
    }

    fun evaluateJs(jsCode: String) {
        // Runs the code with no result callback, so return values and errors from the page are
        // dropped.
        webView.evaluateJavascript(jsCode, null)
    }

    fun checkJsFunction(functionName: String, callback: (Boolean) -> Unit) {
        // The name is pasted unquoted into the script, so it must be a plain identifier;
        // "paySuccess" becomes typeof paySuccess === 'function', giving "true" only if the page
        // defines it.
        val jsCode = "typeof $functionName === 'function'"
        webView.evaluateJavascript(jsCode) {
            // 关键！WebView 返回 "true" 字符串（不是 Kotlin 布尔值）
            onFunctionChecked(functionName, callback, it)

        }
    }

    //---------------------------------阿里支付结束 ----------------------------------------------
    private fun startWxPay(wxPayData: WxPayData) {
        // Copies the server's WeChat order fields into a PayReq; a null timestamp stays null, and
        // nothing is sent if wxApi is null.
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

}
