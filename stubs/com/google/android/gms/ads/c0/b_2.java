package com.google.android.gms.ads.c0;

/** Ads stand-in (compile shell): the reward of the older rewarded video API (obfuscated name). */
public interface b_2 {
}
