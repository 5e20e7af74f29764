package com.google.android.gms.ads.c0;

/** Ads stand-in (compile shell): the listener for ad metadata (obfuscated name). */
public interface a_2 {
}
