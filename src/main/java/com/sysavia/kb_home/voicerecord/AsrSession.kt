/*
 * AsrSession implements the three AsrListener callbacks and also serves as a CoroutineScope
 * through its coroutineContext property.
 */
package com.sysavia.kb_home.voicerecord

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class AsrSession : AsrListener, CoroutineScope {
	override val coroutineContext: CoroutineContext
		get() = TODO()

	override fun onStart() {
		TODO()
	}

	override fun onResult(key: String, obj: String) {
		TODO()
	}

	override fun onError(error: String) {
		TODO()
	}

}
