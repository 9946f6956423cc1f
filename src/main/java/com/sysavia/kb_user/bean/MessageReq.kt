/*
 * Wraps one non-null, mutable message id in a data class.
 */
package com.sysavia.kb_user.bean

data class MessageReq(
    var messageId:String
)
