/*
 * Forwards the stored GetQuestionProgressReq to repo.getQuestionProgress along with
 * questionProgressState, suspending the caller until the repository call returns.
 */
package com.sysavia.kb_user.viewmodel

import com.sysavia.kb_user.bean.GetQuestionProgressReq

class GetQuestionProgressCall(
    private val viewModel: LoginViewModel,
    private val getQuestionProgressReq: GetQuestionProgressReq
    ){
        suspend operator fun invoke(){
           viewModel.repo.getQuestionProgress(getQuestionProgressReq,viewModel.questionProgressState)
        }
}
