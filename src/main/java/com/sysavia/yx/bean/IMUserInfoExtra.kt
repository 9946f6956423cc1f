/*
 * Wraps an AgentInfo with a code defaulting to -1 and a message.
 */
package com.sysavia.yx.bean

import com.sysavia.kb_common.bean.AgentInfo

data class IMUserInfoExtra(
    var code: Int = -1,
    var msg: String = "",
    var data: AgentInfo
)
