package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.VideoController;

/** Ads stand-in: the SDK's banner controller behind the ad views. It holds the listener, size and unit id it is given; no banner is ever loaded. */
public class ax2 {
    private final VideoController videoController = new VideoController();
    private AdListener listener;
    private AdSize adSize;
    private String adUnitId;

    public AdListener b() {
        return listener;
    }

    public AdSize c() {
        return adSize;
    }

    public String e() {
        return adUnitId;
    }

    public VideoController i() {
        return videoController;
    }

    public void m(AdListener listener) {
        this.listener = listener;
    }

    public void n(AdSize adSize) {
        this.adSize = adSize;
    }

    public void o(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
