package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.TypedValue;

/** Ads stand-in: the SDK's dp-to-pixel helper used by AdSize. */
public final class ol {
    public static int r(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
