/*
 * Forwards the request to repo; results land in queryLatestPlayListState, which callers observe
 * rather than a return value.
 */
package com.sysavia.kb_user.viewmodel

import com.sysavia.kb_user.bean.QueryLatestPlayReq

/**
 * 查询最近观看的记录
 */
suspend fun LoginViewModel.queryLatestPlay(queryLatestPlayReq: QueryLatestPlayReq) {
    repo.queryLatestPlay(queryLatestPlayReq,queryLatestPlayListState)
}
