/*
 * Holds one process-wide SpeechManager, which is created lazily under synchronization. It carries
 * a DrataviaAsr client and an AsrConfig built from speech and asr. It also carries an OkHttp
 * client configured with RetrofitManager's request and response interceptors and with a logger set
 * to Level.BODY.
 */
package com.sysavia.kb_home.voicerecord

import android.util.Log
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_home.bean.TextToWav
import com.dratavia.speech.DrataviaAsr
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import unnamed.AsrConfig

class SpeechManager {
	private var asrClient: com.dratavia.speech.b? = DrataviaAsr()
	private val loggingInterceptor = HttpLoggingInterceptor { Log.d("OkHttp Log : ", it) }
		.d(HttpLoggingInterceptor.Level.BODY)
	/**
	 * The builder receives 5, 2 and 2 seconds through f, V and s0, then three interceptors through
	 * a in the order shown.
	 */
	val httpClient = OkHttpClient.Builder().f(5, TimeUnit.SECONDS).V(2, TimeUnit.SECONDS)
		.s0(2, TimeUnit.SECONDS)
		.a(RetrofitManager.RequestEncryptInterceptor())
		.a(loggingInterceptor)
		.a(RetrofitManager.ResponseDecryptInterceptor())
		.build()
	private val asrConfig = AsrConfig("speech", "asr")
	/**
	 * The lambda locks on the SpeechManager instance itself, since this inside a property
	 * initializer refers to the enclosing object.
	 */
	private val voiceResultCallback: (aseName: String, asrText: TextToWav) -> Unit =
		{ aseName, result ->
			synchronized(this) {
			}
		}

	companion object {
		val instance: SpeechManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
			SpeechManager()
		}
	}
}
