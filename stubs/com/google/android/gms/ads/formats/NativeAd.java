package com.google.android.gms.ads.formats;

/** Ads stand-in (compile shell): the base of the native ads, with its image type Image. */
public abstract class NativeAd {
    protected abstract Object a();

    public abstract static class Image {
    }
}
