package com.google.android.gms.ads;

/** Ads stand-in: told what a full-screen ad does once shown; the stand-in never shows one. */
public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
