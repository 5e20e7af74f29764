package com.google.android.gms.internal.ads;

/** Ads stand-in (compile shell): the SDK's click listener that an AdListener may also be. */
public interface dt2 {
}
