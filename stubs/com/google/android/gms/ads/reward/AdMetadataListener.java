package com.google.android.gms.ads.reward;

/** Ads stand-in (compile shell): the listener for ad metadata. */
public interface AdMetadataListener {
}
