/*
 * Starts ad initialization by passing the context and the completion listener to the object
 * returned by fx2.n(), with null in between.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.fx2;

import strings.codec.runtime.StringDecoder;

public class MobileAds {
  
  static {
    StringDecoder.decode("");
  }
  
  public static void initialize(final Context context, final com.google.android.gms.ads.initialization.OnInitializationCompleteListener listener) {
    fx2.n().g(context, null, listener);
  }
}
