/*
 * Wraps a single mutable, non-null string in a value type.
 */
package com.sysavia.kb_user.bean

data class UpdateUserCityWorldCodeReq(
    var cityWordCode: String
)
