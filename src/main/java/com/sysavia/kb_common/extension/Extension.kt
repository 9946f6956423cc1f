/*
 * Collects shared helpers for building JSON bodies, running ViewModel coroutines with error
 * handling, mapping exceptions to Chinese user-facing messages, cropping bitmaps and formatting
 * durations. launchInViewModel ties most of them together: it runs a block in viewModelScope,
 * turns any non-cancellation failure into text with getErrorMessage, passes that text to onError
 * and optionally to a toast, and calls onFinish in a finally block. putPairs feeds each pair
 * through putPair, which skips values of unsupported types.
 */
package com.sysavia.kb_common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

/**
 * 使用 Pair 添加键值对到 JsonObject 的扩展函数
 */
fun JsonObject.putPair(pair: Pair<String, Any>) {
    // Only Number, String, Boolean, Char and JsonElement values are added; any other type, such as
    // a List, matches no branch and its key is left out without error.
    when (val value = pair.second) {
        is Number -> {
            addProperty(pair.first, value)
        }
        is String -> {
            addProperty(pair.first, value)
        }
        is Boolean -> {
            addProperty(pair.first, value)
        }
        is Char -> {
            addProperty(pair.first, value)
        }
        is JsonElement -> {
            add(pair.first, value)
        }
    }
}

/**
 * 扩展函数：取消协程任务
 */
fun Job.cancelScope() {
    try {
        cancel()
    } catch (e: CancellationException) {
        // IGNORE
    }
}

/**
 * 获取错误信息的扩展函数
 * @param defaultMessage 默认错误信息
 */
fun Throwable.getErrorMessage(defaultMessage: String = "操作失败,请重试。"): String {
    // Cancellation yields an empty string. IllegalStateException and DrataviaThrowable show their own
    // message, and use the fallback text only when the message is null.
    return when (this) {
        is CancellationException -> ""
        is SocketTimeoutException -> "请求超时，请重试。"
        is HttpException -> {
            "请求失败，请重试。(${code()})"
        }
        is IllegalStateException -> this.message ?: "操作失败,请重试。"
        is DrataviaThrowable -> this.message ?: "操作失败,请重试。"
        is UnknownHostException -> "无法连接网络，请检查网络。"
        else -> defaultMessage
    }
}

/**
 * 从资源解码图片并截取底部指定高度的区域，失败时返回 null
 */
fun Context.decodeBottomBitmap(resId: Int, height: Int): Bitmap? {
    return try {
        val bitmap = BitmapFactory.decodeResource(resources, resId)
        val width = bitmap.width
        val top = bitmap.height - height
        // Keeps the bottom strip: a 500-pixel-tall image with height 120 gives top 380. A taller
        // height clamps top to 0, but createBitmap then throws, so null is returned, as it is when
        // decoding fails.
        Bitmap.createBitmap(bitmap, 0, if (top < 0) 0 else top, width, height)
    } catch (e: Exception) {
        null
    }
}

/**
 * 扩展函数：在 ViewModel 中启动协程
 * @param onError 错误处理回调
 * @param block 协程执行的逻辑
 */
fun ViewModel.launchInViewModel(
    onError: (suspend (error: String) -> Unit)? = null,
    showToastWhenFailed: Boolean = false,
    onFinish: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            e.printStackTrace()
            // The default fallback text is used, so unrecognized errors show the generic message.
            onError?.invoke(e.getErrorMessage())
            if (showToastWhenFailed) {
                e.getErrorMessage().showToastAsync()
            }
        } finally {
            onFinish?.invoke()
        }
    }
}

fun JsonObject.putPairs(vararg pairs: Pair<String, Any>): JsonObject {
    pairs.forEach { putPair(it) }
    return this
}

/**
 * 扩展函数：将键值对添加到 JSONObject
 * @param pairs 键值对数组
 * @return 返回 JSONObject 以支持链式调用
 */
fun JSONObject.putPairsToJson(vararg pairs: Pair<String, Any>): JSONObject {
    pairs.forEach { put(it.first, it.second) }
    return this
}

/**
 * 格式化时间为 "mm:ss" 格式
 */
fun formatDuration(millis: Long): String {
    // For 125000 ms, 125 s gives minutes 2 and seconds 5, formatted as 02:05; minutes do not wrap
    // at 60, so one hour shows 60:00.
    val seconds = (millis / 1000) % 60
    val minutes = (millis / 1000) / 60
    return String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
}
