/*
 * Banner-style view on BaseAdView that exposes the video controller of its ax2 delegate.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ax2;

import strings.codec.runtime.StringDecoder;

public final class AdView extends BaseAdView {
  
  public AdView(final Context context) {
    super(context, 0);
    // The null check runs only after super(context, 0), because the superclass call must come
    // first.
    com.google.android.gms.common.internal.Preconditions.checkNotNull(context,
        StringDecoder.decode(""));
  }

  public final VideoController getVideoController() {
    final ax2 delegate = super.b;
    // With no delegate in super.b, the method returns null instead of a controller.
    if (delegate != null) {
      return delegate.i();
    }
    return null;
  }
}
