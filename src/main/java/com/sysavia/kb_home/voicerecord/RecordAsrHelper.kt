/*
 * Wraps the NativeNui speech recognizer, feeding it microphone audio and turning its results into
 * plain text callbacks. The constructor copies the SDK assets, starts a worker thread, builds an
 * AudioRecord, and initializes the SDK with JSON init and service parameters. startDialog and
 * stopDialog post to the worker thread, which starts or stops the SDK dialog together with
 * RecordSaveHelper. The SDK then calls back into this object: audio state changes drive the
 * AudioRecord, data requests read PCM from it, and events deliver the final text or an empty
 * string on error. Call release when finished.
 */
package com.sysavia.kb_home.voicerecord

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder.AudioSource
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.alibaba.idst.nui.AsrResult
import com.alibaba.idst.nui.CommonUtils
import com.alibaba.idst.nui.Constants
import com.alibaba.idst.nui.INativeNuiCallback
import com.alibaba.idst.nui.KwsResult
import com.alibaba.idst.nui.NativeNui
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.util.DeviceIdUtils
import com.sysavia.kb_home.bean.NuiTextData
import com.dratavia.speech.RecordSaveHelper
import com.sysavia.kb_common.util.getGson

/**
 * The recorder is created without a permission check here, so callers must already hold
 * RECORD_AUDIO.
 */
@SuppressLint("MissingPermission")
class RecordAsrHelper(
    private val context: Context,
    aliYunToken:String,
    nuiAppKey: String,
    url: String,
    private val asrResultCallback: (String) -> Unit,
    private val recordResultCallback: ((String, String) -> Unit),
    private val volumeResultCallback: ((Int, Int) -> Unit)
) : INativeNuiCallback {

    private val tag = "RecordAsrHelper"
    /**
     * At 16000 Hz, 16-bit mono, 640 bytes is 320 samples, or 20 ms; it only sizes the recorder
     * buffer as 640 * 4 = 2560 bytes.
     */
    private val frameSize = 640
    private val sampleRate = 16000
    private val nui = NativeNui()
    private val permissions = arrayListOf("android.permission.RECORD_AUDIO")
    /**
     * Set only in initSdk, and only after the asset copy succeeds; startDialog and stopDialog
     * dereference it with !!.
     */
    private var workHandler: Handler? = null
    private var handlerThread: HandlerThread? = null
    /**
     * Shared by the audio state callback, which starts, stops or releases it, and by
     * onNuiNeedAudioData, which reads from it.
     */
    private var audioRecord: AudioRecord? = null

    init {

        // 1. copy assets资源, 获取工作路径
        // 1) 将assets目录下的资源拷贝到指定目录 建议应用仅执行一次此操作，为避免多次重复拷贝，可以自己控制拷贝动作
        initSdk(context)
        // Asks CommonUtils for the model path that the asset copy in initSdk fills.
        var mWorkspacePath = CommonUtils.getModelPath(context)
        "use workspace $mWorkspacePath".logDebug()
        // Each instance gets its own timestamped debug folder; externalCacheDir is null when
        // external storage is unavailable, and the !! then throws.
        val debugPath = context.externalCacheDir!!.absolutePath + "/debug_" + System.currentTimeMillis()
        NuiErrorUtils.createDir(debugPath)
        // Sample rate, channel and encoding must match what the SDK is fed. The recorder is built
        // before initialize so it exists when the SDK's callbacks arrive.
        audioRecord  = AudioRecord(
            AudioSource.DEFAULT,
            sampleRate,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            frameSize * 4
        )
        // 3. 初始化识别实例
        val ret = nui.initialize(
            this,
            buildInitParams(mWorkspacePath,debugPath,aliYunToken, nuiAppKey,url),// this method need add token
            Constants.LogLevel.LOG_LEVEL_VERBOSE,
            true
        )
        // Zero means success. Any other code is only logged, and construction still goes on to
        // setParams.
        if (ret == 0){
            "nuiSDK初始化完成".logDebug()
        }else{
            val errMsg = NuiErrorUtils.getMsgWithErrorCode(ret, "init")
            errMsg.logDebug()
        }
        // 4. 设置自定义nls服务参数
        nui.setParams(buildNlsParams())
        "语音识别初始化结果$ret".logDebug()
    }

    /**
     * Runs on the worker thread. The start code is only logged, so RecordSaveHelper starts saving
     * even if the dialog failed, named by the current millisecond time.
     */
    private fun startDialogInternal(helper: RecordAsrHelper) {
        val startCode = helper.nui.startDialog(
            Constants.VadMode.TYPE_P2T,
            helper.dialogParams()
        )
        Log.i("asrdebug", "start done with $startCode")
        val fileName = System.currentTimeMillis()
        RecordSaveHelper.getInstance()
            .start(fileName.toString(), recordResultCallback, volumeResultCallback)
    }

    /**
     * The stop code is only logged; saving is stopped regardless.
     */
    private fun stopDialogInternal(helper: RecordAsrHelper) {
        val stopCode = helper.nui.stopDialog().toLong()
        "DevelopFragment-停止录音$stopCode".logDebug()
        RecordSaveHelper.getInstance().stop()
    }

    /**
     * Releases the SDK, then the recorder, then lets the worker thread finish messages already
     * queued before its looper quits.
     */
    fun release() {
        nui.release()
        audioRecord?.release()
        handlerThread?.quitSafely()
    }

    /**
     * An empty JSONObject serializes to "{}", so the dialog starts with no extra parameters.
     */
    fun dialogParams(): String {
        var params = ""
        try {
            params = JSONObject().toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        Log.i(tag, "dialog params: $params")
        return params
    }

    /**
     * 注意初始化时的参数，请在初始化之前认证鉴权生成token， appkey，token均是必填参数
     */
    fun buildInitParams(
        workspace: String,
        debugPath: String,
        token: String,
        appKey: String,
        url: String
    ): String {
        // Stays empty if building the JSON throws, and that empty string is what initialize
        // receives.
        var str = ""
        try {
            val nui_config = JSONObject()
            nui_config.put("app_key", appKey)
            nui_config.put("token", token)
            nui_config.put(
                "device_id",
                DeviceIdUtils.uuid
            )
            nui_config.put("url", url)
            nui_config.put("workspace", workspace)
            nui_config.put("debug_path", debugPath)
            nui_config.put("service_mode", "4")
            str = nui_config.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Logs only the length, so the token is kept out of the log.
        Log.i("asrdebug", "InsideUserContext built, length ${str.length}")
        return str
    }

    /**
     * 配置nls服务参数， 参数均有默认值， 如果调用方是新手， 则对参数不需要进行理解和修改即可调用
     * 可通过此接口实现定制化的需要
     */
    fun buildNlsParams(): String {
        var parameters = ""
        try {
            val nls_config = JSONObject()
            // Intermediate results are turned off; partial result events would only be logged in
            // onNuiEventCallback anyway.
            nls_config.put("enable_intermediate_result", false)
            val parameter = JSONObject()
            parameter.put("nls_config", nls_config)
            parameter.put("service_type", 0)
            parameters = parameter.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return parameters
    }

    /**
     * If the asset copy fails, it returns before the worker thread and handler exist.
     */
    fun initSdk(context: Context) {
        if (!CommonUtils.copyAssetsData(context)) {
            Log.i(tag, "copy assets failed")
            return
        }

        Log.i(tag, "copy assets data done")

        val genInfo = NativeNui.GetInstance().GetVersion()
        Log.i(tag, "current sdk version: $genInfo")

        // The dedicated looper runs the SDK's start and stop calls off the caller's thread, in the
        // order they were posted.
        handlerThread = HandlerThread("process_thread")
        handlerThread!!.start()
        workHandler = Handler(handlerThread!!.looper)
    }

    /**
     * Returns at once; the start happens later on the worker thread.
     */
    fun startDialog() {
        workHandler!!.post {
            startDialogInternal(
                this
            )
        }
    }

    fun stopDialog() {
        workHandler!!.post {
            stopDialogInternal(
                this
            )
        }
    }
    /**
     * onNuiAudioStateChanged
     *
     * @param state - 录音状态
     */
    override fun onNuiAudioStateChanged(state: Constants.AudioState?) {
        Log.i(tag, "onNuiAudioStateChanged$state")
        "DevelopFragment-录音状态$state".logDebug()
        // STATE_OPEN starts recording, STATE_PAUSE stops it, and STATE_CLOSE releases it. Other
        // states are only logged.
        if (state == Constants.AudioState.STATE_OPEN) {
            Log.i(tag, "audio recorder start")
            audioRecord!!.startRecording()
            Log.i(tag, "audio recorder start done")
        } else if (state == Constants.AudioState.STATE_CLOSE) {
            Log.i(tag, "audio recorder close")
            audioRecord!!.release()

        }else if (state == Constants.AudioState.STATE_PAUSE) {
            Log.i(tag, "audio recorder pause")
            audioRecord!!.stop()
        }
    }

    override fun onNuiEventCallback(
        event: Constants.NuiEvent?,
        resultCode: Int,
        arg2: Int,
        kwsResult: KwsResult?,
        asrResult: AsrResult?
    ) {
        // Only the final result and error events reach asrResultCallback; partial and extra dialog
        // messages are just logged.
        if (event == Constants.NuiEvent.EVENT_ASR_RESULT) {
            "RecordHomeHelper-最终语音识别结果---$event--$resultCode--${asrResult?.asrResult}".logDebug()
            if(asrResult!=null){
                // The result string is JSON parsed by Gson into NuiTextData, and payload.result is
                // the text passed on.
                var textData = getGson().fromJson(asrResult.asrResult, NuiTextData::class.java)
                asrResultCallback.invoke(textData.payload.result)
            }
        } else if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
            "RecordHomeHelper-实时语音识别结果---${asrResult?.asrResult}".logDebug()
        } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
            "录音错误---${asrResult?.asrResult}--code码：${asrResult?.resultCode}".logDebug()
            val errMsg = NuiErrorUtils.getMsgWithErrorCode(resultCode, "start")
            errMsg.logDebug()
            // On error the callback gets an empty string, so the caller still receives an outcome
            // for the dialog.
            asrResultCallback.invoke("")
        } else if (event == Constants.NuiEvent.EVENT_DIALOG_EX) {
            "dialog extra message = ${asrResult?.asrResult}".logDebug()
        }
    }

    /**
     * Called by the SDK to pull audio into its buffer. It returns the bytes read, -1 if the
     * recorder is not initialized, or AudioRecord's own negative error code.
     */
    override fun onNuiNeedAudioData(buffer: ByteArray, len: Int): Int {
        if (audioRecord!!.state != AudioRecord.STATE_INITIALIZED) {
            Log.e(tag, "audio recorder not init")
            return -1
        }
        var audioData = audioRecord!!.read(buffer, 0, len)
        Log.e(tag, "audio recorder len" + audioData)
        return audioData
    }

    override fun onNuiVprEventCallback(event: Constants.NuiVprEvent) {
        Log.i(tag, "onNuiVprEventCallback event $event")
    }

    override fun onNuiAudioRMSChanged(vol: Float) {
    }

    companion object
}
