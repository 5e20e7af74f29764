package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

/** Ads stand-in (compile shell): the SDK's parcel of native ad options. */
public final class zzadz {
    public zzadz(NativeAdOptions options) {
    }
}
