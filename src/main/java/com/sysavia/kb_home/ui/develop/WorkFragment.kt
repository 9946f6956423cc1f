/*
 * Shows one agent's profile card, level progress and latest reply as a page inside AgentFragment,
 * and plays that reply as audio. newInstance packs the arguments, onCreate reads them, and init
 * fills the views and wires the buttons. On the first resume the page asks the parent's
 * developFragment to start a feed stream. showReply stores the chatId and prompt that the voice
 * button sends to HomeViewModel.textToWav. observe plays the returned URLs, and playReply plays a
 * single decrypted URL when its chatId matches.
 */
package com.sysavia.kb_home.ui.develop

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.alibaba.android.arouter.launcher.ARouter
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.base.BaseVMFragment
import com.sysavia.kb_common.extension.loadRoundedImage
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.SendFeedStreamReq
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.bean.TextToWavReq
import com.sysavia.kb_home.chat.MyTextContent
import com.sysavia.kb_home.databinding.FragmentWorkBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.sysavia.kb_user.bean.UserInfoBean.AgentInfo
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.audio.AudioPlayerManager
import app.audio.PlaybackListener

class WorkFragment: BaseVMFragment<FragmentWorkBinding>() {
    override fun getLayoutID(): Int {
        return R.layout.fragment_work
    }

    /**
     * mode, index and agentInfo stay null if the fragment has no arguments bundle; a null mode
     * skips the first-resume feed request, and a null index skips all playback.
     */
    private var mode:Int? = null
    private var index:Int? = null
    private var agentInfo:AgentInfo? = null
    /**
     * Assigned in init, so calling updateSendEnabled before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var agentFragment:AgentFragment

    /**
     * Both are set only by showReply; until then the voice button does nothing.
     */
    private var chatId:String? = null
    private var prompt:String? = null

    private val viewModel by viewModel<HomeViewModel>()

    /**
     * 是否正在回复
     */
    private var replying = false

    override fun init() {
        // Throws ClassCastException unless this fragment is hosted as a child of AgentFragment.
        agentFragment = parentFragment as AgentFragment
        val  viewTreeObserver = mBind.textStr.viewTreeObserver

        // This one-shot listener copies textStr's height to agentReply after the first layout;
        // later height changes of textStr are not copied.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 获取TextView的高度
                val textViewHeight = mBind.textStr.height
                // 在这里使用获取到的TextView高度
                ("textViewHeight----$textViewHeight").logDebug()
                val lp = mBind.agentReply.layoutParams
                lp.height = textViewHeight
                mBind.agentReply.layoutParams = lp
                // 移除监听器，避免重复调用
                mBind.textStr.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        agentInfo?.let {
            mBind.ivAgentHead.loadRoundedImage(it.agentImage,80)
            mBind.agentLevel.text = "Lv."+it.agentLevel
            mBind.agentName.text = it.agentName
            mBind.buildName.text = it.buildUserName + "的虚拟分身"
            // Percent of the current level, using integer division, e.g. current 50 of 120 gives
            // 5000/120 = 41. The zero checks avoid dividing by zero, and a level of 0 forces 0 as
            // well.
            if(it.agentIntegral == 0){
                mBind.progressBar.progress = 0
            }else{
                if(it.agentLevel == 0 || it.agentLevelIntegral == 0){
                    mBind.progressBar.progress = 0
                }else{
                    mBind.progressBar.progress = (it.agentLevelCurrentIntegral * 100) / it.agentLevelIntegral
                }
            }
        }
        mBind.agentReply.onClick{
            //聊天
            agentInfo?.let {
                // Opens the chat screen, passing the agent's fields as string extras.
                ARouter.getInstance().build("/kb_home/ui/ChatActivity").withString("agent_id", it.agentId)
                    .withString("agent_name", it.agentName)
                    .withString("agent_head", it.agentImage)
                    .withString("agent_des", it.agentDes)
                    .withString("create_name", it.buildUserName)
                    .withString("build_user_id", it.buildUserId)
                    .navigation()
            }
        }
        // Requests speech only after showReply has supplied both the chatId and the prompt text.
        mBind.lyWav.onClick{
            //转语音
            chatId?.let { id ->
                prompt?.let { text ->
                    viewModel.textToWav(
                        TextToWavReq(id,text)
                    )
                }
            }
        }
        mBind.forward.onClick{
            agentFragment.switchPage(1)
        }
        mBind.next.onClick{
            agentFragment.switchPage(2)
        }
        mBind.ivAgentHead.onClick{
            agentInfo?.let {
                ARouter.getInstance().build("/kb_home/ui/RoleDetailActivity")
                    .withString("agent_id", it.agentId)
                    .withInt("agent_type", 1)
                    .navigation()
            }
        }
        // Runs before every draw and returns true so drawing continues, so scrolling the reply box
        // re-checks the parent's swipe refresh on each frame; the listener is never removed.
        mBind.agentReply.viewTreeObserver.addOnPreDrawListener{
            updateSendEnabled()
            true
        }
    }

    /**
     * Only the page whose index equals the parent's currentPage changes swipe refresh, so
     * off-screen pages cannot overwrite it. For example, with index 1, currentPage 1 and scrollY
     * 40, refresh is disabled; at scrollY 0 it is enabled.
     */
    fun updateSendEnabled(){
        val scrollY = mBind.agentReply.scrollY
        ("回复滑动$scrollY---$index").logDebug()
        // 回复框滚动到顶部时才允许下拉刷新
        if(scrollY == 0){
            if(agentFragment.currentPage == index){
                agentFragment.mBind.swipeRefresh.isEnabled = true
                return
            }
        }
        if(agentFragment.currentPage == index){
            agentFragment.mBind.swipeRefresh.isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mode = it.getInt("mode",0)
            index = it.getInt("index",0)
            // A null agentInfo leaves the header views unfilled and makes the chat and detail taps
            // do nothing.
            agentInfo = it.getParcelable("bean")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun observe() {
        // Success with a non-empty list marks replying and starts playback; the play button is
        // selected before playback and cleared by either listener callback.
        viewModel.getTextToWavList().observe(this,object : BaseStateObserver<List<TextToWav>>(null){
            override fun getRespDataSuccess(it: List<TextToWav>) {
                if(it.size > 0){
                    replying = true
                    // 按是否存在status为20的片段选择播放方式
                    val matched = it.filter { wav -> wav.status == 20 }
                    if(matched.size > 0){
                        val urls = ArrayList<String>()
                        it.forEach { wav ->
                            if(!TextUtils.isEmpty(wav.url)){
                                urls.add(wav.url)
                            }
                        }
                        index?.let { index ->
                            mBind.ivPlay.isSelected = true
                            mBind.audioView.playStreamList(index,player,urls,object : PlaybackListener{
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
                    }else{
                        val urls = ArrayList<String>()
                        it.forEach { wav ->
                            if(!TextUtils.isEmpty(wav.url)){
                                urls.add(wav.url)
                            }
                        }
                        index?.let { index ->
                            mBind.ivPlay.isSelected = true
                            mBind.audioView.playList(index,player,urls,object : PlaybackListener{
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

            // Clears replying, so later playReply calls go through playByChatId.
            override fun getRespSuccess() {
                replying = false
            }
        })
    }

    /**
     * Releases the player and resets the play button whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        player?.release()
        mBind.ivPlay.isSelected = false
    }

    fun logMoveDistance(moveDistance: Float) {
        ("@@小圆点-工作模式移动距离$moveDistance").logDebug()
    }

    /**
     * Only neededIntegral is guarded against zero here, unlike init, which also zeroes progress
     * for level 0. For example, level 3 with 150 of 200 shows "Lv.3" and 75.
     */
    fun updateAgentProgress(level: Int, neededIntegral: Int, currentIntegral: Int) {
        mBind.agentLevel.text = "Lv."+level
        // Percentage of the current level, computed the same way as in init.
        mBind.progressBar.progress = if(neededIntegral == 0) 0 else (currentIntegral * 100) / neededIntegral
    }

    /**
     * Initialised at construction with the application context, so it is ready before any
     * lifecycle callback even though it is declared below them.
     */
    private val player = AudioPlayerManager.getInstance(BaseApplication.context)

    /**
     * Acts only for the matching chatId while the play button is selected, that is, after observe
     * started playback. The URL is decrypted with AESUtil.aesDecrypt before it is handed to
     * audioView.
     */
    fun playReply(it: MyTextContent) {
        if(chatId == it.chatId){
            if(mBind.ivPlay.isSelected){
                val index = index ?: return
                mBind.ivPlay.isSelected = true
                val url = it.url
                val aesURL = AESUtil.aesDecrypt(url)
                if(replying){
                    mBind.audioView.playByIndex(index,player,aesURL,object : PlaybackListener{
                        override fun onPlaybackCompleted() {
                            mBind.ivPlay.isSelected = false
                            mBind.audioView.resetVisualize()
                        }

                        override fun onPlaybackStopped() {
                            mBind.ivPlay.isSelected = false
                            mBind.audioView.resetVisualize()
                        }
                    })
                }else{
                    mBind.audioView.playByChatId(chatId,player,aesURL,object : PlaybackListener{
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

    /**
     * Both rotations restart on every resume: agentOneBg turns clockwise once per 6 s and
     * agentTwoBg counterclockwise once per 3 s.
     */
    override fun onResume() {
        super.onResume()
        // 创建旋转动画
        val rotateAnimation = RotateAnimation(
            0f,  // 起始角度
            360f, // 结束角度
            Animation.RELATIVE_TO_SELF, 0.5f, // 中心 X 点
            Animation.RELATIVE_TO_SELF, 0.5f // 中心 Y 点
        )
        rotateAnimation.duration =  6000// 动画持续时间（毫秒）
        rotateAnimation.interpolator = LinearInterpolator() // 平滑旋转
        rotateAnimation.repeatCount = Animation.INFINITE // 无限循环
        rotateAnimation.repeatMode = Animation.RESTART // 每次重新开始

        val rotateAnimation1 = RotateAnimation(
            360f,  // 起始角度
            0f, // 结束角度
            Animation.RELATIVE_TO_SELF, 0.5f, // 中心 X 点
            Animation.RELATIVE_TO_SELF, 0.5f // 中心 Y 点
        )
        rotateAnimation1.duration =  3000// 动画持续时间（毫秒）
        rotateAnimation1.interpolator = LinearInterpolator() // 平滑旋转
        rotateAnimation1.repeatCount = Animation.INFINITE // 无限循环
        rotateAnimation1.repeatMode = Animation.RESTART // 每次重新开始

        mBind.agentOneBg.startAnimation(rotateAnimation)
        mBind.agentTwoBg.startAnimation(rotateAnimation1)

        // The feed request runs once per fragment instance. The parent's developFragment session
        // and feed id are cleared first, so the stream does not continue an earlier session.
        if(firstResume){
            firstResume = false
            mode?.let {
                it -> agentFragment.developFragment.sessionId = ""
                agentFragment.developFragment.setFeedId("")
                agentFragment.developFragment.sendFeedStream(
                    it,SendFeedStreamReq("","",agentInfo?.agentId,"user_text","",1)
                )
            }
        }
    }

    /**
     * A recreated fragment starts with this flag true again, so it sends the first-resume request
     * again.
     */
    private var firstResume = true

    /**
     * The stored prompt is the answer argument, not aiReply, so textToWav converts the answer. The
     * cursor is placed before the last character, e.g. "Hi" gives selection 1, and empty text
     * gives 0.
     */
    fun showReply(answer: String?, chatId: String, aiReply: String) {
        prompt = answer
        this.chatId = chatId
        mBind.agentReply.setText(aiReply)
        mBind.agentReply.setSelection(if(aiReply.isNotEmpty())aiReply.length -1 else 0)
    }
    companion object{
        /**
         * The bundle keys must match those read in onCreate; agentInfo travels as a Parcelable
         * under "bean".
         */
        fun newInstance(mode: Int, index:Int,agentInfo: AgentInfo): WorkFragment {
            val fragment = WorkFragment()
            val bundle = Bundle()
            bundle.putInt("mode",mode)
            bundle.putInt("index",index)
            bundle.putParcelable("bean",agentInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
