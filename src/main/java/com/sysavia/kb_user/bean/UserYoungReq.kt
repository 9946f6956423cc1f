/*
 * Request holding a youngType code and its youngPassword. Both fields can be reassigned.
 */
package com.sysavia.kb_user.bean

data class UserYoungReq(var youngType: Int, var youngPassword: String)
