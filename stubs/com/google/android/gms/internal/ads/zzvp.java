package com.google.android.gms.internal.ads;

import android.util.DisplayMetrics;

/** Ads stand-in: the SDK's full-width and automatic-height sizes used by AdSize: the screen width and a plain banner's 50 dp. */
public final class zzvp {
    public static int u(DisplayMetrics metrics) {
        return metrics.widthPixels;
    }

    public static int v(DisplayMetrics metrics) {
        return (int) (50 * metrics.density);
    }
}
