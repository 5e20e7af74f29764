package com.google.android.gms.internal.ads;

import android.os.Bundle;

/** Ads stand-in: the SDK's parcel of one mediation adapter's response (read by the seed ResponseInfo; the stand-in makes none). */
public final class zzvt {
    public String b;
    public long c;
    public zzvc d;
    public Bundle e;
}
