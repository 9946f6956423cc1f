/*
 * Suspending CoroutineScope extension that takes an isLast flag and builds a JsonObject through
 * putPairs.
 */
package com.sysavia.kb_home.voicerecord

import com.google.gson.JsonObject
import com.sysavia.kb_common.extension.putPairs
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.sendDrataviaBlock(isLast: Boolean) {
	JsonObject().putPairs()
	throw NullPointerException()
}
