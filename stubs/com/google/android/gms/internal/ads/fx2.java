package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Ads stand-in: the SDK's initializer behind MobileAds. There is nothing to start; it reports completion on the main looper. */
public final class fx2 {
    private static final fx2 instance = new fx2();

    public static fx2 n() {
        return instance;
    }

    public void g(Context context, String applicationCode, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}
