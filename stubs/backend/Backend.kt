// Stand-in for the app's backend (which can't be had here): a plain HTTP server on 127.0.0.1 (a free port)
// that speaks the app's encrypted envelope, keeps its state in memory (Store) and answers the endpoints that the
// app's Retrofit interfaces and its SSE callers name; it also stores OSS uploads and serves them back.
package backend

import android.util.Log
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sysavia.kb_common.util.AESUtil
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.concurrent.Executors

object Backend {
    private const val TAG = "Backend"

    /**
     * Endpoint families: each endpoint is found by the last segment of its path (the three interfaces
     * put one endpoint under different prefixes and versions), and each family has one handler.
     */
    private val families: List<Pair<String, (Call) -> Any?>> = listOf(
        "userSendCode userBindPhoneSendCode certifiedLogin userLogin userBindPhone getUserInfo getUserInfoDetail " +
            "updateUserInfo updateUserGender updateUserCityWorldCode userYoung removeUser addNoviceStatus " +
            "getInteractAuth getUserRoom getSearchUserPageList" to ::accounts,
        "getUserYanBalance getUserEnergy getYanRechargeTypeList yanRecharge getYanFlowListV2 getUserVipConfigList " +
            "getRenewVipData payAndroidUserVip getAudioVipList getCouponList getAgentAudioVipTypeList payAgentAudioVip " +
            "payAndroidRmbAgentAudioVip getAgentVipYan adRewardEnergy adRewardFreeType getUserAdConfig getSpuList" to ::wallet,
        "getUserMessageList getLastUserMessage userNoticeCount userNoticeInfoPage getMessageList getUnReadMessageCount " +
            "messageRead feedback userReport getUserReportList" to ::messages,
        "getAppVersionConfig getWebConfig getSseFlowWord getSignFixShow getFloatShow queryFeedbackKeyword feedList " +
            "getAgentPersonalityList queryAllCategory getOriginalConfig getAgentDefaultImage getTTSToken getAudioText " +
            "integralRule getImageConfig" to ::settings,
        "addAgent updateAgent removeAgent getAgentInfo getAgentInfoDetail checkAddAgent queryUserAgent getDiscoverAgentList " +
            "recommendAgentList agentLike agentNoLike cancelAgentLike cancelAgentNoLike userAgentFollow userAgentRelation " +
            "userCancelAgentFollow agentAudioTrain getAgentAudioWav getFollowAgentList getDiscoverAgentPageList" to ::agents,
        "getUnAnswerQuestion getAnswerQuestion toAnswerQuestion getQuestionProgress getQuestionDetailProgress " +
            "questionToWav list answerToWav getSystemAnswer addDiary" to ::questions,
        "getUserChatList clearChatRecord updateChatUrl textFeedScore textFeedMoreContent textToWav getUserFeedList " +
            "feedTxtToWav updateFeedUrl sendChatStream regenerationChat" to ::chats,
        "getUserVoice userVoiceUse userVoiceTrain getUserVoiceList getShareUserVoiceList" to ::voices,
        "allNovels queryAllFanNovel queryLatestPlay queryLatestNovelNoAgent detail preEnter getNovelDetail " +
            "initCustomNovel customNovelDetail aiWriting submitDescription createOriginal validateOriginal " +
            "getCoverUrlByCategory preparePlay novelBackbone" to ::novels,
        "createPlay joinPlay startPlay deletePlay copyOrDelete judgePlay replay queryPlayDetail listPage updateVoice " +
            "userPlayList createCustomNovel" to ::plays,
        "queryFinalChapter viewChapter queryWithParagraph rewriteChapter markChapter updateFeedback showEventCard " +
            "openLuckBox increaseChapterTotal querySummary syncSummary getNovParagraphVoiceData createChapter " +
            "rewriteCreateOption" to ::chapters,
        "insert forwardChapter prepareShare createShare publishShare privateShare shareEnable deleteOwnerShare " +
            "detailShare todayShared forwardShare updateUserLike getBannerShareList getShortStoryTopicList " +
            "getShortStoryTopicDetail getTopicShareList getShortStoryWordList userShareList userShareLikeList " +
            "userClickList userCommentList shareListPage shareSearchListPage" to ::shares,
        "commentListPage childCommentListPage createComment deleteComment" to ::comments,
        "ossSts" to ::oss,
    )
    private val table = families.flatMap { (names, handler) -> names.split(" ").map { it to handler } }.toMap()

    /** Endpoints that answer without a login: logging in, and what the app reads before it has one. */
    private val open = setOf("userSendCode", "certifiedLogin", "userLogin", "getAppVersionConfig", "getWebConfig", "getSignFixShow")

    private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
    private var server: HttpServer? = null
    lateinit var store: Store
        private set

    /** Starts the server once (later calls give the same address) and points the app's backend setting at it. */
    @Synchronized
    fun start(): String {
        server?.let { return store.host }
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.executor = Executors.newCachedThreadPool { Thread(it, TAG).apply { isDaemon = true } }
        http.createContext("/") { exchange -> exchange.use { handle(it) } }
        http.start()
        store = Store("http://${http.address.address.hostAddress}:${http.address.port}")
        server = http
        System.setProperty("yx.api.host", store.host)
        System.setProperty("yx.chat.host", store.host)
        log("listening on ${store.host}")
        return store.host
    }

    fun log(text: String) {
        Log.i(TAG, text)
        println("$TAG: $text")
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        try {
            when (exchange.requestMethod) {
                "PUT" -> putObject(exchange, path.trimStart('/'))
                "GET", "HEAD" -> getObject(exchange, path.trimStart('/'))
                "POST" -> api(exchange, path.substringAfterLast('/'))
                else -> reply(exchange, 405, "text/plain", ByteArray(0))
            }
        } catch (e: Exception) {
            Log.e(TAG, "$path failed", e)
            e.printStackTrace()
            if (exchange.responseCode == -1) reply(exchange, 500, "text/plain", e.toString().toByteArray())
        }
    }

    /** A POST endpoint: body {"requestData": AES(json)} in, {"responseData": AES({code,msg,data})} out, or SSE. */
    private fun api(exchange: HttpExchange, name: String) {
        val handler = table[name] ?: return reply(exchange, 404, "text/plain", "no endpoint $name".toByteArray())
        val sealed = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val plain = if (sealed.isBlank()) "" else AESUtil.aesDecrypt(JsonParser.parseString(sealed).asJsonObject["requestData"].asString)
        @Suppress("UNCHECKED_CAST")
        val body = (if (plain.isBlank()) null else gson.fromJson(plain, Map::class.java) as Map<String, Any?>) ?: emptyMap()
        val headers = exchange.requestHeaders.mapValues { it.value.firstOrNull().orEmpty() }.mapKeys { it.key.lowercase() }
        var code = 200
        var msg = "success"
        var data: Any? = null
        synchronized(store) {
            val user = store.userByToken(headers["voucher"].orEmpty())
            try {
                if (user == null && name !in open) throw Answer(10004, "请先登录")
                data = handler(Call(name, body, headers, user, store))
            } catch (e: Answer) {
                code = e.code
                msg = e.message.orEmpty()
            }
        }
        val events = data
        if (events is Events) return stream(exchange, events)
        val answer = gson.toJson(mapOf("code" to code, "msg" to msg, "data" to data))
        reply(exchange, 200, "application/json", gson.toJson(mapOf("responseData" to AESUtil.aesEncrypt(answer))).toByteArray())
    }

    /** Sends each item as one SSE event; a text's line breaks go as the two characters \n, as the app's parsers expect. */
    private fun stream(exchange: HttpExchange, events: Events) {
        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.sendResponseHeaders(200, 0)
        val out = exchange.responseBody
        for (item in events.data) {
            out.write("data: ${item.replace("\n", "\\n")}\n\n".toByteArray())
            out.flush()
        }
    }

    /** OSS PutObject, path style (/bucket/key) as the SDK sends it to an IP endpoint. */
    private fun putObject(exchange: HttpExchange, key: String) {
        val bytes = exchange.requestBody.readBytes()
        // the request id names the upload: the app sends it on (as a voice's voiceUrl), so it is kept with the object's URL
        val id = synchronized(store) { store.id().also { store.uploads[it] = store.put(key, exchange.requestHeaders.getFirst("Content-Type") ?: "application/octet-stream", bytes) } }
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }
        // the SDK reads these by their exact names; the JDK server's headers re-case a name given to add(), so they go in as they are
        @Suppress("UNCHECKED_CAST") (Headers::class.java.getDeclaredField("map").apply { isAccessible = true }.get(exchange.responseHeaders)
            as MutableMap<String, List<String>>).putAll(mapOf("ETag" to listOf("\"$md5\""), "x-oss-request-id" to listOf(id)))
        reply(exchange, 200, "text/plain", ByteArray(0))
    }

    private fun getObject(exchange: HttpExchange, key: String) {
        val stored = synchronized(store) { store.objects[key] }
            ?: return reply(exchange, 404, "text/plain", "no object $key".toByteArray())
        reply(exchange, 200, stored.first, if (exchange.requestMethod == "HEAD") null else stored.second, stored.second.size.toLong())
    }

    private fun reply(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray?, length: Long = bytes?.size?.toLong() ?: -1) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes == null || length == 0L) -1 else length)
        bytes?.let { exchange.responseBody.write(it) }
    }
}
