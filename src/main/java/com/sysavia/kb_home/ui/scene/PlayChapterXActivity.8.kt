package com.sysavia.kb_home.ui.scene

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_ad.util.RewardAdUtil
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.bean.EventEntity
import com.sysavia.kb_common.bean.PlayVoiceInfo
import com.sysavia.kb_common.bean.WebConfigInfo
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.VibratorUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.PlayChapterXAdapter
import com.sysavia.kb_home.bean.CreateOptionReq
import com.sysavia.kb_home.bean.OssSts
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.bean.RewriteChapter
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.databinding.ActivityPlayChapterXBinding
import com.sysavia.kb_home.ui.MessageCallback
import com.sysavia.kb_home.voicerecord.RecordAsrHelper
import com.sysavia.kb_home.widget.ChapterShareBindDialog
import com.sysavia.kb_user.bean.UserInfoBean
import com.sysavia.kb_user.bean.UserVoiceInfo
import org.greenrobot.eventbus.EventBus
import eventbus.EventSubscribe
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.ThreadMode

/**
 * The route path lacks the X of the class name; callers navigate by this path.
 */
@Route(path = "/kb_home/ui/PlayChapterActivity")
class PlayChapterXActivity : BaseActivity<ActivityPlayChapterXBinding>() {

    private lateinit var receiveMsgListener: RongIMClient.OnReceiveMessageWrapperListener // 融云消息监听
    private var energyDialogState: Int = 0
    private var autoPlay = true // 自动播放
    private var lastFlowPos = 0 //最后流式显示的文字所在位置
    private var chapterIndex: Int = 0 //章节索引

    private var mSseFlowWord: SseFlowWord? = null

    // 播放状态相关
    private var currentParagraphIndex = 0
    private var currentParagraphPos = 0
    private var currentPlayPos = 0 //当前播放的位置
    /**
     * The handler holds this activity, and all its messages are removed in onDestroy.
     */
    private var playHandler: ChapterHandler? = ChapterHandler(this)

    /**
     * 待播放的音频
     */
    private var lastVoiceUrl: String? = null
    private var chapterText: String? = null

    /**
     * 网站配置
     */
    private var webConfig: WebConfigInfo? = null
    private var retryCount = 0

    /**
     * 自动播放中
     */
    private var autoPlayEnabled: Boolean = false

    /**
     * 广告加载状态
     */
    private var adViewCount: Int = -1

    /**
     * 总章节数
     */
    private var chapterTotal: String? = null
    private var chapterSerialNumber: String? = null

    /**
     * 分享创建成功的信息
     */
    private var createPlayInfo: CreatePlayInfo? = null

    /**
     * 已有音色
     */
    private var userVoiceInfo: UserVoiceInfo? = null

    private var chapterShareDialog: ChapterShareBindDialog? = null
    private var currentChapterIndex: Int? = null
    private var bookId: String? = null
    private var coroutineJob: Job? = null
    private var mChapterId: String? = null
    private var chapterNumber: String? = null
    private var chapterId3: String? = null
    private var chapterTitle: String? = null
    private var isAsrRunning = false
    private var refresh = false
    private var finished = false
    private var recordAsrHelper: RecordAsrHelper? = null
    private var isRecording = false
    private var countDownTimer: CountDownTimer? = null
    private var recordStartTime = 0L
    private var ossSts: OssSts? = null
    private var popupWindow: PopupWindow? = null
    private var playChapterAdapter: PlayChapterXAdapter? = null
    private lateinit var layoutManager: LinearLayoutManager
    private var userInfo: UserInfoBean? = null
    private var chapterSerial: String? = null
    private var currentParagraphId: String? = null
    private var playText: String? = null
    private val textList = ArrayList<String>()
    private var paragraphList = ArrayList<ParagraphBean>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The option panel is shown for every RESULT_OK, whatever the request code.
            showOptionPanel()
            when (requestCode) {
                1 -> { // 改写内容的章节id
                    // Request code 1 carries a RewriteChapter under "REWRITE_INFO". When data or
                    // the extra is null, nothing below runs.
                    val data1 = data?.getParcelableExtra<RewriteChapter>("REWRITE_INFO")
                    data1?.let {


                        "chapterId--改写内容的章节id-改写之前的段落大小${paragraphList.size}--${getPlayChapterAdapter().paragraphs.size}".logDebug()
                        "chapterId--改写内容的章节id${it.chapterId}---$chapterId3".logDebug()
                        "chapterId--当前段落的pos$currentParagraphPos---播放的位置$currentPlayPos".logDebug()
                        val paragraphs = it.paragraphs
                        refresh = true
                        // Drop any queued 1001 message before the paragraph lists change under it.
                        playHandler?.removeMessages(1001)
                        chapterId3?.let { chapterId3 ->
                            // 创建迭代器
                            val iterator = paragraphList.iterator()
                            // 遍历列表
                            while (iterator.hasNext()) {
                                val item = iterator.next()

                                // 假设每个item都有一个chapterId属性
                                val elementChapterId = item.chapterId

                                // Items of type 2 are always kept; every other item whose
                                // chapterId equals chapterId3 is removed. iterator.remove() is
                                // used because removing from the list inside a for-each would
                                // throw ConcurrentModificationException.
                                if (item.type==2) {

                                } else {
                                    if (chapterId3 == elementChapterId) {
                                        iterator.remove()
                                    }
                                }
                            }
                            val paragraphs = getPlayChapterAdapter().paragraphs
                            // 创建迭代器
                            val adapterIterator = paragraphs.iterator()
                            // 遍历列表
                            while (adapterIterator.hasNext()) {
                                val adapterItem = adapterIterator.next()

                                // 假设每个item都有一个chapterId属性
                                val elementChapterId = adapterItem.chapterId
                                if (adapterItem.type==2) {

                                } else {
                                    if (chapterId3 == elementChapterId) {
                                        adapterIterator.remove()
                                    }

                                }
                            }

                            // 现在的paragraphList已经被修改，不包含所有要删除的元素

                            "chapterId--改写内容的章节id-del--${paragraphList.size}--${paragraphs.size}".logDebug()

                        }
                        if (paragraphs != null && paragraphs.size>0) {
                            // Each rewritten paragraph becomes type 1 with status 1 under the new
                            // chapterId.
                            val chapters = paragraphs.map { paragraph ->
                                ParagraphBean(
                                    paragraph.paragraphId,
                                    it.chapterId,
                                    1,
                                    paragraph.content,
                                    status = 1
                                )
                            }
                            paragraphList.addAll(chapters)
                            // The type 5 feedback entry goes into paragraphList through
                            // addOrUpdateParagraphBean, and separately into the adapter after its
                            // data is replaced.
                            addOrUpdateParagraphBean("",it.chapterId,5,"反馈与建议",1)
                            getPlayChapterAdapter().replaceData(chapters)
                            val feedbackBean = ParagraphBean("",it.chapterId,5,"反馈与建议", status = 1)
                            getPlayChapterAdapter().addParagraphWithContent(feedbackBean, feedbackBean.content)

                            "chapterId--修改之后的--${paragraphList.size}--${getPlayChapterAdapter().paragraphs.size}--适配器${chapters.size}--${paragraphs.size}".logDebug()
                        }



                        currentParagraphIndex = 0
                        // The paragraph position points one past the last entry in paragraphList.
                        currentParagraphPos = paragraphList.size

                        // The play position is shifted by the list size and then clamped to the
                        // last index. For example, a size of 6 with currentPlayPos 2 gives 8,
                        // which becomes 5. An empty list gives 0.
                        currentPlayPos+=paragraphList.size

                        if (paragraphList.size==0){
                            currentPlayPos = 0
                        }else{
                            if (paragraphList.size-1<currentPlayPos)currentPlayPos =  paragraphList.size-1
                        }
                        // chapterId3 switches to the new id only after the removal above, which
                        // matched on the old id.
                        chapterId3 = it.chapterId
                        autoPlayEnabled = false
                        // The callbacks capture it, so every item they add carries the rewritten
                        // chapter's id.
                        getHomeViewModel().createOption(CreateOptionReq(it.chapterId), object :
                            MessageCallback {
                            override fun onStart() {
                            }

                            override fun onClose() {
                                setLoading(true)
                            }

                            override fun onTitle(title: String?) {
                            }

                            override fun onTag(option: String) {

                                // Option tags are added as type 6 with status 2. onEmpty uses type
                                // 6 with empty content and status 1.
                                addOrUpdateParagraphBean("",it.chapterId,  6, option, 2)
                            }

                            override fun onLoading() {
                            }

                            override fun onObserveMsgType(
                                chapterScene: Int?,
                                content: String?
                            ) {

                            }

                            override fun onVisible(isVisible: Boolean) {
                                setChapterId(it.chapterId)
                                ("sse--mChapterId赋值为"+it.chapterId).logDebug()
                                getChapterId()?.let { id ->
                                    changeOptionsStatus(
                                        id,
                                        1,true
                                    )
                                }

                            }

                            override fun onRetry() {
                                "该剧本已完结".logDebug()
                                // The type 3 bean is appended straight to paragraphList. The type
                                // 4 end notice goes through addOrUpdateParagraphBean.
                                val bean = ParagraphBean(
                                    "",
                                    it.chapterId,
                                    3,
                                    chapterText,     playState = it.endStatus
                                )
                                paragraphList.add(bean)

                                addOrUpdateParagraphBean(
                                    "", getChapterId(),  4,
                                    "该剧本已完结", 1
                                )
                            }

                            override fun onShowError(chapterSerialNumber: String) {
                                setChapterSerialNumber(chapterSerialNumber)
                            }

                            override fun onContent(chapterTotal: String) {
                                setChapterTotal(chapterTotal)
                                getChapterId2Value()?.let { id ->
                                    showChapterProgress(id, chapterTotal)

                                }
                            }

                            override fun onEmpty() {
                                it.chapterId
                                addOrUpdateParagraphBean("",it.chapterId,  6, "", 1)
                            }

                            override fun onToggle(content: String, success: Boolean) {
                            }

                            override fun onPublish(
                                paragraphId: String,
                                content: String?,
                                sendChatId: String
                            ) {
                            }


                        })
                        // refresh is cleared once createOption has been called, not when its
                        // callbacks arrive.
                        refresh = false
                        // Re-post the last stored SSE word to both the chapter and the paragraph
                        // flow after the lists have been rebuilt.
                        mSseFlowWord?.let { postChapterFlowWord(it) }
                        mSseFlowWord?.let { postParagraphFlowWord(it) }
                    }


                }

            }
        }
    }



    override fun onDestroy() {
        super.onDestroy()
        // receiveMsgListener is lateinit, so it must be assigned before onDestroy runs, or reading
        // it throws.
        IMCenter.getInstance().removeOnReceiveMessageListener(receiveMsgListener)
        cancelCoroutineJob()
        EventBus.getDefault().unregister(this)
        // Passing null clears every pending callback and message, so the handler posts nothing to
        // this activity after destroy.
        playHandler?.removeCallbacksAndMessages(null)
        RewardAdUtil.getInstance().destroy()
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventEntity) {
        // Only event type 1 is handled (user info refresh); other types are ignored.
        when(event.type){
            1->{
                getLoginViewModel().refreshUserInfo()
            }
            else->{}
        }
    }

    override fun onPause() {
        super.onPause()

        stopPlayback()
        // onPause removes only message 1002; other queued messages survive until onDestroy.
        playHandler?.removeMessages(1002)
        VibratorUtil.cancel(this)

    }

    override fun onResume() {
        super.onResume()
        //判断是否禁音
        if (KVUtil.getBoolean("voice_flag")) {
            mBind.ivSilent.background = this.resources.getDrawable(R.drawable.no_13)
            if (isAsrRunning){
                resumeMediaPlayer()
            }
        } else {
            mBind.ivSilent.background = this.resources.getDrawable(R.drawable.yes_10)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, while unregister happens only in
        // onDestroy. The guard stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    ///////////////////////////////////getSet///////////////////////////////

    fun getParagraphCount(): Int? {
        // Returns currentChapterIndex, which stays null until it is assigned.
        return currentChapterIndex
    }


    fun setAdViewCount(Count: Int) {
        this.adViewCount = Count
    }


    fun getWebConfigInfo(): WebConfigInfo? {
        return webConfig
    }

    fun setChapterId(chapterId: String?) {
        this.chapterId3=chapterId
    }


    /**
     * 获取角色名称
     */
    fun getRoleName(): String? {
        return chapterTitle
    }



    fun setChapterSerialNumber(chapterSerialNumber: String?) {
        this.chapterSerialNumber = chapterSerialNumber
    }


     fun getScriptId(): String? {
        return currentParagraphId
    }



    fun setShareBindDialog(shareBindDialog: ChapterShareBindDialog?) {
        this.chapterShareDialog = shareBindDialog

    }

    fun setLm(lm: LinearLayoutManager) {
        this.layoutManager = lm
    }

    fun setRefresh(refresh: Boolean) {
        this.refresh = refresh
    }


    /**
     * 获取章节的番号
     */
     fun getSceneTitle(): String? {
        return chapterSerial
    }

    //设置章节总数
    fun setChapterTotal(chapterTotal: String?) {
        this.chapterTotal = chapterTotal
    }

    fun getSseFlowWord(): SseFlowWord? {
        return mSseFlowWord
    }

    fun setChapterIndex(position: Int) {
        this.chapterIndex=position
    }


    fun getRetryCount(): Int {
        return retryCount
    }


    fun setCreatePlayInfo(createPlayInfo: CreatePlayInfo?) {
        this.createPlayInfo = createPlayInfo
    }

    fun getUserInfo(): UserInfoBean? {
        return userInfo
    }

    fun setCurrentParagraphPos(pos: Int) {
        this.currentParagraphPos = pos
    }

    fun getUserVoiceInfo(): UserVoiceInfo? {
        return userVoiceInfo
    }

    fun resetUI() {
        finished = false
        if (mBind.refreshLayout.isRefreshing) {
            mBind.refreshLayout.isRefreshing = false
        }
    }

    fun setPlayPosition(position: Int){
        currentPlayPos=position
    }



    /**
     * 获取书名
     */
    fun getNovelName(): String? {
        //当前章节绑定的小说名称
        return bookId
    }


    fun setLastPosition(position: Int){
        lastFlowPos=position
    }


    fun getChapterRequestPending(): Boolean {
        // Reflects autoPlayEnabled, which is set to false when a rewrite result arrives.
        return autoPlayEnabled
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay=autoPlay
    }


    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: PlayVoiceInfo) {
        ("eventBus--" + TAG + "--" + event.voiceParagraphId).logDebug()
        // Each PlayVoiceInfo event removes the paragraph with that voiceParagraphId.
        removeParagraph(event.voiceParagraphId)
    }
}
