package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_home.repo.getUnAnswerQuestion
import com.sysavia.kb_home.repo.toAnswerQuestion
import com.sysavia.kb_home.ui.SendFeedCallback
import com.sysavia.kb_user.bean.AddDiaryReq
import com.sysavia.kb_user.bean.GetUnAnswerQuestionReq
import com.sysavia.kb_user.bean.SystemAnswerReq
import com.sysavia.kb_user.bean.ToAnswerQuestionReq

/*
 * The cultivate screen's question and diary exchanges (RoleChatActivity): each answer goes to
 * the screen's SendFeedCallback on the main thread — a question as its id and text, the end of the exchange, or the
 * server's code when it refuses.
 */

fun HomeViewModel.getUnAnswerQuestion(req: GetUnAnswerQuestionReq, callback: SendFeedCallback) =
    exchange(callback, { repo.getUnAnswerQuestion(req) }) { it.agentQuestion.firstOrNull()?.let { q -> ask(callback, q.questionId, q.questionName) } }

fun HomeViewModel.getSystemAnswer(req: SystemAnswerReq, callback: SendFeedCallback) =
    exchange(callback, { repo.api.getSystemAnswer(req, repo.getUserToken()) }) { ask(callback, it.questionId, it.questionName) }

fun HomeViewModel.toAnswerQuestion(req: ToAnswerQuestionReq, callback: SendFeedCallback) =
    exchange(callback, { repo.toAnswerQuestion(req) }) { }

fun HomeViewModel.addDiary(req: AddDiaryReq, callback: SendFeedCallback) =
    exchange(callback, { repo.api.addDiary(req, repo.getUserToken()) }) { callback.onObserveId(it, null, it) }

private fun ask(callback: SendFeedCallback, id: String, text: String) {
    callback.onObserveId(id, null, id)
    callback.onObserveData(text, false)
}

private fun <T> HomeViewModel.exchange(callback: SendFeedCallback, call: suspend () -> BaseResp<T>, answer: (T) -> Unit) = launch {
    val resp = try { call() } catch (e: Exception) { null }
    if (resp?.code == 200) {
        resp.data?.let(answer)
        callback.onObserveData("", true)
    } else {
        callback.onObserveMsgType(resp?.code ?: -1)
    }
}
