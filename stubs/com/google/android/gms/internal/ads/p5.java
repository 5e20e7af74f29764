package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.g_2;

/** Ads stand-in (compile shell): the SDK's wrapper of an app-install ad listener. */
public final class p5 {
    public p5(g_2.a_2 listener) {
    }
}
