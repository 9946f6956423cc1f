package com.sysavia.kb_home.ui

/**
 * 描述:sendChatStream消息类型回调中使用的空回调
 */
val ObserveMsgTypeAction2: () -> Unit = {}
