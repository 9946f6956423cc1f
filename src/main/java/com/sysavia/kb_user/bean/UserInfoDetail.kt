/*
 * A mutable holder of one user id, which may be null.
 */
package com.sysavia.kb_user.bean

data class UserInfoDetail(var userId: String?)
