/*
 * Single-field holder; chapterId is a var, reassignable after construction.
 */
package com.sysavia.kb_home.bean

data class CreateOptionReq(var chapterId:String)
