package com.google.android.gms.ads;

/** Ads stand-in (compile shell): the media content of a native ad. */
public interface MediaContent {
}
