package com.google.android.gms.ads.formats;

/** Ads stand-in (compile shell): the base of the native ads (obfuscated name), with its image type b_2. */
public abstract class c_2 {
    protected abstract Object a();

    public abstract static class b_2 {
    }
}
