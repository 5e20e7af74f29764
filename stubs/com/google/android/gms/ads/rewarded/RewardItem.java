package com.google.android.gms.ads.rewarded;

/** Ads stand-in: the reward of a watched rewarded ad; the stand-in never grants one. */
public interface RewardItem {
}
