/*
 * After suspending 100 ms, picks the send icon by whether input is blank, and cancellation during
 * that wait skips the update.
 */
package com.sysavia.kb_home.ui.scene

import android.widget.ImageView

import com.sysavia.kb_home.R

import kotlinx.coroutines.delay

suspend fun updateDebouncedImage(input: String, imageView: ImageView) {
    delay(100) // 延迟 100ms 以避免频繁更新
    if (input.isBlank()) {
        imageView.setImageResource(R.mipmap.chat_send)
    } else {
        imageView.setImageResource(R.mipmap.chat_sends)
    }
}
