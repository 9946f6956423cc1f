/*
 * Callback contract for speech recognition: a start signal, keyed string results and error
 * messages.
 */
package com.sysavia.kb_home.voicerecord

interface AsrListener {
	fun onStart()
	fun onResult(key:String,obj:String)
	fun onError(error:String)
}
