/*
 * After a 100 ms delay, sets one of two background shapes on the view, depending on whether the
 * input is blank. Whitespace-only input counts as blank.
 */
package com.sysavia.kb_home.ui.scene.createscene

import android.view.View

import com.sysavia.kb_home.R

import kotlinx.coroutines.delay

suspend fun updateDebouncedCoroutine(input: String, et: View) {
    delay(100) // 设置防抖时间，这里设为100毫秒
    val isBlank = input.isBlank()
    if (isBlank) {
        et.setBackgroundResource(R.drawable.shape_18dp_383838)
    } else {
        et.setBackgroundResource(R.drawable.shape_18dp_c078d9)
    }
}
