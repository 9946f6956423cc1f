/*
 * Holds one comment entry: its author and reply-target user info, text, timestamp, location and
 * counters, plus mutable display state such as the delete-button flag and child-count tracking. An
 * entry can carry a nested default comment of the same type. Equality and hashing are hand-written
 * over one shared subset of fields, so the display-only fields change neither result.
 */
package com.sysavia.kb_home.bean

data class CommentListBean(
    val userInfo: NewUserInfo?,
    val commentUserId: String,
    val content: String,
    val defaultComment: CommentListBean? = null,
    val gmtModified: Long,
    val identity: Int,
    val ipProvince: String,
    val shareCommentId: String,
    val shareId: String,
    val totalCount: Int = 0,
    val amount: Int = 0,
    val parentCommentId: String? = null,
    val replyNewUserInfo: NewUserInfo? = null,
    /**
     * 显示时是否展示删除按钮
     */
    var canDelete: Boolean = false,
    var childCountList: Int = 0,
    var isManualIncrease: Boolean = false, // 标记是否是手动递增的
    var isDefaultChild: Boolean = false, // 标记是否是默认子评论
    var lastShareCommentId: String = "",
    ) {
    /**
     * Compares only the fields listed below; userInfo, defaultComment, childCountList,
     * isManualIncrease, isDefaultChild and lastShareCommentId are ignored, so two entries
     * differing only in those are equal. canDelete, though a display flag, is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; a null other fails here too.
        if (javaClass != other?.javaClass) return false

        other as CommentListBean

        if (commentUserId != other.commentUserId) return false
        if (content != other.content) return false
        if (gmtModified != other.gmtModified) return false
        if (identity != other.identity) return false
        if (ipProvince != other.ipProvince) return false
        if (shareCommentId != other.shareCommentId) return false
        if (shareId != other.shareId) return false
        if (totalCount != other.totalCount) return false
        if (amount != other.amount) return false
        if (parentCommentId != other.parentCommentId) return false
        if (replyNewUserInfo != other.replyNewUserInfo) return false
        if (canDelete != other.canDelete) return false

        return true
    }

    /**
     * Mixes exactly the fields equals compares, so equal entries always hash alike; each step
     * multiplies the running value by 31 before adding the next field.
     */
    override fun hashCode(): Int {
        var result = commentUserId.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + gmtModified.hashCode()
        // Int fields are added as their own value rather than through hashCode().
        result = 31 * result + identity
        result = 31 * result + ipProvince.hashCode()
        result = 31 * result + shareCommentId.hashCode()
        result = 31 * result + shareId.hashCode()
        result = 31 * result + totalCount
        result = 31 * result + amount
        // A null nullable field contributes 0.
        result = 31 * result + (parentCommentId?.hashCode() ?: 0)
        result = 31 * result + (replyNewUserInfo?.hashCode() ?: 0)
        result = 31 * result + canDelete.hashCode()
        return result
    }
}
