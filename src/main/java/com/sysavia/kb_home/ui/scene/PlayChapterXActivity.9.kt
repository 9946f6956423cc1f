package com.sysavia.kb_home.ui.scene

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.bean.SseFlowWord
import com.sysavia.kb_home.databinding.ActivityPlayChapterXBinding
import com.sysavia.kb_user.bean.ChaptersBean
import java.lang.ref.WeakReference
import kotlin.random.Random

@Route(path = "/kb_home/ui/PlayChapterActivity")
class PlayChapterXActivity : BaseActivity<ActivityPlayChapterXBinding>(){
    private var energyDialogState = 0
    private var currentParagraphId: String? = ""
    private var chapterId: String? = ""
    private var pendingOptionIndex: Int? = null
    var isRefresh = false
    private var blockOption= false
    private val lazyAdapter = lazy { PlayChapterXAdapter() }


    private val chapterIdList = arrayListOf<String>()
    private var paragraphList = arrayListOf<ParagraphBean>()
    private var newParagraphs = arrayListOf<ParagraphBean>()



    /**
     * Holds the activity through a WeakReference so queued messages do not keep it alive.
     */
    class ChapterHandler(activity: PlayChapterXActivity)
        : Handler(){
        private val activityRef = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // 按随机字数推进当前段落的播放
                1001 -> {
                    val activity = activityRef.get() as PlayChapterXActivity
                    // While refreshing or paused, this returns without posting again, so the
                    // typing loop stops here until a new message is posted.
                    if (activity.isRefresh || activity.isPlayPaused()) {
                        return
                    }
                    val word: SseFlowWord = msg.obj as SseFlowWord
                    // nextInt's upper bound is exclusive, so the +1 makes max reachable: minx 2
                    // and max 5 give a step of 2 to 5 characters.
                    val seek = Random.nextInt(word.minx, word.max + 1)
                    Log.d("seed","seed---${seek}")
                    val paragraphList = activity.paragraphList
                    val pos = activity.lastPlayPos
                    val start = activity.paragraphIndex
                    "chapterId--${activity.chapterId}-段落大小：${paragraphList.size}--当前段落index--${pos}".logDebug()
                    Log.d("ops轮训","ad@@轮训${pos}--"+paragraphList.size)
                    if (pos < paragraphList.size) {
                        val bean = paragraphList[pos] as ParagraphBean
                        val type = bean.type
                        val content = bean.content
                        val status = bean.status
                        //type 1.普通段落 2.选项段落 3.章节图片
                        ("optionclick--类型" + type).logDebug()
                        // Types 2 to 5 and 7 are shown whole rather than typed out; afterwards the
                        // character index resets to 0 and play moves to the next paragraph.
                        if ((type > 1 && type < 6) || 7 == type) {  //章节的图片和选项
                            if(3==type){
                                val chapter_id = bean.chapterId
                                // A "yx" entry is appended at the end, and with BLOCK_OPTION_FLAG
                                // set the loading state is switched on.
                                if("yx".equals(content)){
                                    Log.d("融云chapter","optionclick--追加到末尾")
                                    activity.playChapterAdapter.appendToEnd(bean)
                                    val blockOption = KVUtil.getBoolean("BLOCK_OPTION_FLAG",false)
                                    if(blockOption) {
                                        activity.setLoading(true)
                                    }
                                }else if (null != chapter_id) {
                                    // Finds the index of the last type 5 item with the same
                                    // chapterId, so the image is inserted in front of it. If there
                                    // is no match, nothing is added but play still advances.
                                    var position:Int?=null
                                    activity.playChapterAdapter.getItems().withIndex().forEach { it ->
                                        val chapterId = it.value.chapterId
                                        if (5 == it.value.type && chapter_id == chapterId) {
                                            position = it.index
                                        }
                                    }
                                    Log.d("融云chapter","插入图片的位置--${position}----当前的位置："+pos)
                                    if(position!=null) {
                                        val num = position!!
                                        "optionclick--查找位置${position}".logDebug()
                                        activity.playChapterAdapter.insertItem(num, bean)
                                    }
                                }
                            }else if(4==type){
                                activity.playChapterAdapter.addItem(bean)
                            }else if(5==type){
                                activity.playChapterAdapter.addItem(bean)
                            }else if(7==type){
                                activity.playChapterAdapter.addItem(bean)
                            }
                            activity.setSseStatus(0)
                            activity.setCurrentParagraphPos(activity.lastPlayPos + 1)
                            "type--${type}--mCurrentParagraphPos--${activity.lastPlayPos}".logDebug()
                            activity.sseFlowWord?.let {
                                activity.postChapterFlowWord(it)
                            }
                            return
                        }
                        "type--${type}--mCurrentParagraphPos--$pos--content--$content".logDebug()
                        if (!TextUtils.isEmpty(content)) {   //段落内容更新
                            val start = activity.paragraphIndex
                            val end = start + seek
                            ("start--" + start + "---end--$end---contentLength--" + content?.length + "--pos:" + pos).logDebug()
                            // The step ends inside the paragraph. For example, with start 10, seek
                            // 4 and length 30, characters 10 to 13 are shown and the index becomes
                            // 14.
                            if (end < content!!.length) {   //段落未结束
                                val item = content.substring(start,end)
                                ("更新的段落--" + item+"--CurrentParagraphPos--"+pos).logDebug()
                                activity.setSseStatus(end)
                                ("startIndex--1@"+activity.paragraphIndex +"--" + paragraphList.size+"--" + activity.lastPlayPos+"--" + content?.length).logDebug()
                                activity.updateParagraphContent(type,pos,start,item)
                                activity.sseFlowWord?.let {
                                    activity.postChapterFlowWord(it)
                                }
                            } else {
                                // Status 1 means the paragraph is complete, so the rest is shown
                                // and play moves to the next paragraph with the index back at 0.
                                if (status == 1) { //段落更新完结
                                    val item = content.substring(start,content.length)
                                    ("更新的段落完结--" + item+"--CurrentParagraphPos--"+pos).logDebug()
                                    activity.updateParagraphContent(type,pos,start,item)
                                    activity.setSseStatus(0)
                                    activity.setCurrentParagraphPos(activity.lastPlayPos + 1)
                                    "type--${type}--mCurrentParagraphPos2--${activity.lastPlayPos}".logDebug()
                                    activity.sseFlowWord?.let {
                                        activity.postChapterFlowWord(it)
                                    }
                                } else {
                                    // The paragraph is not complete yet, so the index stops at the
                                    // current length and play stays on this paragraph. Text
                                    // appended to it later is typed from there.
                                    val item = content.substring(start,content.length)
                                    ("更新的段落没收到end--" + item+"--CurrentParagraphPos--"+pos).logDebug()
                                    activity.updateParagraphContent(type,pos,start,item)
                                    activity.setSseStatus(content!!.length)
                                    ("startIndex--2@"+activity.paragraphIndex+"--" + paragraphList.size+"--" + activity.lastPlayPos).logDebug()
                                    activity.sseFlowWord?.let {
                                        activity.postChapterFlowWord(it)
                                    }
                                }
                            }
                        } else {
                            // An empty paragraph is skipped only once its status is 1; otherwise
                            // the same position is polled again.
                            if(status == 1) {
                                activity.setSseStatus(0)
                                activity.setCurrentParagraphPos(activity.lastPlayPos + 1)

                                "type--${type}--mCurrentParagraphPos4--${activity.lastPlayPos}".logDebug()
                                activity.sseFlowWord?.let {
                                    activity.postChapterFlowWord(it)
                                }
                            }else{
                                "type--${type}--mCurrentParagraphPos5--$pos".logDebug()
                                activity.sseFlowWord?.let {
                                    activity.postChapterFlowWord(it)
                                }
                            }
                        }
                    } else {   //当前段落还不存在，重新发消息
                        // The paragraph at pos has not arrived yet, so the same position is polled
                        // again.
                        activity.sseFlowWord?.let {
                            activity.postChapterFlowWord(it)
                        }
                    }
                }

                // 滚动到列表底部
                1002 -> {
                    val activity = activityRef.get() as PlayChapterXActivity
                    activity.mBind.recyclerView.scrollToPosition(activity.playChapterAdapter.itemCount -1 )
                    activity.sseFlowWord?.let {
                        activity.postParagraphFlowWord(it)
                    }
                }

                // 把刷新得到的章节段落插到列表开头
                1003 ->{
                    val activity = activityRef.get() as PlayChapterXActivity
                    activity.resetUI()
                    // newParagraphs is reused on every refresh, so it is cleared before
                    // rebuilding.
                    activity.newParagraphs.clear()
                    val data = msg.obj as ChaptersBean
                    val paragraphs = data.paragraphs
                    if(paragraphs!=null&&paragraphs.size>0) {
                        for (item in paragraphs) {
                            activity.newParagraphs.add(
                                ParagraphBean(
                                    item.paragraphId,
                                    data.chapterId,
                                    1,
                                    item.content
                                )
                            )
                        }
                        val coverUrl = data.coverUrl
                        if (!TextUtils.isEmpty(coverUrl)) {
                            // The cover goes in as a type 3 item after the text paragraphs, and
                            // the selected option as a type 2 item with selectedOptionImage in the
                            // first field.
                            activity.newParagraphs.add(ParagraphBean("", data.chapterId, 3, coverUrl))
                        }
                        val selectedOption = data.selectedOption
                        if (!TextUtils.isEmpty(selectedOption)) {
                            activity.newParagraphs.add(ParagraphBean(data.selectedOptionImage, data.chapterId, 2, selectedOption))
                        }
                        // The built list is only used while a refresh is pending; otherwise it is
                        // dropped.
                        if (activity.isRefresh) {
                            activity.playChapterAdapter.insertItems(0, activity.newParagraphs)
                            ("更新的段落 添加了" + activity.newParagraphs.size).logDebug()
                            activity.lm.scrollToPosition(0)
                            activity.isRefresh = false
                            // Both play positions shift by the number of prepended items so they
                            // keep pointing at the same paragraphs. For example, 5 new items move
                            // lastPlayPos from 3 to 8.
                            activity.setCurrentParagraphPos(activity.lastPlayPos + activity.newParagraphs.size)
                            activity.paragraphList.addAll(0, activity.newParagraphs)
                            activity.setPlayPosition(activity.currentPlayPos + activity.newParagraphs.size)
                            activity.sseFlowWord?.let {
                                activity.postChapterFlowWord(it)
                            }

                        }
                    }
                    // Runs even when the chapter has no paragraphs.
                    activity.setFullTextCountdown(data.serialNumber)

                }

            }
        }
    }

}
