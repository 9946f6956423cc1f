/*
 * Collects a password in a VerifyEditText to switch the young mode on or off, as chosen by the
 * YOUNG_STATUS extra. With status 1 the user enters the password twice. The first entry is kept in
 * firstPassword and inputStep moves past 0, and the second entry is checked before userYoung is
 * sent. Any other status sends userYoung after a single entry. The userYoungState observer records
 * YOUNG_TYPE in KVUtil and finishes on success, and clears the field in getRespDataEnd.
 */
package com.sysavia.kb_user.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_user.R
import com.sysavia.kb_user.bean.UserYoungReq
import com.sysavia.kb_user.databinding.ActivityPwdBinding
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.songsenior.verifyedittext.VerifyEditText
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_user/ui/PwdActivity")
class PwdActivity : BaseActivity<ActivityPwdBinding>() {
    private val viewModel: LoginViewModel by viewModel()
    var firstPassword: String? = null // 存储第一次输入的密码
    /**
     * It only ever goes from 0 to 1. A rejected confirmation leaves it at 1, so the next entry is
     * treated as another confirmation.
     */
    var inputStep = 0 // 0表示第一次输入，否则为确认输入
    var youngStatus = 0

    override fun getLayoutID(): Int {
        return R.layout.activity_pwd
    }

    override fun init() {
        // A missing extra gives 0, which takes the switch-off path.
        youngStatus = intent.getIntExtra("YOUNG_STATUS", 0)
        mBind.chatBack.onClick {
            finish()
        }
        if (youngStatus == 1) {
            mBind.passwordEditText.setInputCompleteListener(object : VerifyEditText.InputCompleteListener {
                override fun onInputComplete(content: String) {
                    "pwd--开启".logDebug()
                    if (inputStep == 0) {
                        // 保存第一次输入的密码
                        firstPassword = content
                        inputStep++
                        showHint("确认密码")
                    } else if (firstPassword != null) {
                        // 校验两次输入一致
                        if (firstPassword?.contains(content) == false) {
                            showMsg("两次输入的密码不一致！")
                            mBind.passwordEditText.clearContent()
                            return
                        }
                        firstPassword = content
                        // The request carries status 1 and the confirmed password.
                        viewModel.userYoung(UserYoungReq(youngStatus, content))
                    }
                }
            })
        } else {
            showHint("关闭青少年模式")
            mBind.passwordEditText.setInputCompleteListener(object : VerifyEditText.InputCompleteListener {
                override fun onInputComplete(content: String) {
                    "pwd--关闭".logDebug()
                    // There is no confirmation step here, so every completed entry sends a
                    // request.
                    viewModel.userYoung(UserYoungReq(youngStatus, content))
                }
            })
        }
    }

    /**
     * Clears the field as well, so each step starts from empty input.
     */
    private fun showHint(hint: String) {
        mBind.titleText.text = hint
        mBind.passwordEditText.clearContent()
    }

    override fun observe() {
        viewModel.userYoungState.observe(this, object : BaseStateObserver<Boolean>() {
            override fun getRespDataSuccess(isSuccess: Boolean) {
                if (isSuccess) {
                    // YOUNG_TYPE mirrors the requested status: 1 when switched on, 0 otherwise. A
                    // false result keeps the screen open.
                    if (youngStatus == 1) {
                        KVUtil.put("YOUNG_TYPE", 1)
                    } else {
                        KVUtil.put("YOUNG_TYPE", 0)
                    }
                    finish()
                }
            }

            override fun getRespDataEnd(value: BaseResp<Boolean>) {
                mBind.passwordEditText.clearContent()
            }
        })
    }
}
