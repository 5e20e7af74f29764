package com.google.ads.mediation.admob;

/** Ads stand-in (compile shell): the AdMob mediation adapter, named by AdRequest.Builder for its extras. */
public final class AdMobAdapter {
}
