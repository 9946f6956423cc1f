/*
 * Holds a single nullable, mutable shareId; equals, hashCode and copy come from the data class.
 */
package com.sysavia.kb_user.bean

data class PrivateShareBeanReq(
    var shareId: String?
)
