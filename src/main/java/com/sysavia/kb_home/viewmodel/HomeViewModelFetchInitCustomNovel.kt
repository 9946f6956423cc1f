/*
 * Hands the request and the view model's initCustomNovel member to the repository.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.InitCustomNovelReq

internal suspend fun HomeViewModel.fetchInitCustomNovel(req: InitCustomNovelReq) =
    repo.initCustomNovel(req, initCustomNovel)
