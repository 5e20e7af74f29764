package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.u;

/** Ads stand-in (compile shell): the SDK's banner delegate behind the ad views; the stand-in's views have none. */
public interface ax2 {
    AdListener b();

    f_2 c();

    String e();

    u i();

    void m(AdListener listener);

    void n(f_2 adSize);

    void o(String adUnitId);
}
