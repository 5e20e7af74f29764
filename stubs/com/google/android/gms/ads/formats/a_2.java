package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/** Ads stand-in (compile shell): the ad choices view of a native ad (obfuscated name). */
public final class a_2 extends FrameLayout {
    public a_2(Context context) {
        super(context);
    }
}
