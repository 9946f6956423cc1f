/*
 * Asks the repository for the user room, handing it userRoom.
 */
package com.sysavia.kb_home.viewmodel

internal suspend fun HomeViewModel.fetchUserRoom() =
    repo.getUserRoom(userRoom)
