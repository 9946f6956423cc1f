/*
 * Turns a server-sent event stream describing a novel backbone into step-by-step calls on a
 * DraftActionCallback. Each event's data is matched against tag markers. A start marker sets the
 * shared section mode, an end marker resets it and clears buffers, and any other text is appended
 * to the current section's buffer, after which the whole accumulated text is passed on. Mode flags
 * change at once on the calling thread, while buffer edits and callbacks are queued through
 * BaseApplication.post, so buffer changes happen in the order the events were posted.
 */
package com.sysavia.kb_home.viewmodel

import android.util.Log
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.ui.DraftActionCallback
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref
import okhttp3.Response
import okio.Buffer
import okio.BufferedSource

/**
 * The caller supplies mode, subMode and the three builders, so it owns them and can inspect or
 * reset them. mode is 0 for no section, 1 world setting, 2 novel types, 3 lead character, 4 other
 * characters and 5 outline. subMode is 1 for name text and 2 for description text. Sections 1, 2
 * and 5 all share resData.
 */
class NovelBackBoneEventSourceListener(
    private val mode: Ref.IntRef,
    private val resData: StringBuilder,
    private val subMode: Ref.IntRef,
    private val nameBuilder: StringBuilder,
    private val descriptionBuilder: StringBuilder,
    private val observeListener: DraftActionCallback
) : EventSourceListener() {
    override fun onClosed(eventSource: EventSource) {
        super.onClosed(eventSource)
        "$$--sse--回复 关闭".logDebug()
        // Closing is only forwarded; mode and the buffers are left as they are.
        BaseApplication.post {
            observeListener.onClosed()
        }
    }

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        // Every raw event is logged, including blank ones, before any filtering.
        Log.d("option-", data)
        // Blank data is dropped entirely and does not change mode.
        if (data.isNotBlank()) {
            // Error events are forwarded whole and do not change mode, so later text still goes to
            // the section that was open.
            if (data.startsWith("<error:")) {
                BaseApplication.post {
                    observeListener.onStreamError(data)
                }
            } else if (data.startsWith("<stream:backbone:novelId:")) {
                BaseApplication.post {
                    val idStart = data.lastIndexOf(":")
                    if (idStart != -1) {
                        // For data "<stream:backbone:novelId:123>", the last colon sits just
                        // before "123", and stopping at length - 1 drops the closing ">", which
                        // gives "123".
                        val id = data.substring(idStart + 1, data.length - 1)
                        observeListener.onNovelId(id)
                    }
                }
            } else if (data.startsWith("<stream:backbone:worldSetting:start>")) {
                // mode is set outside the post, so the next event is routed into the new section
                // even before onWorldSettingStart has run.
                mode.element = 1
                BaseApplication.post {
                    observeListener.onWorldSettingStart()
                }
            } else if (data.startsWith("<stream:backbone:novelTypeList:start>")) {
                mode.element = 2
                BaseApplication.post {
                    observeListener.onNovelTypesStart()
                }
            } else if (data.startsWith("<stream:backbone:character:start>")) {
                mode.element = 3
                BaseApplication.post {
                    observeListener.onLeadStart()
                }
            } else if (data.startsWith("<stream:backbone:otherCharacter:start>")) {
                mode.element = 4
                BaseApplication.post {
                    observeListener.onOtherCharactersStart()
                }
            } else if (data.startsWith("<stream:backbone:outlineSetting:start>")) {
                mode.element = 5
                BaseApplication.post {
                    observeListener.onOutlineStart()
                }
            } else if (data.startsWith("<stream:backbone:outlineSetting:end>")) {
                mode.element = 0
                BaseApplication.post {
                    // The clear is posted after every earlier append, so onOutline has already
                    // received the full outline before resData is emptied.
                    resData.delete(0, resData.length)
                    observeListener.onOutlineEnd()
                }
            } else if (data.startsWith("<stream:backbone:otherCharacter:end>")) {
                // Unlike the lead-character end, this leaves subMode and the name and description
                // builders untouched; the next name marker clears nameBuilder.
                mode.element = 0
                BaseApplication.post {
                    observeListener.onOtherCharactersEnd()
                }
            } else if (data.startsWith("<stream:backbone:character:end>")) {
                mode.element = 0
                // subMode is reset here so that text in a later section is not read as leftover
                // name or description text.
                subMode.element = 0
                BaseApplication.post {
                    nameBuilder.delete(0, nameBuilder.length)
                    descriptionBuilder.delete(0, descriptionBuilder.length)
                    observeListener.onLeadEnd()
                }
            } else if (data.startsWith("<stream:backbone:novelTypeList:end>")) {
                mode.element = 0
                subMode.element = 0
                BaseApplication.post {
                    // The name and description builders are cleared here as well, even though
                    // section 2 only writes to resData.
                    resData.delete(0, resData.length)
                    nameBuilder.delete(0, nameBuilder.length)
                    descriptionBuilder.delete(0, descriptionBuilder.length)
                    observeListener.onNovelTypesEnd()
                }
            } else if (data.startsWith("<stream:backbone:worldSetting:end>")) {
                mode.element = 0
                BaseApplication.post {
                    resData.delete(0, resData.length)
                    observeListener.onWorldSettingEnd()
                }
            } else {
                // Text that arrives while mode is 0, or any other value not listed, is ignored.
                when (mode.element) {
                    1 -> {
                        // 世界设定
                        BaseApplication.post {
                            // Literal backslash-n sequences become real newlines, and the callback
                            // receives the whole text so far, not just this chunk. Chunks "A\\nB"
                            // and then "C" give "A\nB" and then "A\nBC".
                            resData.append(data.replace("\\n", "\n"))
                            observeListener.onWorldSetting(resData.toString())
                        }
                    }

                    2 -> {
                        // 小说类型  <stream:backbone:novelTypeList:type>
                        if (data.startsWith("<stream:backbone:novelTypeList:type>")) {
                            BaseApplication.post {
                                // A type marker passes the current text with the flag set to true
                                // but does not clear resData, so following chunks keep adding to
                                // the same string.
                                observeListener.onNovelType(resData.toString(), true)
                            }
                        } else {
                            BaseApplication.post {
                                resData.append(data.replace("\\n", "\n"))
                                observeListener.onNovelType(resData.toString(), false)
                            }
                        }
                    }

                    3 -> {
                        //  角色
                        if (data.startsWith("<stream:backbone:character:name>")) {
                            // The clear is queued, but subMode changes at once, so the name chunks
                            // that follow are queued after the clear and start from an empty
                            // builder.
                            BaseApplication.post { nameBuilder.delete(0, nameBuilder.length) }
                            subMode.element = 1
                        } else if (data.startsWith("<stream:backbone:character:description>")) {
                            BaseApplication.post { descriptionBuilder.delete(0, descriptionBuilder.length) }
                            subMode.element = 2
                        } else {
                            // While subMode is 0, meaning no name or description marker has been
                            // seen yet, text is dropped.
                            when (subMode.element) {
                                1 -> {
                                    BaseApplication.post {
                                        nameBuilder.append(data.replace("\\n", "\n"))
                                        observeListener.onLeadName(nameBuilder.toString())
                                    }
                                }

                                2 -> {
                                    //人物介绍
                                    BaseApplication.post {
                                        descriptionBuilder.append(data.replace("\\n", "\n"))
                                        observeListener.onLeadDescription(descriptionBuilder.toString())
                                    }
                                }
                            }
                        }
                    }

                    4 -> {
                        // Unlike the character section, this name marker also sends onOtherCharacterAdded.
                        if (data.startsWith("<stream:backbone:otherCharacter:name>")) {
                            subMode.element = 1
                            BaseApplication.post {
                                nameBuilder.delete(0, nameBuilder.length)
                                observeListener.onOtherCharacterAdded()
                            }
                        } else if (data.startsWith("<stream:backbone:otherCharacter:description>")) {
                            // Only descriptionBuilder is cleared, so the name shown for this
                            // character stays in place while its description streams in.
                            BaseApplication.post { descriptionBuilder.delete(0, descriptionBuilder.length) }
                            subMode.element = 2
                        } else {
                            when (subMode.element) {
                                1 -> {
                                    BaseApplication.post {
                                        nameBuilder.append(data.replace("\\n", "\n"))
                                        observeListener.onOtherCharacterName(nameBuilder.toString())
                                    }
                                }

                                2 -> {
                                    BaseApplication.post {
                                        descriptionBuilder.append(data.replace("\\n", "\n"))
                                        observeListener.onOtherCharacterDescription(descriptionBuilder.toString())
                                    }
                                }
                            }
                        }
                    }

                    5 -> {

                        BaseApplication.post {
                            resData.append(data.replace("\\n", "\n"))
                            // Outline text builds up in resData just as world-setting text does,
                            // and is cleared only by the outline end marker.
                            observeListener.onOutline(resData.toString())
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        super.onFailure(eventSource, t, response)
        // The response is null when no HTTP reply arrived. In that case nothing is logged, but
        // onFailure is still sent.
        val responseBody = response?.body
        if (responseBody != null) {
            val source: BufferedSource = responseBody.source()
            // request(Long.MAX_VALUE) keeps reading until the body is exhausted, so the buffer
            // holds the full error body.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            val buffer: Buffer = source.buffer
            var charset: Charset = Charset.forName("UTF-8")
            val contentType = responseBody.contentType()
            if (contentType != null) {
                // The charset from the Content-Type header is used when present; otherwise UTF-8
                // is kept.
                charset = contentType.charset(charset) ?: charset
            }
            // 读取响应体内容
            val content = buffer.clone().readString(charset)

            "$$--sse--回复异常-${content}".logDebug()
        }
        // onFailure is posted whether or not a body was logged, and mode and the buffers are not
        // reset.
        BaseApplication.post {
            observeListener.onFailure()
        }
    }

    /**
     * Opening only logs; the callback is first notified when an event or a close arrives.
     */
    override fun onOpen(eventSource: EventSource, response: Response) {
        "$$--sse--回复 onOpen".logDebug()
    }
}
