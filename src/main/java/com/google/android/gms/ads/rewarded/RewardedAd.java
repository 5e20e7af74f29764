package com.google.android.gms.ads.d0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.e_2;
import com.google.android.gms.common.internal.i_2;
import com.google.android.gms.internal.ads.zi;

import strings.codec.runtime.StringDecoder;

public final class b_2 {
    private final zi a;

    public b_2(Context context, String adUnitId) {
        i_2.i(context, StringDecoder.decode(""));
        i_2.i(adUnitId, StringDecoder.decode(""));
        this.a = new zi(context, adUnitId);
    }

    public final boolean a() {
        return this.a.a();
    }

    public final void b(e_2 adRequest, d_2 rewardedAdLoadCallback) {
        this.a.c(adRequest.a(), rewardedAdLoadCallback);
    }

    public final void c(Activity activity, c_2 rewardedAdCallback) {
        this.a.b(activity, rewardedAdCallback);
    }
}
