// Stand-in for the app's backend (which can't be had here): the story endpoint families (novels and drafts,
// plays, chapters) and their three SSE streams (backbone, chapter, options), whose text is written from the
// request's own text and the story the app saved, in the markers that the app's stream listeners parse.
package backend

private const val PLAY = "novelId playId theme title playTitle chapterTotal:0 coverUrl coverUrlLong userView:0 playerCount:0 played:0 " +
    "totalAmount:0 description novelType:0 agentId"
private const val CHAPTER = "chapterId chapterTotal:0 novelId paragraphs:[] playId playTitle serialNumber:0 userId options:[] voiceType " +
    "coverUrl endStatus:0 selectedOption selectedOptionImage:n feedback agentId agentImage content"
private const val MAIN = "name description gender:0 characterType:0 status:0 fakeName relation outline aigcDescription"

fun novels(c: Call): Any? {
    val s = c.store
    fun novel() = s.novels[c.str("novelId")] ?: throw Answer(10003, "剧本不存在")
    fun mine(noAgent: Boolean) = s.plays.values.reversed().filter {
        it["userId"] == c.uid && (!noAgent || it["agentId"] == "") && (c.str("agentId").isEmpty() || it["agentId"] == c.str("agentId"))
    }.map { s.playInfo(s.novels[it["novelId"]]!!, it) }
    val finished = s.novels.values.reversed().filter { it["status"] == "done" }
    return when (c.name) {
        "allNovels", "queryAllFanNovel" -> finished.filter { c.name == "allNovels" || it["novelType"] == 1 }
            .map { n -> s.playInfo(n, s.plays.values.lastOrNull { it["novelId"] == n["novelId"] && it["userId"] == c.uid }) }
        "queryLatestPlay" -> mine(false)
        "queryLatestNovelNoAgent" -> mine(true)
        "detail", "preEnter" -> novel().let { n ->
            rec("novelId" to n["novelId"], "title" to n["title"], "energy" to c.me["energy"],
                "characterDesc" to characters(n).mapIndexed { i, ch -> rec("name" to ch["name"], "description" to ch["description"], "identity" to "$i") })
        }
        "getNovelDetail" -> novel().let { n ->
            shape("novelId novelType title category:[] coverUrl coverUrlLong description currentCharacter:n otherCharacters:[] played:0 agentInfo:n",
                rec("novelType" to "${n["novelType"]}", "played" to if (s.plays.values.any { it["novelId"] == n["novelId"] && it["userId"] == c.uid }) 1 else 0,
                    "agentInfo" to rec("agentName" to (s.agents.values.firstOrNull { it["buildUserId"] == c.uid }?.get("agentName") ?: ""))) + cast(n), n)
        }
        "initCustomNovel" -> rec("novelId" to s.saveNovel(c, 2, "draft")["novelId"])
        "customNovelDetail" -> s.novels.values.lastOrNull { it["userId"] == c.uid && it["status"] == "draft" }?.let { n ->
            rec("novelId" to n["novelId"], "theme" to c.strs("category").joinToString("、"), "description" to (n["description"] ?: ""),
                "characterDesc" to (characters(n).firstOrNull()?.get("description") ?: ""))
        }
        "aiWriting" -> rec("content" to c.strs("category").joinToString("、").let { if (it.isEmpty()) "" else "一个关于${it}的故事。" })
        "submitDescription" -> novel().let { n ->
            n["description"] = c.str("description")
            rec("agentName" to (s.agents.values.firstOrNull { it["buildUserId"] == c.uid }?.get("agentName") ?: ""), "category" to n["category"])
        }
        "createOriginal" -> s.newPlay(s.saveNovel(c, 2, "done"), c.uid, "").let { rec("novelId" to it["novelId"], "playId" to it["playId"], "title" to it["title"]) }
        "validateOriginal" -> c.str("content").isNotBlank() && c.str("content").length <= 2000
        "getCoverUrlByCategory" -> c.strs("category").joinToString().let { rec("coverUrl" to s.picture(it), "coverUrlLong" to s.picture("$it long")) }
        "preparePlay" -> novel().let { n ->
            val hero = characters(n).firstOrNull() ?: rec()
            shape("title description agentName coverUrl coverUrlLong characterDescription outline",
                rec("characterDescription" to hero["description"], "outline" to (hero["outline"] ?: n["outline"]),
                    "agentName" to s.agents.values.firstOrNull { it["buildUserId"] == c.uid }?.get("agentName")), n)
        }
        "novelBackbone" -> backbone(c)
        else -> null
    }
}

/** The backbone stream: a draft novel made from the request's text, sent section by section. */
private fun backbone(c: Call): Events {
    val s = c.store
    val text = c.str("content").ifBlank { throw Answer(10003, "请输入内容") }
    val parts = sentences(text)
    val types = s.conf<List<String>>("categories").filter { it in text }.ifEmpty { listOf(parts[0].take(4)) }
    val people = parts.take(3).map { shape(MAIN, rec("name" to it.take(6), "description" to it)) }
    val novel = s.saveNovel(c, 2, "draft").apply {
        putAll(rec("title" to parts[0].take(14), "worldSetting" to text, "outline" to text, "category" to types, "characters" to people))
    }
    val mark = "<stream:backbone:"
    val out = mutableListOf("${mark}novelId:${novel["novelId"]}>")
    fun section(name: String, body: () -> Unit) {
        out += "$mark$name:start>"
        body()
        out += "$mark$name:end>"
    }
    fun person(kind: String, p: Rec) {
        out += "$mark$kind:name>"
        out += chunks(p["name"] as String)
        out += "$mark$kind:description>"
        out += chunks(p["description"] as String)
    }
    section("worldSetting") { out += chunks(text) }
    section("novelTypeList") { out += chunks(types.joinToString("，")); out += "${mark}novelTypeList:type>" }
    section("character") { person("character", people[0]) }
    section("otherCharacter") { people.drop(1).forEach { person("otherCharacter", it) } }
    section("outlineSetting") { out += chunks(text) }
    return Events(out)
}

fun plays(c: Call): Any? {
    val s = c.store
    fun play() = s.plays[c.str("playId", "sceneName")]?.takeIf { it["userId"] == c.uid } ?: throw Answer(10003, "剧情不存在")
    fun created(p: Rec) = rec("novelId" to p["novelId"], "playId" to p["playId"], "title" to p["title"])
    return when (c.name) {
        "createPlay", "joinPlay" -> {
            val novel = s.novels[c.str("novelId")] ?: throw Answer(10003, "剧本不存在")
            created(s.newPlay(novel, c.uid, c.str("agentId"), c.str("title")).apply {
                c.obj("characterDesc").ifEmpty { null }?.let { put("character", it) }
            })
        }
        "startPlay" -> {
            // a novel of someone else is played as it is; the caller's own (or a new) one takes the request's setting
            val found = s.novels[c.str("novelId")]
            created(s.newPlay(if (found != null && found["userId"] != c.uid) found else s.saveNovel(c, 1, "done", found), c.uid, c.str("agentId")))
        }
        "createCustomNovel" -> created(s.newPlay(s.saveNovel(c, 2, "done").apply {
            put("characters", listOf(shape(MAIN, rec("description" to c.str("characterDesc")))))
        }, c.uid, c.str("agentId")))
        "deletePlay" -> true.also { val id = play()["playId"]; s.plays.remove(id); s.chapters.values.removeAll { it["playId"] == id } }
        "replay", "copyOrDelete" -> {
            // a new play of the same novel; mode 2 of copyOrDelete also deletes the old one
            val old = play()
            if (c.int("mode", "option", "type") == 2) s.plays.remove(old["playId"])
            val novel = s.novels[old["novelId"]]!!
            val p = s.newPlay(novel, c.uid, c.str("agentId").ifEmpty { old["agentId"] as String }, old["title"] as String)
            if (c.name == "replay") created(p) else shape("novelType:0 chapterId novelId playId nextStep:0 title description characterDesc category:[] " +
                "coverUrl coverUrlLong currentCharacter:n otherCharacters:[]", p, rec("nextStep" to 1,
                "characterDesc" to characters(novel).firstOrNull()?.get("description")) + cast(novel), novel)
        }
        // a play shared by someone else is continued in the reader's own play of its novel (a new one the first time)
        "judgePlay" -> s.plays[c.str("playId")]?.takeIf { p -> p["userId"] != c.uid && s.shares.values.any { it["playId"] == p["playId"] && it["status"] == "public" } }
            ?.let { p -> val novel = s.novels[p["novelId"]]!!
                val own = s.plays.values.lastOrNull { it["novelId"] == novel["novelId"] && it["userId"] == c.uid } ?: s.newPlay(novel, c.uid, p["agentId"] as String)
                s.playInfo(novel, own) + rec("played" to if (s.chaptersOf(own).isEmpty()) 0 else 1) }
            ?: s.playInfo(s.novels[play()["novelId"]]!!, play())
        "queryPlayDetail" -> play().let { p ->
            val novel = s.novels[p["novelId"]]!!
            shape("novelId playId title worldSetting startSetting mainCharacter:n subCharacters:[] totalChapter:0 category:[] novelType:0", p,
                rec("totalChapter" to p["chapterTotal"]) + cast(novel), novel)
        }
        "listPage", "userPlayList" -> c.page(s.plays.values.reversed().filter {
            it["userId"] == c.str("visitUserId").ifEmpty { c.uid } && (c.str("agentId").isEmpty() || it["agentId"] == c.str("agentId"))
        }).map { s.playInfo(s.novels[it["novelId"]]!!, it) + rec("userInfo" to s.userInfo(s.users[it["userId"]], c.uid)) }
        "updateVoice" -> true.also { play()["voiceType"] = c.str("voiceType") }
        else -> null
    }
}

fun chapters(c: Call): Any? {
    val s = c.store
    // a shared play's chapters are open to its readers
    fun play() = s.plays[c.str("playId")]?.takeIf { it["userId"] == c.uid || c.name == "viewChapter" && s.shares.values.any { sh ->
        sh["playId"] == it["playId"] && sh["status"] == "public" } } ?: throw Answer(10003, "剧情不存在")
    fun chapter(id: String = c.str("chapterId")) = s.chapters[id] ?: throw Answer(10003, "章节不存在")
    return when (c.name) {
        "queryFinalChapter" -> s.chapterInfo(s.chaptersOf(play()).lastOrNull() ?: throw Answer(100006, ""))
        "viewChapter" -> s.chapterInfo(s.chaptersOf(play()).firstOrNull { it["serialNumber"] == c.int("serialNumber") } ?: chapter(""))
        "queryWithParagraph" -> s.chapterInfo(chapter(c.str("chapterId").ifEmpty { s.shares[c.str("shareId")]?.get("chapterId") as? String ?: "" }))
        "rewriteChapter" -> chapter().let { ch ->
            spendEnergy(c)
            ch["paragraphs"] = paragraphs(s, write(s.novelOf(ch), s.plays[ch["playId"]]!!, ch["serialNumber"] as Int, c.str("input", "content", "text")))
            s.chapterInfo(ch)
        }
        "markChapter", "updateFeedback" -> true.also { chapter()["feedback"] = c.str("feedback") }
        "showEventCard" -> chapter().let { ch ->
            val cards = characters(s.novelOf(ch)).drop(1).mapIndexed { i, p -> rec("eventCardId" to i + 1, "content" to "${p["name"]}：${p["description"]}", "level" to 1) }
            rec("showCard" to (cards.isNotEmpty() && ch["serialNumber"] as Int % 3 == 0), "firstLevelTitle" to s.novelOf(ch)["title"],
                "secondLevelTitle" to "第${ch["serialNumber"]}章", "eventCards" to cards)
        }
        "openLuckBox" -> {
            c.me["energy"] = c.me["energy"] as Int + if (c.body["shared"] == true) 2 else 1
            s.plays.values.lastOrNull { it["userId"] == c.uid }?.let { s.playInfo(s.novels[it["novelId"]]!!, it) }
        }
        "increaseChapterTotal" -> play().let { p ->
            p["chapterTotal"] = p["chapterTotal"] as Int + s.conf<Int>("chapterStep")
            listOf(rec("content" to "${p["title"]} ${s.chaptersOf(p).size}/${p["chapterTotal"]}", "image" to s.picture(p["title"] as String)))
        }
        "querySummary" -> play().let { p ->
            rec("playId" to p["playId"], "title" to p["title"], "agentName" to s.agents[p["agentId"]]?.get("agentName"),
                "summaries" to s.chaptersOf(p).map { ch -> (ch["paragraphs"] as List<Rec>).joinToString("") { it["content"] as String }.take(60) })
        }
        "syncSummary" -> true.also { play()["syncType"] = c.int("syncType") }
        "getNovParagraphVoiceData" -> {
            val all = s.chapters.values.flatMap { ch -> (ch["paragraphs"] as List<Rec>) }
            val at = all.indexOfFirst { it["paragraphId"] == c.str("paragraphId") }.takeIf { it >= 0 } ?: throw Answer(10003, "段落不存在")
            fun voice(p: Rec?): Rec? = p?.let { s.voice(it["content"] as String) }?.let { v ->
                rec("paragraphId" to p["paragraphId"], "voiceParagraphId" to p["paragraphId"], "voiceType" to c.str("voiceType"),
                    "duration" to v["duration"], "voiceUrl" to listOf(v["url"]))
            }
            voice(all[at])!! + rec("nextVoice" to voice(all.getOrNull(at + 1)))
        }
        "createChapter" -> createChapter(c, play())
        "rewriteCreateOption" -> chapter().let { ch ->
            ch["round"] = (ch["round"] as? Int ?: 0) + 1
            ch["options"] = options(s.novelOf(ch), ch["serialNumber"] as Int + ch["round"] as Int)
            Events(optionBlocks(ch) + "{\"code\":3}")
        }
        else -> null
    }
}

/** The chapter stream: the next chapter, written from the saved story and the reader's choice, as chapter markers. */
private fun createChapter(c: Call, play: Rec): Events {
    val s = c.store
    val done = s.chaptersOf(play)
    if (c.me["energy"] as Int <= 0 && c.me["userVipType"] == 0) return Events(listOf("{\"code\":100001}"))
    val total = play["chapterTotal"] as Int
    if (done.size >= total) return Events(listOf("{\"code\":100005}"))
    spendEnergy(c)
    val input = c.str("selectedOption")
    done.lastOrNull()?.set("selectedOption", input)
    val novel = s.novels[play["novelId"]]!!
    val serial = done.size + 1
    val chapter = rec("chapterId" to s.id(), "playId" to play["playId"], "serialNumber" to serial, "endStatus" to if (serial == total) 1 else 0,
        "paragraphs" to paragraphs(s, write(novel, play, serial, input)), "options" to options(novel, serial), "gmtCreate" to s.now())
    s.chapters[chapter["chapterId"] as String] = chapter
    val out = mutableListOf("<stream:nov:chapterId:${chapter["chapterId"]}>", "<stream:nov:chapterSerialNumber:$serial>", "<stream:nov:chapterTotal:$total>")
    for (p in chapter["paragraphs"] as List<Rec>) {
        out += "<stream:nov:paragraphId:${p["paragraphId"]}>"
        out += chunks(p["content"] as String)
        out += "<stream:nov:paragraph:end>"
    }
    if (serial < total) out += optionBlocks(chapter)
    out += listOf("<stream:nov:chapter:end>", "{\"code\":3}")
    if (serial == total) out += "<stream:nov:play:finish>"
    return Events(out)
}

private fun spendEnergy(c: Call) {
    if (c.me["userVipType"] != 0) return
    if (c.me["energy"] as Int <= 0) throw Answer(100001, "能量不足")
    c.me["energy"] = c.me["energy"] as Int - 1
}


/** Sentences of a text, split after its stops and line breaks. */
private fun sentences(text: String): List<String> =
    text.split(Regex("(?<=[。！？!?.；;])|\\n")).map(String::trim).filter(String::isNotEmpty).ifEmpty { listOf(text) }

/** The sentences that the saved story is made of. */
private fun story(novel: Rec): List<String> = listOf("outline", "description", "startSetting", "worldSetting")
    .mapNotNull { (novel[it] as? String)?.ifBlank { null } }.flatMap(::sentences).distinct().ifEmpty { listOf(novel["title"].toString()) }

/** A chapter's text: the opening (first chapter), the hero (the player's own character if they joined with one) acting on the reader's [input], the next part of the story. */
private fun write(novel: Rec, play: Rec, serial: Int, input: String): List<String> {
    val story = story(novel)
    val hero = ((play["character"] as? Map<*, *>)?.get("name") ?: characters(novel).firstOrNull()?.get("name"))?.toString().orEmpty()
    val opening = if (serial == 1) (novel["startSetting"] as? String)?.ifBlank { null } ?: story[0] else null
    val deed = input.ifBlank { null }?.let { if (hero.isEmpty()) it else "$hero：$it" }
    return listOfNotNull(opening, deed, story[serial % story.size]).distinct()
}

/** Three choices for the next chapter, from the parts of the story that come after [serial]. */
private fun options(novel: Rec, serial: Int): List<String> = story(novel).let { st -> (0 until minOf(3, st.size)).map { st[(serial + it) % st.size].take(20) } }

private fun paragraphs(s: Store, texts: List<String>) =
    texts.mapIndexed { i, t -> rec("paragraphId" to s.id(), "content" to t, "serialNumber" to i + 1) }

/** A text in stream pieces; characters that open the stream's markers are sent as their full-width forms. */
private fun chunks(text: String): List<String> = text.replace('<', '＜').replace('{', '｛').chunked(8)

@Suppress("UNCHECKED_CAST")
private fun characters(novel: Rec): List<Rec> = novel["characters"] as? List<Rec> ?: emptyList()

/** The novel's characters in the shapes of its beans: current/other (drafts) and main/sub (plays). */
private fun cast(novel: Rec): Rec {
    val people = characters(novel)
    return rec("currentCharacter" to people.firstOrNull()?.let { shape(MAIN, it, rec("characterType" to 1)) },
        "mainCharacter" to people.firstOrNull()?.let { shape(MAIN, it, rec("characterType" to 1)) },
        "otherCharacters" to people.drop(1).map { shape(MAIN, it, rec("characterType" to 2)) },
        "subCharacters" to people.drop(1).map { shape(MAIN, it, rec("characterType" to 2)) })
}

/** Saves a novel from the fields a request gives (the create calls name its characters differently) into [into] or a new one. */
@Suppress("UNCHECKED_CAST")
fun Store.saveNovel(c: Call, type: Int, status: String, into: Rec? = null): Rec {
    val novel = into ?: rec("novelId" to id(), "userId" to c.uid, "gmtCreate" to now(), "novelType" to type, "title" to "").also {
        novels[it["novelId"] as String] = it
    }
    novel["status"] = status
    if ("novelType" in c.body) novel["novelType"] = c.int("novelType")
    for (key in listOf("title", "description", "worldSetting", "startSetting", "coverUrl", "coverUrlLong", "outline")) c.str(key).ifBlank { null }?.let { novel[key] = it }
    c.strs("category").ifEmpty { null }?.let { novel["category"] = it }
    val hero = c.obj("currentCharacter").ifEmpty { c.obj("mainCharacter") }
    val others = (c.body["otherCharacters"] ?: c.body["subCharacters"]) as? List<Map<String, Any?>>
    if (hero.isNotEmpty() || others != null) novel["characters"] = (listOf(hero) + others.orEmpty()).map { shape(MAIN, it) }
    if (c.int("chapterTotal") > 0) novel["chapterTotal"] = c.int("chapterTotal")
    return novel
}

fun Store.newPlay(novel: Rec, user: String, agentId: String, title: String = ""): Rec = rec(
    "playId" to id(), "novelId" to novel["novelId"], "userId" to user, "agentId" to agentId, "title" to title.ifBlank { novel["title"] },
    "voiceType" to "", "chapterTotal" to ((novel["chapterTotal"] as? Number)?.toInt() ?: conf<Int>("chapterTotal")), "gmtCreate" to now(),
).also { plays[it["playId"] as String] = it }

fun Store.chaptersOf(play: Rec) = chapters.values.filter { it["playId"] == play["playId"] }
fun Store.novelOf(chapter: Rec): Rec = novels[plays[chapter["playId"]]?.get("novelId")] ?: rec()

fun Store.playInfo(novel: Rec, play: Rec?): Rec {
    val all = plays.values.filter { it["novelId"] == novel["novelId"] }
    return shape(PLAY, play ?: rec(), rec("playTitle" to (play?.get("title") ?: novel["title"]), "played" to if (play == null) 0 else 1,
        "theme" to ((novel["category"] as? List<*>)?.joinToString("、") ?: novel["title"]), "playerCount" to all.map { it["userId"] }.distinct().size,
        "userView" to all.size, "totalAmount" to all.size, "chapterTotal" to (play?.get("chapterTotal") ?: novel["chapterTotal"] ?: conf("chapterTotal"))), novel)
}

@Suppress("UNCHECKED_CAST")
fun Store.chapterInfo(chapter: Rec): Rec {
    val play = plays[chapter["playId"]] ?: rec()
    val paragraphs = chapter["paragraphs"] as List<Rec>
    return shape(CHAPTER, rec("chapterTotal" to play["chapterTotal"], "playTitle" to play["title"], "voiceType" to play["voiceType"],
        "novelId" to play["novelId"], "agentId" to play["agentId"], "agentImage" to agents[play["agentId"]]?.get("agentImage"), "userId" to play["userId"],
        "paragraphs" to paragraphs.map { shape("paragraphId content serialNumber:0 contentType:0", it) },
        "options" to (chapter["options"] as List<*>).map { rec("content" to it, "image" to null) },
        "content" to paragraphs.joinToString("\n") { it["content"] as String }), chapter)
}

/** The options as the play screen reads them: each one in its own option:start … option:end block. */
private fun optionBlocks(chapter: Rec) = (chapter["options"] as List<*>).flatMap {
    listOf("<stream:nov:option:start>") + chunks(it.toString()).map { c -> "option:$c" } + "<stream:nov:option:end>"
}
