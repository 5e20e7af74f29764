package com.google.android.gms.internal.ads;

import android.widget.ImageView;

/** Ads stand-in (compile shell): the SDK's image scale type delegate of a MediaView. */
public interface y2 {
    void a(ImageView.ScaleType scaleType);
}
