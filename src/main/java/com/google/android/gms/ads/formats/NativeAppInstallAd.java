/*
 * Declares an app-install native ad as abstract getters on top of NativeAd, with a listener
 * through which a loaded ad is handed over. The static block runs the string decoder when the
 * class initialises and keeps none of its results.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import strings.codec.runtime.StringDecoder;

import java.util.List;

@Deprecated
public abstract class NativeAppInstallAd extends NativeAd {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getHeadline();

    public abstract NativeAd.Image getIcon();

    public abstract List<NativeAd.Image> getImages();

    public abstract CharSequence getPrice();

    /**
     * The rating is a boxed Double, so the type admits null and callers that unbox it should check
     * first.
     */
    public abstract Double getStarRating();

    public abstract CharSequence getStore();

    public abstract VideoController getVideoController();

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd);
    }
}
