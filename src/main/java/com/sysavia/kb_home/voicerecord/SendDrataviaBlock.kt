package com.sysavia.kb_home.voicerecord

import com.google.gson.m_2
import com.sysavia.kb_common.extension.putPairs
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendDrataviaBlock(isLast: Boolean) {
	putPairs(m_2())
	throw NullPointerException()
}
