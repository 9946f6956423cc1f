/*
 * Screen for editing the latest chapter of a play and submitting the edited text as a rewrite,
 * with the server's result handed back to the calling screen. On start it requests the user's
 * energy and the image config, and, when a play info extra is present, the final chapter. That
 * chapter's paragraphs fill the editor and its id is kept for the rewrite request. Pressing
 * confirm first runs an energy check, and that check's observer either sends the rewrite or, when
 * energy has run out, opens a VIP-center dialog. If the web config that dialog needs isn't loaded
 * yet, pendingAction records which dialog to show, and the web config observer replays it once the
 * config arrives.
 */
package com.sysavia.kb_home.ui.scene

import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.openWebPageWithVoucher
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.StatusBarUtils
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.ImageConfig
import com.sysavia.kb_home.bean.ImageConfigReq
import com.sysavia.kb_home.bean.QueryFinalChapter
import com.sysavia.kb_home.bean.QueryFinalChapterReq
import com.sysavia.kb_home.bean.RewriteChapter
import com.sysavia.kb_home.bean.RewriteChapterReq
import com.sysavia.kb_home.databinding.ActivityRewriteBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_user.bean.UserEnergy
import com.sysavia.kb_user.viewmodel.LoginViewModel
import com.sysavia.kb_home.util.PlayNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_home/ui/RewriteActivity")
class RewriteActivity : BaseActivity<ActivityRewriteBinding>() {
    /**
     * Cached by the webConfigState observer; while it is null, the VIP entry points request the
     * config instead of opening a page.
     */
    private var webConfig: WebConfigInfo? = null

    /**
     * Set by the image config observer; the non-member VIP dialog is only shown once this is
     * non-null.
     */
    private var imageConfig: ImageConfig? = null

    // 记录用户请求的操作，网页配置返回后执行
    private var pendingAction: Int = 0 // 0=无操作, 1=会员中心, 2=带配图的会员中心

    private val loginViewModel by viewModel<LoginViewModel>()
    private val homeViewModel by viewModel<HomeViewModel>()

    /**
     * Taken from the final chapter query; the rewrite request is skipped while this is null.
     */
    private var chapterId: String? = null

    /**
     * Read from the chapter_info extra; without it, no final chapter is queried and no rewrite can
     * be sent.
     */
    private var playInfo: CreatePlayInfo? = null

    /**
     * Reused across query results and cleared before each new paragraph list, so text from an
     * earlier response doesn't carry over.
     */
    private val paragraphBuffer = StringBuilder()
    private var limit: Int? = 10

    override fun getLayoutID(): Int = R.layout.activity_rewrite

    /**
     * Wires up the clicks and starts the first requests; their results arrive through the
     * observers registered in observe().
     */
    override fun init() {
        StatusBarUtils.setColor(this, resources.getColor(R.color.wd_status_color))

        mBind.chatBack.onClick {
            finish()
        }

        // 查询用户能量
        loginViewModel.getUserEnergy()

        //查询配图
        homeViewModel.loadImageConfig(ImageConfigReq())
        // With a cached web config the VIP page opens at once; otherwise shareConfig is requested,
        // and because pendingAction is 0, the web config observer opens the page when the config
        // arrives.
        mBind.clEnergy.onClick {
            if (webConfig != null) {
                openWebPageWithVoucher(webConfig!!.webExtra.vipCenterPage)
            } else {
                loginViewModel.shareConfig()
            }

        }

        //播放数据信息
        playInfo = intent.getParcelableExtra<CreatePlayInfo>("chapter_info")

        // Without play info the editor stays empty and chapterId stays null, so confirming never
        // reaches the rewrite request.
        if (playInfo != null) {
            //查询最终章节
            homeViewModel.queryFinalChapter(
                QueryFinalChapterReq(playInfo!!.playId)
            )
        }

        mBind.cancel.onClick {
            finish()
        }

        mBind.sure.onClick {
            // Blank input is rejected before any request; because of trim, whitespace-only text
            // also counts as blank.
            if (mBind.et.text.toString().trim().isBlank()) {
                showMsg("请输入要编辑的章节内容!")
                return@onClick
            }

            // The rewrite is sent from the userEnergyCheckState observer, not here, so energy is
            // always checked first.
            loginViewModel.checkUserEnergy()
        }
    }

    /**
     * Each observer shows the loading dialog when its request starts and dismisses it on end or
     * success, so the dialog doesn't stay up after a failed request.
     */
    override fun observe() {
        //重写章节
        homeViewModel.getRewriteChapter().observe(this, object : BaseStateObserver<RewriteChapter>() {
            override fun getRespDataSuccess(it: RewriteChapter) {
                dismissLoadingDialog()
                "改写完成".logDebug()
                // 返回结果给上一个页面
                val resultIntent = Intent()
                // The caller receives the RewriteChapter under REWRITE_INFO together with
                // RESULT_OK.
                resultIntent.putExtra("REWRITE_INFO", it)
                setResult(RESULT_OK, resultIntent)
                finish()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<RewriteChapter>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        //查询最终章节
        homeViewModel.finalChapter.observe(this, object : BaseStateObserver<QueryFinalChapter>() {
            override fun getRespDataSuccess(it: QueryFinalChapter) {
                dismissLoadingDialog()
                mBind.tvChapterNum.text = "第 ${it.serialNumber} 节"

                chapterId = it.chapterId

                // 更新剧本
                val paragraphs = it.paragraphs
                // A null or empty paragraph list leaves the editor's current text unchanged.
                if (paragraphs != null && paragraphs.size > 0) {
                    paragraphBuffer.clear()
                    for (item in paragraphs) {
                        // The same buffer is appended to and set on each pass, so after the loop
                        // the editor holds every paragraph followed by a newline; for example,
                        // paragraphs A and B give "A\nB\n".
                        mBind.et.setText(paragraphBuffer.append(item.content).append("\n"))
                    }
                }


            }

            override fun getRespDataSuccessWithMsg(
                it: QueryFinalChapter,
                msg: String
            ) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<QueryFinalChapter>) {
                dismissLoadingDialog()
                if (100006 == value.code) {
                    "剧本--重新创建".logDebug()
                }
            }
        })

        //查询当前配图
        homeViewModel.getImageConfig().observe(this, object : BaseStateObserver<ImageConfig>() {
            override fun getRespDataSuccess(it: ImageConfig) {
                imageConfig = it
            }
        })

        //网页配置
        loginViewModel.webConfigState.observe(this, object : BaseStateObserver<WebConfigInfo>() {
            override fun getRespDataSuccess(it: WebConfigInfo) {
                dismissLoadingDialog()
                webConfig = it

                // 根据用户之前的操作执行不同动作
                when (pendingAction) {
                    1 -> {
                        pendingAction = 0
                        PlayNavigator.showVipCenterDialog(
                            this@RewriteActivity,
                            supportFragmentManager,
                            it.webExtra.vipCenterPage
                        )
                    }

                    2 -> {
                        pendingAction = 0
                        // If the image config hasn't arrived yet, pendingAction is still cleared
                        // and no dialog appears.
                        imageConfig?.let { config ->
                            PlayNavigator.showVipCenterImageDialog(
                                this@RewriteActivity,
                                supportFragmentManager,
                                it.webExtra.vipCenterPage,
                                config
                            )
                        }
                    }

                    else -> {
                        // 默认操作
                        openWebPageWithVoucher(it.webExtra.vipCenterPage)
                    }
                }
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<WebConfigInfo>) {
                dismissLoadingDialog()
            }

            override fun getRespSuccess() {
                dismissLoadingDialog()
            }
        })

        //用户积分能量检测
        loginViewModel.userEnergyCheckState.observe(this, object : BaseStateObserver<UserEnergy>() {
            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
                val userVipType = it.userVipType
                val maxEnergyType = it.maxEnergyType //1：MAX用户

                // The input is read when the check result arrives, not when the button was
                // pressed.
                val input = mBind.et.text.toString().trim()

                // MAX users skip the energy count; this branch and the energy > 0 branch send the
                // same request.
                if (1 == maxEnergyType) {
                    playInfo?.let {
                        chapterId?.let { id ->
                            homeViewModel.rewriteChapter(
                                RewriteChapterReq(
                                    it.playId,
                                    id,
                                    input
                                )
                            )
                        }
                    }
                } else {
                    // Without MAX status, positive energy allows the rewrite. At zero or below,
                    // members get the plain VIP dialog and non-members get the image dialog.
                    if (it.energy > 0) {
                        playInfo?.let {
                            chapterId?.let { id ->
                                homeViewModel.rewriteChapter(
                                    RewriteChapterReq(
                                        it.playId,
                                        id,
                                        input
                                    )
                                )
                            }
                        }
                    } else if (userVipType > 0) {
                        //会员
                        webConfig?.let {
                            PlayNavigator.showVipCenterDialog(
                                this@RewriteActivity,
                                supportFragmentManager,
                                it.webExtra.vipCenterPage
                            )
                        } ?: run {
                            // 记录待执行的操作，先获取网页配置
                            pendingAction = 1
                            // The dialog is shown later by the web config observer's pendingAction
                            // 1 branch.
                            loginViewModel.shareConfig()
                        }
                    } else if (userVipType < 1) {
                        //非会员
                        webConfig?.let {
                            // With a web config present but no image config, the inner let yields
                            // null. The elvis run block then also executes, setting pendingAction
                            // to 2 and requesting the config again.
                            imageConfig?.let { config ->
                                PlayNavigator.showVipCenterImageDialog(
                                    this@RewriteActivity,
                                    supportFragmentManager,
                                    it.webExtra.vipCenterPage,
                                    config
                                )
                            }
                        } ?: run {
                            // 记录待执行的操作，先获取网页配置
                            pendingAction = 2
                            // Replayed by the pendingAction 2 branch once the web config arrives.
                            loginViewModel.shareConfig()
                        }
                    }
                }
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<UserEnergy>) {
                dismissLoadingDialog()
            }
        })

        //用户积分能量状态
        loginViewModel.userEnergyState.observe(this, object : BaseStateObserver<UserEnergy>() {
            override fun getRespDataSuccess(it: UserEnergy) {
                dismissLoadingDialog()
                updateEnergyView(it.energy, it.maxEnergy, it.maxEnergyType)
            }

            override fun getRespDataStart() {
                showLoadingDialog(false)
            }

            override fun getRespDataEnd(value: BaseResp<UserEnergy>) {
                dismissLoadingDialog()
            }
        })

    }

    /**
     * 权益和能量更新
     */
    private fun updateEnergyView(energy: Int, maxEnergy: Int, maxEnergyType: Int) {
        // MAX users see the label MAX and no progress bar; other users see their raw energy and a
        // percentage bar.
        if (1 == maxEnergyType) {//1：MAX用户
            mBind.tvNum.text = "MAX"
            mBind.sceneLight.setImageResource(R.mipmap.scene_light)
            //进度条隐藏
            mBind.progressNum.visibility = View.GONE
        } else {
            mBind.tvNum.text = energy.toString()
            //进度条显示
            mBind.progressNum.visibility = View.VISIBLE

            // Multiplying before dividing keeps integer precision: energy 3 of maxEnergy 10 gives
            // 300 / 10 = 30, while 3 / 10 * 100 would give 0. A maxEnergy of zero yields 0 instead
            // of a division by zero.
            mBind.progressNum.progress = if (maxEnergy != 0) {
                (energy * 100 / maxEnergy)//计算max和当前的比例
            } else {
                0
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onStart, so events stop reaching this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) {
        // Only type 1 is handled; it requests energy again so the header refreshes through the
        // userEnergyState observer.
        when (event.type) {
            1 -> {
                //更新权益展示
                loginViewModel.getUserEnergy()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart can run many times while the activity is alive, and EventBus treats registering
        // the same subscriber twice as an error, so registration only happens when it isn't
        // already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }
}
