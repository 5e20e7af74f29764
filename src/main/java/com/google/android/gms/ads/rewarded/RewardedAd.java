/*
 * Wraps a zi created per context and ad unit, and forwards load state, loading and showing to it.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zi;

import strings.codec.runtime.StringDecoder;

public final class RewardedAd {
    private final zi a;

    public RewardedAd(Context context, String adUnitId) {
        // Preconditions.checkNotNull throws NullPointerException, so a null context or ad unit id
        // fails before any zi is created.
        Preconditions.checkNotNull(context, StringDecoder.decode(""));
        Preconditions.checkNotNull(adUnitId, StringDecoder.decode(""));
        this.a = new zi(context, adUnitId);
    }

    public final boolean isLoaded() {
        return this.a.a();
    }

    public final void loadAd(AdRequest adRequest, RewardedAdLoadCallback rewardedAdLoadCallback) {
        // The request is unwrapped with a() before forwarding, so a null request throws here.
        this.a.c(adRequest.a(), rewardedAdLoadCallback);
    }

    public final void show(Activity activity, RewardedAdCallback rewardedAdCallback) {
        this.a.b(activity, rewardedAdCallback);
    }
}
