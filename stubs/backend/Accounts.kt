// Stand-in for the app's backend (which can't be had here): the account, wallet, message and settings
// endpoint families. SMS codes are made at random and written to the log; orders are created unpaid.
package backend

private const val LOGIN = "deviceId:n openId:n phone rongToken showName type userId userImage userName voucher"
private const val MSG = "messageId overallMessageId:0 userId messageName content imageUrl messageImage messageType:0 " +
    "readStatus:0 gmtCreate:0 gmtModified:0 messageExtra:n userMessageCount:0"
private const val FLOW = "flowId flowType userId money:0 yanBalance:0 yanType:0 payType:0 payStatus:0 osType remark showText " +
    "showType:0 deleted:0 gmtCreate:0 gmtModified:0"
private const val PLAN = "maxEnergy:0 originalRmb:0 osType preferentialRmb:0 userVipId userVipType:0 vipDesc vipRmb:0 vipType " +
    "maxEnergyType:0 equityExtra:[]"

fun accounts(c: Call): Any? {
    val s = c.store
    return when (c.name) {
        "userSendCode", "userBindPhoneSendCode" -> {
            val phone = c.str("phone").ifBlank { throw Answer(10003, "请输入手机号") }
            s.codes[phone] = s.code()
            Backend.log("SMS code for $phone: ${s.codes[phone]}")
            // the login screen confirms on a data-less success, the bind screen starts its countdown on one with data
            if (c.name == "userBindPhoneSendCode") true else null
        }
        "certifiedLogin" -> {
            val user = if (c.str("type") == "wx") s.account("wxCode", c.str("wxCode").ifBlank { throw Answer(10003, "微信登录失败") }, "wx")
            else s.account("phone", checkCode(c), "phone")
            shape(LOGIN, rec("voucher" to s.login(user), "showName" to user["userName"], "type" to c.str("type")), user)
        }
        "userLogin" -> {
            val user = s.account("deviceId", c.str("deviceId", "imeiId").ifBlank { throw Answer(10003, "缺少设备号") }, "visitor")
            shape(LOGIN, rec("voucher" to s.login(user), "showName" to user["userName"]), user)
        }
        "userBindPhone" -> {
            val phone = checkCode(c)
            if (s.users.values.any { it["phone"] == phone && it !== c.me }) throw Answer(10003, "该手机号已被绑定")
            c.me["phone"] = phone
            true
        }
        "getUserInfo" -> s.userInfo(c.me, c.uid)
        // the profile screen also opens on an agent: it is answered in the user's shape, under the agent's id
        "getUserInfoDetail" -> s.userInfo(s.users[c.str("userId")] ?: s.agents[c.str("userId")]?.let { a -> rec("userId" to a["agentId"], "userNo" to a["agentNo"],
            "userName" to a["agentName"], "userImage" to a["agentImage"], "gender" to a["sex"], "userVipType" to 0) } ?: throw Answer(10003, "用户不存在"), c.uid)
        "updateUserInfo", "updateUserGender" -> {
            c.str("userName").ifBlank { null }?.let { c.me["userName"] = it }
            c.str("userImage").ifBlank { null }?.let { c.me["userImage"] = it }
            if ("gender" in c.body) c.me["gender"] = c.int("gender")
            // the account screen closes on a save answered without data; the gender screen reads the profile back
            if (c.name == "updateUserGender") s.userInfo(c.me, c.uid) else null
        }
        "updateUserCityWorldCode" -> null.also { c.me["cityWordCode"] = c.str("cityWordCode") } // confirmed on a data-less success
        "userYoung" -> {
            // youngType 1 turns youth mode on with the password; 0 turns it off when the password matches
            if (c.int("youngType") == 1) c.me["youngPassword"] = c.str("youngPassword")
            else if (c.me["youngPassword"] != c.str("youngPassword")) throw Answer(10003, "密码错误")
            c.me["youngType"] = c.int("youngType")
            true
        }
        "removeUser" -> {
            s.users.remove(c.uid)
            s.tokens.values.removeAll { it == c.uid }
            c.uid
        }
        "addNoviceStatus" -> {
            s.mark("novice", c.uid, c.str("type"))
            s.marks("novice", c.uid).size
        }
        "getInteractAuth" -> rec("interact" to (c.me["phone"] != ""), "room" to (c.me["roomId"] != null))
        "getUserRoom" -> rec("userId" to c.uid, "agentId" to s.userInfo(c.me)!!["defaultAgentId"],
            "roomId" to c.me.getOrPut("roomId") { s.id() }, "online" to 1)
        // users by a part of their name or their whole id (ID number)
        "getSearchUserPageList" -> c.str("text").trim().let { t ->
            c.page(s.users.values.filter { it["userId"] != c.uid && t.isNotEmpty() && (it["userName"].toString().contains(t) || it["userNo"] == t) })
                .map { s.userInfo(it, c.uid) }
        }
        else -> null
    }
}

/** The phone whose SMS code the request gives; the code is used up. */
private fun checkCode(c: Call): String {
    val phone = c.str("phone")
    if (c.str("smsCode").isEmpty() || c.store.codes[phone] != c.str("smsCode")) throw Answer(10003, "验证码错误")
    c.store.codes.remove(phone)
    return phone
}

fun wallet(c: Call): Any? {
    val s = c.store
    val balance = c.me["balance"] as Int
    val plans = s.conf<List<Rec>>("vipPlans").map { plan ->
        val months = listOf("month" to plan["month"], "year" to plan["year"]).map { (type, rmb) ->
            // amounts in fen, as the member screen reads them
            type to shape(PLAN, plan, rec("userVipId" to "${plan["userVipType"]}-$type", "vipType" to type, "vipRmb" to rmb as Int * 100,
                "originalRmb" to rmb * 100, "osType" to c.headers["ostype"], "maxEnergy" to s.conf<Int>("maxEnergy")))
        }
        // status 1 marks the row the user has picked on the VIP screens, so none is picked in the answer
        rec("userVipType" to plan["userVipType"], "userVipId" to "${plan["userVipType"]}", "status" to 0,
            "operateType" to if (plan["userVipType"] == c.me["userVipType"]) 1 else 2, *months.toTypedArray())
    }
    val voicePlans = s.conf<List<Rec>>("voicePlans")
    if ((c.name.startsWith("pay") || c.name == "yanRecharge") && c.me["youngType"] == 1) throw Answer(10032, "青少年模式下无法支付")
    return when (c.name) {
        "getUserYanBalance" -> rec("totalBalance" to balance, "yanRechargeBalance" to balance, "yanActivityBalance" to 0, "yanActivityTimeBalance" to 0)
        "getUserEnergy" -> shape(Store.ENERGY, rec("energyDay" to s.today()), c.me)
        // the charge screen reads yanRechargeType as the price in fen (it shows it /100 and orders it as the amount), 10 yan a yuan
        "getYanRechargeTypeList" -> s.conf<List<Int>>("rechargeYan").map { rmb -> rec("yanRechargeType" to rmb * 100, "yanAmount" to rmb * 10, "status" to 0) }
        "yanRecharge" -> order(c, "recharge", c.int("amount") / 100)
        "getYanFlowListV2" -> c.after(s.flows.filter { it["userId"] == c.uid }, "flowId", "flowId", 20).map { shape(FLOW, it) }
        "getUserVipConfigList", "getRenewVipData" -> plans
        "payAndroidUserVip" -> {
            val (type, period) = c.str("userVipId").split("-").let { it[0] to it.getOrElse(1) { "month" } }
            order(c, "vip", plans.firstOrNull { "${it["userVipType"]}" == type }?.let { (it[period] as Rec)["vipRmb"] as Int / 100 }
                ?: throw Answer(10003, "会员类型不存在"))
        }
        "getAudioVipList" -> voicePlans.map { rec("vipType" to it["vipType"], "yan" to it["rmb"] as Int * 10, "preferentialYan" to it["rmb"] as Int * 10, "originalYan" to it["rmb"] as Int * 10, "status" to 1) }
        // amounts in fen, as the voice VIP screen reads them; the saving is the original price less the price
        "getAgentAudioVipTypeList" -> voicePlans.map { rec("vipType" to it["vipType"], "iosProductId" to "", "rmb" to it["rmb"] as Int * 100,
            "preferentialRmb" to (it["originalRmb"] as Int - it["rmb"] as Int) * 100, "originalRmb" to it["originalRmb"] as Int * 100, "status" to 0) }
        "getCouponList" -> rec("monthCouponList" to emptyList<Any>(), "quarterCouponList" to emptyList<Any>(), "yearCouponList" to emptyList<Any>())
        "payAgentAudioVip" -> {
            val price = voicePlans.firstOrNull { it["vipType"] == c.str("vipType") }?.let { it["rmb"] as Int * 10 } ?: throw Answer(10003, "会员类型不存在")
            if (balance < price) throw Answer(10003, "余额不足")
            c.me["balance"] = balance - price
            c.str("agentId").also { s.mark("voiceVip", c.uid, it) }
        }
        "payAndroidRmbAgentAudioVip" -> order(c, "voiceVip", voicePlans.firstOrNull { it["vipType"] == c.str("vipType") }?.get("rmb") as? Int
            ?: throw Answer(10003, "会员类型不存在"))
        "getAgentVipYan" -> balance
        "adRewardEnergy" -> {
            if (c.me["adCount"] as Int >= s.conf<Int>("maxAdView")) throw Answer(10003, "今日广告次数已用完")
            c.me["adCount"] = c.me["adCount"] as Int + 1
            c.me["energy"] = c.me["energy"] as Int + s.conf<Int>("adAddEnergy")
            shape("adCount:0 energy:0 energyDay maxEnergy:0 maxEnergyType:0 novAigcImage:f userId userImage userName userVipType:0 userVoiceStatus:f",
                rec("energyDay" to s.today()), c.me)
        }
        "adRewardFreeType" -> "${c.me["adFreeType"] ?: 0}"
        "getUserAdConfig" -> rec("adAddEnergy" to s.conf<Int>("adAddEnergy"), "adCount" to c.me["adCount"], "adFreeType" to (c.me["adFreeType"] ?: 0),
            "maxAdView" to s.conf<Int>("maxAdView"), "bannerCycleTime" to 30, "bannerFreeAdCount" to 3,
            "android" to rec("bannerAd" to listOf("banner"), "rewardAd" to listOf("reward"), "screenAd" to listOf("screen")))
        "getSpuList" -> emptyList<Any>()
        else -> null
    }
}

/** An order of [rmb] yuan, created unpaid (payments never succeed here), and the pay data for its pay type (1 Alipay, 2 WeChat). */
private fun order(c: Call, type: String, rmb: Int): Rec {
    val s = c.store
    val id = s.id()
    s.flows.add(0, shape(FLOW, rec("flowId" to id, "flowType" to type, "userId" to c.uid, "money" to rmb, "yanBalance" to c.me["balance"],
        "payType" to c.int("payType"), "osType" to c.headers["ostype"], "remark" to "未支付", "showText" to "¥$rmb",
        "gmtCreate" to s.now(), "gmtModified" to s.now())))
    s.message(c.uid, "订单", "订单$id（¥$rmb）已创建，待支付")
    // The pay data is not what a real backend hands a payment SDK. For WeChat, paySign comes from
    // s.secret(), which takes no arguments, so it cannot be a signature over the other fields, as
    // WeChat Pay's sign is. For Alipay, the order string carries only out_trade_no, total_amount
    // and subject, with no app_id or sign, which the Alipay SDK's order info needs. So neither SDK
    // can complete a payment from it.
    return if (c.int("payType") == 2) rec("wxAppPayData" to rec("appId" to "", "merchantId" to "", "nonceStr" to s.secret(),
        "packageVal" to "Sign=WXPay", "paySign" to s.secret(), "prepayid" to id, "signType" to "MD5", "timestamp" to (s.now() / 1000).toInt()))
    else rec("aliPayData" to "out_trade_no=$id&total_amount=$rmb&subject=$type")
}

fun messages(c: Call): Any? {
    val s = c.store
    val mine = s.messages.filter { it["userId"] == c.uid }
    val unread = mine.count { it["readStatus"] == 0 }
    val notices = s.notices.filter { it["userId"] == c.uid }
    fun unreadNotices(type: Int) = notices.count { it["noticeType"] == type && it["readStatus"] == 0 }
    fun msg(m: Rec) = shape(MSG, m, rec("userMessageCount" to unread))
    return when (c.name) {
        "getUserMessageList" -> c.page(mine.filter { !(c.body["haveUnread"] == true) || it["readStatus"] == 0 }).map(::msg)
        "getLastUserMessage" -> mine.firstOrNull()?.let(::msg)
        "getMessageList" -> c.after(mine, "messageId", "messageId", 20).map(::msg)
        "userNoticeCount" -> rec("likeCount" to unreadNotices(1), "commentCount" to unreadNotices(2), "followCount" to unreadNotices(3), "userMessageCount" to unread)
        "getUnReadMessageCount" -> unread + notices.count { it["readStatus"] == 0 }
        "userNoticeInfoPage" -> c.page(notices.filter { c.int("noticeType") == 0 || it["noticeType"] == c.int("noticeType") }).map { n ->
            val from = n["fromUserId"] as String
            shape("noticeId noticeType:0 readStatus:0 followTogether:0 userInfo:n noticeExtra:n commentNotice:n", rec(
                "userInfo" to s.userInfo(s.users[from], c.uid), "followTogether" to if (s.marked("follow", c.uid, from)) 2 else 1,
                "noticeExtra" to shape("shareId shareCommentId coverUrl gmtCreate", rec("gmtCreate" to "${(n["gmtCreate"] as Number).toLong()}",
                    "coverUrl" to (s.shares[n["shareId"]]?.get("coverUrls") as? List<*>)?.firstOrNull()), n),
                "commentNotice" to if (n["noticeType"] == 2) shape("commentContent replyCommentContent commentLevel:0 commentDate shareCommentId " +
                    "commentUserId commentAgentId parentCommentId", rec("commentDate" to "${(n["gmtCreate"] as Number).toLong()}", "commentUserId" to from, "commentAgentId" to from), n) else null,
            ), n).also { n["readStatus"] = 1 }
        }
        "messageRead" -> c.str("messageId").also { id -> mine.filter { id.isEmpty() || it["messageId"] == id }.forEach { it["readStatus"] = 1 } }
        "feedback" -> {
            s.reports.add(rec("userId" to c.uid, "kind" to "feedback", "text" to c.strs("feedback").joinToString("\n")))
            s.message(c.uid, "意见反馈", "已收到你的反馈：${c.strs("feedback").joinToString("；")}")
            true
        }
        "userReport" -> s.id().also {
            s.reports.add(rec("reportId" to it, "userId" to c.uid, "kind" to "report", "reportUserId" to c.str("reportUserId"),
                "text" to c.str("reportText"), "reason" to c.str("reportReason")))
            s.message(c.uid, "举报", "已收到你的举报：${c.str("reportReason")}")
        }
        "getUserReportList" -> rec("reportTextList" to s.conf<List<String>>("reportTexts"),
            "reportReasonList" to s.conf<List<String>>("reportReasons"))
        else -> null
    }
}

fun settings(c: Call): Any? {
    val s = c.store
    val signed = c.user != null && s.marked("sign", c.uid, s.today())
    return when (c.name) {
        "getAppVersionConfig" -> {
            // the running version is the newest (no upgrade offered), unless the store holds a newer release
            val version = c.headers["appversion"].orEmpty()
            rec("appVersion" to version, "appVersionDesc" to "", "appVersionInt" to (version.filter(Char::isDigit).toIntOrNull() ?: 0),
                "forceUpgradeType" to 0, "jumpType" to 0, "jumpUrl" to "", "osType" to c.headers["ostype"].orEmpty(), "upgradeAlert" to 0) + s.release
        }
        "getWebConfig" -> rec("gmtCreate" to s.now(), "gmtModified" to s.now(), "webConfigId" to c.str("webVersion"), "webVersion" to c.str("webVersion"),
            "webVersionInt" to (c.str("webVersion").filter(Char::isDigit).toLongOrNull() ?: 0L), "webExtra" to listOf("applicationPermission",
                "chinaMobileCertification", "jingxiangDetail", "jingxiangDetail1_2", "privacyPolicy", "shareArticle", "shareArticle1_2",
                "shareTanSuoInfo", "useInstructions", "userAgreement", "vipCenterPage", "vipDialog").associateWith { "${s.host}/web/$it?" } + ("shareAgent" to "${s.host}/web/shareAgent")) // the app adds "?agentId=" to this one
        "getSseFlowWord" -> rec("max" to 8, "minx" to 2, "time" to 50)
        "getSignFixShow" -> c.user != null && !signed
        "getFloatShow" -> rec("floatShow" to true, "floatShowId" to s.today(), "floatShowImage" to s.picture("gift"), "floatType" to 1,
            "gmtStart" to s.now(), "gmtEnd" to s.now() + 86_400_000, "h5Url" to "${s.host}/web/gift?", "alertUrl" to "${s.host}/web/gift?",
            "openStatus" to 1, "title" to s.today(), "todaySign" to !signed)
        "queryFeedbackKeyword" -> s.conf<List<String>>("feedForward") + s.conf<List<String>>("feedNegative")
        "feedList" -> rec("forward" to s.conf<List<String>>("feedForward"), "negative" to s.conf<List<String>>("feedNegative"))
        "getAgentPersonalityList" -> s.conf<List<String>>("personalities")
        "queryAllCategory" -> s.conf<List<String>>("categories")
        "getOriginalConfig" -> shape("agentName category:[] relation:[] showImageUrl description characterDescription outline",
            rec("agentName" to s.agents.values.firstOrNull { it["buildUserId"] == c.uid }?.get("agentName"), "category" to s.conf("categories"),
                "relation" to s.conf("relations"), "showImageUrl" to s.picture("original")),
            s.novels.values.lastOrNull { it["userId"] == c.uid } ?: rec())
        "getAgentDefaultImage" -> rec("agentMaleImageList" to (1..3).map { s.picture("male$it") }, "agentFemaleImageList" to (1..3).map { s.picture("female$it") })
        "getTTSToken" -> rec("appKey" to "yx", "token" to s.secret(), "url" to "${s.host}/tts")
        "getAudioText" -> s.conf<List<String>>("readTexts").let { texts -> texts.indices.random().let { rec("textId" to "$it", "text" to texts[it]) } }
        "integralRule" -> "每看一次广告得${s.conf<Int>("adAddEnergy")}点能量，每天最多${s.conf<Int>("maxAdView")}次"
        "getImageConfig" -> rec("energyPacketImage" to s.picture("energyPacket"))
        else -> null
    }
}
