package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.i_2;

/** Ads stand-in (compile shell): the SDK's pair of custom-template ad listeners. */
public final class l5 {
    private final i_2.b_2 loadedListener;
    private final i_2.a_2 clickListener;

    public l5(i_2.b_2 loadedListener, i_2.a_2 clickListener) {
        this.loadedListener = loadedListener;
        this.clickListener = clickListener;
    }

    public Object e() {
        return loadedListener;
    }

    public Object f() {
        return clickListener;
    }
}
