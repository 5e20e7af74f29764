/*
 * Declares a custom-template native ad with two nested callbacks, one for a loaded ad and one for
 * a click reported with its asset name.
 */
package com.google.android.gms.ads.formats;

import strings.codec.runtime.StringDecoder;

public interface NativeCustomTemplateAd {
    /**
     * This constant's initializer is what calls initialize.
     */
    public static final boolean initialized = initialize();

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomTemplateAd nativeCustomTemplateAd, String assetName);
    }

    interface OnCustomTemplateAdLoadedListener {
        void onCustomTemplateAdLoaded(NativeCustomTemplateAd nativeCustomTemplateAd);
    }

    // Runs once, when the interface is initialised.
    static boolean initialize() {
        StringDecoder.decode("");
        return true;
    }

    String v0();
}
