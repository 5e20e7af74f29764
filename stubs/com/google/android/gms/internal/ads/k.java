package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.u;

/** Ads stand-in (compile shell): the SDK's wrapper that hands video callbacks to a remote video controller. */
public final class k {
    public k(u.a_2 callbacks) {
    }
}
