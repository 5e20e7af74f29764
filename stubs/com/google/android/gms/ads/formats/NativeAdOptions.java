package com.google.android.gms.ads.formats;

/** Ads stand-in (compile shell): the options of a native ad request. */
public final class NativeAdOptions {
}
