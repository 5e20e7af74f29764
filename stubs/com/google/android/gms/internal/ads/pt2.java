package com.google.android.gms.internal.ads;

import android.content.Context;

/** Ads stand-in (compile shell): the SDK's request converter used by AdLoader; it hands the request on as it is. */
public final class pt2 {
    public static final pt2 a = new pt2();

    public static yw2 a(Context context, yw2 request) {
        return request;
    }
}
