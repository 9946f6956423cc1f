// Stand-in for the app's backend (which can't be had here): the in-memory state of the stand-in server, one
// request as its handlers see it, and the helpers that turn stored records into the JSON shapes of the app's beans.
package backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import javax.imageio.ImageIO

typealias Rec = MutableMap<String, Any?>

/** An answer other than success: the code and message of the app's envelope. */
class Answer(val code: Int, msg: String) : Exception(msg)

/** An SSE answer: the data of each event, in order. */
class Events(val data: List<String>)

/** One request as a handler sees it: endpoint name, decrypted body, headers, the caller (null when not logged in). */
class Call(val name: String, val body: Map<String, Any?>, val headers: Map<String, String>, val user: Rec?, val store: Store) {
    val me: Rec get() = user ?: throw Answer(10004, "请先登录")
    val uid: String get() = me["userId"] as String

    /** The first of these body fields that is present, as text ("" if none). */
    fun str(vararg keys: String): String = keys.firstNotNullOfOrNull { body[it] }?.let(::text) ?: ""

    fun int(vararg keys: String, def: Int = 0): Int =
        keys.firstNotNullOfOrNull { body[it] }?.let { (it as? Number)?.toInt() ?: text(it).toIntOrNull() } ?: def

    fun strs(key: String): List<String> = (body[key] as? List<*>)?.filterNotNull()?.map(::text) ?: emptyList()

    @Suppress("UNCHECKED_CAST")
    fun obj(key: String): Map<String, Any?> = body[key] as? Map<String, Any?> ?: emptyMap()

    /** The page that pageNo (from 1) and pageSize ask for. */
    fun <T> page(items: List<T>): List<T> {
        val size = int("pageSize", def = 10).coerceAtLeast(1)
        return items.drop((int("pageNo", def = 1).coerceAtLeast(1) - 1) * size).take(size)
    }

    /** The items after the one whose [idKey] is the cursor field [cursor] (all from the start when it is empty or "0", as the wallet log sends it). */
    fun after(items: List<Rec>, idKey: String, cursor: String, size: Int = 10): List<Rec> {
        val last = str(cursor).let { if (it == "0") "" else it }
        return items.dropWhile { last.isNotEmpty() && it[idKey] != last }.drop(if (last.isEmpty()) 0 else 1).take(size)
    }

    private fun text(v: Any): String = if (v is Double && v % 1 == 0.0) v.toLong().toString() else v.toString()
}

/**
 * A bean's JSON: each field of [spec] takes its value from the first source that has it, else the default its
 * suffix names: none "", ":0" 0, ":f" false, ":[]" an empty list, ":n" null (left out).
 */
fun shape(spec: String, vararg from: Map<String, Any?>): Rec {
    val out = linkedMapOf<String, Any?>()
    for (field in spec.trim().split(Regex("\\s+"))) {
        val name = field.substringBefore(':')
        out[name] = from.firstNotNullOfOrNull { it[name] } ?: when (field.substringAfter(':', "")) {
            "0" -> 0
            "f" -> false
            "[]" -> emptyList<Any>()
            "n" -> null
            else -> ""
        }
    }
    return out
}

fun rec(vararg pairs: Pair<String, Any?>): Rec = linkedMapOf(*pairs)

class Store(val host: String) {
    private val random = SecureRandom()
    private var next = 1000L
    fun id(): String = (++next).toString()
    fun secret(): String = (1..16).joinToString("") { "%x".format(random.nextInt(16)) }
    fun code(): String = (1..6).joinToString("") { random.nextInt(10).toString() }
    fun now(): Long = System.currentTimeMillis()
    fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())

    val users = linkedMapOf<String, Rec>()
    val tokens = hashMapOf<String, String>()
    val codes = hashMapOf<String, String>()
    val agents = linkedMapOf<String, Rec>()
    val novels = linkedMapOf<String, Rec>()
    val plays = linkedMapOf<String, Rec>()
    val chapters = linkedMapOf<String, Rec>()
    val shares = linkedMapOf<String, Rec>()
    val comments = linkedMapOf<String, Rec>()
    val notices = mutableListOf<Rec>()
    val messages = mutableListOf<Rec>()
    val chats = mutableListOf<Rec>()
    val flows = mutableListOf<Rec>()
    val answers = mutableListOf<Rec>()
    val reports = mutableListOf<Rec>()
    val diaries = mutableListOf<Rec>()

    /** OSS objects and generated media: key (bucket/path) to content type and bytes. */
    val objects = hashMapOf<String, Pair<String, ByteArray>>()

    /** OSS PUTs: the request id answered to each, to the URL of the object it stored. */
    val uploads = hashMapOf<String, String>()

    /** Relations (kind, userId, targetId): follow, like, noLike, relation, shareLike, view, sign, novice. */
    private val marks = linkedSetOf<Triple<String, String, String>>()

    fun mark(kind: String, user: String, target: String, on: Boolean = true) {
        if (on) marks.add(Triple(kind, user, target)) else marks.remove(Triple(kind, user, target))
    }

    fun marked(kind: String, user: String?, target: String) = Triple(kind, user.orEmpty(), target) in marks
    fun markers(kind: String, target: String) = marks.filter { it.first == kind && it.third == target }.map { it.second }
    fun marks(kind: String, user: String) = marks.filter { it.first == kind && it.second == user }.map { it.third }

    /** The newest published app version (fields of the version answer); empty: the running version is the newest. */
    val release = rec()

    /** Settings that a real backend keeps in its configuration; every answer reads them from here. */
    val config = mapOf(
        "maxEnergy" to 10, "adAddEnergy" to 2, "maxAdView" to 5, "maxAgents" to 3, "chapterTotal" to 20, "chapterStep" to 5,
        "categories" to listOf("玄幻", "都市", "言情", "悬疑", "科幻", "古风"),
        "relations" to listOf("朋友", "恋人", "对手", "家人", "师徒"),
        "personalities" to listOf("温柔", "活泼", "高冷", "幽默", "理性", "腹黑"),
        "feedForward" to listOf("剧情精彩", "文笔流畅"),
        "feedNegative" to listOf("情节拖沓", "人设崩塌"),
        "reportReasons" to listOf("色情低俗", "政治敏感", "违法犯罪", "侵权", "其他"),
        "reportTexts" to listOf("聊天内容", "头像", "名称", "简介"),
        "rechargeYan" to listOf(6, 30, 68, 128, 328),
        "vipPlans" to listOf(rec("userVipType" to 1, "month" to 30, "year" to 298), rec("userVipType" to 2, "month" to 68, "year" to 648)),
        "voiceTypes" to listOf(rec("voiceType" to "female", "gender" to 0, "voiceDesc" to "女声"), rec("voiceType" to "male", "gender" to 1, "voiceDesc" to "男声")),
        "voicePlans" to listOf(rec("vipType" to "month", "rmb" to 18, "originalRmb" to 18), rec("vipType" to "year", "rmb" to 168, "originalRmb" to 216)),
        "readTexts" to listOf("今天天气很好，我们一起去公园散步吧。", "读书使人进步，坚持每天读一点。"),
        "questionTypes" to listOf(
            rec("typeId" to 1, "typeName" to "性格", "color" to "#31D6FA", "backColor" to "#E6F9FE", "questions" to listOf("你最喜欢的颜色是什么？", "你生气时会做什么？")),
            rec("typeId" to 2, "typeName" to "经历", "color" to "#FF8A3D", "backColor" to "#FFF1E8", "questions" to listOf("你小时候的梦想是什么？", "你去过最远的地方是哪里？")),
        ),
    )

    @Suppress("UNCHECKED_CAST")
    fun <T> conf(key: String): T = config[key] as T

    // accounts

    fun userByToken(token: String): Rec? = tokens[token]?.let { users[it] }

    /** The account whose [field] is [key] (phone, deviceId, wxCode), made on first use. */
    fun account(field: String, key: String, type: String): Rec = users.values.firstOrNull { it[field] == key } ?: run {
        val id = id()
        rec(
            "userId" to id, "userNo" to id, "userName" to "用户$id", "userImage" to picture("user$id"), "frameImage" to "", "gender" to null,
            "phone" to "", "type" to type, "rongToken" to "$id:${secret()}", "energy" to conf<Int>("maxEnergy"),
            "maxEnergy" to conf<Int>("maxEnergy"), "maxEnergyType" to 0, "userVipType" to 0, "youngType" to 0, "balance" to 0,
            "adCount" to 0, "gmtCreate" to now(), field to key,
        ).also { users[id] = it }
    }

    fun login(user: Rec): String = secret().also { tokens[it] = user["userId"] as String }

    /** A user as the user beans show it (UserInfoBean, NewUserInfo, UserInfo): profile, counts, and [viewer]'s follow. */
    fun userInfo(user: Rec?, viewer: String? = null): Rec? {
        val id = user?.get("userId") as? String ?: return null
        val agentsOf = agents.values.filter { it["buildUserId"] == id }
        return shape(
            USER, rec(
                "follow" to marked("follow", viewer, id), "fansCount" to markers("follow", id).size,
                "followCount" to marks("follow", id).size, "chatCount" to chats.count { it["sendUserId"] == id },
                "userShareLikeCount" to shares.values.filter { it["userId"] == id }.sumOf { markers("shareLike", it["shareId"] as String).size },
                "agentInfoList" to agentsOf.map { agentInfo(it, viewer) }, "defaultAgentId" to agentsOf.firstOrNull()?.get("agentId"),
                "userVipData" to if (user["userVipType"] == 0) null else shape(ENERGY, user, rec("userVipList" to listOf(shape(VIP, user)))),
            ), user
        )
    }

    fun agentInfo(agent: Rec, viewer: String?): Rec {
        val id = agent["agentId"] as String
        return shape(
            AGENT, rec(
                "follow" to marked("follow", viewer, id), "fansCount" to markers("follow", id).size,
                "likeCount" to markers("like", id).size, "noLikeCount" to markers("noLike", id).size,
                "chatCount" to chats.count { it["agentId"] == id }, "buildUserName" to users[agent["buildUserId"]]?.get("userName"),
                "questionCount" to answers.count { it["agentId"] == id },
            ), agent
        )
    }

    /** A user in the shape of kb_common's AgentInfo (comments name their authors that way). */
    fun asAgent(user: Rec?): Rec = shape("agentId agentName agentImage frameImage identity:0 agentDes buildUserId buildUserName",
        rec("agentId" to user?.get("userId"), "agentName" to user?.get("userName"), "agentImage" to user?.get("userImage"),
            "buildUserId" to user?.get("userId"), "buildUserName" to user?.get("userName")), user ?: rec())

    /** A message to [userId]; the app lists them in its message centre. */
    fun message(userId: String, name: String, content: String, page: String = "", pageContent: String = content) {
        val id = id()
        messages.add(0, rec("messageId" to id, "overallMessageId" to id.toLong(), "userId" to userId, "messageName" to name,
            "content" to content, "messageType" to 1, "readStatus" to 0, "gmtCreate" to now(), "gmtModified" to now(),
            "messageExtra" to rec("content" to pageContent, "page" to page)))
    }

    /** A notice to [userId] about another user's like (1), comment (2) or follow (3). */
    fun notice(userId: String?, from: String, type: Int, vararg extra: Pair<String, Any?>) {
        if (userId == null || userId == from) return
        notices.add(0, rec("noticeId" to id(), "userId" to userId, "fromUserId" to from, "noticeType" to type,
            "readStatus" to 0, "gmtCreate" to now(), *extra))
        // the message centre points at the notice list ("msgpage" with the notice type)
        val what = listOf("", "赞", "评论", "粉丝")[type]
        message(userId, "新的$what", "你有新的$what", "msgpage", type.toString())
    }

    // media

    fun put(key: String, type: String, bytes: ByteArray): String {
        objects[key] = type to bytes
        return "$host/$key"
    }

    /** A picture made from [seed] (one colour from its hash), stored and served like an upload. */
    fun picture(seed: String): String {
        val key = "yx-files/media/${seed.hashCode().toUInt()}.png"
        if (key in objects) return "$host/$key"
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(seed.hashCode() or 0x404040); fillRect(0, 0, 64, 64); dispose() }
        return put(key, "image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    /** A voice file for [text]: a WAV of silence lasting about as long as reading the text takes (stands in for TTS). */
    fun voice(text: String): Rec {
        val seconds = (text.length / 5).coerceIn(1, 30)
        val key = "yx-files/voice/${id()}.wav"
        val pcm = 8000 * 2 * seconds
        val wav = ByteBuffer.allocate(44 + pcm).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()); putInt(36 + pcm); put("WAVEfmt ".toByteArray()); putInt(16); putShort(1); putShort(1)
            putInt(8000); putInt(16000); putShort(2); putShort(16); put("data".toByteArray()); putInt(pcm)
        }.array()
        return rec("url" to put(key, "audio/wav", wav), "duration" to seconds, "size" to wav.size, "text" to text, "time" to now())
    }

    companion object {
        /** Field lists of the beans (union of the beans that show the same thing). */
        const val USER = "userId userNo userName userImage frameImage gender:n phone youngType:0 userVipType:0 cityWordCode " +
            "defaultAgentId agentInfoList:[] userVipData:n follow:f fansCount:0 followCount:0 chatCount:0 userShareLikeCount:0 identity:0"
        const val AGENT = "agentId agentNo agentName agentImage frameImage agentDes agentRole agentLook welcomeText sex:0 rule:0 " +
            "personality personalityList:[] topics buildUserId buildUserName gmtCreate:0 identity:0 follow:f fansCount:0 chatCount:0 " +
            "likeCount:0 noLikeCount:0 questionCount:0 agentLevel:0 agentIntegral:0 agentLevelIntegral:0 agentLevelCurrentIntegral:0 " +
            "audioType:0 audioStatus:0 audioUrl authType:0 userVipType:0"
        const val VIP = "userId userVipId userVipType:0 userVipGmtStart:0 userVipGmtEnd:0 gmtCreate:0"
        const val ENERGY = "userId maxEnergy:0 maxEnergyType:0 energy:0 energyDay userVipType:0 userVipGmtStart:0 userVipGmtEnd:0 " +
            "userVipGmtTime userName userImage userVoiceStatus:f novAigcImage:f userVipList:[]"
    }
}
