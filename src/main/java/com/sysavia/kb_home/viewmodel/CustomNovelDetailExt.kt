package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.CustomNovelDetailReq

/**
 * Adds a suspending HomeViewModel call that passes the request and the view model's
 * customNovelDetail to repo.customNovelDetail.
 */
suspend fun HomeViewModel.customNovelDetail(customNovelDetailReq: CustomNovelDetailReq)=repo.customNovelDetail(customNovelDetailReq,customNovelDetail)
