package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAppInstallAd;

/** Ads stand-in (compile shell): the SDK's wrapper of an app-install ad listener. */
public final class p5 {
    public p5(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
    }
}
