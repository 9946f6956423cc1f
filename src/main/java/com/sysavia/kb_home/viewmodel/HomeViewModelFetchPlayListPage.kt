/*
 * Passes the page request and playChapters to the repository's play-list loader.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.GetPlayListReq

internal suspend fun HomeViewModel.fetchPlayListPage(req: GetPlayListReq) =
    repo.getPlayListPage(req, playChapters)
