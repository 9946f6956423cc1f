package com.sysavia.kb_home.bean

/** The play to start again. */
data class ReplayReq(val playId: String?)
