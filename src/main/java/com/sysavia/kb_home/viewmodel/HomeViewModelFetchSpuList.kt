/*
 * Passes the request and supBeans to the repository's SPU list fetch.
 */
package com.sysavia.kb_home.viewmodel

import com.sysavia.kb_home.bean.SpuListReq

internal suspend fun HomeViewModel.fetchSpuList(req: SpuListReq) =
    repo.getSpuList(req, supBeans)
