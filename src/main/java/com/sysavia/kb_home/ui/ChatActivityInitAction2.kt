package com.sysavia.kb_home.ui

/**
 * 描述:ChatActivity初始化时使用的空回调
 */
val ChatActivityInitAction2: () -> Unit = {}
