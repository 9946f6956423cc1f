/*
 * Drives a 30-second voice recording. It checks the microphone and storage permissions first. The
 * first tap starts a countdown, a sliding marker animation and the speech recognizer. A second tap
 * stops and keeps the take only once 10 seconds have been recorded, and the timer stops it on its
 * own at 30 s. The shared recording flag in the companion blocks further taps after a kept take.
 * The host must set the lateinit fields and register the helper as a lifecycle observer so that
 * destroy stops the running work.
 */
package com.sysavia.kb_home.ui.develop

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.sdk.android.oss.model.OSSResult
import com.sysavia.kb_common.extension.formatDuration
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.util.ToastUtil
import com.sysavia.kb_home.R
import com.sysavia.kb_home.databinding.ActivityCloneWavBinding
import com.sysavia.kb_home.viewmodel.HomeViewModel
import com.permissionx.guolindev.request.ExplainScope
import com.dratavia.speech.BaseAsr
import com.dratavia.speech.DrataviaAsr
import com.dratavia.speech.SpeechRecognizer
import java.io.File
import com.permissionx.guolindev.PermissionX

@SuppressLint("ClickableViewAccessibility")
class CloneWavHelper : LifecycleEventObserver {
    /**
     * Every lateinit field here must be assigned before any click or stop runs; reading one that
     * is unset throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCloneWavBinding
    lateinit var viewModel: HomeViewModel
    lateinit var onRecordStart: (String) -> Unit
    lateinit var onRecordFinished: (String) -> Unit
    lateinit var ossUploadCallback: (String, OSSResult?) -> Unit
    lateinit var uploadCallback: (String, String) -> Unit
    /**
     * Start, stop and the casts below all need this set; only onStateChanged checks isInitialized
     * before using it.
     */
    private lateinit var speechRecognizer: SpeechRecognizer
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when recording starts; stopRecording subtracts it from the current time to reject takes
     * shorter than 1000 ms.
     */
    private var startTime = 0L
    private var audioPath = ""
    private var waveWidth = 0
    private var waveAnimator: ValueAnimator? = null
    /**
     * Whole seconds left on the 30 s countdown, updated on each tick. It is null until the first
     * tick, and while it is null a stop tap does nothing beyond the toggled selection.
     */
    var remainingSeconds: Int? = null
    lateinit var permissionList: ArrayList<String>
    lateinit var activity: FragmentActivity
    private var permissionPopup: PopupWindow? = null

    companion object {
        /**
         * Lives in the companion, so it is shared by every helper instance. It becomes true after
         * a kept take, and while it is true the record button ignores taps.
         */
        var recording = false
        private var recognizedText = ""

        private fun showRationale(scope: ExplainScope, deniedList: List<String?>) =
            scope.showRequestReasonDialog(deniedList, "请在设置-应用-示例应用-权限管理中开启麦克风录音权限，才能够继续哦~", "我已明白")

        /**
         * Declared as an extension on CloneWavHelper so the companion can reach permissionPopup.
         * The popup is dismissed and cleared on every result. perType picks the denial message: 1
         * for the microphone, any other value for storage.
         */
        private fun CloneWavHelper.onPermissionResult(
            perType: Int,
            activity: FragmentActivity,
            allGranted: Boolean,
            grantedList: MutableList<String?>,
            deniedList: MutableList<String?>
        ) {
            if (allGranted) {
                permissionPopup?.dismiss()
                permissionPopup = null
            } else {
                permissionPopup?.dismiss()
                permissionPopup = null
                if (1 == perType)
                    Toast.makeText(activity, "您拒绝了麦克风权限", Toast.LENGTH_SHORT).show()
                else Toast.makeText(activity, "您拒绝了访问存储权限", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Maps animation progress 0..1 to a horizontal offset; for example, with i = 300 and
         * progress 0.5, translationX becomes 150 px.
         */
        private fun updateWaveWidth(i: Int,centerLayout: ImageView, animation: ValueAnimator) {
            val waveWidth = animation.animatedValue as Float * i
            centerLayout.translationX = waveWidth
        }
    }

    /**
     * For per_type 2 it adds READ_MEDIA_AUDIO on Android 13+, or read and write external storage
     * below that. These are appended to the caller's own list before PermissionX requests it.
     */
    fun requestPermissions(activity: FragmentActivity, requestList: ArrayList<String>, chatCl: ConstraintLayout, per_type: Int) {
        if (2 == per_type) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestList.add(Manifest.permission.READ_MEDIA_AUDIO)
            } else {
                requestList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                requestList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        PermissionX.init(activity)
            .permissions(requestList)
            .onExplainRequestReason { scope, deniedList ->
                showRationale(scope, deniedList)
            }.request { isAllGranted, grantedList, deniedList ->
                onPermissionResult(per_type, activity, isAllGranted, grantedList, deniedList)
            }
    }

    /**
     * On ON_DESTROY it stops the countdown, the animation and the recognizer so none outlives the
     * screen. The isInitialized check avoids throwing when no recognizer was set.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_DESTROY == event) {
            countDownTimer?.cancel()
            waveAnimator?.cancel()
            if (::speechRecognizer.isInitialized) speechRecognizer.stop()
        }
    }

    /**
     * Checks storage access, not the microphone: READ_MEDIA_AUDIO on API 33+, and both
     * external-storage permissions below that.
     */
    fun hasRecordPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return PermissionX.isGranted(context, Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            return PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionX.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Type 1 keeps the take and hands audioPath to onRecordFinished. Any other type stops the
     * recognizer, deletes the file and reports an empty path. In every case the play and clear
     * icons are shown first.
     */
    private fun stopRecording(type: Int) {
        binding.playLocalImageView.visibility = View.VISIBLE
        binding.localClearImageView.visibility = View.VISIBLE
        val duration = System.currentTimeMillis() - startTime
        // Takes shorter than 1000 ms only reset the flag and show a too-short message.
        if (duration < 1000) {
            recording = false
            Toast.makeText(activity, activity.getString(
                R.string.im_chat_record_too_short), Toast.LENGTH_SHORT).show()
        } else {
            if (1 == type) {
                speechRecognizer.stop()
                // Requires speechRecognizer to be a DrataviaAsr, or the cast throws.
                recognizedText = (speechRecognizer as DrataviaAsr).getLastResult()
                // Setting this locks the record button until something clears the flag.
                recording = true
                waveAnimator?.pause()
                "完成录音$recognizedText".logDebug()
                onRecordFinished.invoke(audioPath)
            }else {
                "取消录音".logDebug()
                speechRecognizer.stop()
                recording = false
                waveAnimator?.pause()
                val file = File(audioPath)
                if (file.exists()) {
                    file.delete()
                }
                audioPath = ""
                onRecordFinished.invoke("")
            }
        }
    }


    /**
     * Runs for 30000 ms to match the countdown, and is linear so the offset grows evenly. The
     * animator is returned so the caller can pause or cancel it.
     */
    fun startWaveAnimation(i: Int,centerLayout: ImageView): ValueAnimator {
        val duration: Long = 30000
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.interpolator = LinearInterpolator()
        animator.duration = duration
        animator.addUpdateListener { animation ->
            updateWaveWidth(i,centerLayout, animation)
        }
        animator.start()
        return animator
    }

    /**
     * Click handler for the record button. It checks RECORD_AUDIO first and requests type 1 if
     * missing, then storage through hasRecordPermission and requests type 2 if missing. Only with
     * both granted does it toggle the button to start or try to stop a take.
     */
    class RecordButtonClick(
        private val helper: CloneWavHelper,
        private val layout: ConstraintLayout,
        private val binding: ActivityCloneWavBinding
    ): (View) -> Unit {
        override fun invoke(it: View) {
            //录制声音权限
            if (PermissionX.isGranted(helper.activity, Manifest.permission.RECORD_AUDIO)) {
                if (helper.hasRecordPermission(helper.activity)) {
                    if (!recording) {
                        it.isSelected = !it.isSelected
                        if (it.isSelected) {
                            helper.binding.recordWavImageView. background = layout.context.getDrawable(R.mipmap.clone_pause)
                            recording = false
                            // Ticks every second for 30 s; onFinish stops and keeps the take
                            // automatically.
                            helper.countDownTimer = object : CountDownTimer(30000, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    helper.binding.timeView.text = millisUntilFinished.formatDuration()
                                    // Seconds left; for example, 19500 ms gives 19, which is
                                    // formatted as "19" and parsed back to 19.
                                    val duration = String.format(
                                        "%02d",
                                        millisUntilFinished / 1000 % 60
                                    )
                                    helper.remainingSeconds = duration.toInt()
                                    ("声纹录制剩余时间" + helper.remainingSeconds.toString()).logDebug()
                                    helper.binding.recordSign.visibility = View.VISIBLE
                                }

                                override fun onFinish() {
                                    helper.stopRecording(1)
                                }
                            }
                            helper.countDownTimer?.start()
                            val centerLayout = helper.binding.recordSign
                            helper.waveAnimator = helper.startWaveAnimation(helper.waveWidth,centerLayout)
                            helper.startTime = System.currentTimeMillis()
                            helper.audioPath = ""
                            helper.binding.recordNoteView.text = "正在录音，最多录入30秒，点击按钮可停止"
                            helper.binding.recordNoteView.setTextColor(Color.parseColor("#FF6D7192"))
                            helper.onRecordStart.invoke(helper.audioPath)
                            val time = System.currentTimeMillis()
                            // Only the first argument, the volume level, drives the level view.
                            // The same lambda is passed both as the volume callback and to start.
                            val voiceResult = { i: Int, i1: Int ->
                                helper.binding.recordView.updateVolume(i)
                            }
                            (helper.speechRecognizer as BaseAsr).setVolumeCallback(voiceResult)
                            // The current time in milliseconds, as text, goes to start together
                            // with the view model and the upload callbacks.
                            helper.speechRecognizer.start(helper.activity,helper.viewModel,time.toString(), voiceResult,helper.ossUploadCallback,helper.uploadCallback)
                        } else {
                            ("录制的秒数" + helper.remainingSeconds).logDebug()
                            // Stopping is allowed only at 20 or fewer seconds left, which means at
                            // least 10 of the 30 s were recorded. Earlier taps re-select the
                            // layout and show the at-least-10-seconds message.
                            helper.remainingSeconds?.let { seconds ->
                                if (seconds <= 20 && !recording) {
                                    helper.binding.recordLayout.isSelected = false
                                    helper.countDownTimer?.cancel()
                                    helper.stopRecording(1)
                                } else {
                                    helper.binding.recordLayout.isSelected = true
                                    ToastUtil.showMsg("克隆原声至少需要10秒")
                                }
                            }
                        }
                    }
                } else {
                    helper.requestPermissions(helper.activity, helper.permissionList, binding.clCloneWav, 2)
                }
            } else {
                helper.requestPermissions(helper.activity, helper.permissionList, binding.clCloneWav, 1)
            }
        }
    }
}
