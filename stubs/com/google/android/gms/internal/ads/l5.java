package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

/** Ads stand-in (compile shell): the SDK's pair of custom-template ad listeners. */
public final class l5 {
    private final NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener loadedListener;
    private final NativeCustomTemplateAd.OnCustomClickListener clickListener;

    public l5(NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener loadedListener, NativeCustomTemplateAd.OnCustomClickListener clickListener) {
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
