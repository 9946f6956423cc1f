package com.sysavia.kb_user.viewmodel

class GetAudioVipListCall(private val viewModel: LoginViewModel){
    suspend operator fun invoke(){
        // This suspends and must run inside a coroutine; the outcome arrives through audioVipState.
        viewModel.repo.getAudioVipList(viewModel.audioVipState)
    }
}
