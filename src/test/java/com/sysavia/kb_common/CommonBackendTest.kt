/*
 * Runs CommonModel's calls against Backend, which starts once for the whole class, and reads each
 * answer from the model's state LiveData. await clears a state, makes the call and polls the main
 * looper until a response that is not the start marker arrives, failing after ten seconds. Each
 * test that logs in uses its own phone numbers through TestLogin, so notices and counts from one
 * test stay apart from another while the backend runs across all of them.
 */
package com.sysavia.kb_common

import android.os.Looper
import backend.Backend
import com.sysavia.kb_common.bean.CreateCommentReq
import com.sysavia.kb_common.bean.FeedbackReq
import com.sysavia.kb_common.bean.GetUserNoticeListReq
import com.sysavia.kb_common.bean.AdRewardEnergyReq
import com.sysavia.kb_common.bean.UserAgentFollowReq
import com.sysavia.kb_common.mvvm.CommonModel
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RespStateData
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.util.KVUtil
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * kb_common's endpoint families through CommonModel (Koin's commonModule) against the backend stand-in.
 * Users log in and make stories the way the app's other modules do, through the app's RetrofitManager.
 */
@RunWith(RobolectricTestRunner::class)
class CommonBackendTest {
    /** The calls of the other modules' interfaces that the tests need to set the scene. */
    @JvmSuppressWildcards
    interface Scene {
        @POST("/examplecorp/exampleapp/api/user/v2/play/startPlay")
        suspend fun startPlay(@Body body: Map<String, Any>): BaseResp<Map<String, String>>

        /**
         * The answer is a text stream read whole as a ResponseBody; the test pulls the chapter id
         * out of a tag in it.
         */
        @POST("/jiansheng/youxiang/api/user/v2/chapter/createChapter")
        suspend fun createChapter(@Body body: Map<String, Any>): ResponseBody

        @POST("/examplecorp/exampleapp/api/user/v2/share/prepareShare")
        suspend fun prepareShare(@Body body: Map<String, String>): BaseResp<Map<String, Any>>

        @POST("/examplecorp/exampleapp/api/user/v2/share/createShare")
        suspend fun createShare(@Body body: Map<String, Any>): BaseResp<Map<String, Any>>
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Backend.start()
        }
    }

    private lateinit var model: CommonModel
    /**
     * Lazy, so the service is created only inside a test, after startBackend has run.
     */
    private val scene by lazy { RetrofitManager.getService(Scene::class.java) }

    @Before
    fun setUp() {
        model = GlobalContext.get().get()
    }

    private fun <T> await(state: RespStateData<T>, call: () -> Unit): BaseResp<T> {
        // Clearing first stops an answer left over from an earlier call on the same state from
        // being taken as this call's answer.
        state.value = null
        call()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // A REQUEST_START value only marks the call as begun, so polling continues until
            // success or failure arrives.
            state.value?.takeIf { it.responseState != BaseResp.ResponseState.REQUEST_START }?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer")
    }

    private fun logIn(phone: String) = TestLogin.logIn(phone)

    @Test
    fun missingOrUnknownTokenLogsOut() {
        // An empty token and an unknown one must both be rejected. The login flag is forced to
        // true first so the test can see it cleared.
        for (token in listOf("", "stale")) {
            KVUtil.put("user_login", true)
            KVUtil.put("user_cookie", token)
            val resp = await(model.userNoticeCountState) { model.getUserNoticeCount() }
            // The backend's answer code is checked first, then the client's reaction: logged out,
            // with a toast.
            assertEquals(10004, resp.code)
            assertFalse(KVUtil.isUserLogin())
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun followIsNoticedToTheFollowed() {
        val author = logIn("13800000001")
        // logIn returns the user id and makes that user the active one, so the fan is the one who
        // follows the author.
        val fan = logIn("13800000002")
        assertEquals(BaseResp.ResponseState.REQUEST_SUCCESS, await(model.userAgentFollowState) { model.userAgentFollow(UserAgentFollowReq(author)) }.responseState)

        logIn("13800000001")
        assertEquals(1, await(model.userNoticeCountState) { model.getUserNoticeCount() }.data!!.followCount)
        val notices = await(model.userNoticeListState) { model.getUserNoticeList(GetUserNoticeListReq(3, 1)) }.data!!
        assertEquals(fan, notices.single().userInfo.userId)
        // Fetching the list resets the unread follow count, so a second count reads 0.
        assertEquals(0, await(model.userNoticeCountState) { model.getUserNoticeCount() }.data!!.followCount)
    }

    @Test
    fun commentOnASharedChapterReachesItsAuthor() {
        logIn("13800000003")
        val shareId = runBlocking {
            val play = scene.startPlay(mapOf("title" to "雨夜", "worldSetting" to "一座下雨的城市。", "mainCharacter" to mapOf("name" to "林"))).data!!
            val stream = scene.createChapter(mapOf("playId" to play["playId"]!!, "selectedOption" to "")).string()
            // The chapter id is the digits inside the stream's chapterId tag; the !! throws if the
            // stream lacks that tag.
            val chapterId = Regex("<stream:nov:chapterId:(\\d+)>").find(stream)!!.groupValues[1]
            val share = scene.prepareShare(mapOf("chapterId" to chapterId, "playId" to play["playId"]!!)).data!!
            // The shareId returned by createShare is the one that the comment and the author's
            // notice must carry.
            scene.createShare(mapOf("shareId" to share["shareId"]!!, "chapterId" to chapterId, "title" to "雨夜", "needPublish" to 1)).data!!["shareId"] as String
        }
        logIn("13800000004")
        val comment = await(model.createCommentState) { model.createComment(CreateCommentReq(shareId, content = "好看")) }.data!!
        assertEquals("好看", comment.content)

        logIn("13800000003")
        assertEquals(1, await(model.userNoticeCountState) { model.getUserNoticeCount() }.data!!.commentCount)
        val notice = await(model.userNoticeListState) { model.getUserNoticeList(GetUserNoticeListReq(2, 1)) }.data!!.single()
        assertEquals("好看", notice.commentNotice!!.commentContent)
        assertEquals(shareId, notice.noticeExtra.shareId)
    }

    @Test
    fun feedbackComesBackAsAMessage() {
        logIn("13800000005")
        await(model.feedbackState) { model.feedback(FeedbackReq(mutableListOf("加载太慢"))) }
        // The feedback tag comes back inside the content of the newest user message.
        val last = await(model.lastUserMessageState) { model.getLastUserMessage() }.data!!
        assertTrue("加载太慢" in last.content)
        assertEquals(1, last.userMessageCount)
        assertEquals(listOf(last.messageId), await(model.userMsgListState) { model.getUserMsgList(GetUserNoticeListReq(1, 1)) }.data!!.map { it.messageId })
    }

    @Test
    fun rewardedAdsAddEnergyUpToTheDailyLimit() {
        logIn("13800000006")
        val config = await(model.userAdConfigState) { model.getUserAdConfig() }.data!!
        assertEquals("0", await(model.adRewardFreeTypeState) { model.adRewardFreeType() }.data)
        // Watches exactly maxAdView ads and keeps the energy reported after each one.
        val energy = (1..config.maxAdView).map { await(model.adRewardEnergyState) { model.adRewardEnergy(AdRewardEnergyReq(100)) }.data!!.energy }
        // Successive differences must all equal adAddEnergy. For example, with maxAdView 3 and
        // adAddEnergy 10, energies e, e+10 and e+20 give the differences [10, 10], which is
        // maxAdView-1 of them.
        assertEquals(List(config.maxAdView - 1) { config.adAddEnergy }, energy.zipWithNext { a, b -> b - a })
        assertEquals(config.maxAdView, await(model.userAdConfigState) { model.getUserAdConfig() }.data!!.adCount)
        // One ad past the limit must fail, and the model shows the failure message as a toast.
        val refused = await(model.adRewardEnergyState) { model.adRewardEnergy(AdRewardEnergyReq(100)) }
        assertEquals(BaseResp.ResponseState.REQUEST_FAILED, refused.responseState)
        assertEquals(refused.msg, ShadowToast.getTextOfLatestToast())
    }
}
