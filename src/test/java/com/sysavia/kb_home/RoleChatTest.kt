/*
 * Exercises the role chat screen in its question mode (chat_mode 2) and diary mode (chat_mode 1),
 * plus the level label of a fetched agent. The agent helper starts the backend, logs in, creates
 * an agent through the addAgent service, grants microphone access and builds the AgentInfo passed
 * to the screens. Each test sends a message, waits until the backend holds it and the send button
 * is enabled again, then opens the list screen to see it counted. The last test edits the stored
 * agent and reads it back through getUserInfo before opening the chat.
 */
package com.sysavia.kb_home

import android.Manifest
import android.content.Intent
import app.user.api.UserApi
import backend.Backend
import com.sysavia.kb_common.TestLogin
import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_common.network.RetrofitManager
import com.sysavia.kb_common.settle
import com.sysavia.kb_common.util.KVUtil
import com.sysavia.kb_home.ui.cultivate.FreeEditActivity
import com.sysavia.kb_home.ui.cultivate.RoleChatActivity
import com.sysavia.kb_home.ui.cultivate.TaskItemActivity
import com.sysavia.kb_user.bean.UserInfoBean
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
class RoleChatTest {
    /**
     * addAgent's response data is the new agent's id as a String.
     */
    @JvmSuppressWildcards
    interface Api {
        @POST("/examplecorp/exampleapp/api/user/v1/agent/addAgent")
        suspend fun addAgent(@Body body: Map<String, Any>, @Header("voucher") voucher: String): BaseResp<String>
    }

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each test calls this first, so the backend is started and the login made here. The returned
     * AgentInfo is built locally from the new id, not read from the backend.
     */
    private fun agent(phone: String): UserInfoBean.AgentInfo {
        Backend.start()
        val userId = TestLogin.logIn(phone)
        val agentId = runBlocking { RetrofitManager.getService(Api::class.java).addAgent(mapOf("agentName" to "阿青"), KVUtil.getString("user_cookie")) }.data!!
        // Microphone access is granted before any chat screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        return UserInfoBean.AgentInfo(agentId, "阿青", buildUserId = userId, buildUserName = "我")
    }

    @Test
    fun anAnsweredQuestionIsSavedAndListed() {
        val agent = agent("13900000163")
        // TaskItemActivity opens the chat on one of its questions
        val intent = Intent(app, RoleChatActivity::class.java).putExtra("agent_info", agent).putExtra("agent_id", agent.agentId)
            .putExtra("type_id", 1).putExtra("type_name", "性格").putExtra("qu_name", "你最喜欢的颜色是什么？").putExtra("qu_id", "100")
            .putExtra("chat_mode", 2)
        // In question mode the screen shows the question passed as "qu_name" as the agent's line,
        // without waiting on the backend.
        val chat = Robolectric.buildActivity(RoleChatActivity::class.java, intent).setup().get()
        assertEquals("你最喜欢的颜色是什么？", chat.mBind.agentReply.text.toString())
        chat.mBind.etSend.setText("蓝色，像海一样")
        chat.mBind.ivSend.performClick()
        // Sending is done once the store holds an answer for this agent and ivSend is enabled
        // again.
        settle { Backend.store.answers.any { it["agentId"] == agent.agentId } && chat.mBind.ivSend.isEnabled }
        assertEquals("蓝色，像海一样", chat.mBind.userAsk.text.toString())

        // back in the question type's list, the answer stands under its question
        val list = Robolectric.buildActivity(TaskItemActivity::class.java, Intent(app, TaskItemActivity::class.java)
            .putExtra("agent_info", agent).putExtra("agent_id", agent.agentId).putExtra("type_id", 1).putExtra("type_name", "性格")
            .putExtra("chat_mode", 2)).setup().get()
        settle { list.mBind.recyclerView.findViewHolderForAdapterPosition(0) is com.sysavia.kb_home.adapter.TaskItemRVAdapter.MyViewHolder }
        val row = list.mBind.recyclerView.findViewHolderForAdapterPosition(0) as com.sysavia.kb_home.adapter.TaskItemRVAdapter.MyViewHolder
        assertEquals("你最喜欢的颜色是什么？", row.questionView.text.toString())
        assertEquals("蓝色，像海一样", row.answerView.text.toString())
        assertEquals("1", list.mBind.answerNum.text.toString())
    }

    @Test
    fun aDiaryEntryIsAdded() {
        val agent = agent("13900000164")
        // FreeEditActivity's log button opens the chat in diary mode
        val intent = Intent(app, RoleChatActivity::class.java).putExtra("agent_info", agent).putExtra("agent_id", agent.agentId)
            .putExtra("chat_mode", 1)
        val chat = Robolectric.buildActivity(RoleChatActivity::class.java, intent).setup().get()
        // In diary mode the prompt arrives asynchronously, so both the prompt and an enabled send
        // button are awaited.
        settle { chat.mBind.agentReply.text.isNotEmpty() && chat.mBind.ivSend.isEnabled }
        assertEquals("今天发生了什么？和我说说吧", chat.mBind.agentReply.text.toString())
        chat.mBind.etSend.setText("今天去海边散步了")
        chat.mBind.ivSend.performClick()
        settle { Backend.store.diaries.any { it["agentId"] == agent.agentId } && chat.mBind.ivSend.isEnabled }
        // single() asserts that this agent has exactly one diary entry.
        assertEquals("今天去海边散步了", Backend.store.diaries.single { it["agentId"] == agent.agentId }["content"])

        // the diary screen counts today's entry
        val diary = Robolectric.buildActivity(FreeEditActivity::class.java, Intent(app, FreeEditActivity::class.java).putExtra("agent_info", agent))
            .setup().get()
        settle { diary.mBind.logNumView.text.toString() == "1" }
        assertEquals("1", diary.mBind.logNumView.text.toString())
    }

    @Test
    fun anAgentWhoseLevelNeedsNoPointsOpensTheChat() {
        val made = agent("13900000713")
        // the backend's agent: level 1 with 30 points, its level asking for none
        Backend.store.agents[made.agentId]!!.putAll(mapOf("agentLevel" to 1, "agentIntegral" to 30, "agentLevelIntegral" to 0))
        // The AgentInfo comes from getUserInfo rather than the helper, so it carries the stored
        // level fields; single() asserts the user has one agent.
        val agent = runBlocking { RetrofitManager.getService(UserApi::class.java).getUserInfo(KVUtil.getString("user_cookie")) }.data!!.agentInfoList!!.single()
        val intent = Intent(app, RoleChatActivity::class.java).putExtra("agent_info", agent).putExtra("agent_id", agent.agentId)
            .putExtra("chat_mode", 1)
        val chat = Robolectric.buildActivity(RoleChatActivity::class.java, intent).setup().get()
        // agentLevel 1 is shown as "level.1".
        assertEquals("level.1", chat.mBind.agentLevel.text.toString())
    }
}
