package com.sysavia.kb_home.ui.scene

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.sysavia.kb_common.base.BaseActivity
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.ParagraphBean
import com.sysavia.kb_home.databinding.ActivityPlayChapterXBinding
import java.util.ArrayList

@Route(path = "/kb_home/ui/PlayChapterActivity")
class PlayChapterXActivity : BaseActivity<ActivityPlayChapterXBinding>() {

    var bookId: String? = null
    var bookTitle: String? = null
    var chapterTotal = 0
    var bookCover: String? = null
    var chapterIndex2 = 0
    var chapterTitle: String? = null
    var chapterId: String? = null
    var chapterId2: String? = null
    var isRefresh = false
    var isPlaying = false
    var isPaused = false
    var isFinished = false
    var currentPosition: Int? = null
    var isJump = false
    var sceneId: String = ""
    var roleName: String? = null
    var storyId: String = ""
    var sessionId: String = ""
    var mParagraphInfoList = ArrayList<ParagraphBean>()

    fun showChapterProgress(chapterNum:String,chapterTotalNum:String){
        if(chapterTotalNum.isNotBlank()){
            // Totals above 999 show only the chapter number, without the total.
            if(Integer.parseInt(chapterTotalNum)>999){
                mBind.a.setText("已生成第"+chapterNum+"章节")
            }else{
                mBind.a.setText("已生成第"+chapterNum+"/"+chapterTotalNum+"章节")
            }
        }
    }

    fun updateProgress(current: Int, total: Int, paragraphStatus: Int) {
        // 当 paragraphStatus 等于 1 时，隐藏进度条并显示文本"MAX"
        if (1 == paragraphStatus) {
            mBind.r.text = "MAX"
            mBind.y.setImageResource(R.mipmap.scene_light)
            mBind.s.visibility = View.GONE
        } else {
            mBind.r.text = current.toString()
            mBind.s.visibility = View.VISIBLE
            // 正常处理进度
            val fragmentProgress = if (total != 0) (current * 100) / total else 0
            mBind.s.progress = fragmentProgress // 更新当前段落的进度条
        }
    }

    fun updateParagraphStatus(paragraphId: String, status: Int) {
        // 检查列表是否为空
        if (mParagraphInfoList.size > 0) {
            // 逆序遍历列表，找到匹配的 paragraphId 并更新状态
            for (i in mParagraphInfoList.size - 1 downTo 0) {
                val paragraph = mParagraphInfoList[i]
                if (paragraphId == paragraph.paragraphId) {
                    paragraph.status = status
                    "更新的状态为paragraphId--$paragraphId".logDebug()
                    break
                }
            }
            // This runs whenever the list is non-empty, even if no paragraph matched, but only
            // when chapterIndex2 is 1.
            if(chapterIndex2 == 1){
                scrollboard()
            }
        }
    }


}
