package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.fx2;

import strings.codec.runtime.StringDecoder;

public class p {
  
  static {
    StringDecoder.decode("");
  }
  
  public static void a(final Context context, final com.google.android.gms.ads.z.c_2 listener) {
    fx2.n().g(context, null, listener);
  }
}
