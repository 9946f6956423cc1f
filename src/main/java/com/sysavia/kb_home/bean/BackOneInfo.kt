package com.sysavia.kb_home.bean

/**
 * 背景弹窗Title 以及内容封装
 * msgType：0 一級標題 ；1 二級標題 ；2 文字內容
 * sendStatus：0 数据没有发送 ；1 数据已经发送 ；2 数据发送失败
 */
data class BackOneInfo(var msgType: Int, var content: String, var sendStatus: Int? = 0)
