/*
 * Declares a content native ad as abstract getters on top of NativeAd, ending with logo and video
 * controller, with a listener that receives the loaded ad.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import strings.codec.runtime.StringDecoder;

import java.util.List;

@Deprecated
public abstract class NativeContentAd extends NativeAd {
    static {
        // The decoded values are dropped; the block only runs the decoder when the class
        // initialises.
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public abstract CharSequence getAdvertiser();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract NativeAd.Image getLogo();

    public abstract VideoController getVideoController();

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd nativeContentAd);
    }
}
