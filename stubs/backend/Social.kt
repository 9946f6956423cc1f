// Stand-in for the app's backend (which can't be had here): the agent, question, chat, voice, share, comment and
// OSS endpoint families. Chat replies stream back the request's own text; voices are generated silent WAV files.
package backend

import com.google.gson.Gson

private const val CHAT = "chatId userChatId channelId content contentExtra duration:n gmtCreate:0 receiveUserId sendType sendUserId type " +
    "voiceExtra textId playUrlList:n userAudioFilePath playStatus:n sendStatus:n"
private const val WAV = "chatId duration:0 size:0 status:0 text textId time:0 type url"
private const val SHARE = "shareId agentId userId userInfo:n chapterId chapterSerialNumber:0 coverUrl coverUrls:[] likeCount:0 likeAmount " +
    "userLike:f liked:f novelType:0 pageView:0 userView:0 playId playTitle novelId played:0 showFixSize:0 showType:0 title description " +
    "topic:[] firstChapterContent chapterContent bannerLabel commentAmount:0 commentCount:0 voiceType gmtModified:0 ipProvince needPublish:0 " +
    "currentPlayId currentAgentId"
private const val COMMENT = "shareCommentId shareId commentUserId commentAgentId content gmtModified:0 identity:0 ipProvince parentCommentId:n " +
    "totalCount:0 amount:0 childCountList:0 canDelete:f isManualIncrease:f isDefaultChild:f lastShareCommentId userInfo:n " +
    "replyNewUserInfo:n defaultComment:n agentInfo:n replyAgentInfo:n"
private val AGENT_FIELDS = listOf("agentName", "agentImage", "agentRole", "welcomeText", "sex", "rule", "agentDes", "personality", "personalityList")

fun agents(c: Call): Any? {
    val s = c.store
    val target = c.str("userId")
    fun agent() = s.agents[c.str("agentId")] ?: throw Answer(10003, "智能体不存在")
    fun own() = agent().takeIf { it["buildUserId"] == c.uid } ?: throw Answer(10003, "不是你的智能体")
    val mine = s.agents.values.filter { it["buildUserId"] == c.uid }
    return when (c.name) {
        "addAgent" -> {
            if (mine.size >= s.conf<Int>("maxAgents")) throw Answer(10003, "智能体数量已达上限")
            val id = s.id()
            s.agents[id] = rec("agentId" to id, "agentNo" to id, "buildUserId" to c.uid, "gmtCreate" to s.now()).apply { putAll(c.body.filterKeys { it in AGENT_FIELDS }) }
            id
        }
        "updateAgent" -> own().apply { putAll(c.body.filterKeys { it in AGENT_FIELDS }) }["agentId"]
        "removeAgent" -> own()["agentId"].also { s.agents.remove(it) }
        "getAgentInfo", "getAgentInfoDetail" -> s.agentInfo(agent(), c.uid)
        "checkAddAgent" -> mine.size < s.conf<Int>("maxAgents")
        "queryUserAgent" -> mine.filter { c.str("agentId").isEmpty() || it["agentId"] == c.str("agentId") }.map { s.agentInfo(it, c.uid) }
        "getFollowAgentList" -> s.marks("follow", c.str("followId").ifEmpty { c.uid }).mapNotNull { s.agents[it] }.map { s.agentInfo(it, c.uid) }
        "getDiscoverAgentList", "getDiscoverAgentPageList" -> c.page(s.agents.values.reversed().filter { it["agentId"] != c.str("agentId") }).map { s.agentInfo(it, c.uid) }
        "recommendAgentList" -> s.agents.values.filter { it["agentId"] != c.str("agentId") && it["buildUserId"] != c.uid }
            .sortedByDescending { s.markers("like", it["agentId"] as String).size }.take(10).map { s.agentInfo(it, c.uid) }
        "agentLike", "agentNoLike" -> true.also {
            s.mark("like", c.uid, target, c.name == "agentLike")
            s.mark("noLike", c.uid, target, c.name == "agentNoLike")
        }
        "cancelAgentLike" -> null.also { s.mark("like", c.uid, target, false) }
        "cancelAgentNoLike" -> null.also { s.mark("noLike", c.uid, target, false) }
        "userAgentRelation" -> true.also { s.mark("relation", c.uid, target) }
        "userAgentFollow" -> {
            val owner = s.users[target]?.get("userId") ?: s.agents[target]?.get("buildUserId") ?: throw Answer(10003, "用户不存在")
            if (target == c.uid) throw Answer(10003, "不能关注自己")
            if (!s.marked("follow", c.uid, target)) s.notice(owner as String, c.uid, 3)
            s.mark("follow", c.uid, target)
            true
        }
        "userCancelAgentFollow" -> null.also { s.mark("follow", c.uid, target, false) }
        "agentAudioTrain" -> own().apply { putAll(rec("audioUrl" to c.str("audioUrl"), "audioStatus" to 1, "audioType" to 1)) }["agentId"]
        "getAgentAudioWav" -> agent().let { (it["audioUrl"] as? String)?.ifBlank { null } ?: s.voice(it["welcomeText"]?.toString().orEmpty())["url"] }
        else -> null
    }
}

/** Cultivation: the question types of the settings, asked of each agent; answers are kept per agent. */
@Suppress("UNCHECKED_CAST")
fun questions(c: Call): Any? {
    val s = c.store
    val agentId = c.str("agentId")
    val answered = s.answers.filter { it["agentId"] == agentId }
    val types = s.conf<List<Rec>>("questionTypes").map { type ->
        type to (type["questions"] as List<String>).mapIndexed { i, q ->
            rec("questionId" to "${type["typeId"] as Int * 100 + i}", "questionName" to q, "questionDesc" to type["typeName"], "typeId" to type["typeId"])
        }
    }
    val all = types.flatMap { it.second }
    fun progress(type: Rec, qs: List<Rec>) = shape("allQuestionCount:0 backColor color finishQuestionCount:0 typeId:0 typeName", type,
        rec("allQuestionCount" to qs.size, "finishQuestionCount" to qs.count { q -> answered.any { it["questionId"] == q["questionId"] } }))
    fun wav(text: String, id: String) = listOf(shape(WAV, s.voice(text), rec("chatId" to id, "textId" to id, "status" to 1, "type" to "voice")))
    val typeId = c.int("typeId")
    return when (c.name) {
        "getUnAnswerQuestion" -> rec("agentQuestion" to all.filter { q -> (typeId == 0 || q["typeId"] == typeId) && answered.none { it["questionId"] == q["questionId"] } })
        "getAnswerQuestion" -> rec("agentQuestion" to answered.filter { typeId == 0 || it["typeId"] == typeId })
        "toAnswerQuestion" -> {
            val q = all.firstOrNull { it["questionId"] == c.str("questionId") } ?: throw Answer(10003, "问题不存在")
            s.answers.removeAll { it["agentId"] == agentId && it["questionId"] == q["questionId"] }
            s.answers.add(rec("answerId" to s.id(), "agentId" to agentId, "questionAnswer" to c.str("questionAnswer")).apply { putAll(q) })
            true
        }
        // the second field of GetQuestionProgressReq: 1 the finished types, 0 the others
        "getQuestionProgress" -> rec("agentQuestion" to types.map { (t, qs) -> progress(t, qs) }.filter {
            val status = c.int("type", "status", "finishType", def = -1)
            status < 0 || (it["finishQuestionCount"] == it["allQuestionCount"]) == (status == 1)
        })
        "getQuestionDetailProgress" -> types.firstOrNull { it.first["typeId"] == typeId }?.let { (t, qs) -> progress(t, qs) } ?: throw Answer(10003, "类型不存在")
        "questionToWav" -> wav(all.firstOrNull { it["questionId"] == c.str("questionId") }?.get("questionName") as? String ?: throw Answer(10003, "问题不存在"), c.str("questionId"))
        "answerToWav" -> wav(answered.firstOrNull { it["answerId"] == c.str("answerId") }?.get("questionAnswer") as? String ?: throw Answer(10003, "回答不存在"), c.str("answerId"))
        // diary: today's entries of the agent (the diary screen's daily count), its opening question, a new entry
        "list" -> rec("sumCount" to s.diaries.count { it["agentId"] == agentId && it["day"] == s.today() })
        "getSystemAnswer" -> rec("questionId" to "diary", "questionName" to "今天发生了什么？和我说说吧", "questionDesc" to "日记")
        "addDiary" -> s.id().also { s.diaries.add(rec("diaryId" to it, "agentId" to agentId, "userId" to c.uid, "content" to c.str("content"), "day" to s.today())) }
        else -> null
    }
}

fun chats(c: Call): Any? {
    val s = c.store
    val friend = c.str("friendId", "agentId", "receiveUserId")
    fun chat() = s.chats.firstOrNull { it["chatId"] == c.str("chatId") && it["userId"] == c.uid } ?: throw Answer(10003, "消息不存在")
    fun wav(ch: Rec) = listOf(shape(WAV, rec("chatId" to ch["chatId"], "textId" to ch["textId"], "status" to 1, "type" to "ai_voice"), s.voice(ch["content"] as String)))
    return when (c.name) {
        "getUserChatList", "getUserFeedList" -> c.after(s.chats.filter { it["userId"] == c.uid && it["agentId"] == friend }.reversed(), "chatId", "chatId", 20)
            .map { shape(CHAT, it) }
        "clearChatRecord" -> true.also { s.chats.removeAll { it["userId"] == c.uid && it["agentId"] == friend } }
        "updateChatUrl" -> chat().apply { putAll(rec("contentExtra" to c.str("contentExtra"), "duration" to c.int("duration"))) }["chatId"]
        "updateFeedUrl" -> chat().apply { putAll(rec("contentExtra" to c.str("ossUrl"), "duration" to c.int("duration"))) }["chatId"]
        "textFeedScore" -> true.also { chat()["score"] = c.int("score") }
        "textFeedMoreContent" -> true.also { chat()["feedback"] = c.strs("forward") + c.strs("negative") + c.strs("custom") }
        "textToWav", "feedTxtToWav" -> wav(chat())
        "sendChatStream" -> {
            // a profile's chat names a user as its agent: that user is answered as an agent is
            val agent = s.agents[friend] ?: s.users[friend]?.let { s.asAgent(it) } ?: throw Answer(10003, "智能体不存在")
            val text = c.str("content", "text").ifBlank { throw Answer(10003, "请输入内容") }
            fun say(from: String, to: String, type: String) = rec("chatId" to s.id(), "userChatId" to c.uid, "channelId" to agent["agentId"], "userId" to c.uid,
                "agentId" to agent["agentId"], "sendUserId" to from, "receiveUserId" to to, "sendType" to type.substringBefore('_'), "type" to type,
                "content" to text, "textId" to s.id(), "gmtCreate" to s.now()).also { s.chats.add(it) }
            val asked = say(c.uid, friend, if (c.str("type") == "user_voice") "user_voice" else "user_text")
            reply(say(friend, c.uid, "ai_text").apply { put("askId", asked["chatId"]) }, asked["chatId"] as String)
        }
        "regenerationChat" -> chat().takeIf { it["sendType"] == "ai" }?.let { reply(it, it["askId"] as String) } ?: throw Answer(10003, "消息不存在")
        else -> null
    }
}

/** A chat reply as the chat stream sends it: the ids first, then the text in pieces, then [DONE]. */
private fun reply(answer: Rec, askId: String) = Events(listOf(
    Gson().toJson(rec("first" to true, "chatId" to answer["chatId"], "textId" to answer["textId"], "sendChatId" to askId)),
) + (answer["content"] as String).chunked(6).map { Gson().toJson(rec("content" to it)) } + "[DONE]")

fun voices(c: Call): Any? {
    val s = c.store
    @Suppress("UNCHECKED_CAST") val voice = c.me["voice"] as? Rec
    return when (c.name) {
        "getUserVoice" -> voice
        "userVoiceTrain" -> {
            val id = s.id()
            // the recording itself serves as the demo of the trained voice: voiceUrl is its upload's request id
            val url = s.uploads[c.str("voiceUrl")]
            c.me["voice"] = rec("id" to id.toInt(), "userVoiceId" to id, "userId" to c.uid.toLong(), "speakerId" to s.secret(), "voiceName" to c.me["userName"],
                "voiceText" to c.str("content"), "voiceUrl" to c.str("voiceUrl"), "demoUrl" to url, "denoiseUrl" to url,
                "voiceStatus" to 1, "deleted" to 0, "gmtCreate" to s.now(), "gmtModified" to s.now())
            shape("demoUrl speakerId userVoiceId", c.me["voice"] as Rec)
        }
        "userVoiceUse" -> (voice?.get("userVoiceId") == c.str("userVoiceId")).also { if (it) c.me["userVoiceStatus"] = true }
        "getUserVoiceList", "getShareUserVoiceList" -> s.conf<List<Rec>>("voiceTypes").mapIndexed { i, v ->
            shape("gender:0 voiceDesc voiceType defaultType:0 jumpType:0 status:0", v, rec("defaultType" to if (i == 0) 1 else 0, "status" to 1))
        } + listOfNotNull(voice?.let { rec("gender" to (c.me["gender"] ?: 0), "voiceDesc" to it["voiceName"], "voiceType" to "user_${it["userVoiceId"]}",
            "defaultType" to 0, "jumpType" to 0, "status" to 1) })
        else -> null
    }
}

@Suppress("UNCHECKED_CAST")
fun shares(c: Call): Any? {
    val s = c.store
    fun share() = s.shares[c.str("shareId")]?.takeIf { it["status"] == "public" || it["userId"] == c.uid } ?: throw Answer(10003, "分享不存在")
    fun own() = share().takeIf { it["userId"] == c.uid } ?: throw Answer(10003, "不是你的分享")
    fun chapter() = s.chapters[c.str("chapterId")]?.takeIf { s.plays[it["playId"]]?.get("userId") == c.uid } ?: throw Answer(10003, "章节不存在")
    val public = s.shares.values.reversed().filter { it["status"] == "public" }
    val who = c.str("visitUserId", "otherAgentId").ifEmpty { c.uid }
    fun info(sh: Rec) = s.shareInfo(sh, c.uid)
    fun outer(sh: Rec) = rec("shareOuterId" to s.id(), "title" to sh["title"], "description" to sh["description"], "coverUrl" to (sh["coverUrls"] as List<*>).firstOrNull())
    fun draft(ch: Rec) = s.plays[ch["playId"]]!!.let { p ->
        rec("shareId" to s.id(), "userId" to c.uid, "chapterId" to ch["chapterId"], "playId" to p["playId"], "novelId" to p["novelId"],
            "agentId" to c.str("agentId").ifEmpty { p["agentId"] }, "voiceType" to c.str("voiceType").ifEmpty { p["voiceType"] }, "title" to p["title"],
            "description" to ((ch["paragraphs"] as List<Rec>).firstOrNull()?.get("content") ?: ""), "coverUrls" to listOfNotNull((s.novels[p["novelId"]]?.get("coverUrl") as? String)?.ifBlank { null }),
            "topic" to (s.novels[p["novelId"]]?.get("category") ?: emptyList<String>()), "status" to "draft", "gmtCreate" to s.now(), "gmtModified" to s.now())
            .also { s.shares[it["shareId"] as String] = it }
    }
    val topics = public.flatMap { sh -> (sh["topic"] as List<String>).map { it.removePrefix("#") to sh } }.groupBy({ it.first }, { it.second })
    fun topic(name: String, list: List<Rec>) = rec("topicId" to name, "topicName" to name, "topicDesc" to list.first()["description"], "topicFixText" to "#$name",
        "topicImage" to s.picture(name), "shareCount" to list.size, "totalSharePv" to list.sumOf { s.markers("view", it["shareId"] as String).size },
        "sortNo" to topics.keys.indexOf(name), "shareList" to list.take(4).map(::info))
    return when (c.name) {
        "insert" -> draft(chapter()).let { shape("chapterId shareId playTitle description", rec("playTitle" to it["title"]), it) }
        "forwardChapter" -> outer(draft(s.chapters[c.str("chapterId", "id")] ?: throw Answer(10003, "章节不存在")).also { s.shares.remove(it["shareId"]) })
        "prepareShare" -> draft(chapter()).let { sh ->
            rec("shareId" to sh["shareId"], "titles" to listOf(sh["title"], sh["description"].toString().take(14)), "topics" to (sh["topic"] as List<*>).map { "#$it" },
                "coverUrls" to sh["coverUrls"], "hotTopic" to topics.map { (name, list) -> rec("topic" to name, "pageView" to "${list.size}") })
        }
        "createShare" -> {
            val sh = s.shares[c.str("shareId")]?.takeIf { it["userId"] == c.uid } ?: draft(chapter())
            for (key in listOf("title", "description", "voiceType")) c.str(key).ifBlank { null }?.let { sh[key] = it }
            c.strs("coverUrls").ifEmpty { null }?.let { sh["coverUrls"] = it }
            sh["topic"] = c.strs("topic")
            sh["needPublish"] = c.int("needPublish")
            sh["status"] = if (c.int("needPublish") == 1) "public" else "preview"
            sh["gmtModified"] = s.now()
            info(sh)
        }
        "publishShare", "privateShare" -> true.also { own()["status"] = if (c.name == "publishShare") "public" else "private" }
        "deleteOwnerShare" -> true.also { val id = own()["shareId"]; s.shares.remove(id); s.comments.values.removeAll { it["shareId"] == id } }
        "shareEnable" -> (chapter()["paragraphs"] as List<*>).isNotEmpty()
        "detailShare" -> share().let { s.mark("view", c.uid, it["shareId"] as String); info(it) }
        "todayShared" -> s.shares.values.any { it["userId"] == c.uid && it["status"] == "public" && s.today() == java.text.SimpleDateFormat("yyyy-MM-dd").format(it["gmtModified"]) }
        "forwardShare" -> outer(share())
        "updateUserLike" -> share().let { sh ->
            val id = sh["shareId"] as String
            if (c.int("status") == 1 && !s.marked("shareLike", c.uid, id)) s.notice(sh["userId"] as String, c.uid, 1, "shareId" to id)
            s.mark("shareLike", c.uid, id, c.int("status") == 1)
            rec("likeCount" to s.markers("shareLike", id).size, "status" to c.int("status"))
        }
        "getBannerShareList" -> public.sortedByDescending { s.markers("shareLike", it["shareId"] as String).size }.take(5)
            .map { info(it) + rec("bannerLabel" to (it["topic"] as List<*>).firstOrNull()) }
        "getShortStoryTopicList" -> topics.map { (name, list) -> topic(name, list) }
        "getShortStoryTopicDetail" -> topic(c.str("topicId"), topics[c.str("topicId")] ?: throw Answer(10003, "话题不存在")) - "shareList"
        "getTopicShareList" -> c.page(topics[c.str("topicId")].orEmpty()).map(::info)
        "getShortStoryWordList" -> public.filter { it["shareId"] !in c.strs("wordIdList") }.take(3).map {
            rec("wordId" to it["shareId"], "boldWordText" to it["title"], "wordText" to it["description"], "lengthType" to 1)
        }
        "userShareList" -> c.page(s.shares.values.reversed().filter { it["userId"] == who && (it["status"] == "public" || who == c.uid && it["status"] == "private") }).map(::info)
        "userShareLikeList" -> c.page(s.marks("shareLike", who).reversed().mapNotNull { s.shares[it] }).map(::info)
        "userCommentList" -> c.page(s.comments.values.reversed().filter { it["userId"] == who }.mapNotNull { s.shares[it["shareId"]] }.distinct()).map(::info)
        "shareListPage" -> c.page(public).map(::info)
        // shares whose title, text or author's name holds the keyword
        "shareSearchListPage" -> c.str("text").trim().let { t ->
            c.page(public.filter { sh -> t.isNotEmpty() && listOf(sh["title"], sh["description"], s.users[sh["userId"]]?.get("userName")).any { it?.toString()?.contains(t) == true } })
        }.map(::info)
        "userClickList" -> c.page(s.marks("view", who).reversed().mapNotNull { s.shares[it] }).map { rec("type" to 1, "share" to info(it), "novel" to null) }
        else -> null
    }
}

@Suppress("UNCHECKED_CAST")
fun Store.shareInfo(share: Rec, viewer: String): Rec {
    val id = share["shareId"] as String
    val chapter = chapters[share["chapterId"]]
    val text = (chapter?.get("paragraphs") as? List<Rec>).orEmpty().joinToString("\n") { it["content"] as String }
    val likes = markers("shareLike", id).size
    val comments = comments.values.count { it["shareId"] == id }
    val novel = novels[share["novelId"]] ?: rec()
    return shape(SHARE, share, rec("userInfo" to userInfo(users[share["userId"]], viewer), "coverUrl" to (share["coverUrls"] as List<*>).firstOrNull(),
        "likeCount" to likes, "likeAmount" to "$likes", "userLike" to marked("shareLike", viewer, id), "liked" to marked("shareLike", viewer, id),
        "pageView" to markers("view", id).size, "userView" to markers("view", id).size, "commentAmount" to comments, "commentCount" to comments,
        "chapterSerialNumber" to chapter?.get("serialNumber"), "chapterContent" to text, "firstChapterContent" to text.take(100),
        "playTitle" to share["title"], "novelType" to novel["novelType"], "played" to if (plays.values.any { it["novelId"] == novel["novelId"] && it["userId"] == viewer }) 1 else 0,
        "currentPlayId" to plays.values.lastOrNull { it["novelId"] == novel["novelId"] && it["userId"] == viewer }?.get("playId"), "currentAgentId" to share["agentId"]))
}

fun comments(c: Call): Any? {
    val s = c.store
    fun info(cm: Rec): Rec {
        val author = s.users[cm["userId"]]
        val replied = s.users[cm["replyUserId"]]
        val children = s.comments.values.filter { it["parentCommentId"] == cm["shareCommentId"] }
        return shape(COMMENT, cm, rec("commentUserId" to cm["userId"], "commentAgentId" to cm["userId"], "gmtModified" to cm["gmtCreate"],
            "userInfo" to s.userInfo(author, c.uid), "replyNewUserInfo" to s.userInfo(replied, c.uid), "agentInfo" to s.asAgent(author),
            "replyAgentInfo" to replied?.let { s.asAgent(it) }, "canDelete" to (c.uid == cm["userId"] || c.uid == s.shares[cm["shareId"]]?.get("userId")),
            "childCountList" to children.size, "amount" to children.size, "totalCount" to children.size, "lastShareCommentId" to children.lastOrNull()?.get("shareCommentId"),
            "defaultComment" to children.firstOrNull()?.let { shape(COMMENT, it, rec("commentUserId" to it["userId"], "userInfo" to s.userInfo(s.users[it["userId"]], c.uid))) }))
    }
    return when (c.name) {
        "commentListPage" -> c.after(s.comments.values.reversed().filter { it["shareId"] == c.str("shareId") && it["parentCommentId"] == null },
            "shareCommentId", "lastCommentId").map(::info)
        "childCommentListPage" -> c.after(s.comments.values.filter { it["parentCommentId"] == c.str("shareCommentId") }, "shareCommentId", "lastCommentId").map(::info)
        "createComment" -> {
            val share = s.shares[c.str("shareId")]?.takeIf { it["status"] == "public" || it["userId"] == c.uid } ?: throw Answer(10003, "分享不存在")
            val content = c.str("content")
            val parent = c.str("parentCommentId").takeUnless { it == "0" || it.isEmpty() }
            val replied = s.comments[c.str("replyCommentId")]
            val cm = rec("shareCommentId" to s.id(), "shareId" to share["shareId"], "userId" to c.uid, "content" to content, "parentCommentId" to parent,
                "replyUserId" to c.str("replyUserId", "replyAgentId").ifEmpty { replied?.get("userId") }, "gmtCreate" to s.now(),
                "ipProvince" to "", "identity" to 0)
            s.comments[cm["shareCommentId"] as String] = cm
            val about = rec("shareId" to share["shareId"], "shareCommentId" to cm["shareCommentId"], "commentContent" to content,
                "replyCommentContent" to (replied?.get("content") ?: ""), "commentLevel" to if (parent == null) 1 else 2, "parentCommentId" to parent)
            s.notice(share["userId"] as String, c.uid, 2, *about.toList().toTypedArray())
            (cm["replyUserId"] as? String)?.takeIf { it.isNotEmpty() && it != share["userId"] }?.let { s.notice(it, c.uid, 2, *about.toList().toTypedArray()) }
            info(cm)
        }
        "deleteComment" -> {
            val cm = s.comments[c.str("shareCommentId")]?.takeIf { c.uid == it["userId"] || c.uid == s.shares[it["shareId"]]?.get("userId") }
                ?: throw Answer(10003, "评论不存在")
            s.comments.values.removeAll { it === cm || it["parentCommentId"] == cm["shareCommentId"] }
            rec("shareCommentId" to cm["shareCommentId"])
        }
        else -> null
    }
}

/** Upload credentials that point the OSS SDK at this server (an IP endpoint: path-style /bucket/key). */
fun oss(c: Call): Any? = c.store.let { s ->
    rec("accessKeyId" to s.secret(), "accessKeySecret" to s.secret(), "securityToken" to s.secret(), "bucketName" to "yx-files", "endPoint" to s.host,
        "expiration" to java.time.Instant.ofEpochMilli(s.now() + 3_600_000).toString(), "fileId" to s.id(), "uploadPath" to "${c.str("type").ifEmpty { "file" }}/${c.uid}/")
}
