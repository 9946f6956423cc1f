package com.sysavia.kb_common.bean

/**
 * 浮标和签到信息
 *
 * @param alertUrl 弹出有礼领取页地址
 * @param floatShow 是否显示浮标：true：显示，false：隐藏
 * @param floatShowId 浮标动画ID
 * @param floatShowImage 浮标动画url
 * @param floatType 浮标样式
 * @param gmtEnd 有礼活动结束时间
 * @param gmtStart 有礼活动开始时间
 * @param h5Url 签到弹窗展示地址
 * @param openStatus 有礼开通状态
 * @param title 文字内容
 * @param todaySign 今日是否签到：true是，false否
 */
data class GiftBean(
    val alertUrl: String? = null,
    val floatShow: Boolean,
    val floatShowId: String,
    val floatShowImage: String,
    val floatType: Int,
    val gmtEnd: Long,
    val gmtStart: Long,
    val h5Url: String? = null,
    val openStatus: Int,
    val title:String,
    val todaySign: Boolean
)
