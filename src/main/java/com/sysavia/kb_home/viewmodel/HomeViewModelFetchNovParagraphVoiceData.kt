/*
 * Logs the requested paragraph ID, then asks the repository for that paragraph's voice data.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_common.extension.logDebug
import com.sysavia.kb_home.bean.NovParagraphVoiceReq

internal suspend fun HomeViewModel.fetchNovParagraphVoiceData(req: NovParagraphVoiceReq) {
    "请求的段落ID1--${req.paragraphId}".logDebug()
    // getParagraphVoiceState() is re-read on every call.
    repo.getNovParagraphVoiceData(req, getParagraphVoiceState())
}
