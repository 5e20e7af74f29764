package com.google.android.gms.ads.rewarded;

/** Ads stand-in: told what a shown rewarded ad does; the stand-in never shows one. */
public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
