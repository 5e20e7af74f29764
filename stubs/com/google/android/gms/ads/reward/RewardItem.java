package com.google.android.gms.ads.reward;

/** Ads stand-in (compile shell): the reward of the older rewarded video API. */
public interface RewardItem {
}
