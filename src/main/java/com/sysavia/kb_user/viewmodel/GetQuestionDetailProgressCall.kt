/*
 * Forwards the stored GetQuestionDetailProgressReq to repo.getQuestionDetailProgress, pairing it
 * with agentQuestionState, which is the state to watch for this call.
 */
package com.sysavia.kb_user.viewmodel

import com.sysavia.kb_user.bean.GetQuestionDetailProgressReq

class GetQuestionDetailProgressCall(
    private val viewModel: LoginViewModel,
    private val getQuestionDetailProgressReq: GetQuestionDetailProgressReq
    ){
        suspend operator fun invoke(){
            viewModel.repo.getQuestionDetailProgress(getQuestionDetailProgressReq,viewModel.agentQuestionState)
        }
}
