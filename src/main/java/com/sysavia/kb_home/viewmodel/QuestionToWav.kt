/*
 * Passes the request to repo's questionToWav along with the view model's feedTxtToWavList.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.QuestionToWavReq

suspend fun HomeViewModel.questionToWav(questionToWavReq: QuestionToWavReq) {
    repo.questionToWav(questionToWavReq, feedTxtToWavList)
}
