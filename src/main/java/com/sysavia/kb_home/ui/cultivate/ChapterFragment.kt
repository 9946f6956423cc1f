/*
 * Shows one card for a user's latest play of a novel: its title, description, cover, view count,
 * chapter progress, and buttons to start, continue or restart it. newInstance packs the agent and
 * play into the arguments, onCreate reads them back into fields, init fills the views and attaches
 * click handlers, and observe handles view model results by dismissing the loading dialog and
 * navigating. Two fields link clicks to results: choice holds the restart option picked in the
 * dialog until the restart result arrives, and shareConfig, once loaded, stops cover clicks from
 * requesting the config again.
 */
package com.sysavia.kb_home.ui.cultivate

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import eightbitlab.com.blurview.RenderScriptBlur
import com.bumptech.glide.Glide
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.loadRoundedImage
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.save.save_bean.PreparePlay
import com.sysavia.kb_common.save.save_bean.RestartBean
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.RestartReq
import com.sysavia.kb_home.databinding.ItemScenePlayBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_home.widget.KeepPlayBindDialog
import com.sysavia.kb_user.bean.PreparePlayReq
import com.sysavia.kb_user.bean.QueryLatestPlay
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import com.sysavia.kb_home.util.PlayNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.alibaba.android.arouter.launcher.ARouter

class ChapterFragment : BaseVMFragment<ItemScenePlayBinding>() {

    /**
     * Play shown by the card, read from the "bean" argument; while null, init binds no text and
     * attaches no click handlers.
     */
    private var latestPlay: QueryLatestPlay? = null
    var novelId: String? = null
    /**
     * Null means the user has no agent, so start opens role creation and continue or restart send
     * nothing.
     */
    private var agentInfo: UserInfoBean.AgentInfo? = null
    /**
     * Filled by the web config observer; the cover click requests it only while this is still
     * null.
     */
    var shareConfig: WebConfigInfo?=null

    val loginViewModel by viewModel<LoginViewModel>()
    val homeViewModel by viewModel<HomeViewModel>()

    /**
     * Restart option last picked in the dialog; stays -1 until the first pick, and the restart
     * observer compares it with 0.
     */
    var choice = -1

    override fun getLayoutID(): Int {
        return R.layout.item_scene_play
    }

    override fun init() {
        "onCreate--${agentInfo?.agentName}".logDebug()
        val play = latestPlay
        if (play != null) {
            if (play.theme != null) {
                if (!TextUtils.isEmpty(play.theme)) {
                    // Themes over 20 characters show only their first 18 plus an ellipsis, so a
                    // 25-character theme shows 18. Themes of 19 or 20 characters are shown whole.
                    if (play.theme!!.length > 20) {
                        val temp = play.theme!!.substring(0, 18)
                        mBind.sceneTitle.text = "「 $temp... 」"
                    } else {
                        mBind.sceneTitle.text = "「 ${play.theme} 」"
                    }
                }
            }
            mBind.chapterDes.text = play.description
            if (!TextUtils.isEmpty(play.coverUrlLong)){
                mBind.ivBg.loadRoundedImage(play.coverUrlLong, 8)
            }else{
                Glide.with(requireContext())
                    .load(R.drawable.item_scene_bg)
                    .into(mBind.ivBg)
            }
            // Bolds and enlarges the count's digits, then adds a space after them. With userView
            // 1234, spans cover indices 0 to 4 and the text becomes "1234 人看过".
            val temp = SpannableStringBuilder("${play.userView}人看过")
            temp.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                play.userView.toString().length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            temp.setSpan(
                RelativeSizeSpan(1.2f),
                0,
                play.userView.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            temp.insert(play.userView.toString().length, " ")
            mBind.note.text = temp

            // A played value of 1 swaps the start button for restart and continue and shows
            // progress. Any other value shows only start, and playNum becomes INVISIBLE so it
            // still takes up its space.
            if (play.played == 1) {
                mBind.startBlurView.visibility = View.GONE
                mBind.reloadBlurView.visibility = View.VISIBLE
                mBind.goOnBlurView.visibility = View.VISIBLE
                mBind.playNum.visibility = View.VISIBLE

                // The prefix "进行了" is three characters, so the digits start at index 3. With
                // chapterTotal 12 the spans cover 3 to 5, and the two inserts give "进行了 12 节". The
                // second insert is at 4 + length because the first one moved the digits right by
                // one.
                val temp1 = SpannableStringBuilder("进行了${play.chapterTotal}节")
                temp1.setSpan(
                    StyleSpan(Typeface.BOLD),
                    3,
                    3 + play.chapterTotal.toString().length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                temp1.setSpan(
                    RelativeSizeSpan(1.2f),
                    3,
                    3 + play.chapterTotal.toString().length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                temp1.insert(3, " ")
                temp1.insert(
                    4 + play.chapterTotal.toString().length,
                    " "
                )
                mBind.playNum.text = temp1
            } else {
                mBind.startBlurView.visibility = View.VISIBLE
                mBind.reloadBlurView.visibility = View.GONE
                mBind.goOnBlurView.visibility = View.GONE
                mBind.playNum.visibility = View.INVISIBLE
            }
            try {
                val root: ViewGroup? = activity?.window?.decorView?.findViewById(android.R.id.content)
                val windowBackground = activity?.window?.decorView?.background
                // With no activity, root is null and the !! throws into the catch, which leaves
                // all three views unblurred.
                mBind.reloadBlurView.setupWith(root!!, RenderScriptBlur(requireContext())).setFrameClearDrawable(windowBackground).setBlurRadius(20f)
                mBind.goOnBlurView.setupWith(root, RenderScriptBlur(requireContext())).setFrameClearDrawable(windowBackground).setBlurRadius(20f)
                mBind.startBlurView.setupWith(root, RenderScriptBlur(requireContext())).setFrameClearDrawable(windowBackground).setBlurRadius(20f)
            } catch (e: Exception) {
                // the blur background is optional, failures are ignored
            }
        }
        if (play != null) {
            // Once the web config observer has stored shareConfig, later cover clicks do nothing.
            mBind.ivBg.onClick {
                if (shareConfig==null){
                    homeViewModel.loadShareConfig()
                }
            }
            //重来
            mBind.reload.onClick {

                novelId = play.novelId

                val keepPlayBindDialog =
                    KeepPlayBindDialog()
                // The dialog reports the picked option as an Int. It is stored before the request
                // so the restart observer can branch on it, and nothing is sent without agent
                // info.
                keepPlayBindDialog.setOnClickListener {
                    choice = it
                    val agentInfoBean = agentInfo
                    if (agentInfoBean != null) {
                        homeViewModel.restart(
                            RestartReq(
                                play.playId,
                                it,
                                agentInfoBean.agentId
                            )
                        )
                    }
                }
                keepPlayBindDialog.show(childFragmentManager, "keepPlayBindDialog")
            }
            // Opens the play screen with chapter_status 1 for this play, but only when agent info
            // is present; otherwise the click does nothing.
            mBind.goOn.onClick {
                val createPlayInfo = CreatePlayInfo(
                    play.novelId, play.playId,play.title
                )

                val agentInfoBean = agentInfo
                if (agentInfoBean != null) {
                    ARouter.getInstance().build("/kb_home/ui/PlayChapterActivity")
                        .withParcelable("chapter_info", createPlayInfo)
                        .withString("agent_id", agentInfoBean.agentId)
                        .withInt("chapter_status", 1)
                        .navigation()
                }
            }
            // Without agent info, start leads to role creation. With it, novelType 0 first asks
            // the login view model to prepare the play and navigates in the observer. Type 1
            // navigates directly, and any other type does nothing.
            mBind.start.onClick {
                if (agentInfo != null) {
                    when (play.novelType) {
                        0 -> {
                            if (agentInfo != null) {
                                // A null novelId sends no prepare request.
                                play.novelId?.let {
                                    loginViewModel.preparePlay(
                                        PreparePlayReq(
                                            it
                                        )
                                    )
                                }
                            }
                        }
                        1 -> {
                            val agentInfoBean = agentInfo
                            if (agentInfoBean != null) {
                                PlayNavigator.startPlay(
                                    requireContext(),
                                    agentInfoBean.agentId,
                                    play.novelId
                                )
                            }
                        }
                    }
                } else {
                    ARouter.getInstance().build("/kb_home/ui/CreateRoleActivity").navigation()
                }
            }
        }
    }

    override fun observe() {
        loginViewModel.preparePlayState
            .observe(this, object : BaseStateObserver<PreparePlay>() {
                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(preparePlay: PreparePlay) {
                    dismissLoadingDialog()
                    // Navigation uses the novel id and cover of the shown play together with the
                    // prepared data; with no play or no agent info, the result is dropped.
                    val queryLatestPlay1 = latestPlay
                    if (queryLatestPlay1 != null) {
                        agentInfo?.let {
                            PlayNavigator.navigatePlay(
                                requireContext(),
                                queryLatestPlay1.novelId,
                                queryLatestPlay1.coverUrl,
                                it.agentId,
                                preparePlay
                            )
                        }
                    }
                }

                override fun getRespDataEnd(value: BaseResp<PreparePlay>) {
                    dismissLoadingDialog()
                }

                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }
            })
        homeViewModel.getRestart()
            .observe(this, object : BaseStateObserver<RestartBean>() {
                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(it: RestartBean) {
                    dismissLoadingDialog()
                    // Both options navigate the same way, but option 0 also posts EventEntity(1)
                    // on the default EventBus.
                    if (choice == 0) {
                        PlayNavigator.navigateRestart(requireContext(), agentInfo?.agentId, it)
                        EventBus.getDefault().post(EventEntity(1))
                    } else {
                        PlayNavigator.navigateRestart(requireContext(), agentInfo?.agentId, it)
                    }
                }

                override fun getRespDataStart() {
                    showLoadingDialog(false)
                }
            })
        homeViewModel.getWebConfigInfo()
            .observe(this, object : BaseStateObserver<WebConfigInfo>() {
                override fun getRespSuccess() {
                    dismissLoadingDialog()
                }

                override fun getRespDataSuccess(shareConfigBean: WebConfigInfo) {
                    dismissLoadingDialog()
                    // Caching the config here is what stops cover clicks from requesting it again.
                    shareConfig = shareConfigBean
                }

                // This success-with-message path only hides the dialog and does not store the
                // config.
                override fun getRespDataSuccessWithMsg(
                    it: WebConfigInfo,
                    msg: String
                ) {
                    dismissLoadingDialog()
                }

                override fun getRespDataEnd(value: BaseResp<WebConfigInfo>) {
                    dismissLoadingDialog()
                }

                // no loading dialog while the config loads
                override fun getRespDataStart() {}
            })
    }

    companion object {
        /**
         * The keys "agent" and "bean" must match the ones onCreate reads. agentInfo may be null,
         * and the card then acts as for a user with no agent.
         */
        fun newInstance(
            agentInfo: UserInfoBean.AgentInfo?,
            queryLatestPlay: QueryLatestPlay
        ): ChapterFragment {
            val fragment = ChapterFragment()
            val args = Bundle()
            args.putParcelable("agent", agentInfo)
            args.putParcelable("bean", queryLatestPlay)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments survive fragment recreation, so both fields are restored even after a
        // configuration change.
        arguments?.let {
            agentInfo = it.getParcelable("agent")
            latestPlay = it.getParcelable("bean")
        }
    }
}
