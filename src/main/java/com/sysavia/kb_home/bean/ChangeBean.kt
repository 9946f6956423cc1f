package com.sysavia.kb_home.bean

/**
 * @param lengthType        改写词类型
 * @param wordId            词语id
 */
class ChangeBean(
    val lengthType : Int,
    val wordId : String,
    val boldWordText: String = "",
    val wordText: String = "",
) {
}
