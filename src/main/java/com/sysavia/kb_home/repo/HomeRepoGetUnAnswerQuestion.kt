/*
 * Passes the request and getUserToken()'s result to the API's getUnAnswerQuestion call, returning
 * its wrapped response unchanged.
 */
package com.sysavia.kb_home.repo

import com.sysavia.kb_common.network.BaseResp
import com.sysavia.kb_user.bean.GetUnAnswerQuestionReq
import com.sysavia.kb_user.bean.UnAnswerQuestionRes

internal suspend fun HomeRepo.getUnAnswerQuestion(req: GetUnAnswerQuestionReq): BaseResp<UnAnswerQuestionRes> {
    return api.getUnAnswerQuestion(req, getUserToken())
}
