package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.VideoController;

/** Ads stand-in (compile shell): the SDK's wrapper that hands video callbacks to a remote video controller. */
public final class k {
    public k(VideoController.VideoLifecycleCallbacks callbacks) {
    }
}
