package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.AddNoviceStatusReq

suspend fun HomeViewModel.addNoviceStatus(addNoviceStatusReq: AddNoviceStatusReq) {
    // noviceStatusResult (through getWordCount()) is handed to the repo as this request's data target.
    repo.addNoviceStatus(
        req = addNoviceStatusReq,
        data = getWordCount()
    )
}
