package com.sysavia.kb_home.bean

/**
 * 打开福袋
 * @param luckBoxWinnerId Int //获奖人id
 * @param shared Boolean //朋友圈分享状态
 */
data class OpenLuckBoxReq(
    var luckBoxWinnerId: Int,
    var shared: Boolean
)
