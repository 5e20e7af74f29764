package com.google.android.gms.ads.initialization;

/** Ads stand-in: told when MobileAds has started (at once, on the main looper). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
