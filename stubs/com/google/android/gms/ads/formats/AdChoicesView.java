package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

/** Ads stand-in (compile shell): the ad choices view of a native ad. */
public final class AdChoicesView extends FrameLayout {
    public AdChoicesView(Context context) {
        super(context);
    }
}
