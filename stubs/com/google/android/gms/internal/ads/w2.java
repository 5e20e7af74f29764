package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.MediaContent;

/** Ads stand-in (compile shell): the SDK's media content delegate of a MediaView. */
public interface w2 {
    void a(MediaContent mediaContent);
}
