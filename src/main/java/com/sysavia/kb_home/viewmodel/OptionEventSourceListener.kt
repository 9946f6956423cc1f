/*
 * Receives OkHttp server-sent events for a streamed reply, parses each non-blank payload with
 * viewModel.parseParagraph and routes it by msgType to the MessageCallback. Each callback, and
 * each edit of the caller-owned answer and option builders, runs inside BaseApplication.post, so
 * they happen in event order. msgType 1 restarts answer and 2 appends to it, 7 clears option and 5
 * rewrites it, 3 finishes the reply, and 10 cancels the view model's active job. On failure any
 * response body is logged, then -1 is reported and the stream is closed.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.ui.MessageCallback

import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

import java.nio.charset.Charset

import okhttp3.MediaType
import okhttp3.Response

import okio.Buffer
import okio.BufferedSource

import org.json.JSONException

/**
 * answer gathers the streamed reply text and option holds the follow-up label; both belong to the
 * caller and persist across events.
 */
class OptionEventSourceListener(private val viewModel: HomeViewModel,private val answer: StringBuilder,private val observeListener: MessageCallback,private val option: StringBuilder) : EventSourceListener() {
    //连接关闭
    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        "$$--sse--回复 关闭".logDebug()
        // Type 3 and onFailure also call onClose, so a callback can receive it more than once for
        // one stream.
        BaseApplication.post {
            observeListener.onClose()
        }
    }

    //收到事件
    @Throws(JSONException::class)
    override fun onEvent(
        eventSource: EventSource,
        id: String?,
        type: String?,
        data: String
    ) {
        println("option--${data}")
        // Blank payloads and payloads that parseParagraph turns into null are dropped without any
        // callback.
        if(!data.isBlank()){
            val paragraphInfo=viewModel.parseParagraph(data)
            paragraphInfo?.let {
                //回答内容 实时返回
                if(it.msgType==2){
                    BaseApplication.post{
                        // onText gets the whole text so far, not the new piece: chunks "Hel" then
                        // "lo" yield "Hel" and then "Hello".
                        answer.append(it.content)
                        observeListener.onOptionsEnd(true)
                        observeListener.onText(answer.toString())
                    }
                }else if(it.msgType==1){
                    "$$---sse回复 第一条消息--${it.msgType}".logDebug()
                    BaseApplication.post{
                        // The same builder is reused across messages, so clearing it here keeps
                        // text from an earlier reply out of this one.
                        answer.clear()
                        answer.append(it.content)
                        observeListener.onOptionsEnd(true)
                        observeListener.onText(answer.toString())
                    }
                }else if(it.msgType==3){
                    //完成
                    BaseApplication.post{
                        observeListener.onClose()
                        // The builder itself is passed, not a string copy, so later type 1 or 2
                        // events change what the receiver holds.
                        observeListener.onFinish(answer)
                    }
                }else if(it.msgType==4){
                    //图片
                    BaseApplication.post{
                        observeListener.onImage(it)
                    }
                }else if(it.msgType==5){
                    //追问
                    BaseApplication.post{
                        // option is rewritten only when it already holds text, so after a type 7
                        // clear it stays empty; text "a@b@c" gives "追问:@c", and text without @ is
                        // kept whole.
                        if(option.isNotEmpty()){
                            option.delete(0,option.length)
                            option.append("追问:@${it.text?.split("@")?.last()}")
                        }
                        // Options reach the callback only when the list is non-empty, as a mutable
                        // copy alongside the current option text.
                        if(!it.choiceDatas.isNullOrEmpty()){
                            observeListener.onOption(it.choiceDatas!!.toMutableList(),option.toString())
                        }
                    }
                }else if(it.msgType==6){
                    //加载中
                    BaseApplication.post{
                        observeListener.onParagraphsEnd()
                    }
                }else if(it.msgType==7){
                    //空  此时不添加
                    BaseApplication.post{
                        option.delete(0,option.length)
                        observeListener.onOptionStart()
                    }
                }else if(it.msgType==8){
                    //稍等片刻，回复内容，即将呈现
                    BaseApplication.post{
                        observeListener.onOptionsEnd(true)
                    }
                }else if(it.msgType==9){
                    //回复 开始
                    BaseApplication.post{
                        observeListener.onParagraphDone()
                    }
                }else if(it.msgType==10){
                    //敏感 停止
                    viewModel.getActiveJob()?.cancel()
                    BaseApplication.post{
                        observeListener.onDangerous()
                    }
                }else if(it.msgType==11){
                    BaseApplication.post{
                        observeListener.onObserveMsgType(11)
                        observeListener.onReason(it.content)
                    }
                }else if(it.msgType==12){
                    BaseApplication.post{
                        observeListener.onObserveMsgType(12)
                        observeListener.onCustomProcess(it)
                    }
                }else{
                    // Types 11 and 12 report their own number; every other type, including
                    // negatives and values above 12, is reported as 13 and handled like 12.
                    BaseApplication.post{
                        observeListener.onObserveMsgType(13)
                        observeListener.onCustomProcess(it)
                    }
                }
            }
        }
    }

    //连接失败
    override fun onFailure(
        eventSource: EventSource,
        t: Throwable?,
        response: Response?
    ) {
        super.onFailure(eventSource, t, response)
        val body = response?.body
        body?.let { rspBody ->
            // 读取响应体内容
            val source: BufferedSource = rspBody.source()
            // The whole body is buffered, then a clone is read so the buffer itself stays intact;
            // the charset falls back to UTF-8 when the content type names none.
            source.request(Long.MAX_VALUE) // 请求整个 response body
            val buffer: Buffer = source.buffer
            // 使用正确的charset读取内容
            var charset = Charset.forName("UTF-8")
            val contentType: MediaType? = rspBody.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            // 读取响应内容并转换为字符串
            val rspJson: String? = buffer.clone().readString(charset)
            "$$--sse--回复异常-$rspJson".logDebug()
        }
        // This is posted even when there is no response, so a failure always reaches the UI as -1
        // followed by a close.
        BaseApplication.post{
            observeListener.onObserveMsgType(-1)
            observeListener.onClose()
        }
    }

    //连接打开
    override fun onOpen(eventSource: EventSource, response: Response) {
        "$$--sse--回复 onOpen".logDebug()
    }
}
