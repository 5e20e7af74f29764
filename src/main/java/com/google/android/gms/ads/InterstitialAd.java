/*
 * Full-screen ad facade. Every method forwards to one method of a cx2 created from the context,
 * and loadAd hands over the request's yw2 form.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.ads.cx2;
import com.google.android.gms.internal.ads.dt2;

import strings.codec.runtime.StringDecoder;

public final class InterstitialAd {
  
  private final cx2 a;

  public InterstitialAd(final Context context) {
    // The cx2 is created before the null check, so a null context reaches the cx2 constructor
    // first.
    a = new cx2(context);
    com.google.android.gms.common.internal.Preconditions.checkNotNull(context,
        StringDecoder.decode(""));
  }
  
  public final Bundle getAdMetadata() {
    return a.a();
  }
  
  public final boolean isLoaded() {
    return a.b();
  }
  
  public final void loadAd(final AdRequest request) {
    a.j(request.a());
  }
  
  public final void setAdListener(final AdListener adEventListener) {
    // The listener always goes to c. A dt2 listener is also passed to i, and null clears i. Any
    // other listener leaves whatever i held before.
    a.c(adEventListener);
    if ((adEventListener != null) && (adEventListener instanceof dt2)) {
      a.i((dt2)adEventListener);
    }
    else if (adEventListener == null) {
      a.i(null);
    }
  }
  
  public final void setAdMetadataListener(final com.google.android.gms.ads.reward.AdMetadataListener listener) {
    a.d(listener);
  }
  
  public final void setAdUnitId(final String publisherId) {
    a.e(publisherId);
  }
  
  public final void setImmersiveMode(final boolean immersiveModeEnabled) {
    a.f(immersiveModeEnabled);
  }
  
  public final void setRewardedVideoAdListener(final com.google.android.gms.ads.reward.RewardedVideoAdListener listener) {
    a.g(listener);
  }
  
  public final void show() {
    a.h();
  }
  
  /**
   * Forwards the mute flag to the delegate's l method.
   */
  public final void j(final boolean muted) {
    a.l(muted);
  }
}
