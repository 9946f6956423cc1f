package com.sysavia.kb_ad.bean;

import android.os.Bundle;

/**
 * The reward of a rewarded video, read from the extras the ad SDK hands to onRewardArrived.
 */
public class RewardBundleModel {
    private final String rewardName;
    private final int rewardAmount;
    private final float rewardPropose;

    public RewardBundleModel(Bundle extraInfo) {
        rewardName = extraInfo == null ? null : extraInfo.getString("reward_name");
        rewardAmount = extraInfo == null ? 0 : extraInfo.getInt("reward_amount");
        rewardPropose = extraInfo == null ? 0f : extraInfo.getFloat("reward_propose");
    }

    public String getRewardName() { return rewardName; }

    public int getRewardAmount() { return rewardAmount; }

    public float getRewardPropose() { return rewardPropose; }
}
