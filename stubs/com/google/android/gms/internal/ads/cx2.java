package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

/**
 * Ads stand-in: the SDK's interstitial behind InterstitialAd. No ad is ever served: each load reports no-fill (code 3)
 * on the main looper to the listener set by then; nothing is loaded, so nothing shows and no "closed" follows.
 */
public final class cx2 {
    private AdListener listener;

    public cx2(Context context) {
    }

    public Bundle a() {
        return new Bundle();
    }

    public boolean b() {
        return false;
    }

    public void c(AdListener adListener) {
        this.listener = adListener;
    }

    public void d(com.google.android.gms.ads.reward.AdMetadataListener metadataListener) {
    }

    public void e(String adUnitId) {
    }

    public void f(boolean immersive) {
    }

    public void g(com.google.android.gms.ads.reward.RewardedVideoAdListener rewardListener) {
    }

    public void h() {
    }

    public void i(dt2 eventListener) {
    }

    public void j(yw2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdFailedToLoad(3);
            }
        });
    }

    public void l(boolean muted) {
    }
}
