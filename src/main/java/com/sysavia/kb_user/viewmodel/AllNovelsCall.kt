/*
 * Passes the stored NovelsReq and allNovelsState to repo.allNovels, suspending until that call
 * returns.
 */
package com.sysavia.kb_user.viewmodel

import com.sysavia.kb_user.bean.NovelsReq

class AllNovelsCall(private val viewModel:LoginViewModel,private val allNovelsReq: NovelsReq){
    suspend operator fun invoke(){
       viewModel.repo.allNovels(allNovelsReq,viewModel.allNovelsState)
    }
}
