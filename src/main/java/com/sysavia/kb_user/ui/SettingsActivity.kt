/*
 * Drives a settings screen that restores the vibration and notice switches from KVUtil, opens
 * agreement, policy and certification web pages, routes to youth mode, checks for updates, and
 * handles account deletion, logout and a key-entry dialog. init wires the views and requests
 * shareConfig; observe subscribes to LoginViewModel's state streams, whose callbacks write results
 * into KVUtil and the views. Logout and deletion both end by calling userLogin with the device
 * uuid, and the visitorLoginState success handler stores the returned session and calls
 * logoutAndGoHome. onResume re-requests user info on every showing, which refreshes the youth-mode
 * label through cachedUserInfoState.
 */
package com.sysavia.kb_user.ui

import com.alibaba.android.arouter.launcher.ARouter
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CheckVersionBean
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.DeviceIdUtils
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.StatusBarUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_common.util.VersionCheckUtil
import com.sysavia.kb_common.widget.InputPwdBindDialog
import com.sysavia.kb_user.R
import com.sysavia.kb_home.util.RyUtil
import org.greenrobot.eventbus.EventBus
import com.sysavia.kb_user.bean.UpdateUserCityWorldCodeReq
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.VisitorLoginBean
import com.sysavia.kb_user.bean.YoungInfo
import com.sysavia.kb_user.databinding.ActivitySettingsBinding
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.umeng.commonsdk.UMConfigure
import com.jalvalin.dialog.BaseDialogHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_user/ui/SettingsActivity")
class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {
    val loginViewModel by viewModel<LoginViewModel>()
    /**
     * Stays null until webConfigState delivers a config; while null, the link rows only re-request
     * shareConfig instead of opening a page.
     */
    var webConfigInfo: WebConfigInfo? = null

    override fun getLayoutID(): Int {
        return R.layout.activity_settings
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        StatusBarUtil.fitSystemBar(this)
        StatusBarUtil.lightStatusBar(this, false)
        // Requested at startup so that webConfigInfo is usually filled before the user taps a link
        // row.
        loginViewModel.shareConfig()
        mBind.toolbar.setBackClickListener {
            onBackClick(it)
        }
        // Switch states are restored before the listeners are attached below, so setting isChecked
        // here fires no change callback and writes nothing back to KVUtil.
        val vibrateFlag = KVUtil.getBoolean("vibrator_flag", false)
        mBind.switchVibrate.isChecked = vibrateFlag
        if (vibrateFlag) {
            setSwitchTrackColor(mBind.switchVibrate, R.color.FFC078D9)
        } else {
            setSwitchTrackColor(mBind.switchVibrate, R.color.FF2E3036)
        }

        val noticeFlag = KVUtil.getBoolean("notice_flag", false)
        mBind.switchNotice.isChecked = noticeFlag
        if (noticeFlag) {
            setSwitchTrackColor(mBind.switchNotice, R.color.FFC078D9)
        } else {
            setSwitchTrackColor(mBind.switchNotice, R.color.FF2E3036)
        }

        mBind.switchVibrate.setOnCheckedChangeListener { buttonView, isChecked ->
            onVibrateSwitchChanged(buttonView, isChecked)
        }
        mBind.switchNotice.setOnCheckedChangeListener { buttonView, isChecked ->
            onNoticeSwitchChanged(buttonView, isChecked)
        }
        // If the config has not arrived yet, this tap only asks for it again, and the user must
        // tap once more after webConfigState sets webConfigInfo.
        mBind.lyUserProtocol.onClick { // 用户协议
            webConfigInfo?.let {
                openWebPage(it.webExtra.userAgreement, "")
            } ?: loginViewModel.shareConfig()
        }
        mBind.lySetPrivacy.onClick { // 隐私政策
            webConfigInfo?.let {
                openWebPage(it.webExtra.privacyPolicy, "")
            } ?: loginViewModel.shareConfig()
        }
        // Passes the stored YOUNG_TYPE, defaulting to 0; cachedUserInfoState keeps that key in
        // step with the server value.
        mBind.lyYoung.onClick { // 青少年模式
            ARouter.getInstance().build("/kb_user/ui/YoungActivity")
                .withInt("YOUNG_STATUS", KVUtil.getInt("YOUNG_TYPE", 0))
                .navigation()
        }
        mBind.subtitleText.text = "Version 2.1.0"
        mBind.version.onClick { // 版本更新
            loginViewModel.checkVersion()
        }
        mBind.lyChinaMobile.onClick { // 已认证
            webConfigInfo?.let {
                openWebPage(it.webExtra.chinaMobileCertification, "")
            } ?: loginViewModel.shareConfig()
        }
        mBind.tvDelAccount.onClick { // 注销账户
            val message = getString(R.string.tips_delete_account)
            val positiveMsg = getString(R.string.confirm)
            val negativeMsg = getString(R.string.cancel)
            // The confirm callback only starts removeUser; the outcome is handled by the
            // removeUserState observer.
            with(BaseDialogHelper) { this@SettingsActivity.showNormalDialog(message, "", positiveMsg, negativeMsg, null
                , {
                    loginViewModel.removeUser()
                }) }
        }
        mBind.tvLoginOut.onClick { // 退出登录
            val message = getString(R.string.tips_quit_login)
            val positiveMsg = getString(R.string.confirm)
            val negativeMsg = getString(R.string.cancel)
            with(BaseDialogHelper) { this@SettingsActivity.showNormalDialog(message, "", positiveMsg, negativeMsg, null
                , {
                    // Youth type and app-use time are reset to 0 before logging in again as a
                    // visitor with the device uuid and the Umeng id.
                    RyUtil.logout()
                    KVUtil.put("YOUNG_TYPE", 0)
                    KVUtil.put("APP_USE_TIME", 0)
                    val mUuid = DeviceIdUtils.uuid
                    loginViewModel.userLogin(mUuid, UMConfigure.getUMIDString(this@SettingsActivity))
                }) }
        }
        mBind.lyKey.onClick {
            showInputPwdBindDialog()
        }
    }

    override fun observe() {
        // The loading dialog is dismissed in the end, success and data-success callbacks alike, so
        // it closes whichever of them the base observer calls.
        loginViewModel.checkVersionState.observe(this, object :
            BaseStateObserver<CheckVersionBean>() {
            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<CheckVersionBean>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataSuccess(it: CheckVersionBean) {
                dismissLoadingDialog()
                // A server appVersionInt larger than the local version converted by versionToInt
                // sets validFlag; the flag is saved as VERSION_FIND_NEW, which onResume uses to
                // show backImage.
                val versionCode = it.appVersionInt
                val localVersion = VersionCheckUtil.versionToInt("2.1.0")
                val validFlag = versionCode > localVersion
                KVUtil.put("VERSION_FIND_NEW", validFlag)
                // forceUpgradeType 1 wins over everything and shows the dialog with false;
                // otherwise upgradeAlert 1 or a newer version shows it with true, and only when
                // neither holds is the up-to-date toast shown.
                if (1 == it.forceUpgradeType) {
                    // force upgrade
                    BaseDialogHelper.showVersionUpdateDialog(
                        this@SettingsActivity,
                        it.appVersionDesc,
                        it.jumpType,
                        it.jumpUrl,
                        false
                    )
                } else if (1 == it.upgradeAlert || validFlag) {
                    BaseDialogHelper.showVersionUpdateDialog(
                        this@SettingsActivity,
                        it.appVersionDesc,
                        it.jumpType,
                        it.jumpUrl,
                        true
                    )
                } else {
                    val tipsMessage = getString(R.string.tips_already_news_version)
                    ToastUtil.showMsg(tipsMessage)
                }
            }
        })

        loginViewModel.visitorLoginState.observe(this, object :
            BaseStateObserver<VisitorLoginBean>(null) {
            override fun getRespDataEnd(value: BaseResp<VisitorLoginBean>) {
                super.getRespDataEnd(value)
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataSuccess(it: VisitorLoginBean) {
                Log.d("jdoe: rongToken", "<redacted>")
                Log.d("jdoe: userId", it.userId)
                // Marks the session as a visitor, resets ALREADY_GET to false and clears
                // SELF_CURRENT_AGENT_ID to an empty string before storing the new identity values.
                KVUtil.put("visitor_login", true)
                KVUtil.put("ALREADY_GET", false)
                KVUtil.put("SELF_CURRENT_AGENT_ID", "")
                Log.d(
                    "一键登录",
                    "游客已登录" + KVUtil.getBoolean("visitor_login", false)
                )
                KVUtil.put("user_id", it.userId)
                KVUtil.put("user_head", it.userImage)
                KVUtil.put("user_cookie", it.voucher)
                KVUtil.put("ry_token", it.rongToken)
                // The loading dialog is closed before this screen finishes and home opens.
                dismissLoadingDialog()
                logoutAndGoHome()
            }

        })
        loginViewModel.cachedUserInfoState.observe(this, object : BaseStateObserver<UserInfoBean>(null) {
            override fun getRespDataSuccess(it: UserInfoBean) {
                // Every fetched user record overwrites YOUNG_TYPE; youngType 1 shows the open
                // label and any other value the closed one.
                KVUtil.put("YOUNG_TYPE", it.youngType)
                mBind.valueText.text =
                    if (it.youngType == 1) getString(R.string.settings_youngsters_open) else getString(
                        R.string.settings_youngsters_close
                    )

                // Broadcasts the youth type so EventBus subscribers outside this screen can update
                // too.
                EventBus.getDefault().post(YoungInfo(it.youngType))
            }
        })
        // Only getRespSuccess does work here: it refreshes user info and shows a dialog whose
        // negative button text is null, leaving a single confirm action.
        loginViewModel.updateCityState.observe(this, object : BaseStateObserver<String>(null) {
            override fun getRespDataEnd(value: BaseResp<String>) {
                return
            }

            override fun getRespSuccess() {
                loginViewModel.getUserInfo()

                with(BaseDialogHelper) { this@SettingsActivity.showNormalDialog(
                    getString(R.string.tips_news_gift),
                    "",
                    getString(R.string.confirm),
                    null,
                    null
                ) {} }
            }

            override fun getRespDataSuccess(it: String) {
                return
            }
        })
        loginViewModel.webConfigState.observe(this, object: BaseStateObserver<WebConfigInfo>(null) {
            override fun getRespDataSuccess(it: WebConfigInfo) {
                // Both links are kept in KVUtil as well as in memory, so they outlive this screen.
                KVUtil.put("privacyPolicy", it.webExtra.privacyPolicy)
                KVUtil.put("userAgreement", it.webExtra.userAgreement)
                webConfigInfo = it
            }

        })
        loginViewModel.removeUserState.observe(this, object : BaseStateObserver<String>(null) {
            override fun getRespDataSuccess(s: String) {
                // After the stored login is cleared, the user is logged in again as a visitor with
                // the device uuid, the same path logout takes.
                KVUtil.clearLoginInfo()
                ToastUtil.showMsg(getString(R.string.tips_delete_account_success))

                val uuid = DeviceIdUtils.uuid
                loginViewModel.userLogin(uuid, UMConfigure.getUMIDString(this@SettingsActivity))
            }
        })
    }

    fun onBackClick(view: View) {
        finish()
    }

    // switch
    fun onVibrateSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            KVUtil.put("vibrator_flag", true)
            setSwitchTrackColor(mBind.switchVibrate, R.color.FFC078D9)
        } else {
            setSwitchTrackColor(mBind.switchVibrate, R.color.FF2E3036)
            KVUtil.put("vibrator_flag", false)
        }
    }

    fun onNoticeSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            KVUtil.put("notice_flag", true)
            setSwitchTrackColor(mBind.switchNotice, R.color.FFC078D9)
        } else {
            setSwitchTrackColor(mBind.switchNotice, R.color.FF2E3036)
            KVUtil.put("notice_flag", false)
        }
    }

    /**
     * Drops user_login, posts EventEntity(1) to EventBus subscribers, finishes this screen, then
     * opens home on tab position 0.
     */
    fun logoutAndGoHome() {
        KVUtil.remove("user_login")
        EventBus.getDefault().post(EventEntity(1))
        finish()
        ARouter.getInstance().build("/app/ui/HomeActivity")
            .withInt("home_pos", 0)
            .navigation()
    }

    /**
     * Every caller in this class passes an empty title, so only the link varies.
     */
    fun openWebPage(webLink: String, title: String) {
        ARouter.getInstance().build("/kb_web/ui/WebActivity")
            .withString("web_link", webLink)
            .withString("web_title", title)
            .navigation()
    }

    /**
     * Runs on each resume so that coming back from the youth-mode screen refreshes the label;
     * backImage reflects the VERSION_FIND_NEW flag stored by the last version check.
     */
    override fun onResume() {
        super.onResume()
        loginViewModel.getUserInfo()
        mBind.backImage.visibility =
            if (KVUtil.getBoolean("VERSION_FIND_NEW", false)) View.VISIBLE else View.GONE
    }

    /**
     * ColorStateList.valueOf gives one color for every state, so the track tint is switched by
     * hand on each toggle instead of by checked state.
     */
    fun setSwitchTrackColor(switchCompat: SwitchCompat, colorValue: Int) {
        val csl = ColorStateList.valueOf(resources.getColor(colorValue))
        switchCompat.trackTintList = csl
    }

    /**
     * A new dialog is built on each tap; the submitted key is wrapped in
     * UpdateUserCityWorldCodeReq and its result arrives through updateCityState.
     */
    fun showInputPwdBindDialog() {
        val dialog = InputPwdBindDialog()
        dialog.setOnPwdSubmitListener(object : InputPwdBindDialog.OnPwdSubmitListener {
            override fun onClick(key: String) {
                loginViewModel.updateUserCityWorldCode(
                    UpdateUserCityWorldCodeReq(key)
                )
            }
        })
        dialog.show(supportFragmentManager, "inputPwdBindDialog")
    }
}
