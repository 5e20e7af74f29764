package com.google.android.gms.ads.reward;

@Deprecated
public interface RewardedVideoAdListener {
    void F0();

    void H0();

    void I0();

    void J();

    void L();

    void O0();

    void P0(RewardItem videoEvent);

    void z0(int i);
}
