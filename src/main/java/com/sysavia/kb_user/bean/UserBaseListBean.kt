/*
 * Pairs an optional novel list and share list with a type that defaults to 1.
 */
package com.sysavia.kb_user.bean

class UserBaseListBean(val novel: UserPlayListBean?, val share: UserShareListBean?, val type: Int = 1) {
}
