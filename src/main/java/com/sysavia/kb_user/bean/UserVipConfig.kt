/*
 * Holds one VIP configuration: a monthly and a yearly plan with their prices, energy limits,
 * descriptions and extra benefit lines. Only the top-level userVipId and status can be reassigned
 * after construction.
 */
package com.sysavia.kb_user.bean

/**
 * status is nullable and defaults to 0 when omitted; month and year are required.
 */
data class UserVipConfig(
    val month: Month,
    val userVipType: Int,
    val year: Year,
    var userVipId: String,
    var status: Int? = 0,
) {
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
     * Same fields as Month, but a separate type, so the two plans cannot be passed for each other.
     */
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

    data class EquityExtra(
        val bold: String,
        val text: String,
        val type: String
    )
}
