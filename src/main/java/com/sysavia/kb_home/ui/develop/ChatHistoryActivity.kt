/*
 * Shows the past chats with one agent, whose id and name come as intent extras, and plays a chosen
 * reply as audio. init sets up the list and asks HomeViewModel for the first page and the agent's
 * info. observe puts refresh pages at the top and other pages at the bottom, and starts playback
 * when voice data comes back. Tapping a row stores its index in playPosition and requests voice
 * for that chat; the audio arrives either in the feedTxtToWavList2 response or later as an IM
 * custom message. onResume registers that IM listener, and onDestroy relies on onResume having set
 * it.
 */
package com.sysavia.kb_home.ui.develop

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.network.BaseStateObserver
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_common.widget.SpacingItemDecoration
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.ChatHistoryAdapter
import com.sysavia.kb_home.adapter.ReportDialogListener
import com.sysavia.kb_common.bean.AgentInfo
import com.sysavia.kb_navigation.bean.AgentInfoDetail
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.FeedTxtToWavReq
import com.sysavia.kb_home.bean.GetUserFeedReq
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.chat.MyTextContent
import com.sysavia.kb_home.databinding.ActivityChatHistoryBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/kb_home/ui/ChatHistoryActivity")
class ChatHistoryActivity : BaseActivity<ActivityChatHistoryBinding>() {
    private var agentId : String? = null
    /**
     * Adapter index of the row whose voice was last requested; both voice paths play into this
     * row, so it must keep pointing at the same entry when rows are inserted above it.
     */
    var playPosition = 0
    val viewModel by viewModel<HomeViewModel>()
    private lateinit var receiveMsgListener: RongIMClient.OnReceiveMessageWrapperListener
    private var loading = false

    var isRefresh = false
    // chatId of the oldest entry loaded so far; pages come newest first
    private var lastChatId = "0"
    /**
     * Results do not come back from this call; they arrive through viewModel.chatHistory, which
     * observe handles.
     */
    fun loadUserFeed(agentId : String, chatId : String ){
        val req = GetUserFeedReq(agentId, chatId)
        viewModel.fetchUserFeedList(req)
    }
    lateinit var chatHistoryAdapter: ChatHistoryAdapter
    lateinit var lm: LinearLayoutManager
    override fun getLayoutID(): Int {
        return R.layout.activity_chat_history
    }

    override fun init() {
        mBind.chatBackView.onClick {
            finish()
        }
        // 初始化刷新组件
        mBind.refreshLayout.setOnRefreshListener {
            isRefresh = true
            // Refresh requests the history before the oldest loaded entry ("0" when none is loaded)
            // and does nothing without an agent id.
            agentId?.let { loadUserFeed(it, lastChatId) }
        }
        agentId = intent.getStringExtra("agent_id")
        val agentName = intent.getStringExtra("agent_name")
        mBind.titleView.text = agentName
        chatHistoryAdapter = ChatHistoryAdapter(object : ReportDialogListener {
            override fun onCancel() {
            }

            override fun onOptionSelected(option: Int) {
            }

            override fun onRatingChanged(rating: Int, position: Int) {

            }

            // The row index is saved before the request because the answer can come back
            // asynchronously from either the view model or the IM listener.
            override fun onSubmit(chatId: String, role: String, position: Int) {
                playPosition = position
                "拉取角色人语音$position--${role}___$chatId".logDebug()
                val req = FeedTxtToWavReq(chatId)
                viewModel.feedTxtToWav(req)
            }

            override fun onCategorySelected(category: Int) {

            }

            override fun onConfirm(position: Int) {

            }

        })
        lm = LinearLayoutManager(this)
        mBind.chatRecyclerView.layoutManager = lm
        mBind.chatRecyclerView.addItemDecoration(SpacingItemDecoration(8))
        mBind.chatRecyclerView.adapter = chatHistoryAdapter
        // Without an agent_id extra neither the history nor the round count is requested, and
        // refresh does nothing.
        if(agentId != null){
            loadUserFeed(agentId!!, "0")
            viewModel.getAgentInfo(AgentInfoDetail(agentId!!))
        }
        // When the view's bottom edge moves up, for example from 1800 to 1200 pixels, the list
        // scrolls to its end so the newest entry stays visible.
        mBind.chatRecyclerView.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom < oldBottom) {
                lm.smoothScrollToPosition(mBind.chatRecyclerView, null, chatHistoryAdapter.itemCount)
            }
        }


    }

    override fun observe() {
        viewModel.agentInfo.observe(this, object : BaseStateObserver<AgentInfo>(null){
            override fun getRespDataSuccess(it: AgentInfo) {
                mBind.historyNumView.text="已经对话 "+it.questionCount+" 轮"
            }
        })
        viewModel.chatHistory.observe(this, object : BaseStateObserver<List<ChatLog>>(null) {
            override fun getRespDataSuccess(it: List<ChatLog>) {
               resetUI()
                // An empty page leaves lastChatId unchanged, so a later refresh asks for the same
                // range again.
                it.lastOrNull()?.let { log -> lastChatId = log.chatId }
                // An empty page is treated as the end of the history and reported to the adapter.
                if(it.size == 0){
                    chatHistoryAdapter.setLastPage(true)
                }
                // Refresh pages hold older entries, so they go above the existing rows and
                // playPosition shifts by the page size: playing row 3 and inserting 10 rows moves
                // it to 13.
                if(isRefresh){
                    chatHistoryAdapter.insertData(0, it.toList())
                    playPosition += it.size
                    lm.scrollToPosition(0)
                }else{
                    // The first load and other non-refresh pages go at the end, and the list jumps
                    // to the last row.
                    chatHistoryAdapter.appendData(it.toList())
                    mBind.chatRecyclerView.scrollToPosition(chatHistoryAdapter.itemCount-1)
                }
                Log.d(TAG, "observe findList: ${it.size}")
            }
        })
        viewModel.getFeedTxtToWavList2().observe(this, object : BaseStateObserver<List<FeedTxtToWavData>>(null){
            override fun getRespDataSuccess(it: List<FeedTxtToWavData>) {
                ("语音数据获取"+it.size+"--播放pos--"+playPosition).logDebug()
                // Only the mode argument depends on the filter: it is 20 if at least one entry has
                // status 20, otherwise 10. The full list is passed in both cases, and an empty
                // list plays nothing.
                if(it.size > 0){
                    val towav = ArrayList<FeedTxtToWavData>()
                    it.forEach {
                        if(it.status == 20){
                            towav.add(it)
                        }
                    }
                    if(towav.size > 0){
                        chatHistoryAdapter.playAudio(playPosition, it, 20)
                    }else{
                        chatHistoryAdapter.playAudio(playPosition, it, 10)
                    }
                }
            }
            override fun getRespSuccess() {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveMsgListener)
    }

    /**
     * Playback stops whenever the screen leaves the foreground, even if the user returns later.
     */
    override fun onPause() {
        super.onPause()
        chatHistoryAdapter.stopAudio()
    }

    override fun onResume() {
        super.onResume()
        // Drop the listener of an earlier resume so only one stays registered
        if (::receiveMsgListener.isInitialized) {
            IMCenter.getInstance().removeOnReceiveMessageListener(receiveMsgListener)
        }
        // Voice may be delivered after the request as an IM message, so this listener checks each
        // incoming message against the row that is waiting for audio.
        receiveMsgListener = object : RongIMClient.OnReceiveMessageWrapperListener() {
            override fun onReceived(
                message: Message,
                left: Int,
                hasPackage: Boolean,
                offline: Boolean
            ): Boolean {
                ("融云自定义消息--message.objectName--" + message.objectName).logDebug()
                // Only messages with this object name are handled, and their content is cast to
                // MyTextContent, so any other content type with this name would throw here.
                if (message.objectName == "CustomVoiceMessage") {
                    val content = message.content as MyTextContent
                    ("融云自定义消息--content--" + content.url + "---" + content.chatId +
                                "----" + content.status).logDebug()
                    // Playback only runs for status 10. The bounds check keeps the list lookup
                    // inside the loaded data.
                    if (content.status == 10 && playPosition < chatHistoryAdapter.getData().size) {
                        val playChatId =
                            chatHistoryAdapter.getData()[playPosition].chatId
                        ("融云自定义消息--playChatId--" + playChatId + "---融云chatId----" +
                                    content.chatId + "--" + playPosition).logDebug()
                        // A message for any other chat is ignored. The matching message's URL is
                        // decrypted with AESUtil before playback starts in that row.
                        if (playChatId == content.chatId) {
                            val url = AESUtil.aesDecrypt(content.url)
                            val wav: TextToWav = TextToWav(url = url, status = 10)
                            chatHistoryAdapter.startPlayback(playPosition, url, -1)
                        }
                    }
                }
                return false
            }
        }
        IMCenter.getInstance().addOnReceiveMessageListener(receiveMsgListener)
    }
    /**
     * Called when each page arrives, so the pull-to-refresh spinner stops whether or not the page
     * had entries.
     */
    fun resetUI() {
        loading = false
        if (mBind.refreshLayout.isRefreshing) {
            mBind.refreshLayout.isRefreshing = false
        }
    }
}
