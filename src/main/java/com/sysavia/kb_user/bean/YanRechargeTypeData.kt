/*
 * Pairs a recharge type code with an amount; the nullable status defaults to 0.
 */
package com.sysavia.kb_user.bean

data class YanRechargeTypeData(
    var yanRechargeType: Int,
    var yanAmount:Int,
    var status:Int? = 0
)
