package com.sysavia.kb_home.bean

//段落
/**
 *
 * @param paragraphId 段落id
 * @param chapterId 章节id
 * @param type 源编号
 * @param content 故事内容
 * @param chooseStatus 选择状态
 * @param options 选项
 * @param status 段落加载进度：（1：文本1，2：文本2，3：文本3，4：文本4，5：图片1，6：图片2，7：图片3，8：图片4）
 * @param chapterImgEndStatus 章节状态 0未完成 1完成
 * @param feedBackStatus 反馈状态（0：未反馈，1：反馈）
 */
data class ParagraphBean(
    var paragraphId:  String?,
    var chapterId:  String?,
    var type: Int,
    var content:  String?,
    var chooseStatus: Int? = 0, //0 未选中  1 已选中
    var options: List<String> = arrayListOf(),
    var status: Int? = 0,
    var chapterImgEndStatus: Int? = 0,
    var feedBackStatus:Int? = 0
)
