package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.ax2;

/** Ads stand-in: the base of the banner views. It stays an empty view: no banner is ever served, and no listener is set to hear of it. */
public class BaseAdView extends FrameLayout {
    protected ax2 b;

    public BaseAdView(Context context, int adType) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
