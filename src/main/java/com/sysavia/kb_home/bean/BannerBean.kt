package com.sysavia.kb_home.bean

/**
 * A plain class rather than a data class, so it gets no generated equals, copy or toString. Only
 * userInfo and bannerLabel may be null. All fields are val, so changing likeCount or userLike
 * means building a new instance.
 */
class BannerBean(

    /**
     * 角色id
     */
    val agentId: String,

    /**
     * 章节id
     */
    val chapterId: String,

    /**
     * 第几章
     */
    val chapterSerialNumber: Int,

    /**
     * 封面图
     */
    val coverUrl: String,

    /**
     * 当前点赞数
     */
    val likeCount: Int,

    /**
     * 小说类型
     * 1--万人迷轻小说
     * 2--科幻灵异
     * 3-- 都市言情
     */
    val novelType: Int,

    /**
     * 阅读量
     */
    val pageView: Int,

    /**
     * 书籍ID
     */
    val playId: String,

    /**
     * 书籍名称
     */
    val playTitle: String,

    /**
     * 当前分享路径id
     */
    val shareId: String,

    /**
     * Banner图展示类型
     * 1---展示中间Banner图， 音效相关gif进行UI显示
     * 2---不显示01,并且进行显示tags标签UI(目前只有音效修复标签)
     * 3---不显示01,并且进行显示tags标签UI(目前只有音效修复标签)
     */
    val showFixSize: Int,

    /**
     * 音效修复标签动画类型
     * 1-第一种动画：
     * 2-第二种动画
     */
    val showType: Int,

    /**
     * 小说标题
     */
    val title: String,

    /**
     * 用户信息
     */
    val userInfo: NewUserInfo?,

    /**
     * 当前用户是否点赞
     */
    val userLike: Boolean,

    /**
     * 当前app阅读量
     */
    val userView: Int,

    /**
     * 首章内容
     */
    val firstChapterContent: String,

    /**
     * banner标签
     */
    val bannerLabel: String?


)
