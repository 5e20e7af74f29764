package com.google.android.gms.ads;

/** Ads stand-in: told what a full-screen ad does once shown (a = dismissed, c = showed); the stand-in never shows one. */
public class FullScreenContentCallback {
    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
