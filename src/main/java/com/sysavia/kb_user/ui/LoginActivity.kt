/*
 * Runs one-key phone-number login through PhoneNumberAuthHelper, with WeChat login as a second
 * entry and CodeLoginActivity as the fallback. init either jumps to code login or requests the
 * share config, then builds the helper and the AuthPageConfig. When webConfigState delivers,
 * setupAuthPage configures the page and asks for a login token. A 600000 token result goes through
 * loginWithToken, while a wxCode extra from init or onNewIntent goes straight to
 * certifiedUserLogin. Both paths end in the certifiedLoginState observer, which stores the session
 * in KVUtil, posts events, opens HomeActivity and records analytics.
 */
package com.sysavia.kb_user.ui

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.activity.OnBackPressedCallback
import app.login.AuthPageConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_user.R
import com.sysavia.kb_user.bean.CertifiedUserLoginBean
import com.sysavia.kb_user.bean.CertifiedUserLoginReq
import com.sysavia.kb_user.databinding.ActivityOneKeyLoginBinding
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.sysavia.kb_home.util.RyUtil
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/kb_user/ui/LoginActivity")
class LoginActivity : BaseActivity<ActivityOneKeyLoginBinding>() {
    private val viewModel: LoginViewModel by viewModel()
    /**
     * Created in initPhoneAuth with the activity, then replaced in setupAuthPage by an instance on
     * applicationContext that shares the same tokenListener.
     */
    private var phoneAuthHelper: PhoneNumberAuthHelper? = null
    private var tokenListener: TokenResultListener? = null
    /**
     * Built in init after initPhoneAuth, and dereferenced with !! in setupAuthPage, so init must
     * run before the web config arrives.
     */
    private var authPageBuilder: AuthPageConfig? = null
    var webConfig: WebConfigInfo? = null
    lateinit var api: IWXAPI
    var loginFrom: Int = 0
    /**
     * Either "MOBILE" or "WX"; it is set before each certifiedUserLogin call and passed as the
     * provider to onProfileSignIn.
     */
    var loginType: String = "MOBILE"

    // 注册返回监听
    private val onBackPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.activity_one_key_login
    }

    override fun init() {
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this, false)
        loginFrom = intent.getIntExtra("loginFrom", 0)
        // With neither a logged-in user nor the visitor_login flag, the user goes to code login.
        // finish() does not return, so the rest of init still runs.
        if (!KVUtil.isUserLogin() && !KVUtil.getBoolean("visitor_login")) {
            Log.d("一键登录", "游客未登录" + KVUtil.getBoolean("visitor_login"))
            gotoCodeLogin()
        } else {
            Log.d("一键登录", "请求share")
            viewModel.shareConfig()
        }
        val cryOnK = "YOUR_AUTH_SDK_SECRET"

        initPhoneAuth(cryOnK)
        api = WXAPIFactory.createWXAPI(this@LoginActivity, "YOUR_WX_APP_ID", false)
        loginFrom = intent.getIntExtra("loginFrom", 0)
        authPageBuilder = AuthPageConfig.create2(api, loginFrom, this, phoneAuthHelper)

        val code = intent.getStringExtra("wxCode") //获取微信登录返回的参数
        // A wxCode extra means this launch carries a WeChat result, so the server login is started
        // at once without the one-key page.
        if (!TextUtils.isEmpty(code)) {
            val req = CertifiedUserLoginReq(
                "wx",
                UMConfigure.getUMIDString(this),
                wxCode = code!!
            )
            loginType = "WX"
            viewModel.certifiedUserLogin(req)
        }

        // Back simply finishes the activity.
        onBackPressedDispatcher.addCallback(this, onBackPressCallback)
    }

    override fun observe() {
        viewModel.webConfigState.observe(this, object : BaseStateObserver<WebConfigInfo>() {
            override fun getRespDataSuccess(webConfigInfo: WebConfigInfo) {
                // setupAuthPage runs only after this config arrives, because
                // AuthPageConfig.configure needs it.
                webConfig = webConfigInfo
                val webExtra = webConfigInfo.webExtra
                setupAuthPage(webConfigInfo)
                // The URLs are kept in KVUtil so other screens can read them without a new
                // request.
                KVUtil.put("privacyPolicy", webExtra.privacyPolicy)
                KVUtil.put("userAgreement", webExtra.userAgreement)
                KVUtil.put("VIP_PAGE", webExtra.vipCenterPage)
            }
        })
        viewModel.certifiedLoginState.observe(
            this,
            object : BaseStateObserver<CertifiedUserLoginBean>() {
                override fun getRespDataSuccess(bean: CertifiedUserLoginBean) {
                    showMsg("登录成功！")
                    KVUtil.put("user_login", true)
                    KVUtil.put("user_id", bean.userId)
                    KVUtil.put("user_name", bean.userName)
                    KVUtil.put("user_head", bean.userImage)
                    KVUtil.put("user_cookie", bean.voucher)
                    KVUtil.put("ry_token", bean.rongToken)
                    // The auth page is closed before finish so it is not left showing over
                    // HomeActivity.
                    phoneAuthHelper?.quitLoginPage()
                    RyUtil.linkRongIM(bean.rongToken) {}
                    finish()
                    // EventBus subscribers receive EventEntity 1 and then 10100.
                    EventBus.getDefault().post(EventEntity(1))
                    EventBus.getDefault().post(EventEntity(10100))
                    //首页
                    ARouter.getInstance().build("/app/ui/HomeActivity").navigation()
                    val customEventData: MutableMap<String, String> = HashMap()
                    customEventData["userid"] = bean.userId
                    // Both the __register and __login events are sent with the same userid map on
                    // every successful login.
                    MobclickAgent.onEvent(this@LoginActivity, "__register", customEventData)
                    MobclickAgent.onEvent(this@LoginActivity, "__login", customEventData)
                    MobclickAgent.onProfileSignIn(loginType, bean.userId)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the auth page in case the activity is destroyed while the page is still open.
        phoneAuthHelper?.quitLoginPage()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads see the new extras, so a WeChat result delivered to a
        // running instance goes through the same flow as in init.
        setIntent(intent)
        val code = intent.getStringExtra("wxCode")
        if (!TextUtils.isEmpty(code)) {
            val req = CertifiedUserLoginReq(
                "wx",
                UMConfigure.getUMIDString(this),
                wxCode = code!!
            )
            loginType = "WX"
            viewModel.certifiedUserLogin(req)
        }
    }

    /**
     * Builds the token listener and the first helper instance. Both callbacks dismiss the loading
     * dialog shown by startLoginToken.
     */
    private fun initPhoneAuth(secrate: String) {
        tokenListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                dismissLoadingDialog()
                "一键登录--onTokenSuccess".logDebug()
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    // Code 600001 is only logged, as the auth page being shown. Code 600000
                    // carries the token.
                    if ("600001" == tokenRet.code) {
                        "唤起授权页成功：$s".logDebug()
                    }
                    if ("600000" == tokenRet.code) {
                        "获取token成功".logDebug()
                        loginWithToken(tokenRet.token)
                        // The listener is detached after a token is received, so no further
                        // results reach this activity.
                        phoneAuthHelper?.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                "一键登录--onTokenFailed：$s".logDebug()
                dismissLoadingDialog()
                try {
                    val tokenRet: TokenRet = TokenRet.fromJson(s)
                    // Code 700000 just finishes the activity, and any other code falls back to
                    // code login. If parsing throws, neither happens, but the page is still closed
                    // and the listener detached.
                    if ("700000" == tokenRet.code) {
                        finish()
                    } else {
                        gotoCodeLogin()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                phoneAuthHelper?.quitLoginPage()
                phoneAuthHelper?.setAuthListener(null)
            }

        }
        //创建登录验证类实例
        phoneAuthHelper = PhoneNumberAuthHelper.getInstance(this, tokenListener)
        phoneAuthHelper?.setAuthSDKInfo(secrate)
    }

    /**
     * Replaces the helper, checks the environment, applies the page config and then requests the
     * token.
     */
    private fun setupAuthPage(info: WebConfigInfo) {
        phoneAuthHelper =
            PhoneNumberAuthHelper.getInstance(applicationContext, tokenListener)
        phoneAuthHelper?.checkEnvAvailable()
        //加配置
        authPageBuilder!!.configure(info)
        phoneAuthHelper?.userControlAuthPageCancel()
        phoneAuthHelper?.keepAuthPageLandscapeFullSreen(true)
        phoneAuthHelper?.expandAuthPageCheckedScope(true)
        //5000为预取号超时时间
        startLoginToken(5000)
    }

    /**
     * Hands loginFrom on and finishes, so back from code login does not return here.
     */
    private fun gotoCodeLogin() {
        val intent = Intent(this@LoginActivity, CodeLoginActivity::class.java)
        intent.putExtra("loginFrom", loginFrom)
        startActivity(intent)
        finish()
    }

    /**
     * Sends the token as accessToken with the "mobile" type. The result arrives in
     * certifiedLoginState.
     */
    private fun loginWithToken(token: String) {
        loginType = "MOBILE"
        viewModel.certifiedUserLogin(
            CertifiedUserLoginReq(
                "mobile",
                UMConfigure.getUMIDString(this),
                accessToken = token
            )
        )
        phoneAuthHelper?.quitLoginPage()
    }

    //启动登录
    private fun startLoginToken(i: Int) {
        phoneAuthHelper?.getLoginToken(this, i)
        // The loading dialog is dismissed in onTokenSuccess or onTokenFailed.
        showLoadingDialog(false)
    }
}
