/*
 * Passes the follow request to repo.cancelAgentLike, sharing objectResult with agentLike as data
 * target.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.UserAgentFollowReq

/**
 * 取消想看
 */
suspend fun HomeViewModel.cancelAgentLike(userAgentFollow: UserAgentFollowReq) {
    repo.cancelAgentLike(
        req = userAgentFollow,
        data = objectResult
    )
}
