package com.google.android.gms.ads.formats;

/** Ads stand-in (compile shell): the options of a native ad request (obfuscated name). */
public final class d_2 {
}
