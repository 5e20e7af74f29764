/*
 * Deprecated rewarded-video callbacks: a granted reward, an int load error code and six further
 * events.
 */
package com.google.android.gms.ads.reward;

@Deprecated
public interface RewardedVideoAdListener {
    void F0();

    void H0();

    void I0();

    void J();

    void L();

    void O0();

    void onRewarded(RewardItem reward);

    void onRewardedVideoAdFailedToLoad(int errorCode);
}
