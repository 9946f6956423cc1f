package com.sysavia.kb_home.bean

/**
 * Only characterType has no default; other fields are nullable or defaulted.
 */
data class MainCharacter(
    var name: String?,
    var description: String?,
    var gender: Int? = 0,  // 1 女性, 2 男性, 3 其他
    var characterType: Int,  // 1 主角, 2 配角
    var status: Int = 0,  // 0 未编辑, 1 已编辑完成
    var fakeName:String = ""
)
