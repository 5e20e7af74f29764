package com.google.android.gms.ads.rewarded;

/** Ads stand-in: told what a shown rewarded ad does (d = opened, a = closed); the stand-in never shows one. */
public abstract class RewardedAdCallback {
    public void d() {
    }

    public void a() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
