/*
 * Each invoke passes the fixed NovelDetailReq and preEnterState to repo.detail.
 */
package com.sysavia.kb_user.viewmodel

import com.sysavia.kb_user.bean.NovelDetailReq

class DetailCall(private val viewModel:LoginViewModel,private val novelDetailReq: NovelDetailReq){
    suspend operator fun invoke(){
       viewModel.repo.detail(novelDetailReq,viewModel.preEnterState)
    }
}
