package com.google.android.gms.common.internal;

/** Ads stand-in: the Play services precondition check (obfuscated name) that the seed ads code calls. */
public final class i_2 {
    public static <T> T i(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
