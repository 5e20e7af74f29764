package com.google.android.gms.internal.ads;

/** Ads stand-in: the SDK's logger; the stand-in logs nothing. */
public final class xl {
    public static void c(String message, Throwable error) {
    }

    public static void d(String message, Throwable error) {
    }

    public static void i(String message) {
    }
}
