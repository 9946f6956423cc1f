/*
 * Holds a membership upgrade offer as plain data: a monthly and a yearly option with identical
 * fields, plus the outer user VIP id, type, operate type and a nullable status that starts at 0.
 */
package com.sysavia.kb_user.bean

//升级会员bean
data class UpgradeVip(
        val month: Month,
        val userVipType: Int,
        val year: Year,
        var userVipId: String,
        var operateType: Int,
        var status: Int? = 0,
) {
    data class Year(
            val maxEnergy: Int,
            val originalRmb: Int,
            val osType: String,
            val preferentialRmb: Int,
            val userVipId: String,
            val userVipType: Int,
            val vipDesc: String,
            val vipRmb: Int,
            val vipType: String,
            val maxEnergyType: Int,
            val equityExtra: List<EquityExtra>
    )

    /**
     * Matches Year field for field, yet it is a separate type, so the two are not interchangeable.
     */
    data class Month(
            val maxEnergy: Int,
            val originalRmb: Int,
            val osType: String,
            val preferentialRmb: Int,
            val userVipId: String,
            val userVipType: Int,
            val vipDesc: String,
            val vipRmb: Int,
            val vipType: String,
            val maxEnergyType: Int,
            val equityExtra: List<EquityExtra>
    )

    /**
     * Used by the equityExtra lists of both options; all three fields are mutable.
     */
    data class EquityExtra(var bold: String, var text: String, var type: String)
}
