package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeContentAd;

/** Ads stand-in (compile shell): the SDK's wrapper of a content ad listener. */
public final class r5 {
    public r5(NativeContentAd.OnContentAdLoadedListener listener) {
    }
}
