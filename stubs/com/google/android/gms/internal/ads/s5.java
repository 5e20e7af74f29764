package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Ads stand-in (compile shell): the SDK's wrapper of a unified native ad listener. */
public final class s5 {
    public s5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
