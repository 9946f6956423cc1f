/*
 * Sends the answer request with getUserToken()'s result through the API, returning its response.
 */
package com.sysavia.kb_home.repo

import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_user.bean.ToAnswerQuestionReq

internal suspend fun HomeRepo.toAnswerQuestion(req: ToAnswerQuestionReq): BaseResp<Any> {
    return api.answerQuestion(req, getUserToken())
}
