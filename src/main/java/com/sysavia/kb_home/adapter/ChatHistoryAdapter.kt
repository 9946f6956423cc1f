/*
 * Binds chat history rows to one item layout and tracks which row is playing audio. Full binds set
 * text, colours and long-press handlers. Playback changes go through notifyItemChanged with a
 * Bundle payload whose "status" is 3 (start or refresh a row) or 4 (reset a row). The payload bind
 * reads that bundle to toggle the play icon, run the visualizer and start playback.
 * playingPosition is the shared state: startPlayback, playAudio and the user-row handler mark the
 * new row, then switchPlayingPosition resets the previous one, and the playback listeners clear a
 * row's playStatus when audio ends.
 */
package com.sysavia.kb_home.adapter

import android.graphics.Color
import com.sysavia.kb_common.util.Extension.dp2px
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio.AudioPlayerManager
import com.google.gson.Gson
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.extension.touchWide
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.FeedTxtToWavData
import com.sysavia.kb_home.bean.UserVoice
import com.sysavia.kb_home.voicerecord.view.ReflectVisualizeView
import kotlin.jvm.internal.Ref

class ChatHistoryAdapter(val chatClickListener: ReportDialogListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
    /**
     * Backing list; getData returns this list object itself, not a copy.
     */
    private var chatLogList = arrayListOf<ChatLog>()
    private var userHead = KVUtil.getString("user_head")
    /**
     * Parses a user row's contentExtra JSON into UserVoice entries during binding.
     */
    val gson = Gson()
    private var lastPage = false
    /**
     * Single player instance passed to every playback call in the payload bind and released by
     * stopAudio.
     */
    private val audioPlayer = AudioPlayerManager.getInstance(BaseApplication.context)
    /**
     * -1 means no row is playing. switchPlayingPosition assigns it; insertData shifts it when rows
     * are inserted at or above it.
     */
    var playingPosition = -1
        private set

    fun setLastPage(boolean: Boolean) {
        this.lastPage = boolean
    }

    fun getData(): List<ChatLog> = chatLogList

    /**
     * Existing indexes do not move when rows are appended, so playingPosition needs no shift here.
     */
    fun appendData(data: List<ChatLog>) {
        chatLogList.apply {
            addAll(data)
        }
        notifyDataSetChanged()
    }

    /**
     * Rows at or after start move down by data.size, so the playing index follows them: with
     * playback at 5, inserting 3 rows at 0 gives 8, while inserting at 6 leaves 5.
     * notifyDataSetChanged rebinds the rows, which refreshes the positions captured by the click
     * handlers.
     */
    fun insertData(start: Int, data: List<ChatLog>) {
        chatLogList.addAll(start, data)
        if (playingPosition >= start) {
            playingPosition += data.size
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return chatLogList.size
    }

    /**
     * 开始播放逻辑
     * @param pos 当前点击的位置
     * @param url 播放的地址
     * @param type 播放状态，对应局部刷新中的 10、20、-1
     */
    fun startPlayback(pos: Int, url: String, type: Int) {
        // The bundle records lastPlayPos before switchPlayingPosition runs, so it holds the
        // previously playing row, for example -1 on the first play.
        val bundle = createStatusBundle(3).apply {
            putString("url", url)
            putInt("playStatus", type)
            putInt("lastPlayPos", playingPosition)
        }
        // The flag is set before notifying so the payload bind sees playStatus 1, selects the icon
        // and starts the visualizer.
        chatLogList[pos].playStatus = 1
        notifyItemChanged(pos, bundle)
        // 停止上一个
        switchPlayingPosition(pos)
    }

    /**
     * 切换播放位置的逻辑
     */
    fun switchPlayingPosition(position:Int) {
        // Only a different row that is already playing is reset. Switching from 2 to 7 sets row
        // 2's playStatus to 0 and sends it a status-4 payload. Switching to the same row changes
        // only the assignment below.
        if (playingPosition != -1 && playingPosition != position) {
            val button = createStatusBundle(4)
            chatLogList[playingPosition].playStatus = 0
            "@@重置上一个播放pos--$playingPosition--${chatLogList[playingPosition].playStatus}".logDebug()
            button.putInt("lastPlayPos", playingPosition)
            notifyItemChanged(playingPosition, button)
        }
        playingPosition = position
    }

    /**
     * Wraps the status code read by the payload bind: 3 refreshes a row's playing state and 4
     * resets it.
     */
    private fun createStatusBundle(i: Int): Bundle {
        return Bundle().apply { putInt("status", i) }
    }

    /**
     * 播放语音数据
     * @param playPosition 当前正在播放的位置
     * @param textToWavList 语音播放地址列表
     * @param status 播放状态
     */
    fun playAudio(playPosition: Int, textToWavList: List<FeedTxtToWavData>, status: Int) {
        // The update runs inside the block given to BaseApplication.post, so chatLogList and
        // playingPosition are read when that block runs, not when playAudio is called.
        BaseApplication.post {
            chatLogList[playPosition].playUrlList?.clear()
            val urlList = ArrayList<String>()
            // Entries with an empty url are dropped: three entries with one blank url give a
            // two-item list.
            for (data in textToWavList) {
                if (!TextUtils.isEmpty(data.url)) {
                    urlList.add(data.url)
                }
            }
            chatLogList[playPosition].playUrlList = urlList
            chatLogList[playPosition].playStatus = 1
            // status is forwarded as playStatus, which picks the 10, 20 or -1 branch in the
            // payload bind.
            val bundle = createStatusBundle(3).apply {
                putInt("playStatus", status)
                putInt("lastPlayPos", playingPosition)
            }
            notifyItemChanged(playPosition, bundle)
            // 停止上一个
            switchPlayingPosition(playPosition)
        }
    }

    /**
     * 停止播放
     */
    fun stopAudio() {
        audioPlayer?.release()
        clearPlayingStatus()
    }

    /**
     * Ignores -1 and any index outside the list. playingPosition itself keeps its value, so a
     * later switch to another row resets this row again.
     */
    private fun clearPlayingStatus() {
        if (playingPosition > -1 && playingPosition < chatLogList.size) {
            chatLogList[playingPosition].playStatus = 0
            val bundle = createStatusBundle(4)
            notifyItemChanged(playingPosition, bundle)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the holder's absoluteAdapterPosition instead of position. The click lambdas capture
        // this value, so they act on the row index from the last bind.
        val absoluteAdapterPosition = holder.absoluteAdapterPosition
        val chatLog = chatLogList[absoluteAdapterPosition]
        // Rows whose sendType is "user" hide the wave layout. Every other row gets the orange text
        // and the wave, visualizer and submit handling.
        if ("user" == chatLog.sendType) {
            holder as LeftViewHolder
            holder.historyText.setTextColor(Color.parseColor("#FF121428"))
            holder.waveLayout.visibility = View.GONE
            holder.historyText.text = chatLog.content
            //播放用户录入的语音记录
            holder.playIcon.onLongClick {
                // Both handlers check the network first and only show a toast when it is
                // unavailable.
                if (!AppUtils.netWorkIsAble(BaseApplication.context)) {
                    ToastUtil.showMsg("网络错误")
                } else {
                    if (it.tag == absoluteAdapterPosition) {
                        // 停止上一个
                        switchPlayingPosition(absoluteAdapterPosition)
                        // A local recording path takes precedence, and contentExtra is parsed only
                        // when there is none.
                        if (!TextUtils.isEmpty(chatLog.userAudioFilePath)) {
                            chatLogList[absoluteAdapterPosition].playStatus = 1
                            notifyItemChanged(
                                absoluteAdapterPosition,
                                createStatusBundle(3)
                            )
                        } else if (!TextUtils.isEmpty(chatLog.contentExtra)) {
                            // contentExtra is a JSON array of UserVoice, and only entries with
                            // status 10 mark the row as playing.
                            val extra =
                                gson.fromJson(chatLog.contentExtra, Array<UserVoice>::class.java)
                                    .asList()
                            if (extra.isNotEmpty()) {
                                val voices = extra.filter { it.status == 10 }
                                if (voices.isNotEmpty()) {
                                    chatLogList[absoluteAdapterPosition].playStatus = 1
                                    notifyItemChanged(
                                        absoluteAdapterPosition,
                                        createStatusBundle(3)
                                    )
                                    val urlList = voices.filter { !TextUtils.isEmpty(it.url) }
                                        .map { it.url!! }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            holder as LeftViewHolder
            holder.historyText.setTextColor(Color.parseColor("#FFDC852A"))
            // The wave layout is made visible only for non-empty content. An empty row keeps
            // whatever visibility the view already had.
            if (!TextUtils.isEmpty(chatLog.content)) {
                holder.waveLayout.visibility = View.VISIBLE
            }
            // The layout's tag holds the row index, and 16 dp converted to pixels is passed to
            // touchWide.
            holder.waveLayout.let {
                it.tag = absoluteAdapterPosition
                it.touchWide(16.dp2px())
            }

            // The visualizer runs only when this view was last tagged with this row and the row is
            // playing. A recycled view tagged for another row is reset.
            if (holder.audioView.tag != absoluteAdapterPosition || 1 != chatLog.playStatus) {
                holder.audioView.resetVisualize()
            } else {
                holder.audioView.startVisualize()
            }
            holder.playIcon.isSelected = 1 == chatLog.playStatus
            holder.historyText.text = chatLog.content
            holder.playIcon.onLongClick {
                if (!AppUtils.netWorkIsAble(BaseApplication.context)) {
                    ToastUtil.showMsg("网络错误")
                } else {
                    // textId falls back to an empty string when it is null.
                    chatClickListener.onSubmit(
                        chatLog.chatId,
                        chatLog.textId ?: "",
                        absoluteAdapterPosition
                    )
                }
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the first payload is read. With no payload, a full bind runs instead.
        if (payloads.size > 0) {
            val bundle = payloads[0] as Bundle
            val status = bundle.getInt("status")
            // Partial binds branch on type, not on sendType as the full bind does.
            val type = chatLogList[position].type
            if (3 == status) {
                // user_text and user_voice rows only mirror playStatus in the icon and never start
                // playback here.
                if ("user_text" == type || "user_voice" == type) {
                    holder as LeftViewHolder
                    // 0原始状态 1 正在播放状态
                    holder.playIcon.isSelected =
                        (1 == chatLogList[position].playStatus)
                } else {
                    holder as LeftViewHolder
                    // 0原始状态 1 正在播放状态
                    holder.playIcon.isSelected =
                        (1 == chatLogList[position].playStatus)
                    // 0原始状态 1 正在播放状态
                    if (chatLogList[position].playStatus == 0) {
                        holder.audioView.stopVisualize()
                    } else {
                        // Tagging the view with this row makes the tag checks below pass while the
                        // row is playing.
                        holder.audioView.tag = position
                        holder.audioView.startVisualize()
                    }
                    val playStatus = bundle.getInt("playStatus")
                    // 10 passes the row's playUrlList to playSegments with a listener that holds
                    // this ChatLog.
                    if (10 == playStatus) {
                        val playList = chatLogList[position].playUrlList
                        if (playList?.size!! > 0 && holder.audioView.tag == position) {
                            holder.audioView.playSegments(
                                position,
                                audioPlayer,
                                playList!!, PlaybackFinishListener(
                                    holder,
                                    chatLogList[position]
                                )
                            )
                        }
                    } else if (20 == playStatus) {
                        // The row is wrapped in a Ref.ObjectRef, which PlaybackFinishRefListener
                        // reads when playback ends.
                        val chatLogRef = Ref.ObjectRef<ChatLog>()
                        chatLogRef.element = chatLogList[position]
                        val playList = chatLogRef.element.playUrlList
                        var hasNextTalk = false
                        if (chatLogRef.element != null) {
                            hasNextTalk = true
                        }
                        if (hasNextTalk) {
                            if (playList?.size!! > 0 && holder.audioView.tag == position) {
                                holder.audioView.playSegmentsRef(
                                    position,
                                    audioPlayer,
                                    playList!!, PlaybackFinishRefListener(
                                        holder,
                                        chatLogRef
                                    )
                                )
                            }
                        }
                    } else if (-1 == playStatus) {
                        // -1 plays the single url that startPlayback put in the bundle.
                        val url = bundle.getString("url")
                        if (holder.audioView.tag == position) {
                            holder.audioView.playSingle(
                                position,
                                audioPlayer,
                                url, PlaybackFinishLogListener(
                                    holder,
                                    chatLogList[position]
                                )
                            )
                        }
                    }
                }
            }else if (4 == status) {
                // 重置上一个播放图标状态
                holder as LeftViewHolder
                // Status 4 only resets the views. The row's playStatus was already cleared by
                // switchPlayingPosition or clearPlayingStatus.
                holder.playIcon.isSelected = false
                holder.audioView.stopVisualize()
            }
        } else {
            onBindViewHolder(holder, position)
        }
    }


    /**
     * Every row uses the same layout and holder whatever the viewType, so the LeftViewHolder casts
     * in binding always hold.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LeftViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_chat_history, parent, false)
        )
    }

    class LeftViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        var historyText: TextView = item.findViewById(R.id.tvHistory)
        var playIcon: ImageView = item.findViewById(R.id.ivPlay)
        var audioView: ReflectVisualizeView = item.findViewById(R.id.audioView)
        var waveLayout = item.findViewById<LinearLayout>(R.id.lyWav)
    }
}
