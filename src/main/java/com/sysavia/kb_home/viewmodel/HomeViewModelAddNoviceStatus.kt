package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.AddNoviceStatusReq

suspend fun HomeViewModel.addNoviceStatus(addNoviceStatusReq: AddNoviceStatusReq) {
    // wordCount is handed to the repo as the data target for this request.
    repo.addNoviceStatus(
        req = addNoviceStatusReq,
        data = getWordCount()
    )
}
