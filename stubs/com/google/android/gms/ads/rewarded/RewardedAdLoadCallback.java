package com.google.android.gms.ads.rewarded;

/** Ads stand-in: told whether a rewarded ad came; with the stand-in it never does. */
public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
