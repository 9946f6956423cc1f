/*
 * Shows one agent's page inside a parent AgentFragment: a header with avatar, level, name and a
 * level progress bar, a scrollable reply box, and audio playback of replies. newInstance packs the
 * arguments and onCreate reads them back. init then fills the header and wires the clicks, observe
 * plays the text-to-wav results from HomeViewModel, and onResume starts the background rotations
 * and, only once per instance, asks the parent's developFragment to send a feed stream. The parent
 * pushes data in through showReply, playReply and updateAgentLevel. chatId, set by showReply,
 * gates the wav request and playReply, and the streaming flag set by observe picks how playReply
 * plays audio.
 */
package com.sysavia.kb_home.ui.develop

import com.alibaba.android.arouter.launcher.ARouter
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.extension.loadRoundedImage
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.FeedTxtToWavReq
import com.sysavia.kb_home.bean.SendFeedStreamReq
import com.sysavia.kb_home.chat.MyTextContent
import com.sysavia.kb_home.databinding.FragmentTrainBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_user.bean.UserInfoBean

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.audio.AudioPlayerManager
import app.audio.PlaybackListener

/**
 * Reads and writes members of its parent (currentPage, mBind.swipeRefresh, developFragment,
 * switchPage), so it only works as a child of AgentFragment.
 */
class TrainFragment : BaseVMFragment<FragmentTrainBinding>() {


    /**
     * Set in init by casting parentFragment, which throws if the parent is not an AgentFragment.
     */
    private lateinit var agentFragment: AgentFragment

    companion object {
        /**
         * The keys "mode", "index" and "bean" must match the ones onCreate reads, or those fields
         * keep their defaults.
         */
        fun newInstance(mode: Int, index: Int, agentInfo: UserInfoBean.AgentInfo): TrainFragment {
            val fragment = TrainFragment()
            val bundle = Bundle()
            bundle.putInt("mode", mode)
            bundle.putInt("index", index)
            bundle.putParcelable("bean", agentInfo)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * mode and index are null until onCreate runs; if the arguments lack them, onCreate sets them
     * to 0.
     */
    private var mode: Int? = null
    private var index: Int? = null
    private var agentInfo: UserInfoBean.AgentInfo? = null
    /**
     * chatId stays null until showReply is called, so the wav button and playReply do nothing
     * before the first reply.
     */
    var agentId: String? = null
    var chatId: String? = null
    /**
     * Released in onPause and used again by later plays.
     */
    val player = AudioPlayerManager.getInstance(BaseApplication.context)
    val homeViewModel: HomeViewModel by viewModel()

    /**
     * Makes the initial sendFeedStream in onResume happen on the first resume only, not on every
     * return to the page.
     */
    private var firstResume: Boolean = true

    override fun getLayoutID() = R.layout.fragment_train

    /**
     * Reads agentInfo, so the header stays empty unless onCreate has already run with a "bean"
     * argument.
     */
    override fun init() {
        agentFragment = parentFragment as AgentFragment
        //回复文字比较大的时候的滚动处理
        mBind.textStr.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val textViewHeight: Int = mBind.textStr.height
                // 获取回复框的LayoutParams
                "textViewHeight----$textViewHeight".logDebug()
                val scrollViewLayoutParams: ViewGroup.LayoutParams =
                    mBind.agentReply.layoutParams
                // The reply box takes textStr's height from its first layout only, because the
                // listener removes itself; later text changes do not resize it.
                scrollViewLayoutParams.height = textViewHeight

                // 设置回复框的高度
                mBind.agentReply.layoutParams = scrollViewLayoutParams

                // 移除监听器，防止重复调用
                mBind.textStr.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        agentInfo?.let {
            mBind.ivAgentHead.loadRoundedImage(it.agentImage, 80)
            mBind.agentLevel.text = "Lv.${it.agentLevel}"
            mBind.agentName.text = it.agentName
            mBind.buildName.text = "${it.buildUserName}的虚拟分身"
            // Integer percent of the current level. Example: 30 current of 120 needed gives
            // 30*100/120 = 25. Multiplying first keeps the value from rounding to 0, and the zero
            // checks avoid dividing by 0.
            if (it.agentIntegral == 0) {
                mBind.progressBar.progress = 0
            } else {
                if (it.agentLevel == 0 || it.agentLevelIntegral == 0) {
                    mBind.progressBar.progress = 0
                } else {
                    mBind.progressBar.progress =
                        it.agentLevelCurrentIntegral * 100 / it.agentLevelIntegral
                }
            }
        }

        // Opens the chat history route with this agent's id and name; does nothing when agentInfo
        // is null.
        mBind.agentReply.onClick {
            agentInfo?.let {
                ARouter.getInstance()
                    .build("/kb_home/ui/ChatHistoryActivity")
                    .withString("agent_id", it.agentId)
                    .withString("agent_name", it.agentName)
                    .navigation()
            }
        }

        // Asks the view model to turn the current chat's text into audio; the result arrives in
        // the observer set in observe.
        mBind.lyWav.onClick {
            chatId?.let {
                homeViewModel.feedTxtToWav(FeedTxtToWavReq(it))
            }
        }
        // Asks the parent to switch to page 1, and the next button to page 2.
        mBind.forward.onClick {
            agentFragment.switchPage(1)
        }

        mBind.next.onClick {
            agentFragment.switchPage(2)
        }
        // Opens the role detail route for this agent with agent_type 1.
        mBind.ivAgentHead.onClick {
            agentInfo?.let {
                ARouter.getInstance()
                    .build("/kb_home/ui/RoleDetailActivity")
                    .withString("agent_id", it.agentId)
                    .withInt("agent_type", 1)
                    .navigation()
            }
        }

        // 设置首次滚动和后续滚动监听
        mBind.agentReply.viewTreeObserver.addOnPreDrawListener {
            // Runs before every draw of the reply box, so the parent's swipe state follows each
            // scroll step; returning true lets the draw go ahead.
            updateParentSwipeEnabled()
            true
        }
    }

    /**
     * Changes the parent's refresh flag only while this page is current. Example: index 1 and
     * currentPage 1 give enabled at scrollY 0 and disabled at scrollY 40; with currentPage 2 the
     * flag is left alone, so the visible page owns it.
     */
    private fun updateParentSwipeEnabled() {
        // 获取回复框的滚动位置
        val scrollY = mBind.agentReply.scrollY
        "回复滑动$scrollY---$index".logDebug()

        // 如果回复框滚动到顶部，则启用父页面的下拉刷新
        if (scrollY == 0 && agentFragment.currentPage == index) {
            agentFragment.mBind.swipeRefresh.isEnabled = true
        } else {
            // 在其他位置，禁用父页面的下拉刷新
            if (agentFragment.currentPage == index) {
                agentFragment.mBind.swipeRefresh.isEnabled = false
            }
        }
    }


    /**
     * Plays only when the content belongs to the current chatId and the play icon is already
     * selected. The URL is decrypted with AESUtil first. When streaming is true it uses
     * playStreamUrl keyed by index, otherwise playUrl keyed by chatId; on both paths, completion
     * or stop clears the icon and the visualizer.
     */
    fun playReply(content: MyTextContent) {
        if (chatId == content.chatId) {
            if (mBind.ivPlay.isSelected) {
                index?.let {
                    mBind.ivPlay.isSelected = true
                    val decAesWx = AESUtil.aesDecrypt(content.url)
                    if (streaming) {
                        mBind.audioView.playStreamUrl(it, player, decAesWx,
                            object : PlaybackListener {
                                override fun onPlaybackCompleted() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.resetVisualize()
                                }

                                override fun onPlaybackStopped() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.resetVisualize()
                                }
                            })
                    } else {
                        mBind.audioView.playUrl(
                            chatId, player, decAesWx, object : PlaybackListener {
                                override fun onPlaybackCompleted() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.resetVisualize()
                                }

                                override fun onPlaybackStopped() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.resetVisualize()
                                }
                            })
                    }

                }
            }

        }


    }

    /**
     * Stores chatId for the wav button and playReply, then puts the cursor on the last character's
     * index. Example: "Hi!" has length 3, so the selection is 2; an empty reply gives 0, which
     * avoids -1.
     */
    fun showReply(feedName: String?, chatId: String, aiReply: String) {
        this.chatId = chatId
        mBind.agentReply.setText(aiReply)
        val charCount: Boolean = aiReply.length > 0
        mBind.agentReply.setSelection(if (charCount) aiReply.length - 1 else 0)
    }

    /**
     * Set true by observe when results arrive and false in getRespSuccess; playReply reads it to
     * pick streamed or plain playback.
     */
    var streaming = false

    override fun observe() {
        homeViewModel.getFeedTxtToWavList2().observe(this, object : BaseStateObserver<List<FeedTxtToWavData>>(null) {
            override fun getRespDataStart() {

            }

            // An empty list does nothing. Otherwise streaming is set true and all non-empty URLs
            // are collected in order.
            override fun getRespDataSuccess(it: List<FeedTxtToWavData>) {
                if (it.size > 0) {
                    streaming = true
                    // list1 is only used as a test: if any item has status 20, the URLs of all
                    // items, not only those with status 20, are played with playUrls. With no such
                    // item, the same URLs go to playStreamUrls.
                    val list1 = it.filter { it.status == 20 }
                    if (list1.size > 0) {
                        val list = mutableListOf<String>()
                        it.forEach {
                            if (!TextUtils.isEmpty(it.url)) {
                                list.add(it.url)
                            }
                        }
                        mBind.ivPlay.isSelected = true
                        index?.let {
                            mBind.audioView.playUrls(it, player, list, object : PlaybackListener {
                                override fun onPlaybackCompleted() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.resetVisualize()
                                }

                                override fun onPlaybackStopped() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.resetVisualize()
                                }
                            })
                        }

                    } else {
                        mBind.ivPlay.isSelected = true
                        val list = mutableListOf<String>()
                        it.forEach {
                            if (!TextUtils.isEmpty(it.url)) {
                                list.add(it.url)
                            }
                        }
                        index?.let {
                            mBind.audioView.playStreamUrls(it, player, list, object : PlaybackListener {
                                override fun onPlaybackCompleted() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.resetVisualize()
                                }

                                override fun onPlaybackStopped() {
                                    mBind.ivPlay.isSelected = false
                                    mBind.audioView.resetVisualize()
                                }
                            })
                        }

                    }

                }
            }

            // Clears streaming, so later playReply calls use playUrl instead of playStreamUrl.
            override fun getRespSuccess() {
                streaming = false
            }

        })
    }


    /**
     * If arguments is null, mode, index and agentInfo all stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mode = getInt("mode", 0)
            index = getInt("index", 0)
            agentInfo = getParcelable("bean")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Releases the player when the page leaves the foreground and clears the icon, so the page
        // does not come back showing a play state with nothing playing.
        player?.release()
        mBind.ivPlay.isSelected = false
    }


    /**
     * Both rings rotate about their own centres forever: agentOneBg turns clockwise once every 6
     * s, and agentTwoBg turns the other way twice as fast, once every 3 s. They are started again
     * on each resume.
     */
    override fun onResume() {
        super.onResume()
        val customRotateAnimation1: Animation =
            RotateAnimation(
                0f,
                360f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        customRotateAnimation1.duration = 6000 // 设置动画持续时间，单位为毫秒
        customRotateAnimation1.interpolator = LinearInterpolator() // 设置动画插值器为线性，使速度保持不变
        customRotateAnimation1.repeatCount = Animation.INFINITE // 设置动画重复次数
        customRotateAnimation1.repeatMode =
            Animation.RESTART // 设置动画重复模式为重新开始


        val customRotateAnimation2: Animation =
            RotateAnimation(
                360f,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
        customRotateAnimation2.duration = 3000 // 设置动画持续时间，单位为毫秒
        customRotateAnimation2.interpolator = LinearInterpolator() // 设置动画插值器为线性，使速度保持不变
        customRotateAnimation2.repeatCount = Animation.INFINITE // 设置动画重复次数
        customRotateAnimation2.repeatMode =
            Animation.RESTART // 设置动画重复模式为重新开始

        mBind.agentOneBg.startAnimation(customRotateAnimation1)
        mBind.agentTwoBg.startAnimation(customRotateAnimation2)
        // firstResume is cleared even when mode is null, so a null mode means no initial stream is
        // ever sent for this instance.
        if (firstResume) {
            firstResume = false
            mode?.let {
                // Clears the parent's feed name and id, then sends a stream request for this mode
                // with this agent's id and type "user_text".
                agentFragment.developFragment.setFeedName("")
                agentFragment.developFragment.setFeedId("")
                agentFragment.developFragment.sendFeedStream(
                    it,
                    SendFeedStreamReq(
                        "",
                        "",
                        agentInfo?.agentId,
                        "user_text",
                        "",
                        0
                    )
                )
            }
        }

    }

    // 小圆点移动距离(训练模式）
    fun logMoveDistance(distance: Float) {
        "@@小圆点-训练模式移动距离$distance".logDebug()
    }

    /**
     * With state 1 the upgrade icon shows and lotAnim plays once, and the level label changes only
     * on the animation's last frame. With any other state the label changes at once. The progress
     * bar is set at once in both cases.
     */
    fun updateAgentLevel(level: Int, state: Int, progress: Int) {
        if (1 == state) {
            mBind.ivUpgrade.visibility = View.VISIBLE
            mBind.lotAnim.loop(false)
            mBind.lotAnim.playAnimation()
            mBind.lotAnim.addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val animatedFraction = animation.animatedFraction
                    "kkkk-$animatedFraction".logDebug()
                    if (animatedFraction >= 1f) {
                        mBind.ivUpgrade.visibility = View.INVISIBLE
                        mBind.agentLevel.text = "Lv.$level"
                        // Each upgrade call adds a new listener, so removing it here keeps old
                        // listeners from piling up and writing a stale level on later plays.
                        mBind.lotAnim.removeUpdateListener(this)
                    }
                }
            })
        } else {
            mBind.agentLevel.text = "Lv.$level"
        }
        mBind.progressBar.progress = progress
    }


}
