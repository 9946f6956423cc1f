package com.sysavia.kb_home.ui.scene

import android.media.MediaPlayer
import android.os.Message
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.bean.CreatePlayInfo
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.mvvm.CommonModel
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.adapter.PlayChapterXAdapter
import com.sysavia.kb_home.bean.NovParagraphVoiceReq
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.databinding.ActivityPlayChapterXBinding
import com.sysavia.kb_user.bean.UserVoiceInfo
import io.rong.imkit.userinfo.model.ChapterImgMsg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Route(path = "/kb_home/ui/PlayChapterActivity")
class PlayChapterXActivity : BaseActivity<ActivityPlayChapterXBinding>() {

    private var bookId: String? = null
    private var refresh = false
    private var coroutineJob: Job? = null
    var createPlayInfo: CreatePlayInfo? = null
    private var userVoiceInfo: UserVoiceInfo? = null
    private var pendingOptionIndex: Int? = null
    private var pendingOrSelectedOptionIndex:Int = -1
    private var mParagraphInfoList = ArrayList<ParagraphBean>()
    val commonModel by lazy { CommonModel() }
    var optionImgIndex = 0
    private var isPlaying = false
    var mCurrentPlayPos = 0
    var lastFlowPos = 0
    private var mediaPlayer : MediaPlayer? = null

    private var isAsrRunning = false

    lateinit var lm: LinearLayoutManager

    private var chapterTitle: String? = null
    override fun getLayoutID(): Int {
        return R.layout.activity_play_chapter_x
    }

    fun resumeMediaPlayer() {
        // Resumes only a player that exists and is paused. A playing or null player is left alone.
        if (mediaPlayer != null && mediaPlayer?.isPlaying == false) {
            mediaPlayer?.start()
            isAsrRunning = false
            paragraphAdapter?.apply {
                // Status 1 marks the paragraph at mCurrentPlayPos in the adapter as the one
                // playing.
                setChooseStatusAt(mCurrentPlayPos, 1)
            }
        }
    }

    fun playParagraphVoice(isAutoPlay: Boolean) {
        if (isAutoPlay) {
            if (KVUtil.getBoolean("voice_flag")) {
                // The running coroutine is stopped before a new voice request so two paragraphs
                // never play over each other.
                stopCoroutine()
                // A negative position falls back to the first paragraph.
                mCurrentPlayPos = if (mCurrentPlayPos >= 0) mCurrentPlayPos else 0
                val bookId = bookId
                if (null != bookId && mCurrentPlayPos < mParagraphInfoList.size) {
                    val paragraph = mParagraphInfoList[mCurrentPlayPos]
                    val type = paragraph.type
                    val paragraphId = paragraph.paragraphId
                    // Only type 1 paragraphs with an id request voice. Other types and a missing
                    // bookId send nothing.
                    if (1 == type && null != paragraphId) {
                        homeViewModel.getParagraphVoice(NovParagraphVoiceReq(paragraphId, bookId))
                    }
                }
            }
        } else {
            // Manual play starts from the first fully visible paragraph rather than the saved
            // position.
            if (KVUtil.getBoolean("voice_flag")){
                stopCoroutine()
                // This is -1 when no item is fully visible, which the when below turns into 0.
                val findFirstCompletelyVisibleItemPosition = lm.findFirstCompletelyVisibleItemPosition()
                mCurrentPlayPos = when {
                    findFirstCompletelyVisibleItemPosition >= 0 -> {
                        findFirstCompletelyVisibleItemPosition
                    }
                    else ->
                        0
                }

                ("findFirstVisibleItemPosition---${lm.findFirstVisibleItemPosition()}" +
                            "--${findFirstCompletelyVisibleItemPosition}").logDebug()
                val bookId = bookId
                if (null != bookId && mCurrentPlayPos < mParagraphInfoList.size) {
                    val paragraph = mParagraphInfoList[mCurrentPlayPos]
                    val type = paragraph.type
                    val paragraphId = paragraph.paragraphId
                    if (1 == type && null != paragraphId) {
                        val voiceReq = NovParagraphVoiceReq(paragraphId, bookId)
                        homeViewModel.getParagraphVoice(voiceReq)
                    }
                }
            }
        }
    }

    /**
     * 展示文字幻灯片
     */
    fun postChapterFlowWord(it: SseFlowWord) {
        Message.obtain().apply {
            // ChapterHandler tells chapter words (1001) from paragraph words (1002) by this code.
            // The message is delivered after it.time milliseconds.
            what = 1001
            obj = it
        }.let { message ->
            playHandler?.sendMessageDelayed(message, it.time)
        }
    }


    fun postParagraphFlowWord(it: SseFlowWord) {
        val message = Message.obtain().apply {
            what = 1002
            obj = it
        }
        playHandler?.sendMessageDelayed(message, it.time)
    }


    //绑定图片到当前段落
    fun updateChapterImage(chapterImgMsg: ChapterImgMsg) {
        Log.d("融云chapter", "图片来了---${chapterImgMsg.url}")
        "融云chapter图片来了---${chapterImgMsg.url}".logDebug()
        "图片来了章节id---${chapterImgMsg.chapterId}".logDebug()
        val chapterId = chapterImgMsg.chapterId
        if (mParagraphInfoList.size > 0 && chapterId != null) {
            val paragraphs = paragraphAdapter.getParagraphs()
            var index: Int? = null
            if (paragraphs.size > 0) {
                // Every match overwrites index, so the last image paragraph of the chapter wins.
                paragraphs.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (3 == paragraphType && chapterId == paragraphChapterId) {
                        index = idx
                    }
                }
            }
            // The adapter list is tried first. mParagraphInfoList is edited directly only when the
            // adapter holds no matching paragraph.
            if (null != index) {
                Log.d("融云chapter", "--适配器更新")

                // index is a var captured by the lambda above, so Kotlin cannot smart-cast it
                // after the null check, hence the !!.
                paragraphAdapter.setImageUrl(index!!,chapterImgMsg.url)
                isPlaying = false
            } else {
                // Fallback search, with the last match winning as above.
                mParagraphInfoList.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (3 == paragraphType && chapterId == paragraphChapterId) {
                        index = idx
                    }
                }
                Log.d("融云chapter", "修改${index}")
                if (null != index) {
                    Log.d("融云chapter", "修改")

                    if (index!! < mParagraphInfoList.size){
                        mParagraphInfoList[index!!].content = chapterImgMsg.url
                    }
                }
            }
        }
    }
    fun updateChapterImageStatus(chapterId: String?, imgEndStatus: Int) {
        if (mParagraphInfoList.size > 0 && chapterId != null) {
            val paragraphs = paragraphAdapter.getParagraphs()
            var index: Int? = null
            if (paragraphs.size > 0) {
                // Same last-match search as in updateChapterImage, here only to store the end
                // status.
                paragraphs.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (3 == paragraphType && chapterId == paragraphChapterId) {
                        index = idx
                    }
                }
            }
            if (null != index) {
                paragraphAdapter.updateImageEndStatus(index!!,imgEndStatus)
                isPlaying = false
            } else {
                mParagraphInfoList.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (3 == paragraphType && chapterId == paragraphChapterId) {
                        index = idx
                    }
                }
                Log.d("章节图片chapter","修改${index}")
                if (null != index) {
                    if (index!! < mParagraphInfoList.size){
                        mParagraphInfoList[index!!].chapterImgEndStatus = imgEndStatus
                    }
                }
            }
        }
    }
    /**
     * 更新选项图片
     *
     * @param chapterImgMsg 选项图片消息
     */
    fun updateOptionImage(chapterImgMsg: ChapterImgMsg) {
        Log.d("选项图片来了","选项图片来了---${chapterImgMsg.url}--章节id--${chapterImgMsg.chapterId}--index---${chapterImgMsg.optionIndex}")
        val chapterId = chapterImgMsg.chapterId

        if (mParagraphInfoList.size > 0 && chapterId != null) {
            val paragraphs = paragraphAdapter.getParagraphs()
            val optionIndex = chapterImgMsg.optionIndex.toInt()
            var index: Int? = null

            if (paragraphs.size > 0) {
                var selectNum = 0
                paragraphs.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (6 == paragraphType && chapterId == paragraphChapterId) {
                        ++selectNum
                        // optionIndex counts from 1 within the chapter: selectNum is raised before
                        // the compare. With option paragraphs of this chapter at positions 4, 5
                        // and 6, optionIndex 2 gives index 5.
                        if (selectNum == optionIndex) {
                            index = idx
                            // This return ends only the current element's lambda, and iteration
                            // continues. Since selectNum keeps growing past optionIndex, later
                            // options never match again, so index stays the first hit.
                            return@onEachIndexed
                        }
                    }
                }
            }
            if (null != index) {
                Log.d("选项图片来了","--适配器更新${index}adapterSize${paragraphs.size}content：${paragraphs[index!!].content}")

                paragraphAdapter.setOptionImageUrl(index!!,chapterImgMsg.url)
                isPlaying = false
            } else {
                // Same 1-based count as above, run on mParagraphInfoList when the adapter list has
                // no match.
                var selectNum = 0
                mParagraphInfoList.onEachIndexed { idx, paragraphBean ->
                    val paragraphChapterId = paragraphBean.chapterId
                    val paragraphType = paragraphBean.type //3图片 6选项
                    if (6 == paragraphType && chapterId == paragraphChapterId) {
                        ++selectNum
                        if (selectNum == optionIndex) {
                            index = idx
                            return@onEachIndexed
                        }
                    }
                }
                Log.d("选项图片来了","修改${index}")
                if (null != index) {
                    Log.d("选项图片来了","修改")

                    if (index!! < mParagraphInfoList.size){
                        mParagraphInfoList[index!!].paragraphId = chapterImgMsg.url
                    }
                }
            }
        }

    }

    private var playHandler: ChapterHandler? = null

    // 取消上一次未完成的更新后再加载图片
    fun ImageView.updateDebounced(url: String?) {
        // Cancelling first means a load still waiting on the main queue is dropped, so only the
        // latest url reaches this view.
        coroutineJob?.cancel()
        coroutineJob = CoroutineScope(Dispatchers.Main).launch {
            Glide.with(this@updateDebounced).load(url).into(this@updateDebounced)
        }
    }

}
