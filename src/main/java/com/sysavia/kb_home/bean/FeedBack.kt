package com.sysavia.kb_home.bean

/**
 * Not Parcelable; status defaults to 0 but may still be set to null.
 */
data class FeedBack(
    val string: String,
    var status: Int? = 0
)
