/*
 * Suspending CoroutineScope extension whose body is empty, so calling it has no effect.
 */
package com.sysavia.kb_home.voicerecord

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.voiceRecordRunBlock() {
}
