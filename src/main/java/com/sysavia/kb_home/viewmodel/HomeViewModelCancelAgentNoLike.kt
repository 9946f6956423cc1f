/*
 * Passes the follow request to repo.cancelAgentNoLike; its data target is objectResult, not
 * getSecondObjectResult().
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.UserAgentFollowReq

/**
 * 取消不想看
 */
suspend fun HomeViewModel.cancelAgentNoLike(userAgentFollow: UserAgentFollowReq) {
    repo.cancelAgentNoLike(
        req = userAgentFollow,
        data = objectResult
    )
}
