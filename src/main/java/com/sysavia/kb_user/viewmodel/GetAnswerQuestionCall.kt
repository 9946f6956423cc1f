package com.sysavia.kb_user.viewmodel

import com.sysavia.kb_user.bean.GetAnswerQuestionReq

class GetAnswerQuestionCall(
    private val viewModel: LoginViewModel,
    private val getAnswerQuestionReq: GetAnswerQuestionReq
    ){
        suspend operator fun invoke(){
            // Results go to answerQuestionState, and every invoke reuses the request given at
            // construction.
            viewModel.repo.getAnswerQuestion(getAnswerQuestionReq,viewModel.answerQuestionState)
        }
}
