package com.google.android.gms.ads.a0.a.a;

/** Ads stand-in (compile shell): the three states that the seed class b_2 reads from its JSON (obfuscated names). */
public enum a_2 {
    b, c_4, d
}
