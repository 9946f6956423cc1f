/*
 * Describes one shared item with its play, chapter, cover, view and like state, plus user info
 * that may be null.
 */
package com.sysavia.kb_user.bean

/**
 * This is a plain class, so it has no generated equals or copy. Only likeCount and userLike can
 * change after construction, and showFixSize defaults to 0.
 */
class UserShareListBean(
   val agentId: String,
   val userInfo: UserInfoBean?,
   val chapterId: String,
   val chapterSerialNumber: Double,
   val coverUrl: String,
   var likeCount: Int,
   val novelType: Int,
   val playId: String,
   val playTitle: String,
   val shareId: String,
   val showType: Double,
   val showFixSize:Int = 0,
   val title: String,
   var userLike: Boolean,
   val userView: Double
   )
