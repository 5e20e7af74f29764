package com.google.android.gms.ads.initialization;

/** Ads stand-in: the state of the ad networks after MobileAds has started; the stand-in has none to report. */
public interface InitializationStatus {
}
