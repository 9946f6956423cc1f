/*
 * Holds ad settings as immutable values. The three nested classes share one shape: ad type, ecpm,
 * bidding flag and slot id.
 */
package com.sysavia.kb_common.bean

data class UserAdConfig(
    val adAddEnergy: Int,
    val adCount: Int,
    val adFreeType: Int,
    val maxAdView: Int,
    val android: Ad,
    val bannerCycleTime: Int,
    val bannerFreeAdCount: Int
) {
    /**
     * Same four fields as RewardAd and ScreenAd.
     */
    data class BannerAd(
        val adType: Int,
        val ecpm: Int,
        val isBidding: Boolean,
        val slotId: String
    )

    data class RewardAd(
        val adType: Int,
        val ecpm: Int,
        val isBidding: Boolean,
        val slotId: String
    )

    data class ScreenAd(
        val adType: Int,
        val ecpm: Int,
        val isBidding: Boolean,
        val slotId: String
    )
}
