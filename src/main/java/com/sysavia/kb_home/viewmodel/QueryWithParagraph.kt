/*
 * Passes the paragraph query to repo's queryWithParagraph together with the view model's
 * lastFinalChapter.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.QueryWithParagraphReq

suspend fun HomeViewModel.queryWithParagraph(queryWithParagraphReq: QueryWithParagraphReq) {
    repo.queryWithParagraph(queryWithParagraphReq, lastFinalChapter)
}
