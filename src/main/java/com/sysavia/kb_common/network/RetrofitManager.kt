/*
 * Builds the one OkHttp client and Retrofit instance used for API calls, with interceptors that
 * wrap outgoing bodies in an AES envelope and unwrap replies. A request first passes
 * RequestEncryptInterceptor, which encrypts bodies headed to the API host and resets headers from
 * getHeaders, then the logging interceptor, then ResponseDecryptInterceptor. That last one
 * decrypts successful replies and re-serialises them as BaseResp. Responses travel back through
 * the chain in reverse order, so the log shows the encrypted request and the already-decrypted
 * response. Services come from getService once the object's init has built both clients.
 */
package com.sysavia.kb_common.network

import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sysavia.kb_common.base.BaseApplication
import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_common.util.AESUtil
import com.sysavia.kb_common.util.KVUtil
import com.umeng.commonsdk.UMConfigure
import java.io.IOException
import java.nio.charset.Charset
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import config.AppConfig
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import okio.BufferedSource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *     desc   : 发送网络请求所使用类
 */


object RetrofitManager {

    /**
     * The apiHost setting wins; otherwise debug builds talk to the test host. The encryption
     * interceptor compares request hosts against this value.
     */
    val BASE_URL = AppConfig.apiHost ?: if (AppConfig.isDebug) "https://test-api.service.example" else "https://api.service.example"

    /**
     * Untyped numbers are kept as LazilyParsedNumber, so re-serialising a decrypted reply writes a
     * field such as 1 back as 1, not as the 1.0 a default Gson would produce after reading it as a
     * double.
     */
    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER).create()

    private var okHttpClient: OkHttpClient
    private var retrofit: Retrofit
    init {
        // This local shadows the field above: the converter factory at the end of init uses this
        // plain Gson, while the decrypt interceptor uses the field.
        val gson: Gson by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            Gson()
        }

        val logInterceptor =
            HttpLoggingInterceptor { message -> Log.d("OkHttp Log : ", message) }.setLevel(
                HttpLoggingInterceptor.Level.BODY
            )
        // 不在日志中输出用户凭证
        logInterceptor.redactHeader("voucher")

        // With redirects off, a 3xx reply is not isSuccessful, so it reaches the caller without
        // being decrypted; failed connections are not retried.
        okHttpClient = OkHttpClient().newBuilder()
            //设置连接超时的时间
            .connectTimeout(15, TimeUnit.SECONDS)
            //设置读取超时的时间
            .readTimeout(10, TimeUnit.SECONDS)
            //设置写入超时的时间
            .writeTimeout(60, TimeUnit.SECONDS)

            .pingInterval(60, TimeUnit.SECONDS)
            //设置出现错误进行重新连接。
            .retryOnConnectionFailure(false)
            .followRedirects(false)
            .addInterceptor(RequestEncryptInterceptor())
            .addInterceptor(logInterceptor)
            .addInterceptor(ResponseDecryptInterceptor())
            .build()

        retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }


    /**
     * 加密拦截器
     * 对发送的请求数据进行加密
     */
    class RequestEncryptInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            var charset = Charset.forName("UTF-8")
            val method = request.method.lowercase().trim()
            val url = request.url
            "请求的url${url}".logDebug()
            "${url.scheme}://${url.host}:${url.port}${url.encodedPath}".trim()
            val baseUrl = "${url.scheme}://${url.host}:${url.port}".trim()
            if (!baseUrl.startsWith(BASE_URL)){
                return chain.proceed(request)
            }

            // GET and DELETE requests go out untouched, including their original headers.
            if (method.equals("get") || method.equals("delete")){
                return chain.proceed(request)
            }
            val body = request.body
                if (body != null) {
                    val contentType = body.contentType()

                    if (contentType != null) {
                        // charset() falls back to the UTF-8 default when the content type names
                        // none.
                        charset = contentType.charset(charset)
                        val mediaType = contentType.type.lowercase()
                        // Multipart bodies are sent exactly as built.
                        if (mediaType == "multipart") {
                            return chain.proceed(request)
                        }
                    }
                    try {
                        val buffer = Buffer()
                        // writeTo copies the whole body into memory so it can be read back as a
                        // string.
                        body.writeTo(buffer)
                        val requestData = buffer.readString(charset).trim()

                        val encryptPwd = AESUtil.aesEncrypt(requestData)

                        Log.d("CryptoLog", "请求加密后的数据--$encryptPwd")

                        val encryptData = Req(encryptPwd)

                        val jsonRequest = Gson().toJson(encryptData)

                        // The envelope keeps the original content type, so an application/json
                        // call now carries {"requestData":"<ciphertext>"}.
                        val newRequestBody = RequestBody.create(contentType, jsonRequest)

                        val builder = request.newBuilder()


                        // headers() replaces every existing header with the map from getHeaders,
                        // so headers set on the service method are dropped for encrypted calls.
                        builder.headers(getHeaders().toHeaders())

                        // Only post and put get the new body; other methods such as patch keep
                        // their plain body but still receive the new headers.
                        if (method == "post") {
                            builder.post(newRequestBody)
                        } else if (method == "put") {
                            builder.put(newRequestBody)
                        }
                        request=builder.build()
                    } catch (e: Exception) {
                        Log.e("CryptoLog", "加密异常====》$e")
                        // On any failure here, the request goes out as it was originally built.
                        return chain.proceed(request)
                    }

                }
            return chain.proceed(request)
        }
    }

    /**
     * 解密拦截器
     * 对返回的数据进行解密
     */
    class ResponseDecryptInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var response = chain.proceed(chain.request())

            // Only 2xx replies are rewritten; other statuses keep their raw body.
            if (response.isSuccessful){
                val responseBody = response.body
                if (responseBody != null) {
                    try {
                        val source: BufferedSource = responseBody.source()

                        // Buffer the entire body.
                        source.request(Long.MAX_VALUE)
                        // Reading from a clone leaves the source buffer unconsumed, so after a
                        // failure the original response still has a readable body.
                        val buffer: Buffer = source.buffer
                        var charset = Charset.forName("UTF-8")
                        val contentType: MediaType? = responseBody.contentType()
                        if (contentType != null) {
                            charset = contentType.charset(charset)
                        }
                        val rBuffer: Buffer = buffer.clone()
                        val responseData: String = rBuffer.readString(charset)
                        Log.d("CryptoLog", "解密前的响应数据--$responseData")
                        // The reply is a JSON object whose responseData string holds the
                        // ciphertext; the decrypted text is then parsed as BaseResp.
                        val decryptData: String = gson.fromJson(responseData, Res::class.java).responseData
                        // 返回对应的解密后的字符串
                        val decryData: String = AESUtil.aesDecrypt(decryptData)
                        "解密后的响应数据--$decryData".logDebug()
                        // 重新创建 ResponseBody 并更新响应
                        val baseResp: BaseResp<*> = gson.fromJson(decryData, BaseResp::class.java)
                         // Any code other than 200 clears data, so {code:401, data:{...}} is
                         // re-serialised without a data key at all, since Gson drops nulls by
                         // default.
                         if (baseResp.code != 200){
                             baseResp.data = null
                         }
                        val json = gson.toJson(baseResp)
                        val newResponseBody =
                            ResponseBody.create(contentType, json)
                        // Status and headers are kept from the original response; only the body is
                        // swapped for the re-serialised JSON.
                        response = response.newBuilder().body(newResponseBody).build()
                    } catch (e: Exception) {
                        Log.e("CryptoLog", "解密异常====》$e")
                        // Decryption failures return the response with its original,
                        // still-encrypted body.
                        return response
                    }
                }else{
                    Log.e("CryptoLog", "响应体为空")
                }

            }
            return response
        }
    }
    /**
     * Builds the header set for encrypted requests: voucher comes from the stored user_cookie
     * value, or is empty when none is saved.
     */
    fun getHeaders(): Map<String, String> {
        val headersMaps = HashMap<String, String>()
        val Token = KVUtil.getString("user_cookie", "") as String
        headersMaps["voucher"] = Token
        headersMaps["osType"] = "android"
        headersMaps["channelName"] = KVUtil.getString("CHANNEL_NAME")
        headersMaps["appVersion"] = "2.1.0"
        // The SDK level as text, for example "33" on Android 13.
        headersMaps["osVersion"] = "${Build.VERSION.SDK_INT}"
        // Brand and model joined by a hyphen, for example "Google-Pixel 7".
        headersMaps["phoneMode"] = "${Build.BRAND}-${Build.MODEL}"
        val umid = UMConfigure.getUMIDString(BaseApplication.context)
        // umid is added only when the analytics SDK returns a non-empty id.
        if (!TextUtils.isEmpty(umid)) {
            headersMaps["umid"] = umid
        }
        return headersMaps
    }
    /**
     * Applies the same header set to every request without touching the body; it is not among the
     * interceptors added in init.
     */
    class RequestInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request().newBuilder()
                .headers(getHeaders().toHeaders()).build()
            return chain.proceed(request)
        }
    }

    /**
     * Each call creates a new proxy from the shared Retrofit, so every service uses the same
     * client, connection pool and interceptor chain.
     */
    fun <T> getService(clazz: Class<T>): T {
        return retrofit.create(clazz)
    }
}
