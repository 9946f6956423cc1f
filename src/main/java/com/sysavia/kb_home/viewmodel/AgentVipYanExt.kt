/*
 * Adds a suspending HomeViewModel call that forwards the view model's count to
 * repo.getAgentVipYan.
 */
package com.sysavia.kb_home.viewmodel

suspend fun HomeViewModel.getAgentVipYan()=repo.getAgentVipYan(count)
