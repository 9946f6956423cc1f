/*
 * Wraps a single webVersion string, which can be changed after construction.
 */
package com.sysavia.kb_common.bean

data class WebConfigReq(
    var webVersion: String
)
