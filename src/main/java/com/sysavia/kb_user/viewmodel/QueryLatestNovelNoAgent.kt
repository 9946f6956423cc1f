/*
 * Delegates to repo.queryLatestNovelNoAgent; the result reaches observers through
 * queryLatestPlayState.
 */
package com.sysavia.kb_user.viewmodel

suspend fun LoginViewModel.queryLatestNovelNoAgent() {
    repo.queryLatestNovelNoAgent(queryLatestPlayState)
}
