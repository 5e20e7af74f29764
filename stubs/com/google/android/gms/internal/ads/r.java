package com.google.android.gms.internal.ads;

/** Ads stand-in: one of the SDK's feature flags, holding its default value. */
public final class r<T> {
    final T value;

    public r(T value) {
        this.value = value;
    }
}
