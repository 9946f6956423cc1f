/*
 * Drives a RecyclerView of chat entries kept in one list, with one extra footer row after the last
 * entry that holds a star rating bar, previous and next icons and a refresh icon. Callers change
 * the list through the append, insert and remove methods. They then push partial updates as Bundle
 * payloads, and each payload's "status" key picks what the payload bind touches: 1 for text, 2 for
 * footer state, 3 to start playback and 4 to stop it. Playback state lives in each entry's
 * playStatus and in playingPosition; setPlayingPosition moves that index, so starting one row
 * through this class clears the previous row's mark. Taps on rows and on the footer go to the
 * ReportDialogListener as list indices.
 */
package com.sysavia.kb_home.adapter

import android.content.ClipData
import com.sysavia.kb_common.util.Extension.dp2px
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.extension.onClick
import com.sysavia.kb_common.extension.onLongClick
import com.sysavia.kb_common.extension.touchWide
import com.sysavia.kb_common.extension.visible
import com.sysavia.kb_common.extension.loadRoundedImage
import com.sysavia.kb_common.util.AppUtils
import com.sysavia.kb_common.util.Extension
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.bean.ChatLog
import com.sysavia.kb_home.bean.TextToWav
import com.sysavia.kb_home.bean.UserVoice
import com.sysavia.kb_home.voicerecord.view.ReflectVisualizeView
import com.sysavia.kb_home.widget.PopCopy
import com.sysavia.kb_home.widget.StarScoreView
import app.audio.AudioPlayerManager
import app.audio.PlaybackListener
import com.google.gson.Gson
import com.sysavia.kb_home.R

/**
 * botHeadUrl is loaded into the avatar of every left (bot) row. chatClickListener receives the
 * cancel, submit, previous, confirm, rating and feedback callbacks, and getChatClickListener
 * exposes it.
 */
class ChatAdapter(val botHeadUrl: String?,private val chatClickListener: ReportDialogListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes. getItemViewType returns only the left, right, right-wav and loading codes.
     * onCreateViewHolder inflates the star layout for any code other than the first three.
     */
    var leftViewType: Int = 0
    val rightViewType: Int = 1
    val rightWavViewType: Int = 2
    val loadingViewType: Int = 3
    val starViewType: Int = 4
    val extraViewType: Int = 5
    /**
     * Read once, when the adapter is built. Later changes reach the rows only if a caller assigns
     * this property and the rows are rebound.
     */
    var userHeadUrl: String? = KVUtil.getString("user_head")
    private var lastPage: Boolean = false
    /**
     * One parser is shared by every bind that reads the JSON arrays of UserVoice stored in
     * contentExtra.
     */
    private val gson: Gson = Gson()
    /**
     * Adapter position i maps to chatLogs[i], and position chatLogs.size is the footer row.
     */
    private var chatLogs: java.util.ArrayList<ChatLog> = java.util.ArrayList<ChatLog>()
    /**
     * This player is passed to the bot rows' visualizer and to local recordings on voice rows, and
     * stopAll releases it.
     */
    private val audioPlayer: AudioPlayerManager? =
        AudioPlayerManager.getInstance(BaseApplication.context)

    /**
     * Every send-status spinner shares this one animation object. It turns from 360 to 0 degrees
     * around the view's own center, and userRotation sets its timing before each start.
     */
    private val loadingAnimation = RotateAnimation(
        360f, 0f,
        Animation.RELATIVE_TO_SELF, 0.5f,
        Animation.RELATIVE_TO_SELF, 0.5f
    )
    /**
     * Index of the row last marked as playing, or -1 if none has been marked yet.
     * resetPlayingStatus leaves this value as it is.
     */
    private var playingPosition = -1

    /**
     * Every payload Bundle carries its mode under "status". The payload bind reads this key first
     * and then reads only the extra keys that belong to that mode.
     */
    private fun createStatusBundle(status: Int) = Bundle().apply {
        putInt("status", status)
    }

    /**
     * Drops every entry and rebinds the whole list, which leaves only the footer row.
     */
    fun clearData() {
        chatLogs.clear()
        this.notifyDataSetChanged()
    }

    /**
     * An ai_text entry first switches the footer to refresh mode, then stops the spinner of the
     * current last entry and appends the new entry after it. If the list is empty, the ai_text
     * entry is not added. A user_text or user_voice entry is appended with sendStatus 1 so its row
     * spins. Any other type is ignored.
     */
    fun appendLog(chatLog: ChatLog) {
        if ("ai_text" == chatLog.type) {
            markLastAsLoading()
            if (chatLogs.size > 0) {
                val preIndex = chatLogs.size - 1
                chatLogs[preIndex].sendStatus = 0
                chatLogs.add(chatLog)
                // The old last row is rebound without its spinner, and the new entry is inserted
                // just before the footer. Example: with 3 entries, index 2 changes, index 3 is
                // inserted and the footer moves to 4.
                notifyItemChanged(preIndex)
                notifyItemInserted(chatLogs.size - 1)
            }
        } else if ("user_text" == chatLog.type || "user_voice" == chatLog.type) {
            chatLog.sendStatus = 1
            chatLogs.add(chatLog)
            notifyItemInserted(chatLogs.size - 1)
        }
    }

    /**
     * Appends a page of entries and rebinds everything, so no insert animation or payload applies.
     */
    fun appendLogs(list: List<ChatLog>) {
        chatLogs.addAll(list)
        this.notifyDataSetChanged()
    }

    /**
     * Removes the newest entry if there is one, and the footer moves up by one position.
     */
    fun removeLastLog() {
        if (chatLogs.size > 0) {
            val removeIndex = chatLogs.size - 1
            chatLogs.removeAt(removeIndex)
            notifyItemRemoved(removeIndex)
        }
    }

    /**
     * startIndex must lie between 0 and the list size, or addAll throws. All rows are then
     * rebound.
     */
    fun insertLogs(startIndex:Int,list: List<ChatLog>) {
        chatLogs.addAll(startIndex,list)
        this.notifyDataSetChanged()
    }

    /**
     * Scans from the newest entry backward and returns the first one whose type matches. Returns
     * null for an empty list or when nothing matches.
     */
    fun findLastLogOfType(type: String): ChatLog? {
        if (chatLogs.size > 0) {
            for (i in chatLogs.size - 1 downTo 0) {
                if (type == chatLogs[i].type) {
                    return chatLogs[i]
                }
            }
        }
        return null
    }

    /**
     * Sends a status 3 payload with the url, the play mode and the previous playing index, then
     * moves playingPosition. Example: with row 2 playing, startPlayback(5, url, -1) makes row 5
     * call playSingle on url; setPlayingPosition then sets row 2's playStatus to 0 and sends it a
     * status 4 payload.
     */
    fun startPlayback(playPosition: Int, url: String, status: Int) {
        val statusBundle = createStatusBundle(3)
        statusBundle.putString("url", url)
        statusBundle.putInt("playStatus", status)
        statusBundle.putInt("lastPlayPos", playingPosition)
        // playStatus is set before the notify so that the payload bind sees it as non-zero and
        // tags the visualizer, and the play calls there require that tag.
        chatLogs[playPosition].playStatus = 1
        this.notifyItemChanged(playPosition, statusBundle)
        setPlayingPosition(playPosition)
    }

    fun setPlayingPosition(position: Int) {
        // The previous row is stopped only if one is set, it differs from the new index and it
        // still lies inside the list. Passing the same index again leaves that row's status
        // untouched.
        if (playingPosition != -1 && playingPosition != position && playingPosition < chatLogs.size) {
            val stopBundle = createStatusBundle(4)
            chatLogs[playingPosition].playStatus = 0
            "@@重置上一个播放pos--${playingPosition}--${chatLogs[playingPosition].playStatus}".logDebug()
            stopBundle.putInt("lastPlayPos", playingPosition)
            this.notifyItemChanged(playingPosition, stopBundle)
        }
        // The new index is stored in every case, even when no previous row was stopped.
        playingPosition = position
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it reach the rows only
     * after a notify call.
     */
    fun getData(): List<ChatLog> = chatLogs

    override fun getItemCount(): Int {
        // Both branches give one row more than the number of entries, so the footer row exists
        // even when the list is empty.
        return if (chatLogs.size == 0) 1 else chatLogs.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer. Other rows map by entry type: the three bot-side
        // types go left, and any unknown type is drawn as a plain right bubble.
        if (position == itemCount - 1) {
            return loadingViewType
        }
        return when (chatLogs[position].type) {
            "build_agent", "ai_text", "first_welcome" -> {
                leftViewType
            }
            "user_text" -> {
                rightViewType

            }
            "user_voice" -> {
                rightWavViewType
            }
            else -> rightViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than left, right and right-wav gets a StarViewHolder, and that is
        // how the footer's loading type is served.
        return when (viewType) {
            leftViewType -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_left, parent, false)
                LeftViewHolder(view)
            }

            rightViewType -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_right, parent, false)
                RightViewHolder(view)
            }

            rightWavViewType -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_right_wav, parent, false)
                RightWavViewHolder(view)
            }

            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_chat_star, parent, false)
                StarViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the holder's absolute adapter position instead of the position parameter. Each
        // branch casts the holder to the class that onCreateViewHolder built for that view type.
        val realPos = holder.absoluteAdapterPosition
        if (getItemViewType(realPos) == leftViewType) {
            val chatLog = chatLogs[realPos]
            val leftHolder = holder as LeftViewHolder
            leftHolder.chatText.setText(chatLog.content)
            leftHolder.headView.loadRoundedImage(botHeadUrl,12)
            // Tapping the bot avatar reports onCancel.
            leftHolder.headView.onClick {
                chatClickListener.onCancel()
            }
            //长按复制文本
            leftHolder.chatText.onLongClick {
                // A long press opens a copy popup anchored to the text. Confirming puts the whole
                // text on the clipboard under the label "chat left" and shows a toast.
                PopCopy.Builder(it.context)
                    .setView(it)
                    .setPopTopOnClick(object : PopCopy.PopTopOnClick {
                        override fun StartOnclick() {
                            (it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
                                setPrimaryClip(
                                    ClipData.newPlainText(
                                        "chat left",
                                        (it as TextView).text.toString()
                                    )
                                )
                            }
                            ToastUtil.showMsg("复制成功！")
                        }
                    })
                    .show()
            }

            leftHolder.wavLayout.tag = realPos
            // Widens the tap area of the voice block by 16 dp.
            leftHolder.wavLayout.touchWide(16.dp2px())
            // audioView.tag holds the position whose playback last started on this view; the
            // status 3 payload sets it. A recycled view that now shows another row resets its
            // waveform, while the same row resumes it.
            if (leftHolder.audioView.tag != realPos) {
                leftHolder.audioView.resetVisualize()
            } else {
                leftHolder.audioView.startVisualize()
            }
            // The play icon's selected state mirrors playStatus 1.
            leftHolder.playView.isSelected = (1 == chatLog.playStatus)
            // A tap needs the network. It then reports onSubmit with chatId, textId (null becomes
            // an empty string) and the row index captured at bind time.
            leftHolder.wavLayout.onClick {
                if (!AppUtils.netWorkIsAble(BaseApplication.context)) {
                    ToastUtil.showMsg("网络错误")
                    return@onClick
                }
                chatClickListener.onSubmit(chatLog.chatId, chatLog.textId ?: "", realPos)
            }
        } else if (getItemViewType(realPos) == rightViewType) {
            val chatLog = chatLogs[realPos]
            val rightHolder = holder as RightViewHolder
            rightHolder.chatText.text = chatLog.content
            rightHolder.headView.loadRoundedImage(userHeadUrl,12)
            //长按复制文本
            rightHolder.chatText.onLongClick {
                PopCopy.Builder(it.context)
                    .setView(it)
                    .setPopTopOnClick(object : PopCopy.PopTopOnClick {
                        override fun StartOnclick() {
                            (it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
                                setPrimaryClip(
                                    ClipData.newPlainText(
                                        "chat right",
                                        (it as TextView).text.toString()
                                    )
                                )
                            }
                            ToastUtil.showMsg("复制成功！")
                        }
                    })
                    .show()
            }

            //发送状态图标
            if (0 == chatLog.sendStatus) {
                // sendStatus 0 stops and hides the spinner, 1 starts it, and 2 shows the failure
                // icon. Any other value leaves the icon as the recycled view had it.
                userRotation(loadingAnimation, rightHolder.loadingView, false)
            } else if (1 == chatLog.sendStatus) {
                userRotation(loadingAnimation, rightHolder.loadingView, true)
            } else if (2 == chatLog.sendStatus) {
                rightHolder.loadingView.setImageResource(R.mipmap.chat_send_fail)
                rightHolder.loadingView.visibility = View.VISIBLE
            }
        } else if (getItemViewType(realPos) == rightWavViewType) {
            val chatLog = chatLogs[realPos]
            val rightHolder = holder as RightWavViewHolder

            rightHolder.headView.loadRoundedImage(userHeadUrl,12)
            // The play icon's tag lets the click handler confirm that the view still shows this
            // row before playing.
            rightHolder.playView.tag = realPos
            rightHolder.playView.isSelected = (1 == chatLog.playStatus)
            if (rightHolder.audioView.tag != realPos) {
                rightHolder.audioView.resetVisualize()
            } else {
                rightHolder.audioView.startVisualize()
            }

            //发送状态图标
            if (0 == chatLog.sendStatus) {
                userRotation(loadingAnimation, rightHolder.loadingView, false)
            } else if (1 == chatLog.sendStatus) {
                userRotation(loadingAnimation, rightHolder.loadingView, true)
            } else if (2 == chatLog.sendStatus) {
                rightHolder.loadingView.setImageResource(R.mipmap.chat_send_fail)
                rightHolder.loadingView.visibility = View.VISIBLE
            }
            //无音频数据时只显示文本
            if (TextUtils.isEmpty(chatLog.userAudioFilePath) && TextUtils.isEmpty(chatLog.contentExtra)) {
                // When the entry has neither a local recording nor a stored voice list, the row
                // shows only its text.
                rightHolder.wavLayout.visibility = View.GONE
                rightHolder.chatText.visibility = View.VISIBLE
                rightHolder.chatText.text = chatLog.content
            } else {
                rightHolder.chatText.visibility = View.GONE
                rightHolder.wavLayout.visibility = View.VISIBLE
                rightHolder.playView.touchWide(16.dp2px())
                // A tap needs the network. It makes this row the playing one. A local recording is
                // played with playFile through the adapter's player; otherwise the voice list in
                // contentExtra is played.
                rightHolder.playView.onClick {
                    if (!AppUtils.netWorkIsAble(BaseApplication.context)) {
                        ToastUtil.showMsg("网络错误")
                        return@onClick
                    }
                    // Ignores the tap if the view has since been rebound to another row.
                    if (it.tag == realPos) {
                        setPlayingPosition(realPos)
                        if (!TextUtils.isEmpty(chatLog.userAudioFilePath)) {
                            // The status 3 payload carries no playStatus key, so for this view
                            // type the payload bind only updates the play icon.
                            chatLogs[realPos].playStatus = 1
                            notifyItemChanged(
                                realPos,
                                createStatusBundle(3)
                            )
                            // Tagging the visualizer with this row keeps the waveform running if
                            // the row is fully rebound during playback.
                            rightHolder.audioView.tag = realPos
                            rightHolder.audioView.startVisualize()
                            rightHolder.audioView.playFile(
                                realPos,
                                audioPlayer,
                                chatLog.userAudioFilePath,
                                object : PlaybackListener {
                                    // Both callbacks clear the icon, the entry's playStatus and
                                    // the waveform directly, without notifying the adapter.
                                    override fun onPlaybackStopped() {
                                        rightHolder.playView.isSelected = false
                                        chatLogs[realPos].playStatus = 0
                                        rightHolder.audioView.stopVisualize()
                                    }

                                    override fun onPlaybackCompleted() {
                                        rightHolder.playView.isSelected = false
                                        chatLogs[realPos].playStatus = 0
                                        rightHolder.audioView.stopVisualize()
                                    }
                                })
                        } else if (!TextUtils.isEmpty(chatLog.contentExtra)) {
                            // contentExtra holds a JSON array of UserVoice. Only entries whose
                            // status is 10 are kept, and their non-empty urls are collected in
                            // list order. If nothing passes the filter, the tap does nothing after
                            // moving playingPosition.
                            val userVoiceList =
                                gson.fromJson(
                                    chatLog.contentExtra,
                                    Array<UserVoice>::class.java
                                ).toList()
                            if (userVoiceList.isNotEmpty()) {
                                val playList =
                                    userVoiceList.filter { userVoice -> 10 == userVoice.status }
                                if (playList.isNotEmpty()) {
                                    chatLogs[realPos].playStatus = 1
                                    notifyItemChanged(
                                        realPos,
                                        createStatusBundle(3)
                                    )
                                    rightHolder.audioView.tag = realPos
                                    rightHolder.audioView.startVisualize()

                                    var urlList = ArrayList<String>()
                                    playList.forEach { user ->
                                        if (!TextUtils.isEmpty(user.url)) {
                                            urlList.add(user.url!!)
                                        }
                                    }
                                    // This call gets its player from getInstance with the view's
                                    // context instead of using the audioPlayer field.
                                    rightHolder.audioView.playSegmentsRef(
                                        realPos,
                                        AudioPlayerManager.getInstance(rightHolder.playView.context),
                                        urlList,
                                        object : PlaybackListener {
                                            override fun onPlaybackStopped() {
                                                rightHolder.playView.isSelected = false
                                                chatLogs[realPos].playStatus = 0
                                                rightHolder.audioView.stopVisualize()
                                            }

                                            override fun onPlaybackCompleted() {
                                                rightHolder.playView.isSelected = false
                                                chatLogs[realPos].playStatus = 0
                                                rightHolder.audioView.stopVisualize()
                                            }
                                        })
                                }
                            }
                        }
                    }
                }
            }
        } else if (getItemViewType(realPos) == loadingViewType) {
            // Each full bind resets the footer to refresh mode: the left icon is hidden, the
            // refresh icon sits on the right, the stars are at zero and the feedback link is
            // hidden.
            val startHolder = holder as StarViewHolder
            startHolder.starLayout.visible()
            startHolder.leftIcon.visibility = View.INVISIBLE
            startHolder.rightIcon.setImageResource(R.mipmap.chat_refresh)
            startHolder.starScoreView.setDefaultStarMark(0F)
            startHolder.feedbackView.visibility = View.INVISIBLE
            // When there is more than one entry and the newest is an ai_text with a voice list,
            // the stars show the first UserVoice's score. The feedback link appears only if that
            // score is above 0.
            if (chatLogs.size > 1) {
                val lastLog = chatLogs[chatLogs.size - 1]
                if ("ai_text" == lastLog.type && !TextUtils.isEmpty(lastLog.contentExtra)) {
                    val userVoiceList =
                        gson.fromJson(lastLog.contentExtra, Array<UserVoice>::class.java).toList()
                    if (userVoiceList.isNotEmpty()) {
                        val v: UserVoice? = userVoiceList[0]
                        if (v != null) {
                            startHolder.starLayout.visible()
                            startHolder.starScoreView.setDefaultStarMark(v.score)
                            startHolder.feedbackView.visibility =
                                if (v.score > 0) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
            }
            // The footer sits at chatLogs.size, so clickIndex - 1 is the index of the newest
            // entry. The guard blocks the callback when the list is empty.
            startHolder.leftIcon.onClick {
                val clickIndex = startHolder.absoluteAdapterPosition
                if (clickIndex > 0) {
                    chatClickListener.onPrevious(clickIndex - 1)
                }
            }
            // The right icon becomes a right arrow and is hidden, the left icon appears, and then
            // onConfirm reports the newest entry.
            startHolder.rightIcon.onClick {
                val clickIndex = startHolder.absoluteAdapterPosition
                startHolder.leftIcon.visibility = View.VISIBLE
                startHolder.rightIcon.setImageResource(R.mipmap.chat_right)
                startHolder.rightIcon.visibility = View.INVISIBLE
                if (clickIndex > 0) {
                    chatClickListener.onConfirm(clickIndex - 1)
                }

            }
            // Any star change reports the score cut to an int and reveals the feedback link.
            startHolder.starScoreView.setOnStarChangeListener { score ->
                val clickIndex = startHolder.absoluteAdapterPosition
                if (clickIndex > 0) {
                    chatClickListener.onRatingChanged(clickIndex - 1, score.toInt())
                    startHolder.feedbackView.visibility = View.VISIBLE
                }
            }
            startHolder.feedbackView.onClick {
                // This handler has no empty-list guard, so with no entries the index it reports is
                // -1.
                chatClickListener.onOptionSelected(startHolder.absoluteAdapterPosition - 1)
            }
        }

    }

    fun getChatClickListener() = chatClickListener

    fun getGson() = gson

    /**
     * Returns -1 until a row has been marked as playing.
     */
    fun getPlayingPosition() = playingPosition

    /**
     * May be null, because it comes straight from getInstance.
     */
    fun getAudioPlayer() = audioPlayer

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {

        // Only the first payload is read, and it must be a Bundle. With no payload, the method
        // falls back to the full bind. The branches here use the position parameter.
        if (payloads.isNotEmpty()) {
            val payloadBundle = payloads[0] as Bundle
            val curState: Int = payloadBundle.getInt("status")
            // Status 1 rewrites only the text of a bot row. updateContent and refreshLastData send
            // it.
            if (1 == curState) {
                if (getItemViewType(position) == leftViewType) {
                    val leftHolder = holder as LeftViewHolder
                    leftHolder.chatText.setText(chatLogs[position].content)
                }
            } else if (2 == curState) {
                // Status 2 drives the footer through leftIndex. A value of -2 is refresh mode
                // (sent by markLastAsLoading), -1 shows both arrows with zero stars, and any other
                // value selects that UserVoice from the newest ai_text entry.
                if (getItemViewType(position) == loadingViewType) {
                    val leftIndex: Int = payloadBundle.getInt("leftIndex")
                    when (leftIndex) {
                        -2 -> {
                            val loadingHolder = holder as StarViewHolder
                            loadingHolder.starLayout.visible()
                            loadingHolder.leftIcon.visibility = View.INVISIBLE
                            loadingHolder.rightIcon.visibility = View.VISIBLE
                            loadingHolder.rightIcon.setImageResource(R.mipmap.chat_refresh)
                            loadingHolder.starScoreView.setDefaultStarMark(0F)
                            loadingHolder.feedbackView.visibility =
                                View.INVISIBLE
                        }
                        -1 -> {
                            val loadingHolder = holder as StarViewHolder
                            loadingHolder.starLayout.visible()
                            loadingHolder.leftIcon.visibility = View.VISIBLE
                            loadingHolder.rightIcon.visibility = View.VISIBLE
                            loadingHolder.rightIcon.setImageResource(R.mipmap.chat_right)
                            loadingHolder.starScoreView.setDefaultStarMark(0F)
                            loadingHolder.feedbackView.visibility =
                                View.INVISIBLE
                        }
                        else -> {
                            // Example: with three voices, leftIndex 0 removes the left icon (GONE)
                            // and shows the first voice's score, leftIndex 2 keeps the left icon
                            // visible, and leftIndex 3 or more changes nothing.
                            if (chatLogs.size > 1) {
                                val lastLog = chatLogs[chatLogs.size - 1]
                                if ("ai_text" == lastLog.type) {
                                    if (!TextUtils.isEmpty(lastLog.contentExtra)) {
                                        val userVoiceList =
                                            gson.fromJson(
                                                lastLog.contentExtra,
                                                Array<UserVoice>::class.java
                                            )
                                                .toList()
                                        if (userVoiceList.isNotEmpty()) {
                                            if (leftIndex<userVoiceList.size) {
                                                val v: UserVoice? = userVoiceList[leftIndex]
                                                if (v != null) {
                                                    val loadingHolder = holder as StarViewHolder
                                                    loadingHolder.starLayout.visible()
                                                    loadingHolder.leftIcon.visibility =
                                                        if (leftIndex > 0) View.VISIBLE
                                                        else View.GONE
                                                    loadingHolder.rightIcon.visibility = View.VISIBLE
                                                    loadingHolder.rightIcon.setImageResource(R.mipmap.chat_right)
                                                    loadingHolder.starScoreView.setDefaultStarMark(v.score)
                                                    loadingHolder.feedbackView.visibility =
                                                        if (v.score > 0) View.VISIBLE
                                                        else View.INVISIBLE
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (3 == curState) {
                // Status 3 on a bot row: the icon follows playStatus. A non-zero playStatus tags
                // the visualizer with this position and starts it, which lets the play calls below
                // pass their tag check.
                if (getItemViewType(position) == leftViewType) {
                    val chatLog = chatLogs[position]
                    val leftHolder = holder as LeftViewHolder
                    leftHolder.playView.isSelected = (1 == chatLog.playStatus)

                    if (0 != chatLogs[position].playStatus) {
                        leftHolder.audioView.tag = position
                        leftHolder.audioView.startVisualize()
                    } else {
                        leftHolder.audioView.stopVisualize()
                    }
                    val playStatus: Int = payloadBundle.getInt("playStatus")
                    // playStatus 10 plays playUrlList with playSegments, 20 plays it with
                    // playSegmentsRef, and -1 plays the single "url" with playSingle. A payload
                    // without the key reads as 0 and starts nothing.
                    if (10 == playStatus) {
                        // playUrlList must be set here, or the `!!` throws; playAudio fills it
                        // before it sends this payload.
                        val listUrl = chatLog.playUrlList
                        if (listUrl?.size!! > 0 && leftHolder.audioView.tag == position) {
                            leftHolder.audioView.playSegments(
                                position,
                                audioPlayer,
                                listUrl,
                                object : PlaybackListener {
                                    // These callbacks reset the entry captured by this bind and
                                    // the holder's views, without a notify.
                                    override fun onPlaybackStopped() {
                                        leftHolder.playView.isSelected = false
                                        chatLog.playStatus = 0
                                        leftHolder.audioView.stopVisualize()
                                    }

                                    override fun onPlaybackCompleted() {
                                        leftHolder.playView.isSelected = false
                                        chatLog.playStatus = 0
                                        leftHolder.audioView.stopVisualize()
                                    }
                                }
                            )
                        }
                    } else if (20 == playStatus) {
                        val refChatlog = chatLogs[position]
                        val listUrl = refChatlog.playUrlList
                        if (refChatlog != null) {
                            if (listUrl?.size!! > 0 && leftHolder.audioView.tag == position) {

                                leftHolder.audioView.playSegmentsRef(
                                    position,
                                    audioPlayer,
                                    listUrl,
                                    object : PlaybackListener {
                                        override fun onPlaybackStopped() {
                                            leftHolder.playView.isSelected = false
                                            refChatlog.playStatus = 0
                                            leftHolder.audioView.stopVisualize()
                                        }

                                        override fun onPlaybackCompleted() {
                                            leftHolder.playView.isSelected = false
                                            refChatlog.playStatus = 0
                                            leftHolder.audioView.stopVisualize()
                                        }
                                    }
                                )
                            }
                        }
                    } else if (-1 == playStatus) {
                        val url: String? = payloadBundle.getString("url")
                        if (leftHolder.audioView.tag == position) {
                            leftHolder.audioView.playSingle(
                                position,
                                audioPlayer,
                                url,
                                object : PlaybackListener {
                                    override fun onPlaybackStopped() {
                                        leftHolder.playView.isSelected = false
                                        chatLog.playStatus = 0
                                        leftHolder.audioView.stopVisualize()
                                    }

                                    override fun onPlaybackCompleted() {
                                        leftHolder.playView.isSelected = false
                                        chatLog.playStatus = 0
                                        leftHolder.audioView.stopVisualize()
                                    }
                                }
                            )
                        }
                    }
                } else if (getItemViewType(position) == rightWavViewType) {
                    // On a voice row, status 3 only refreshes the play icon, because that row
                    // starts its own playback in the click handler.
                    val rightHolder = holder as RightWavViewHolder
                    rightHolder.playView.isSelected =
                        (1 == chatLogs[position].playStatus)

                }
            } else if (4 == curState) {
                // Status 4 comes from setPlayingPosition or resetPlayingStatus. Both set the
                // entry's playStatus to 0 before sending, so this branch only deselects the icon
                // and stops the waveform.
                if (getItemViewType(position) == leftViewType) {
                    val leftHolder = holder as LeftViewHolder
                    leftHolder.playView.isSelected = false
                    leftHolder.audioView.stopVisualize()
                } else if (getItemViewType(position) == rightWavViewType) {
                    val rightHolder = holder as RightWavViewHolder
                    rightHolder.playView.isSelected = false
                    rightHolder.audioView.stopVisualize()
                }
            }

        } else {
            onBindViewHolder(holder, position)
        }
    }

    fun playAudio(playPosition: Int, textToWavList: List<TextToWav>, status: Int) {
        // Runs later through BaseApplication.post, so playPosition must still be a valid entry
        // index when the block runs. The block stores the non-empty urls from textToWavList, marks
        // the row as playing, sends a status 3 payload with the given play mode and then moves
        // playingPosition.
        BaseApplication.post {
            val listPath = chatLogs[playPosition].playUrlList
            // The previous list is emptied before it is replaced, so any holder of that list sees
            // it empty.
            listPath?.clear()
            val urlList: java.util.ArrayList<String> = arrayListOf()
            textToWavList.forEach {
                if (!TextUtils.isEmpty(it.url)) {
                    urlList.add(it.url)
                }
            }
            chatLogs[playPosition].playUrlList = urlList
            chatLogs[playPosition].playStatus = 1
            val changeBundle = createStatusBundle(3)
            changeBundle.putInt("playStatus", status)
            changeBundle.putInt("lastPlayPos", playingPosition)
            this.notifyItemChanged(playPosition, changeBundle)
            setPlayingPosition(playPosition)
        }
    }

    /**
     * 局部刷新文本内容
     */
    fun updateContent(itemIndex: Int, content: String, recyclerView: RecyclerView) {
        ("$$-sse局部更新的pos" + itemIndex + "--" + chatLogs[itemIndex].content).logDebug()
        // Stores the new text and sends a status 1 payload so that only the bot row's text is
        // rebound. itemIndex must be a valid entry index.
        chatLogs[itemIndex].content = content
        this.notifyItemChanged(itemIndex, createStatusBundle(1))
    }

    /**
     * 更细最后一项的内容,并设计上一项的id标记
     */
    fun refreshLastData(
        position: Int,
        content: String,
        chatId: String,
        textId: String?,
        leftIndex: Int,
        recyclerView: RecyclerView
    ) {
        // Deferred through BaseApplication.post. Stores the text and ids of the entry at position
        // and rebinds its text. It then sends a status 2 payload with leftIndex to the row after
        // position, which is the footer only when position is the last entry. Finally it scrolls
        // to the footer.
        BaseApplication.post {
            if (leftIndex >= 0) {
                chatLogs[position].content = content
                chatLogs[position].chatId = chatId
                chatLogs[position].textId = textId
                this.notifyItemChanged(position, createStatusBundle(1))
                val changeLoadingBundle =
                    createStatusBundle(2)
                changeLoadingBundle.putInt("leftIndex", leftIndex)
                this.notifyItemChanged(position + 1, changeLoadingBundle)
            } else {
                chatLogs[position].content = content
                chatLogs[position].chatId = chatId
                chatLogs[position].textId = textId
                this.notifyItemChanged(position, createStatusBundle(1))
                val changeLoadingBundle =
                    createStatusBundle(2)
                changeLoadingBundle.putInt("leftIndex", leftIndex)
                this.notifyItemChanged(position + 1, changeLoadingBundle)
            }
            recyclerView.scrollToPosition(itemCount - 1)
        }
    }

    /**
     * 停止播放
     */
    fun stopAll() {
        // The shared player is released before the row marks are cleared, so the status 4 payload
        // follows the stop.
        audioPlayer?.release()
        resetPlayingStatus()
    }

    /**
     * 重置播放状态
     */
    fun resetPlayingStatus() {
        // Resets only a playingPosition that lies inside the list. The index itself keeps its
        // value.
        if ((playingPosition > -1) && (playingPosition < chatLogs.size)) {
            chatLogs[playingPosition].playStatus = 0
            notifyItemChanged(playingPosition, createStatusBundle(4))
        }
    }

    /**
     * 将最后一项的评分栏重置为刷新状态
     */
    fun markLastAsLoading() {
        // leftIndex -2 puts the footer into refresh mode. The target is itemCount - 1, which is
        // always the footer.
        val statusBundle = createStatusBundle(2)
        statusBundle.putInt("leftIndex", -2)

        this.notifyItemChanged(itemCount - 1, statusBundle)
    }

    /**
     * 镜像旋转动画
     * @param rotate 补间类型旋转动画
     * @param img 旋转对象
     * @param rotated 旋转标记
     */
    fun userRotation(
        rotate: RotateAnimation,
        img: ImageView,
        rotated: Boolean
    ) {
        // Each call reconfigures the shared animation: one turn per 3000 ms, linear, repeating
        // forever from the start.
        if (rotated) {
            rotate.duration = 3000
            rotate.interpolator = LinearInterpolator()
            rotate.repeatCount = Animation.INFINITE
            rotate.repeatMode = Animation.RESTART
            img.startAnimation(rotate)
            img.visibility = View.VISIBLE
        } else {
            // Clearing this view's animation stops its spin before the icon is hidden.
            img.clearAnimation()
            img.visibility = View.INVISIBLE
        }
    }

    fun setLastPage(lastPage: Boolean) {
        this.lastPage = lastPage
    }

    /**
     * Bot row views: avatar, message text, play icon, waveform visualizer, time label and the
     * tappable voice block.
     */
    class LeftViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val headView: ImageView = item.findViewById(R.id.leftHead)
        val chatText: EditText = item.findViewById(R.id.leftChat)
        val playView: ImageView = item.findViewById(R.id.ivPlay)
        val audioView: ReflectVisualizeView=item.findViewById(R.id.audioView)
        val timeView: TextView = item.findViewById(R.id.tvTime)
        val wavLayout: LinearLayout = item.findViewById(R.id.lyWav)
    }

    /**
     * Plain user bubble with an avatar and a send-status icon.
     */
    class RightViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val headView: ImageView = item.findViewById(R.id.rightHead)
        val chatText: TextView = item.findViewById(R.id.rightChat)
        val loadingView: ImageView = item.findViewById(R.id.chatLoading)
    }

    /**
     * Voice user bubble. chatText shows when the entry has no audio, and wavLayout shows
     * otherwise.
     */
    class RightWavViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val playView: ImageView = item.findViewById(R.id.ivPlay)
        val headView: ImageView = item.findViewById(R.id.rightHead)
        val wavLayout: LinearLayout = item.findViewById(R.id.lyRightWav)
        val audioView: ReflectVisualizeView =item.findViewById(R.id.rightAudioView)
        val chatText: TextView = item.findViewById(R.id.rightChat)
        val loadingView: ImageView = item.findViewById(R.id.chatLoading)
    }

    /**
     * Footer views. The same layout serves every view type beyond right-wav.
     */
    class StarViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val starLayout: ConstraintLayout = item.findViewById(R.id.star)
        val leftIcon: ImageView = item.findViewById<ImageView>(R.id.ivLeft)
        val rightIcon: ImageView = item.findViewById<ImageView>(R.id.ivRight)
        val starScoreView: StarScoreView = item.findViewById(R.id.startScoreView)
        val feedbackView: TextView = item.findViewById<TextView>(R.id.tvFeedBack)
    }


}
