/*
 * Declares the current native ad format as abstract getters for text, images, rating and store
 * details, plus a listener that receives a loaded ad.
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract NativeAd.Image getIcon();

    public abstract List<NativeAd.Image> getImages();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract String getStore();

    @Deprecated
    public abstract VideoController getVideoController();

    /**
     * NativeAdViewHolder casts the result to IObjectWrapper, so an implementation must return one
     * or that cast fails.
     */
    protected abstract Object k();

    public abstract Object l();
}
