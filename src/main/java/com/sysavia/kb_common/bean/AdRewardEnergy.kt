/*
 * Immutable holder for ad count, energy figures and user profile fields. No property is nullable
 * or has a default, so every value must be given.
 */
package com.sysavia.kb_common.bean

data class AdRewardEnergy(
    val adCount: Int,
    val energy: Int,
    val energyDay: String,
    val maxEnergy: Int,
    val maxEnergyType: Int,
    val novAigcImage: Boolean,
    val userId: String,
    val userImage: String,
    val userName: String,
    val userVipType: Int,
    val userVoiceStatus: Boolean
)
