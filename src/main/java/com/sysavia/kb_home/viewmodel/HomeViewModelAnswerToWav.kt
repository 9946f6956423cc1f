/*
 * Forwards the request to repo.answerToWav with feedTxtToWavList as data target.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.AnswerToWavReq

suspend fun HomeViewModel.answerToWav(answerToWavReq: AnswerToWavReq) {
    repo.answerToWav(
        req = answerToWavReq,
        data = feedTxtToWavList
    )
}
