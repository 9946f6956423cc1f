/*
 * Pairs an optional Novel and an optional UserShareListBean with an integer type.
 */
package com.sysavia.kb_user.bean

class UserLookListBean(val novel:Novel?,val share:UserShareListBean?, val type:Int) {
}
