package com.google.android.gms.internal.ads;

/** Ads stand-in: the SDK's feature flags that the seed ads code reads; all off. */
public final class d0 {
    public static final r<Boolean> A1 = new r<>(false);
    public static final r<Boolean> B4 = new r<>(false);
}
