package com.google.android.gms.common;

/** Ads stand-in (compile shell): a Play services feature name and version, listed by the seed ads code. */
public class Feature {
    public Feature(String name, long version) {
    }
}
