package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/** Ads stand-in: the SDK's rewarded ad behind RewardedAd. Each load reports no-fill (code 3) on the main looper; nothing is ever loaded or shown. */
public final class zi {
    public zi(Context context, String adUnitId) {
    }

    public boolean a() {
        return false;
    }

    public void b(Activity activity, RewardedAdCallback callback) {
    }

    public void c(yw2 request, final RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToLoad(3));
    }
}
