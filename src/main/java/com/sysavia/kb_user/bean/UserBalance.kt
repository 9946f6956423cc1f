/*
 * Holds a user's balance figures as nullable Ints; omitted arguments start at 0, but any field may
 * later be set to null.
 */
package com.sysavia.kb_user.bean

data class UserBalance(
        // 总余额
        var totalBalance: Int? = 0,
        //产能充值余额
        var yanRechargeBalance: Int? = 0,
        //产能活动赠送余额(不限时长)
        var yanActivityBalance: Int? = 0,
        //产能活动赠送余额(限时)
        var yanActivityTimeBalance: Int? = 0)
