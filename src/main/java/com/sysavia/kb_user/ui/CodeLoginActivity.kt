/*
 * Runs a login screen that signs a user in either with a phone number and SMS code or with a
 * WeChat authorization code. init wires the click handlers and submits at once any wxCode found in
 * the launching intent; onNewIntent does the same for an intent that arrives while the screen is
 * already open. observe reacts to LiveData from LoginViewModel: the send-code result, the resend
 * countdown, the login result and the web configuration. On a successful login the returned
 * credentials are written to KVUtil, Rong IM is connected, two events are posted and the home
 * screen is opened. Both login buttons first require the agreement checkbox to be selected.
 */
package com.sysavia.kb_user.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.setClickableText
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_user.R
import com.sysavia.kb_user.bean.CertifiedUserLoginBean
import com.sysavia.kb_user.bean.CertifiedUserLoginReq
import com.sysavia.kb_user.bean.UserSendCodeReq
import com.sysavia.kb_user.databinding.ActivityCodeLoginBinding
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.sysavia.kb_home.util.RyUtil
import java.util.regex.Pattern

@Route(path = "/kb_user/ui/CodeLoginActivity")
class CodeLoginActivity : BaseActivity<ActivityCodeLoginBinding>() {
    val viewModel: LoginViewModel by viewModel()
    /**
     * Assigned in init, so sendWxAuth must not be called before init has run.
     */
    lateinit var api: IWXAPI

    /**
     * Holds the last web configuration received and is written only by the webConfigState
     * observer.
     */
    var webConfigInfo: WebConfigInfo? = null

    /**
     * Read from the launching intent in init, with 0 as the default.
     */
    var loginFrom: Int = 0                          // 登录页面来源

    override fun getLayoutID(): Int = R.layout.activity_code_login

    override fun init() {
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this, false)
        // The configuration is requested only for a logged-in user or a visitor session.
        if (KVUtil.isUserLogin() || KVUtil.getBoolean("visitor_login", false)) {
            viewModel.shareConfig()
        }
        //注册到微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        val wxCode = intent.getStringExtra("wxCode")
        // A non-empty wxCode triggers a login of type "wx", sent together with the device's UMID.
        if (!TextUtils.isEmpty(wxCode)) {
            val req =
                CertifiedUserLoginReq("wx", UMConfigure.getUMIDString(this), wxCode = wxCode!!)
            viewModel.certifiedUserLogin(req)
        }
        loginFrom = intent.getIntExtra("loginFrom", 0)
        // 关闭页面
        mBind.ivClose.onClick {
            finish()
        }
        // 获取验证码
        mBind.phoneEdit.getCodeView()?.onClick {
            // The phone number is read from codeEdit, while the send-code button belongs to
            // phoneEdit.
            val phone = mBind.codeEdit.getText().trim()
            when {
                TextUtils.isEmpty(phone) -> {
                    showMsg(getString(R.string.tips_phone_number_please))
                }

                // Requires exactly 11 characters that also match isPhoneNumber; any other
                // non-empty input shows the error tip.
                phone.length == 11 && isPhoneNumber(phone) -> {
                    viewModel.userSendCode(UserSendCodeReq(phone))
                    mBind.phoneEdit.getCodeView()?.visibility = View.VISIBLE
                }

                else -> {
                    showMsg(getString(R.string.tips_phone_number_error))
                }
            }
        }
        // 切换用户协议和隐私政策的状态
        mBind.ivCheck.onClick {
            // The selected state of ivCheck is the agreement flag that both login buttons check.
            it.isSelected = !it.isSelected
        }
        mBind.btnCodeLogin.onClick {
            if (!mBind.ivCheck.isSelected) {
                showMsg(getString(R.string.tips_agree_policy_please))
            } else {
                val phone = mBind.codeEdit.getText().trim()
                val code = mBind.phoneEdit.getText().trim()
                when {
                    // This check only tests emptiness and length, not the isPhoneNumber pattern.
                    TextUtils.isEmpty(phone) || phone.length != 11 -> {
                        showMsg(getString(R.string.tips_phone_number_error))
                    }

                    TextUtils.isEmpty(code) -> {
                        showMsg(getString(R.string.tips_sms_code_please))
                    }

                    else -> {
                        // Builds an SMS login request of type "sms" from the phone number, the
                        // code and the UMID.
                        val smsLoginReq =
                            CertifiedUserLoginReq("sms", UMConfigure.getUMIDString(this@CodeLoginActivity) , phone = phone, smsCode = code)
                        viewModel.certifiedUserLogin(smsLoginReq)
                    }
                }
            }
        }
        // 微信登录
        mBind.weChatLogin.onClick {
            if (!mBind.ivCheck.isSelected) {
                showMsg(getString(R.string.tips_agree_policy_please))
            } else {
                // The WeChat app must be installed before an auth request is sent.
                if (!AppUtils.isInstallWx(this@CodeLoginActivity)) {
                    showMsg(getString(R.string.tips_no_install_wx))
                } else {
                    sendWxAuth()
                }
            }
        }
    }

    // 发起微信授权登录
    fun sendWxAuth() {
        val req = SendAuth.Req()
        // Requests the user-info scope with a fixed state value through the api created in init.
        req.scope = "snsapi_userinfo"
        req.state = "codeLogin"
        api.sendReq(req)
    }

    override fun observe() {
        viewModel.userSendCodeState.observe(this, object : BaseStateObserver<Any>(null) {
            override fun getRespSuccess() {
                showMsg(getString(R.string.tips_sms_code_send_success))
            }
        })

        viewModel.sendCodeCountdown.observe(this) { countdown ->
            // 展示指定的按钮的名字，存在倒计时
            if (countdown == 0) {
                mBind.phoneEdit.getCodeView()?.isEnabled = true
                mBind.phoneEdit.getCodeView()?.text = getString(R.string.action_sms_code_send)
                mBind.phoneEdit.getCodeView()?.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                mBind.phoneEdit.getCodeView()?.text = getString(R.string.special_sms_code_resend, countdown)
                mBind.phoneEdit.getCodeView()?.isEnabled = false
                mBind.phoneEdit.getCodeView()?.setTextColor(ContextCompat.getColor(this, R.color.theme_text_color_second))
            }
        }

        // 获取登录信息
        viewModel.certifiedLoginState.observe(this,
            object : BaseStateObserver<CertifiedUserLoginBean>(null) {
                override fun getRespDataSuccess(it: CertifiedUserLoginBean) {
                    showMsg(getString(R.string.tips_login_success))
                    // The user id, name, avatar, voucher cookie and Rong token are stored before
                    // the screen closes, together with the login flag.
                    KVUtil.put("user_id", it.userId)
                    KVUtil.put("user_name", it.userName)
                    KVUtil.put("user_head", it.userImage)
                    KVUtil.put("user_cookie", it.voucher)
                    KVUtil.put("ry_token", it.rongToken)

                    KVUtil.put("user_login", true)
                    // 连接融云
                   RyUtil.linkRongIM(it.rongToken) {}
                    // The activity is finished first; events 1 and 10100 are then posted and
                    // HomeActivity is opened.
                    finish()
                    EventBus.getDefault().post(EventEntity(1))
                    EventBus.getDefault().post(EventEntity(10100))
                    ARouter.getInstance().build("/app/ui/HomeActivity").navigation()
                    val map = HashMap<String, String>()
                    map["userid"] = it.userId
                    // The same user-id map is reported as both a register event and a login event,
                    // followed by an SMS profile sign-in.
                    MobclickAgent.onEvent(this@CodeLoginActivity, "__register", map)
                    MobclickAgent.onEvent(this@CodeLoginActivity, "__login", map)
                    MobclickAgent.onProfileSignIn("SMS", it.userId)
                }
            })

        viewModel.webConfigState.observe(this, object : BaseStateObserver<WebConfigInfo>(null) {
            override fun getRespDataSuccess(webConfigInfo: WebConfigInfo) {
                // Stores the configuration on the activity, not on the observer's parameter.
                this@CodeLoginActivity.webConfigInfo = webConfigInfo
                val agreeAll = getString(R.string.agree_all_policy)
                // Makes the agreement note clickable, linking three labels to the URLs from
                // webExtra in the given colour.
                mBind.tvNote.setClickableText(
                    agreeAll,
                    this@CodeLoginActivity,
                    ContextCompat.getColor(this@CodeLoginActivity, R.color.text_color_C2B7CC),
                    getString(R.string.action_china_mobile) to webConfigInfo.webExtra.chinaMobileCertification,
                    getString(R.string.settings_protocol) to webConfigInfo.webExtra.userAgreement,
                    getString(R.string.settings_policy) to webConfigInfo.webExtra.privacyPolicy
                )
                // The privacy policy and user agreement URLs are also saved to KVUtil.
                KVUtil.put("privacyPolicy", webConfigInfo.webExtra.privacyPolicy)
                KVUtil.put("userAgreement", webConfigInfo.webExtra.userAgreement)
            }
        })

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent) // 必须调用，否则新的 intent 不会保存到 Activity 中
        // Handles a wxCode delivered to an existing instance in the same way as init does.
        val wxCode = intent.getStringExtra("wxCode")
        if (!TextUtils.isEmpty(wxCode)) {
            val req =
                CertifiedUserLoginReq("wx", UMConfigure.getUMIDString(this), wxCode = wxCode!!)
            viewModel.certifiedUserLogin(req)
        }
    }

    companion object {
        // 判断是否为手机号码
        fun isPhoneNumber(phoneNumber: String): Boolean {
            // Matches eleven digits: a 1, then a digit from 3 to 9, then nine more. For example,
            // "13000000000" matches and "12000000000" does not.
            val pattern = "^1[3456789]\\d{9}$"
            val regex = Pattern.compile(pattern)
            val matcher = regex.matcher(phoneNumber)
            return matcher.matches()
        }
    }

}
