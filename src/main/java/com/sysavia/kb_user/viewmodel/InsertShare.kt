package com.sysavia.kb_user.viewmodel

import com.sysavia.kb_user.bean.InsertShareReq

/**
 * 提交分享信息
 */
suspend fun LoginViewModel.insert(insertShareReq: InsertShareReq) {
    // The result is delivered through insertShareState, not returned to the caller.
    repo.insert(insertShareReq, insertShareState)
}
