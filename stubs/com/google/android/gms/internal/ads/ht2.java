package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

/** Ads stand-in (compile shell): the SDK's wrapper of an AdListener. */
public final class ht2 {
    public ht2(AdListener listener) {
    }
}
