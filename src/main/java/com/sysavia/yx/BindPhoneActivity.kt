/*
 * Binds a phone number to the account: the user requests an SMS code, then submits the number and
 * code through LoginViewModel. init wires the buttons and checks the input first. observe reacts
 * to the view model's countdown, send-code result and bind result. A successful send starts the
 * countdown that locks the code button, and a successful bind closes the screen.
 */
package com.sysavia.yx

import android.text.TextUtils
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseHideStatusActivity
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_user.bean.BindPhoneCodeReq
import com.sysavia.kb_user.bean.UserSendCodeReq
import com.sysavia.kb_user.databinding.ActivityBindPhoneBinding
import com.sysavia.kb_user.ui.CodeLoginActivity
import com.sysavia.kb_user.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/ui/BindPhoneActivity")
class BindPhoneActivity : BaseHideStatusActivity<ActivityBindPhoneBinding>() {

    val loginViewModel by viewModel<LoginViewModel>()

    override fun getLayoutID(): Int = R.layout.activity_bind_phone

    override fun init() {
        mBind.ivClose.onLongClick {
            finish()
        }
        // An always-enabled callback consumes every back press without acting, so the user cannot
        // leave this screen by the back gesture.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // do nothing
            }
        })
        mBind.codeEdit.getCodeView()?.onLongClick {
            //发送验证码
            val phone = mBind.phoneEdit.getText().trim().toString()
            // Validation runs in order: empty input first, then length and
            // CodeLoginActivity.isPhoneNumber. Only a number that passes both is sent; for
            // example, a 10-digit entry stops at the format message.
            if (TextUtils.isEmpty(phone)) showMsg("请输入手机号！")
            else if (phone.length != 11 || !CodeLoginActivity.isPhoneNumber(phone)) showMsg("手机号码格式错误！")
            else {
                loginViewModel.bindSendCode(UserSendCodeReq(phone))
                mBind.codeEdit.getCodeView()?.visibility = View.VISIBLE
            }
        }
        mBind.btnCodeLogin.onLongClick {
            val phone = mBind.phoneEdit.getText().trim().toString()
            val code = mBind.codeEdit.getText().trim().toString()
            // Here the number only has to be non-empty and exactly 11 characters before the code
            // is checked. An empty code shows a prompt instead of calling userBindPhone.
            if (!TextUtils.isEmpty(phone) && phone.length == 11) {
                if (TextUtils.isEmpty(code)) showMsg("请输入验证码！")
                else loginViewModel.userBindPhone(BindPhoneCodeReq(phone, code))
            } else {
                showMsg("请输入手机号或手机号位数不正确")
            }
        }
    }

    override fun observe() {
        loginViewModel.sendCodeCountdown.observe(this) {
            // Zero means the countdown is over, so the code button becomes usable again with its
            // default label. Any other value, for example 45, shows the seconds left and keeps the
            // button disabled.
            if (it == 0) {
                mBind.codeEdit.getCodeView()?.isEnabled = true
                mBind.codeEdit.getCodeView()?.text = "获取验证码"
                mBind.codeEdit.getCodeView()?.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                mBind.codeEdit.getCodeView()?.text = "重新发送(${it}秒)"
                mBind.codeEdit.getCodeView()?.isEnabled = false
                mBind.codeEdit.getCodeView()?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.theme_text_color_second
                    )
                )
            }
        }
        loginViewModel.bindSendCodeState.observe(this, object : BaseStateObserver<Any>() {
            override fun getRespDataSuccess(it: Any) {
                dismissLoadingDialog()
                // The countdown begins only after the server reports that the code was sent, not
                // when the request is made.
                loginViewModel.timerStart()
            }

            override fun getRespDataEnd(value: BaseResp<Any>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                // Shown when a request starts; each of the other callbacks in both observers
                // dismisses it.
                showLoadingDialog(isCanCancelable = false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
        loginViewModel.bindPhoneState.observe(this, object : BaseStateObserver<Any>() {
            override fun getRespDataSuccess(it: Any) {
                dismissLoadingDialog()
                // Besides the close button, a successful bind is the one path in this code that
                // ends the screen.
                finish()
            }

            override fun getRespDataEnd(value: BaseResp<Any>) {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(isCanCancelable = false)
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })
    }

}
